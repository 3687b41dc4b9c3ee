// Stand-in for androidx's FileProvider (androidx is not on Maven Central): the content uri of a file,
// content://<authority>/<folder>/<name>.
package androidx.core.content;

public class FileProvider {
	public static android.net.Uri getUriForFile(android.content.Context context, String authority, java.io.File file) {
		return new android.net.Uri.Builder().scheme("content").authority(authority).appendPath(file.getParentFile().getName()).appendPath(file.getName()).build();
	}
}
