/*
 * A composite view that shows a text field above a list of place suggestions which are fetched
 * while the user types. Initialize creates the field, list and keyboard helper, and
 * DesignerCreateView then places them in the base panel and applies the designer colors. Each text
 * change starts a resumable sub that builds a query URL from values held in the starter module and
 * downloads it with an httpjob. The sub then parses the JSON "results" and passes the kept entries
 * to AddItemsToList, which renders two-line rows. Two counters shared by overlapping requests drop
 * responses older than one already shown, and tapping a row fills the field and raises the
 * callback's ItemClick event.
 */
package cz.dorroro.edispecink;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class placesautocompleteview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, and scans the subs by reflection only for the first
     * instance because htSubs is static. It then runs class_globals, by reflection in shell mode
     * or as an event otherwise, so the wrapper fields exist before _initialize uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.edispecink.placesautocompleteview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cz.dorroro.edispecink.placesautocompleteview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
/**
 * Target object and event prefix used to raise <eventname>_ItemClick when a row is tapped.
 */
public Object _mcallback = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Height of the base panel as laid out by the designer; the panel is never resized above it.
 */
public int _maxheight = 0;
public int _highlightcolor = 0;
/**
 * Sentinel compared with the designer TextColor property; when they are equal the default text
 * colors are left untouched.
 */
public int _defaultcolorconstant = 0;
/**
 * Sent counts requests started; received holds the index of the newest response drawn, so a late
 * older response can be recognised.
 */
public int _queryindexsent = 0;
public int _queryindexreceived = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblx = null;
public b4a.example.dateutils _dateutils = null;
public cz.dorroro.edispecink.main _main = null;
public cz.dorroro.edispecink.starter _starter = null;
public cz.dorroro.edispecink.tracker _tracker = null;
public cz.dorroro.edispecink.repo _repo = null;
public cz.dorroro.edispecink.exitallactivities _exitallactivities = null;
public cz.dorroro.edispecink.firebasemessaging _firebasemessaging = null;
public cz.dorroro.edispecink.httputils2service _httputils2service = null;
public cz.dorroro.edispecink.newinst2 _newinst2 = null;
public String  _activityheightchanged(int _h) throws Exception{
// The height is the lesser of the designer height and the space below the panel top. For example,
// with maxheight 400, h 600 and top 300 the height is 300, and a list whose top is at 60 gets 240.
int _newheight = (int) (__c.Min(_maxheight,_h-_mbase.getTop()));
_mbase.SetLayout(_mbase.getLeft(),_mbase.getTop(),_mbase.getWidth(),_newheight);
_lv.SetLayout((int) (0),_lv.getTop(),_lv.getWidth(),(int) (_newheight-_lv.getTop()));
return "";
}
/**
 * Fills the list from already parsed place records, and relies on the caller to clear it first.
 * The query is searched for in the lowercased normalized description, but the found index is
 * applied to the original Description, so both strings must have equal length.
 */
