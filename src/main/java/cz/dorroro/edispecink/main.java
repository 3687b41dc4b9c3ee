/*
 * Runs the activity that the app starts in. It first makes sure starter's process state exists,
 * then builds the activity's BA, loads the "main" layout into the root panel and sends each
 * keyboard height change to the address search view. _globals has to run before _activity_create,
 * because _activity_create uses _ime.
 */
package cz.dorroro.edispecink;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
	public static main mostCurrent;
	public BA activityBA;
	public anywheresoftware.b4a.objects.PanelWrapper _activity;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.IME _ime = null;
	public cz.dorroro.edispecink.placesautocompleteview _placesautocompleteview1 = null;
	public static Object getObject() {
		return main.class;
	}
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// This is called directly because startService's onCreate runs later, and _activity_create
		// needs starter's fields and store ready now. It returns at once when processBA is already
		// set.
		starter.createProcess(this);
		startService(new android.content.Intent(this, starter.class));
		activityBA = new BA(this, this, null, "cz.dorroro.edispecink.main");
		activityBA.loadHtSubs(main.class);
		_activity = new anywheresoftware.b4a.objects.PanelWrapper();
		_activity.Initialize(activityBA, "activity");
		setContentView(_activity.getObject());
		try {
			_globals();
			_activity_create(true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public String  _globals() throws Exception{
_ime = new anywheresoftware.b4a.objects.IME();
_placesautocompleteview1 = new cz.dorroro.edispecink.placesautocompleteview();
return "";
}
public String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// the keyboard changes the visible height; the address view fits above it
_ime.Initialize("IME");
_ime.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
public String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._placesautocompleteview1._activityheightchanged(_newheight);
return "";
}
}
