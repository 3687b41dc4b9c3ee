// Stand-in for B4A's ListView: single line rows styled after SingleLineLayout; a tap raises <EventName>_ItemClick(Position, Value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<android.widget.ListView> {
	private final SingleLineLayout singleLineLayout = new SingleLineLayout();
	private final java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();
	private android.widget.ArrayAdapter<CharSequence> adapter;

	public void Initialize(final BA ba, final String eventName) {
		setObject(new android.widget.ListView(ba.context));
		singleLineLayout.Label.setObject(new TextView(ba.context));
		adapter = new android.widget.ArrayAdapter<CharSequence>(ba.context, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each row copies only the template label's text size and colours; its gravity,
				// typeface and other settings are not applied here, unlike B4A, whose rows take
				// them from SingleLineLayout.Label.
				TextView row = new TextView(getContext()), style = singleLineLayout.Label.getObject();
				row.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
				row.setTextColor(style.getTextColors());
				row.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLineLayout.itemHeight));
				row.setText(getItem(position));
				return row;
			}
		};
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(this, eventName + "_itemclick", position, values.get(position)));
	}
	public SingleLineLayout getSingleLineLayout() {
		return singleLineLayout;
	}
	public void AddSingleLine2(CharSequence text, Object value) {
		values.add(value);
		adapter.add(text);
	}
	public void Clear() {
		values.clear();
		adapter.clear();
	}

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}
}
