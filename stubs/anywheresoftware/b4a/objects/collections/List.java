// Stand-in for B4A's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

/**
 * Only four of B4A's many List members.
 */
public class List extends anywheresoftware.b4a.AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new java.util.ArrayList<Object>());
	}
	public void Add(Object item) {
		getObject().add(item);
	}
	public Object Get(int index) {
		return getObject().get(index);
	}
	public int getSize() {
		return getObject().size();
	}
}