public String  _additemstolist(anywheresoftware.b4a.objects.collections.List _pds,String _query) throws Exception{
String _adresavcelku = "";
String _vicinity = "";
int _startindex = 0;
int _i = 0;
anywheresoftware.b4a.objects.CSBuilder _cb1 = null;
String _adresalocal = "";
cz.dorroro.edispecink.placesautocompleteview._placedata _pd = null;
if (_pds.IsInitialized()) { 
// One builder is reused for all rows, and Initialize at the start of each row resets it.
_cb1 = new anywheresoftware.b4a.objects.CSBuilder();
{
final int step14 = 1;
final int limit14 = (int) (_pds.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_pd = (cz.dorroro.edispecink.placesautocompleteview._placedata)(_pds.Get(_i));
_adresavcelku = _pd.Description;
_adresalocal = _pd.DescriptionNormalized;
// Line breaks in the vicinity markup become commas so it fits on the second, smaller gray line.
_vicinity = _pd.vicinity.replace("<br/>",", ");
_startindex = _adresalocal.toLowerCase().indexOf(_query);
// When there is no match, the whole description passes through smazatzavorku unhighlighted.
if (_startindex==-1) { 
_cb1.Initialize().Append(BA.ObjectToCharSequence(_smazatzavorku(_adresavcelku)));
_cb1.Append(BA.ObjectToCharSequence(__c.CRLF));
_cb1.Color(__c.Colors.Gray).Size((int) (12)).Append(BA.ObjectToCharSequence(_vicinity)).PopAll();
// The record is stored as the row value so that lv_ItemClick receives it back.
_lv.AddSingleLine2((java.lang.CharSequence)(_cb1.getObject()),(Object)(_pd));
 }else {
 // highlight the part of the description that matches the query
_cb1.Initialize().Append(BA.ObjectToCharSequence(_adresavcelku.substring((int) (0),_startindex))).Color(_highlightcolor).Append(BA.ObjectToCharSequence(_adresavcelku.substring(_startindex,(int) (_startindex+_query.length())))).Pop();
// Only the text after the highlighted match passes through smazatzavorku, so the prefix and the
// match are shown as they are.
_cb1.Append(BA.ObjectToCharSequence(_smazatzavorku(_adresavcelku.substring((int) (_startindex+_query.length())))));
_cb1.Append(BA.ObjectToCharSequence(__c.CRLF));
_cb1.Color(__c.Colors.Gray).Size((int) (12)).Append(BA.ObjectToCharSequence(_vicinity)).PopAll();
_lv.AddSingleLine2((java.lang.CharSequence)(_cb1.getObject()),(Object)(_pd));
 };
 }
};
 };
return "";
}
public String  _class_globals() throws Exception{
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_mcallback = new Object();
_meventname = "";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_ime = new anywheresoftware.b4a.objects.IME();
_maxheight = 0;
// Default highlight, overwritten by the HighlightColor designer property.
_highlightcolor = (int) (0xfffd5c5c);
_defaultcolorconstant = (int) (0xfff0f8ff);
_queryindexsent = (int) (0);
_queryindexreceived = (int) (0);
_lblx = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// The edit text takes a 60dip strip at the top, and the list is placed below it and fills the
// remaining height.
_mbase.AddView((android.view.View)(_et.getObject()),(int) (0),(int) (0),_mbase.getWidth(),__c.DipToCurrent((int) (60)));
_mbase.AddView((android.view.View)(_lv.getObject()),(int) (0),_et.getHeight(),_mbase.getWidth(),(int) (_mbase.getHeight()-_et.getHeight()));
_lblx.Initialize(ba,"lblX");
_lblx.setTypeface(__c.Typeface.getFONTAWESOME());
// FontAwesome "times" icon used as a clear button
_lblx.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00d))));
_lblx.setTextSize((float) (28));
_lblx.setTextColor(__c.Colors.White);
_lblx.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.RIGHT));
// The clear label sits 40dip in from the right edge and 15dip down, inside a 30x30dip box over the
// edit text.
_mbase.AddView((android.view.View)(_lblx.getObject()),(int) (_mbase.getWidth()-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_maxheight = _mbase.getHeight();
_highlightcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("HighlightColor"))));
int _textcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("TextColor"))));
// Custom text color is applied to both list rows and edit text only when the designer changed it
// from the sentinel.
if (_textcolor!=_defaultcolorconstant) { 
_lv.getSingleLineLayout().Label.setTextColor(_textcolor);
_et.setTextColor(_textcolor);
 };
