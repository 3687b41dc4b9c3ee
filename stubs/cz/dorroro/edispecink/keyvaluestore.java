// Stand-in for B4A's KeyValueStore class, compiled into the app's package: keys and values in a SQLite file.
package cz.dorroro.edispecink;

import android.database.Cursor;
import anywheresoftware.b4a.BA;

public class keyvaluestore extends anywheresoftware.b4a.B4AClass.ImplB4AClass {
	private android.database.sqlite.SQLiteDatabase db;

	public String _initialize(BA _ba, String _dir, String _filename) {
		ba = _ba;
		db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir, _filename), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value)");
		return "";
	}
	public String _put(String _key, Object _value) {
		db.execSQL("INSERT OR REPLACE INTO main VALUES (?, ?)", new Object[] {_key, _value});
		return "";
	}
	/** The stored value, or the default when the key is missing or holds Null. */
	public Object _getdefault(String _key, Object _defaultvalue) {
		try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key})) {
			if (!c.moveToFirst() || c.isNull(0)) return _defaultvalue;
			return c.getType(0) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(0) : c.getString(0);
		}
	}
}
