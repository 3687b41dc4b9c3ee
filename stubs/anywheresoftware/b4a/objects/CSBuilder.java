// Stand-in for B4A's CSBuilder: styled text, each style open until Pop.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;

/**
 * Only Color and Size styles are offered here; B4A's CSBuilder also has others, such as Bold and
 * Underline.
 */
public class CSBuilder extends anywheresoftware.b4a.AbsObjectWrapper<SpannableStringBuilder> {
	private final java.util.ArrayDeque<Object[]> open = new java.util.ArrayDeque<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}
	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}
	public CSBuilder Color(int color) {
		return push(new android.text.style.ForegroundColorSpan(color));
	}
	public CSBuilder Size(int size) {
		return push(new android.text.style.AbsoluteSizeSpan(size, true));
	}
	private CSBuilder push(Object span) {
		open.push(new Object[] {span, getObject().length()});
		return this;
	}
	public CSBuilder Pop() {
		Object[] s = open.pop();
		getObject().setSpan(s[0], (Integer) s[1], getObject().length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
	public CSBuilder PopAll() {
		while (!open.isEmpty()) Pop();
		return this;
	}
}