_et.setHint("Ukázková 1, Město");
return "";
}
public void  _et_textchanged(String _old,String _new) throws Exception{
// Every keystroke starts its own resumable sub, so several downloads can be waiting at the same
// time.
ResumableSub_et_TextChanged rsub = new ResumableSub_et_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
/**
 * State machine for the resumable sub: each case runs one step and sets the next state, and -1
 * ends it.
 */
public static class ResumableSub_et_TextChanged extends BA.ResumableSub {
public ResumableSub_et_TextChanged(cz.dorroro.edispecink.placesautocompleteview parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
cz.dorroro.edispecink.placesautocompleteview parent;
String _old;
String _new;
String _link = "";
cz.dorroro.edispecink.httpjob _j = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.List _pds = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _predictions = null;
anywheresoftware.b4a.objects.collections.Map _pred = null;
String _vicinity = "";
String _distance = "";
String _adresamoje = "";
cz.dorroro.edispecink.placesautocompleteview._placedata _pd = null;
anywheresoftware.b4a.BA.IterableList group23;
int index23;
int groupLen23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_link = "";
if (true) break;

case 1:
this.state = 6;
// Coordinates are stored as strings, so "0" in either one means no fix, and the query then uses
// only the fixed search area.
if (parent._starter._latitude.equals(BA.NumberToString(0)) == false && parent._starter._longitude.equals(BA.NumberToString(0)) == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// search around the current GPS position as well
_link = "https://places"+parent._starter._heretest+".api.here.com/places/v1/autosuggest?app_id="+parent._starter._hereid+"&app_code="+parent._starter._herecode+"&in="+parent._starter._gpscenter1+","+parent._starter._gpscenter2+";r="+BA.NumberToString(parent._starter._gpsradius)+";cgen="+"gps"+"&Geolocation=geo:"+parent._starter._latitude+","+parent._starter._longitude+";cgen:map&q="+_new.replace(" ","+")+"&size="+"15"+"&u="+"0"+"&pretty";
 if (true) break;

case 5:
this.state = 6;
_link = "https://places"+parent._starter._heretest+".api.here.com/places/v1/autosuggest?app_id="+parent._starter._hereid+"&app_code="+parent._starter._herecode+"&in="+parent._starter._gpscenter1+","+parent._starter._gpscenter2+";r="+BA.NumberToString(parent._starter._gpsradius)+";cgen:map&q="+_new.replace(" ","+")+"&size="+"15"+"&u="+"0"+"&pretty";
 if (true) break;

case 6:
this.state = 7;
;
// The app id and code are masked before the URL is logged.
parent.__c.LogImpl("016384012",_link.replace("app_id="+parent._starter._hereid,"app_id=***").replace("app_code="+parent._starter._herecode,"app_code=***"),parent.__c.Colors.Red);
if (true) break;

case 7:
this.state = 47;
// An empty field clears and hides the list without sending a request.
if (_new.length()==0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 47;
parent._lv.Clear();
parent._lv.setVisible(parent.__c.False);
 if (true) break;

case 11:
this.state = 12;
;
if (true) break;

case 12:
this.state = 17;
if (parent._lv.getVisible()==parent.__c.False) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
parent._lv.setVisible(parent.__c.True);
 if (true) break;

case 17:
this.state = 18;
;
_j = new cz.dorroro.edispecink.httpjob();
_j._initialize(ba,"",parent);
_j._download(_link);
// The sent counter is incremented when the request starts and captured in _index for the
// comparison after the download.
parent._queryindexsent = (int) (parent._queryindexsent+1);
_index = parent._queryindexsent;
// WaitFor suspends the sub until this job raises JobDone, and execution resumes at state 48 with
// the finished job.
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 48;
return;
case 48:
this.state = 18;
_j = (cz.dorroro.edispecink.httpjob) result[0];
;
 if (true) break;

case 18:
this.state = 46;
// A failed job skips parsing and goes straight to release.
if (_j._success) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
// a newer query has already been shown, drop this response
this.state = 45;
// Example: requests 1 and 2 are sent and 2 answers first, so received becomes 2. When 1 answers
// later, 2 > 1 and it is dropped. If 1 answers first it is shown and then replaced by 2.
if (parent._queryindexreceived>_index) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 45;
// Released here because returning skips the release at state 46.
_j._release();
if (true) return ;
 if (true) break;

case 25:
this.state = 26;
_pds = new anywheresoftware.b4a.objects.collections.List();
_pds.Initialize();
parent._lv.Clear();
// Received is advanced before parsing, so any older response still in flight is rejected.
parent._queryindexreceived = _index;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_j._getstring());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_predictions = new anywheresoftware.b4a.objects.collections.List();
// Expects the top-level JSON object to hold a "results" list of maps.
_predictions.setObject((java.util.List)(_m.Get((Object)("results"))));
if (true) break;

case 26:
this.state = 44;
_pred = new anywheresoftware.b4a.objects.collections.Map();
// Iterates the predictions through states 49 and 50, which advance index23 until it reaches the
// list size.
group23 = _predictions;
index23 = 0;
groupLen23 = group23.getSize();
this.state = 49;
if (true) break;

case 28:
this.state = 29;
_vicinity = "";
if (true) break;

case 29:
this.state = 32;
if (_pred.Get((Object)("vicinity"))!= null) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_vicinity = BA.ObjectToString(_pred.Get((Object)("vicinity")));
 if (true) break;

case 32:
this.state = 33;
;
_distance = "";
if (true) break;

case 33:
this.state = 36;
if (_pred.Get((Object)("distance"))!= null) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_distance = BA.ObjectToString(_pred.Get((Object)("distance")));
 if (true) break;

case 36:
this.state = 37;
;
_adresamoje = "";
_adresamoje = BA.ObjectToString(_pred.Get((Object)("title")));
_link = "";
if (true) break;

case 37:
this.state = 40;
if (_pred.Get((Object)("href"))!= null) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_link = BA.ObjectToString(_pred.Get((Object)("href")));
 if (true) break;

case 40:
// only results that have a distance are added
this.state = 43;
if ((_distance).equals("") == false) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_pd = new cz.dorroro.edispecink.placesautocompleteview._placedata();
_pd.Initialize();
_pd.vicinity = _vicinity;
_pd.Link = _link;
_pd.Description = _adresamoje;
// The normalized copy is only used for case- and accent-insensitive matching, while Description
// stays for display.
_pd.DescriptionNormalized = parent._normalize(_adresamoje);
_pds.Add((Object)(_pd));
 if (true) break;

case 43:
this.state = 50;
;
 if (true) break;

case 44:
this.state = 45;
;
// The query is lowercased to match the lowercased normalized description.
parent._additemstolist(_pds,_new.toLowerCase());
 if (true) break;

case 45:
this.state = 46;
;
 if (true) break;

case 46:
this.state = 47;
;
_j._release();
 if (true) break;

case 47:
this.state = -1;
;
if (true) return ;
 if (true) break;

case 49:
this.state = 44;
if (index23 < groupLen23) {
this.state = 28;
_pred.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group23.Get(index23)));
}if (true) break;

case 50:
this.state = 49;
index23++;
if (true) break;
}
}
}
}
/**
 * Left empty because WaitFor intercepts the JobDone event.
 */
