/*
 * Lays out the views of one detail screen as a vertical stack of rows, given the screen height and
 * a scale factor. After one scaling pass over all views, each row of label, icon label and side
 * panel is placed 8 units times scale below the row before it. Each top is read from views already
 * positioned, so the statements must keep their order. The enclosing box panel is then sized to
 * end below the last label, and a few views are aligned to other views' edges.
 */
package cz.dorroro.edispecink.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_zakazkadetail2 {

	/**
	 * Every key used below must be present in views, or the get call returns null and the next
	 * method call throws.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The uniform scaling runs first so the explicit tops and heights that follow override the
		// scaled ones.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("zakazkaboxpnl").vw.setHeight((int)((1d * height) - (40d * scale) - (120d * scale)));
		views.get("terminlbl").vw.setHeight((int)((48d * scale)));
		views.get("terminlbl").vw.setTop((int)((8d * scale)));
		views.get("terminicolbl").vw.setHeight(views.get("terminlbl").vw.getHeight());
		views.get("terminicolbl").vw.setTop((int)((8d * scale)));
		views.get("zpozdenkapnl").vw.setTop(views.get("terminlbl").vw.getTop());
		views.get("dojezdpakpnl").vw.setTop(views.get("terminlbl").vw.getTop());
		views.get("dojezdpakpnl").vw.setHeight((int)((48d * scale)));
		views.get("dojezdpaklbl").vw.setHeight(views.get("dojezdpakpnl").vw.getHeight());
		views.get("nastuplbl").vw.setHeight(views.get("terminlbl").vw.getHeight());
		// With scale 2, terminlbl has top 16 and height 96, so this row's top is 16 + 96 + 16 =
		// 128.
		views.get("nastuplbl").vw.setTop((int)((views.get("terminlbl").vw.getTop() + views.get("terminlbl").vw.getHeight() + 8d * scale)));
		views.get("nastupicolbl").vw.setHeight(views.get("terminlbl").vw.getHeight());
		views.get("nastupicolbl").vw.setTop((int)((views.get("terminicolbl").vw.getTop() + views.get("terminicolbl").vw.getHeight() + 8d * scale)));
		views.get("nastupnavipnl").vw.setTop(views.get("nastupicolbl").vw.getTop());
		views.get("preslbl").vw.setHeight(views.get("nastuplbl").vw.getHeight());
		views.get("preslbl").vw.setTop((int)((views.get("nastuplbl").vw.getTop() + views.get("nastuplbl").vw.getHeight() + 8d * scale)));
		views.get("presicolbl").vw.setHeight(views.get("nastuplbl").vw.getHeight());
		views.get("presicolbl").vw.setTop((int)((views.get("nastupicolbl").vw.getTop() + views.get("nastupicolbl").vw.getHeight() + 8d * scale)));
		views.get("presnavipnl").vw.setTop(views.get("preslbl").vw.getTop());
		views.get("vystuplbl").vw.setHeight(views.get("nastuplbl").vw.getHeight());
		// This row's top follows the icon column's previous row (presicolbl), so the label and its
		// icon share one top.
		views.get("vystuplbl").vw.setTop((int)((views.get("presicolbl").vw.getTop() + views.get("presicolbl").vw.getHeight() + 8d * scale)));
		views.get("vystupicolbl").vw.setHeight(views.get("nastuplbl").vw.getHeight());
		views.get("vystupicolbl").vw.setTop((int)((views.get("presicolbl").vw.getTop() + views.get("presicolbl").vw.getHeight() + 8d * scale)));
		views.get("vystupnavipnl").vw.setTop(views.get("vystuplbl").vw.getTop());
		views.get("klientlbl").vw.setHeight((int)((24d * scale)));
		// From here the rows are 24 units tall instead of 48, with the same 8 unit gap.
		views.get("klientlbl").vw.setTop((int)((views.get("vystuplbl").vw.getTop() + views.get("vystuplbl").vw.getHeight() + 8d * scale)));
		views.get("klientzakicolbl").vw.setTop(views.get("klientlbl").vw.getTop());
		views.get("volatbtnpnl").vw.setTop(views.get("klientlbl").vw.getTop());
		views.get("platbalbl").vw.setHeight(views.get("klientlbl").vw.getHeight());
		views.get("platbalbl").vw.setTop((int)((views.get("klientlbl").vw.getTop() + views.get("klientlbl").vw.getHeight() + 8d * scale)));
		views.get("platbaicolbl").vw.setTop(views.get("platbalbl").vw.getTop());
		views.get("paramjazyklbl").vw.setHeight(views.get("klientlbl").vw.getHeight());
		views.get("paramjazyklbl").vw.setTop((int)((views.get("platbalbl").vw.getTop() + views.get("platbalbl").vw.getHeight() + 8d * scale)));
		views.get("paramjazykicolbl").vw.setTop(views.get("paramjazyklbl").vw.getTop());
		// The note label is the tallest row at 120 units, and the buttons and box height below are
		// measured from its bottom.
		views.get("poznamkalbl").vw.setHeight((int)((120d * scale)));
		views.get("poznamkalbl").vw.setTop((int)((views.get("paramjazyklbl").vw.getTop() + views.get("paramjazyklbl").vw.getHeight() + 8d * scale)));
		views.get("poznamkaicolbl").vw.setTop(views.get("poznamkalbl").vw.getTop());
		// The three action buttons share one top, 16 units below the note label, a wider gap than
		// between rows.
		views.get("berubtn").vw.setTop((int)((views.get("poznamkalbl").vw.getTop() + views.get("poznamkalbl").vw.getHeight() + 16d * scale)));
		views.get("berupredbtn").vw.setTop((int)((views.get("poznamkalbl").vw.getTop() + views.get("poznamkalbl").vw.getHeight() + 16d * scale)));
		views.get("neberubtn").vw.setTop((int)((views.get("poznamkalbl").vw.getTop() + views.get("poznamkalbl").vw.getHeight() + 16d * scale)));
		// This height replaces the one set at the start: the box ends 92 units below the note
		// label, leaving room for the buttons.
		views.get("zakazkaboxpnl").vw.setHeight((int)((views.get("poznamkalbl").vw.getTop() + views.get("poznamkalbl").vw.getHeight() + 92d * scale)));
		views.get("obsadilbtn").vw.setLeft(views.get("namistebtn").vw.getLeft());
		views.get("vyrizenobtn").vw.setLeft(views.get("namistebtn").vw.getLeft());
		views.get("closepnl").vw.setTop(views.get("zpozdenkapnl").vw.getTop());
		// The close panel's top was taken from zpozdenkapnl on the line above, and zpozdenkapnl
		// now sits to the left of the close panel with an 8 unit gap.
		views.get("zpozdenkapnl").vw.setLeft((int)((views.get("closepnl").vw.getLeft() - 8d * scale - views.get("zpozdenkapnl").vw.getWidth())));

	}
}
