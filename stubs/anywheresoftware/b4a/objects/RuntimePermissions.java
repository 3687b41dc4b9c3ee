// Stand-in for B4A's RuntimePermissions: the app's own folder on the external storage.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File f = new java.io.File(anywheresoftware.b4a.BA.applicationContext.getExternalFilesDir(null), subFolder);
		f.mkdirs();
		return f.toString();
	}
}