public void  _jobdone(cz.dorroro.edispecink.httpjob _j) throws Exception{
}
/**
 * Must be called before DesignerCreateView, because that method adds _et and _lv, which are
 * initialized here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_et.Initialize(ba,"et");
_et.setHintColor(__c.Colors.Gray);
// text input without suggestions
_et.setInputType(__c.Bit.Or(android.text.InputType.TYPE_CLASS_TEXT,android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
_lv.Initialize(ba,"lv");
_lv.getSingleLineLayout().setItemHeight(__c.DipToCurrent((int) (50)));
_lv.getSingleLineLayout().Label.setTextSize((float) (14));
_lv.setVisible(__c.False);
// Kept so that the keyboard can be hidden after a row is chosen.
_ime.Initialize("");
return "";
}
public String  _lblx_click() throws Exception{
// Clearing the text fires et_TextChanged with an empty string, which hides the list.
_et.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _lv_itemclick(int _position,Object _value) throws Exception{
cz.dorroro.edispecink.placesautocompleteview._placedata _pd = null;
_pd = (cz.dorroro.edispecink.placesautocompleteview._placedata)(_value);
_et.setText(BA.ObjectToCharSequence(_smazatzavorku(_pd.Description)));
// Places the cursor at the end of the chosen text.
_et.setSelectionStart(_et.getText().length());
_ime.HideKeyboard(ba);
_lv.setVisible(__c.False);
// The event is raised only if the callback defines the handler, so a callback without one is
// allowed.
if (__c.SubExists(ba,_mcallback,_meventname+"_ItemClick")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_ItemClick",(Object)(_value));
 };
return "";
}
public String  _normalize(String _text) throws Exception{
// strips Czech and Slovak diacritics
return _text.replace("ě","e").replace("š","s").replace("č","c").replace("ř","r").replace("ž","z").replace("ý","y").replace("á","a").replace("í","i").replace("é","e").replace("ú","u").replace("ů","u").replace("ť","t").replace("š","s").replace("ď","d").replace("ľ","l").replace("ň","n").replace("Ě","E").replace("Š","S").replace("Č","C").replace("Ř","R").replace("Ž","Z").replace("Ý","Y").replace("Á","A").replace("Í","I").replace("É","E").replace("Ú","U").replace("Ů","U").replace("Ť","T").replace("Š","S").replace("Ď","D").replace("Ľ","L").replace("Ň","N");
}
public String  _smazatzavorku(String _input) throws Exception{
int _lastopen = 0;
int _lastend = 0;
int _length = 0;
// removes the last parenthesized part together with the character before it
_lastopen = _input.lastIndexOf("(");
_lastend = _input.lastIndexOf(")");
_length = _input.length();
// Requires a "(" that is not at position 0, followed later by a ")". For example, "Praha (CZ) x"
// has open 6, close 9 and length 12, and gives "Praha" + " x" = "Praha x". "Praha (CZ)" gives
// "Praha".
if (_lastopen>0 && _lastend>0 && _lastend>_lastopen) { 
if (_lastend==_length) { 
if (true) return _input.substring((int) (0),(int) (_lastopen-1));
 }else {
if (true) return _input.substring((int) (0),(int) (_lastopen-1))+_input.substring((int) (_lastend+1),_length);
 };
 };
return _input;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that no sub is dispatched directly by this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One suggestion row: the display title, the vicinity line, the accent-free title used for
 * matching, and the result href.
 */
public static class _placedata{
public boolean IsInitialized;
public String Description;
public String vicinity;
public String DescriptionNormalized;
public String Link;
public void Initialize() {
IsInitialized = true;
Description = "";
vicinity = "";
DescriptionNormalized = "";
Link = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
