package cz.dorroro.edispecink;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class exitallactivities {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method."); }
public static String  _exitall(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _jo = null;
// finishAffinity closes the calling activity and every activity below it in the task
_jo = new JavaObject();
_jo.InitializeContext(_ba);
_jo.RunMethod("finishAffinity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
}
