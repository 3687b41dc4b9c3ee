// Stand-in for B4A's Map.
package anywheresoftware.b4a.objects.collections;

/**
 * Only Get; B4A's Map also has Put.
 */
public class Map extends anywheresoftware.b4a.AbsObjectWrapper<Map.MyMap> {
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
	}
}
