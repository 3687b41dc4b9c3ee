// Stand-in for B4A's EditText: each change of its text (to another text) raises <EventName>_TextChanged(Old, New).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends LabelWrapper {
	@Override
	public void Initialize(final BA ba, final String eventName) {
		// Only TextChanged is wired here; B4A's EditText also raises EnterPressed and
		// FocusChanged.
		setObject(new EditText(ba.context));
		getObject().addTextChangedListener(new android.text.TextWatcher() {
			private String old;
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void afterTextChanged(Editable s) {
				if (!old.equals(s.toString())) ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString());
			}
		});
	}
	public void setHint(String hint) {
		getObject().setHint(hint);
	}
	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
	public void setInputType(int type) {
		getObject().setInputType(type);
	}
	public void setSelectionStart(int position) {
		((EditText) getObject()).setSelection(position);
	}
}
