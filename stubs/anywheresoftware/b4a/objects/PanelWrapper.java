// Stand-in for B4A's Panel (and the activity's root): an AbsoluteLayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
	/**
	 * The event name is ignored, so this stub raises no panel events, unlike B4A's Panel.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new android.widget.AbsoluteLayout(ba.context));
	}
	public void AddView(android.view.View view, int left, int top, int width, int height) {
		getObject().addView(view, new android.widget.AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LoadLayout(String name, BA ba) throws Exception {
		return LayoutBuilder.loadLayout(name, this, ba);
	}
}
