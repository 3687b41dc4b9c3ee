/*
 * Static helpers shared by the app's activities and services. Login data is written into starter's
 * static fields and copied into its key-value store, and logout clears both, then stops the
 * tracker service and closes the activities. The nova* methods turn incoming events into Android
 * notifications with a colour, label and sound for each kind. Each one calls _notification, which
 * copies the sound from the assets into a shared folder and attaches it through a uri from
 * _createfileprovideruri. Smaller helpers group phone numbers, pull a tick count out of a date
 * string and limit how often toasts appear.
 */
package cz.dorroro.edispecink;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class repo {
	private static repo mostCurrent = new repo();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public tracker _tracker = null;
	public exitallactivities _exitallactivities = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;
	public newinst2 _newinst2 = null;
	public static Object getObject() {
		// Always throws, so callers reach this module through its static methods instead.
		throw new RuntimeException("Code module does not support this method."); }
	// Builds a content:// uri for the file through the app's FileProvider
	public static Object _createfileprovideruri(anywheresoftware.b4a.BA _ba,String _sdir,String _sfile) throws Exception{
JavaObject _cx = null;
JavaObject _fp = null;
JavaObject _javafileo = null;
_cx = new JavaObject();
// Uses the process-level BA when one exists and falls back to the BA passed in.
_cx.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
_fp = new JavaObject();
_fp.InitializeStatic("androidx.core.content.FileProvider");
_javafileo = new JavaObject();
// The path is built with File's two-argument constructor, so directory and name are joined with a
// separator.
_javafileo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sdir),(Object)(_sfile)});
// The authority is the package name plus ".provider", and it has to match the FileProvider
// declared for the app, or getUriForFile rejects the file.
return (Object)(_fp.RunMethod("getUriForFile",new Object[]{(Object)(_cx.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_javafileo.getObject())}));
}
public static String  _formatmobil(anywheresoftware.b4a.BA _ba,String _mob) throws Exception{
// nine digit numbers are grouped as "123 456 789"
if (_mob.length()==9) { 
_mob = _mob.substring((int) (0),(int) (3))+" "+_mob.substring((int) (3),(int) (6))+" "+_mob.substring((int) (6),(int) (9));
 };
return _mob;
}
public static long  _jsondatetotick(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Takes the first run of digits only, so "/Date(1234567890+0100)/" gives 1234567890 and the offset
// is ignored.
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\d+",_datestring);
if (_matcher1.Find()) { 
return (long)(Double.parseDouble(_matcher1.getMatch()));
 }else {
// A string with no digit at all yields 0.
return (long)(0);
 }
}
public static String  _killtracker(anywheresoftware.b4a.BA _ba) throws Exception{
// The scheduled restart is cancelled before the service is stopped, so a pending schedule cannot
// start the tracker again.
anywheresoftware.b4a.keywords.Common.CancelScheduledService((_ba.processBA == null) ? _ba : _ba.processBA,(Object)(tracker.getObject()));
anywheresoftware.b4a.keywords.Common.StopService((_ba.processBA == null) ? _ba : _ba.processBA,(Object)(tracker.getObject()));
// Closes the activities after the tracker is gone.
exitallactivities._exitall /*String*/ (_ba);
return "";
}
public static String  _login(anywheresoftware.b4a.BA _ba,int _idridic,String _apiurl,String _token,String _ridicname,String _user,String _pass) throws Exception{
starter._ridicid /*int*/  = _idridic;
// "/api/" is appended here, so callers pass the bare base address: "srv" becomes "srv/api/".
starter._apiurl /*String*/  = _apiurl+"/api/";
starter._ridicname /*String*/  = _ridicname;
starter._token /*String*/  = _token;
starter._user /*String*/  = _user;
starter._pass /*String*/  = _pass;
// Persists the fields just set; if the store is not initialized, _savelogin writes nothing and the
// login lasts only in memory.
_savelogin(_ba);
return "";
}
public static String  _logout(anywheresoftware.b4a.BA _ba) throws Exception{
starter._ridicid /*int*/  = (int) (0);
// The URL is set to the string form of Null rather than to an empty string like the other fields.
starter._apiurl /*String*/  = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
starter._ridicname /*String*/  = "";
starter._token /*String*/  = "";
starter._user /*String*/  = "";
starter._pass /*String*/  = "";
// Both version fields go back to "1".
starter._appver /*String*/  = BA.NumberToString(1);
starter._androidver /*String*/  = BA.NumberToString(1);
// Each key is cleared by storing Null, including AppVer and AndroidVer, which _savelogin never
// writes.
if (starter._kvs.IsInitialized()) { 
starter._kvs._put("RidicID",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("ApiUrl",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("RidicName",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("Token",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("User",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("Pass",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("AppVer",anywheresoftware.b4a.keywords.Common.Null);
starter._kvs._put("AndroidVer",anywheresoftware.b4a.keywords.Common.Null);
 }else {
// With no store, the in-memory fields are already cleared, and only the saved values stay; the
// tracker is still stopped below.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nepovedlo se smazat prihlasovaci udaje"),BA.ObjectToCharSequence("Odhlaseni selhalo "),_ba);
 };
_killtracker(_ba);
return "";
}
public static String  _notification(anywheresoftware.b4a.BA _ba,int _id,String _channelid,String _text,String _title,String _importance,String _tag,String _soubor) throws Exception{
String _shared = "";
nb6 _nb = null;
anywheresoftware.b4a.objects.CSBuilder _cs1 = null;
_shared = "";
// The sound has to sit in this external folder so that the FileProvider uri built later can point
// at it.
_shared = new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal("shared1");
// the sound file is copied out of the assets so that it can be shared through the FileProvider
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soubor,_shared,_soubor);
_nb = new nb6();
// The channel is named after the app label and the channel id, for example "App - Chat", and the
// notification closes when tapped.
_nb._initialize((_ba.processBA == null) ? _ba : _ba.processBA,_channelid,anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" - "+_channelid,_importance)._autocancel(anywheresoftware.b4a.keywords.Common.True);
_cs1 = new anywheresoftware.b4a.objects.CSBuilder();
_nb._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noticon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.True));
// The id chooses label and colour: 3, 5 and 6 are red, 4 uses starter's azure ARGB parts, and any
// other id, such as 2, gets "Volné" in starter's primary colour.
if (_id==3) { 
_nb._subtext(_cs1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Moje Nová")).PopAll().getObject());
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_id==5) { 
_nb._subtext(_cs1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Storno")).PopAll().getObject());
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_id==6) { 
_nb._subtext(_cs1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Vyhraná aukce")).PopAll().getObject());
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_id==4) { 
_nb._subtext(_cs1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.ARGB(starter._azurovabarvaa /*int*/ ,starter._azurovabarvar /*int*/ ,starter._azurovabarvag /*int*/ ,starter._azurovabarvab /*int*/ )).Append(BA.ObjectToCharSequence("Chat")).PopAll().getObject());
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.ARGB(starter._azurovabarvaa /*int*/ ,starter._azurovabarvar /*int*/ ,starter._azurovabarvag /*int*/ ,starter._azurovabarvab /*int*/ ));
 }else {
_nb._subtext(_cs1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.ARGB(starter._primarnibarvaa /*int*/ ,starter._primarnibarvar /*int*/ ,starter._primarnibarvag /*int*/ ,starter._primarnibarvab /*int*/ )).Append(BA.ObjectToCharSequence("Volné")).PopAll().getObject());
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.ARGB(starter._primarnibarvaa /*int*/ ,starter._primarnibarvar /*int*/ ,starter._primarnibarvag /*int*/ ,starter._primarnibarvab /*int*/ ));
 };
_nb._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_nb._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// The sound is passed as a content uri made from the copy in the shared folder, not from the asset
// itself.
_nb._customsound(_createfileprovideruri(_ba,_shared,_soubor));
// The kind id from the caller also becomes the notification id, and the tag goes to the builder.
_nb._build(_text,_title,_tag,main.getObject()).Notify(_id);
return "";
}
public static String  _novaaukce(anywheresoftware.b4a.BA _ba,String _id,String _telefon,String _textpridani) throws Exception{
// Auction win: id 6, channel "Aukce", high importance, body is the phone number and the text.
_notification(_ba,(int) (6),"Aukce",_telefon+" "+_textpridani,"Vyhrál jste zakázku v aukci","HIGH","Aukce1","novazakazka.mp3");
return "";
}
public static String  _novachat(anywheresoftware.b4a.BA _ba,String _id,String _telefon,String _textpridani) throws Exception{
// Chat: id 4, and the body is the text alone without the phone number.
_notification(_ba,(int) (4),"Chat",_textpridani,"Dispečink","HIGH","Chat1","novaChat.mp3");
return "";
}
public static String  _novaneprirazena(anywheresoftware.b4a.BA _ba,String _id,String _telefon,String _textpridani) throws Exception{
// Unassigned order: id 2 falls into the default branch, importance is DEFAULT, and phone and text
// are joined by two spaces.
_notification(_ba,(int) (2),"Volné zakázky",_telefon+"  "+_textpridani,"Nová volná zakázka","DEFAULT","Nerirazene","novaaukce.mp3");
return "";
}
public static String  _novaprirazena(anywheresoftware.b4a.BA _ba,String _id,String _telefon,String _textpridani) throws Exception{
// Assigned order: id 3, high importance, red "Moje Nová" label.
_notification(_ba,(int) (3),"Přidělené Zakázky",_telefon+" "+_textpridani,"Nová přidělená zakázka","HIGH","Prirazena1","novazakazka.mp3");
return "";
}
public static String  _novastorno(anywheresoftware.b4a.BA _ba,String _id,String _telefon,String _textpridani) throws Exception{
// Cancellation: id 5, high importance, red "Storno" label.
_notification(_ba,(int) (5),"Storno",_telefon+" "+_textpridani,"Zakázka byla stornována.","HIGH","Storno1","novastorno.mp3");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savelogin(anywheresoftware.b4a.BA _ba) throws Exception{
if (starter._kvs.IsInitialized()) { 
// Only the six login keys are written; the version keys that _logout clears are left alone.
starter._kvs._put("RidicID",(Object)(starter._ridicid /*int*/ ));
starter._kvs._put("ApiUrl",(Object)(starter._apiurl /*String*/ ));
starter._kvs._put("RidicName",(Object)(starter._ridicname /*String*/ ));
starter._kvs._put("Token",(Object)(starter._token /*String*/ ));
starter._kvs._put("User",(Object)(starter._user /*String*/ ));
starter._kvs._put("Pass",(Object)(starter._pass /*String*/ ));
 };
return "";
}
public static String  _showtoastmessage(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
// shows at most one toast every five seconds
if (starter._lasttoastmessageshown /*long*/ +5*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond<=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
// The time is stored only when a toast is actually shown, so a dropped request does not restart
// the window: shown at t, dropped at t+3s, shown again at t+5s.
starter._lasttoastmessageshown /*long*/  = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
