/*
 * Scales all views at rate 0.3, then places two labels right of klienticolbl and halves one
 * label's width.
 */
package cz.dorroro.edispecink.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_zakazkamoje {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Left 10, width 50 and scale 2 give 68; the int cast drops any fraction.
		views.get("odkudlbl").vw.setLeft((int)((views.get("klienticolbl").vw.getLeft() + views.get("klienticolbl").vw.getWidth() +4d*scale)));
		views.get("dojezdlbl").vw.setLeft((int)((views.get("klienticolbl").vw.getLeft() + views.get("klienticolbl").vw.getWidth() +4d*scale)));
		views.get("dojezdlbl").vw.setWidth((int)(views.get("odkudlbl").vw.getWidth()/2d));
	}
}
