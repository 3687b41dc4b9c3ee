// Stand-in for B4A's HttpJob class (HttpUtils2), compiled into the app's package.
package cz.dorroro.edispecink;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	BA ba;
	String url;
	/**
	 * Held in memory; B4A's HttpJob writes the response to a temporary file.
	 */
	byte[] response;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = _ba;
		_jobname = _name;
		this._target = _target;
		return "";
	}
	public String _download(String _link) throws Exception {
		url = _link;
		httputils2service._submitjob(this);
		return "";
	}
	public String _getstring() throws Exception {
		return new String(response, java.nio.charset.StandardCharsets.UTF_8);
	}
	public String _release() throws Exception {
		response = null;
		return "";
	}
}
