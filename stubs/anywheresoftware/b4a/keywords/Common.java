// Stand-in for B4A's keywords (Common): the members the app calls, doing their work on Android.
package anywheresoftware.b4a.keywords;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Regex Regex = new Regex();
	public static final Application Application = new Application();
	public static final File File = new File();
	public static final Colors Colors = null;
	public static final DateTime DateTime = null;
	public static final Bit Bit = null;
	public static final android.view.Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;

	public static class Colors {
		public static final int Red = 0xFFFF0000, Gray = 0xFF888888, White = 0xFFFFFFFF;
		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}
	public static class DateTime {
		public static final long TicksPerSecond = 1000;
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}
	public static class TypefaceWrapper {
		/** The icon font's file is not here: the default typeface stands in for it. */
		public static android.graphics.Typeface getFONTAWESOME() {
			return android.graphics.Typeface.DEFAULT;
		}
	}
	public static class Application {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
		public String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}
	public static class File {
		public String getDirAssets() {
			return "AssetsDir";
		}
		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
		public java.io.InputStream OpenInput(String dir, String name) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new java.io.FileInputStream(new java.io.File(dir, name));
		}
		public void Copy(String dir1, String name1, String dir2, String name2) throws java.io.IOException {
			try (java.io.InputStream in = OpenInput(dir1, name1); java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dir2, name2))) {
				in.transferTo(out);
			}
		}
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}
	public static String Chr(int c) {
		return String.valueOf((char) c);
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}
	public static void LogImpl(String line, String text, int color) {
		android.util.Log.i("B4A", text);
	}
	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		android.widget.Toast.makeText(BA.applicationContext, text, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// In this stub the call returns as soon as the dialog is shown. B4A's Msgbox is modal and
		// does not return until the user closes the dialog.
		new android.app.AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}
	public static android.graphics.Bitmap LoadBitmapResize(String dir, String name, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		try (java.io.InputStream in = File.OpenInput(dir, name)) {
			android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(in);
			double sx = (double) width / b.getWidth(), sy = (double) height / b.getHeight();
			if (keepAspectRatio) sx = sy = Math.min(sx, sy);
			return android.graphics.Bitmap.createScaledBitmap(b, (int) (b.getWidth() * sx), (int) (b.getHeight() * sy), true);
		}
	}
	public static void CancelScheduledService(BA ba, Object service) {
		PendingIntent pi = PendingIntent.getService(ba.context, 1, new Intent(ba.context, (Class<?>) service), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		if (pi != null) ((android.app.AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
	}
	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}
	public static boolean SubExists(BA ba, Object module, String sub) throws ReflectiveOperationException {
		BA target = moduleBA(module);
		return target != null && target.subExists(sub);
	}
	public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) throws ReflectiveOperationException {
		return moduleBA(module).raiseEvent(module, sub, arg);
	}
	/** A class's BA, or an activity's (its field activityBA). */
	private static BA moduleBA(Object module) throws ReflectiveOperationException {
		return module instanceof anywheresoftware.b4a.B4AClass ? ((anywheresoftware.b4a.B4AClass) module).getBA() : (BA) module.getClass().getField("activityBA").get(module);
	}
}
