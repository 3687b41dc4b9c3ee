// Stand-in for B4A's IME library: hides the keyboard and tells the activity's visible height changes.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	public void Initialize(String eventName) {
		this.eventName = eventName;
	}
	public void HideKeyboard(BA ba) {
		Activity a = (Activity) ba.context;
		((android.view.inputmethod.InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
	}
	/** Raises <EventName>_HeightChanged(NewHeight, OldHeight) when the activity's content (resized by the keyboard) changes height. */
	public void AddHeightChangedEvent(final BA ba) {
		((Activity) ba.context).findViewById(android.R.id.content).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			if (b - t != ob - ot) ba.raiseEvent(this, eventName + "_heightchanged", b - t, ob - ot);
		});
	}
}
