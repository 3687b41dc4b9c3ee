// Stand-in for B4A's layout loader. A layout is a plain text asset <name>.txt, a view a line:
// name type left top width height [property=number ...], in dip; the type is an android.widget class
// or a custom view class of the app. Views are placed on the parent, bound to the fields _<name> of
// the module that loads them, then the designer script designerscripts.LS_<name> runs when there is one.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate, width, height, density;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, PanelWrapper parent, BA ba) throws Exception {
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		View root = parent.getObject();
		width = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
		height = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
		density = dm.density;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		String text;
		try (java.io.InputStream in = Common.File.OpenInput(Common.File.getDirAssets(), name + ".txt")) {
			text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
		for (String line : text.split("\n")) {
			String[] p = line.trim().split("\\s+");
			if (p.length < 6 || p[0].startsWith("#")) continue;
			int[] b = new int[4];
			for (int i = 0; i < 4; i++) b[i] = (int) (Integer.parseInt(p[i + 2]) * density);
			ViewWrapper<View> vw = new ViewWrapper<View>();
			Object bound = vw;
			if (p[1].contains(".")) {
				Map props = new Map();
				props.setObject(new Map.MyMap());
				for (int i = 6; i < p.length; i++) {
					String[] property = p[i].split("=");
					props.getObject().put(property[0], Long.decode(property[1]).intValue());
				}
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				parent.AddView(base.getObject(), b[0], b[1], b[2], b[3]);
				LabelWrapper lbl = new LabelWrapper();
				lbl.Initialize(ba, "");
				bound = Class.forName(p[1]).getConstructor().newInstance();
				bound.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(bound, ba, ba.eventsTarget, p[0]);
				bound.getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(bound, base, lbl, props);
				vw.setObject(base.getObject());
			} else {
				vw.setObject((View) Class.forName("android.widget." + p[1]).getConstructor(android.content.Context.class).newInstance(ba.context));
				parent.AddView(vw.getObject(), b[0], b[1], b[2], b[3]);
			}
			views.put(p[0], new ViewWrapperAndAnchor(vw));
			try {
				ba.eventsTarget.getClass().getField("_" + p[0]).set(ba.eventsTarget, bound);
			} catch (NoSuchFieldException e) {
				// the module does not name this view
			}
		}
		try {
			Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, (int) width, (int) height, (float) density);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		}
		return views;
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** B4A's auto-scale: every position and size (and text size) times 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((width + height) / ((320 + 430) * density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * s), (int) (w.getTop() * s), (int) (w.getWidth() * s), (int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) ((TextView) w.getObject()).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) w.getObject()).getTextSize() * s));
		}
	}
}
