// Stand-in for B4A's Label: a TextView whose click raises <EventName>_Click.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(final BA ba, final String eventName) {
		setObject(new TextView(ba.context));
		// Only Click is wired here; B4A's Label also raises LongClick.
		getObject().setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
	}
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public void setTypeface(android.graphics.Typeface typeface) {
		getObject().setTypeface(typeface);
	}
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
