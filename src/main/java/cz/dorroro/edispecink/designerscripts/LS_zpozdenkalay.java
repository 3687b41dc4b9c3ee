/*
 * Scales all views at rate 0.3, then sizes a panel to 80% of width and height, centres it shifted
 * 40 down, and fits another view inside it.
 */
package cz.dorroro.edispecink.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_zpozdenkalay {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("zpozdenkaminutypnl").vw.setWidth((int)(width*0.8));
		views.get("zpozdenkaminutypnl").vw.setLeft((int)(width *0.5 - views.get("zpozdenkaminutypnl").vw.getWidth()/2d));
		views.get("zpozdenkaminutypnl").vw.setHeight((int)(height*0.8));
		// A height of 1000 gives a panel height of 800 and a top of 100 + 40 = 140.
		views.get("zpozdenkaminutypnl").vw.setTop((int)(height*0.5 - views.get("zpozdenkaminutypnl").vw.getHeight()/2d +40));
		// Narrower than the panel by 32, which is 16 per side.
		views.get("minutyzpozdenkaclv").vw.setWidth(views.get("zpozdenkaminutypnl").vw.getWidth()-2*16);
		views.get("minutyzpozdenkaclv").vw.setHeight(views.get("zpozdenkaminutypnl").vw.getHeight());
	}
}
