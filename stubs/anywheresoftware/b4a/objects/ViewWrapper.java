// Stand-in for B4A's view wrapper: position and size live in the view's AbsoluteLayout parameters.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends android.view.View> extends AbsObjectWrapper<T> {
	/**
	 * B4A keeps position and size in its BALayout parameters; here they must be AbsoluteLayout
	 * ones, or the cast fails.
	 */
	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}
	public int getLeft() {
		return lp().x;
	}
	public int getTop() {
		return lp().y;
	}
	public int getWidth() {
		return lp().width;
	}
	public int getHeight() {
		return lp().height;
	}
	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}
	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}
	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}
	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}
	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public boolean getVisible() {
		return getObject().getVisibility() == android.view.View.VISIBLE;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
	}
}
