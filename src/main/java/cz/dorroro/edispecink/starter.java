/*
 * Holds the process-wide state as static fields: the login, the HERE Places settings, the search
 * area, two ARGB colours, the last toast time and the key-value store. createProcess fills them
 * once per process, first with _process_globals' defaults and then with _service_create's reads of
 * the saved login. Every module reads these fields directly.
 */
package cz.dorroro.edispecink;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service {
	public static BA processBA;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static int _ridicid = 0;
	public static String _apiurl = "";
	public static String _ridicname = "";
	public static String _token = "";
	public static String _user = "";
	public static String _pass = "";
	public static String _appver = "";
	public static String _androidver = "";
	public static String _latitude = "";
	public static String _longitude = "";
	public static String _heretest = "";
	public static String _hereid = "";
	public static String _herecode = "";
	public static String _gpscenter1 = "";
	public static String _gpscenter2 = "";
	public static int _gpsradius = 0;
	public static long _lasttoastmessageshown = 0L;
	public static int _azurovabarvaa = 0;
	public static int _azurovabarvar = 0;
	public static int _azurovabarvag = 0;
	public static int _azurovabarvab = 0;
	public static int _primarnibarvaa = 0;
	public static int _primarnibarvar = 0;
	public static int _primarnibarvag = 0;
	public static int _primarnibarvab = 0;
	public static cz.dorroro.edispecink.keyvaluestore _kvs = null;
	public static Object getObject() {
		return starter.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		createProcess(this);
	}
	/** As in B4A, Service_Create runs once, before the first activity: main calls this first. */
	public static void createProcess(android.content.Context context) {
		// processBA is the only guard against running twice. main.onCreate and the service's
		// onCreate both call here, and whichever runs first does the work. mainTest.launch sets
		// processBA back to null to act as a new process.
		if (processBA != null) return;
		processBA = new BA(context.getApplicationContext(), null, null, "cz.dorroro.edispecink.starter");
		try {
			_process_globals();
			_service_create();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public static String  _process_globals() throws Exception{
_ridicid = (int) (0);
_apiurl = "";
_ridicname = "";
_token = "";
_user = "";
_pass = "";
// NumberToString gives "1" for a whole number, not "1.0".
_appver = BA.NumberToString(1);
_androidver = BA.NumberToString(1);
// no position is known yet
_latitude = BA.NumberToString(0);
_longitude = BA.NumberToString(0);
// HERE Places: ".cit" is HERE's integration host; the app's own app_id and app_code go here
_heretest = ".cit";
_hereid = "YOUR_APP_ID";
_herecode = "YOUR_APP_CODE";
// the address search covers 20 km around the centre of Prague
_gpscenter1 = "50.0755";
_gpscenter2 = "14.4378";
_gpsradius = (int) (20000);
_lasttoastmessageshown = 0L;
// The components are in alpha, red, green, blue order, so 255,0,127,255 is 0xFF007FFF, the chat
// notification colour that notificationTest checks. The primary set below, 255,33,150,243, is
// 0xFF2196F3.
_azurovabarvaa = (int) (255);
_azurovabarvar = (int) (0);
_azurovabarvag = (int) (127);
_azurovabarvab = (int) (255);
_primarnibarvaa = (int) (255);
_primarnibarvar = (int) (33);
_primarnibarvag = (int) (150);
_primarnibarvab = (int) (243);
_kvs = new cz.dorroro.edispecink.keyvaluestore();
return "";
}
public static String  _service_create() throws Exception{
// The store has to be initialised before the reads below. Each _getdefault returns its default
// when the key is missing, so a first start or a device after logout gives RidicID 0 and empty
// strings.
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
// the login saved by repo._savelogin
_ridicid = (int) (BA.ObjectToNumber(_kvs._getdefault("RidicID",(Object)(0))));
_apiurl = BA.ObjectToString(_kvs._getdefault("ApiUrl",(Object)("")));
_ridicname = BA.ObjectToString(_kvs._getdefault("RidicName",(Object)("")));
_token = BA.ObjectToString(_kvs._getdefault("Token",(Object)("")));
_user = BA.ObjectToString(_kvs._getdefault("User",(Object)("")));
_pass = BA.ObjectToString(_kvs._getdefault("Pass",(Object)("")));
return "";
}
}
