/*
 * Checks where views land when a layout loads into a freshly launched main, under two screen
 * configurations. atTwoSizes stores the density and the root panel's size in fields for each
 * configuration, and then runs the check. The helpers v, bottom and scaled read those fields, so
 * they are only valid inside a check.
 */
package cz.dorroro.edispecink;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each designer layout loaded into main, at 480x800 px with density 2 and at 540x960 px with density 1.5. */
@RunWith(RobolectricTestRunner.class)
public class designerscriptsTest {
	/**
	 * These are overwritten for each configuration before check.run, so a check sees only the
	 * layout it just loaded.
	 */
	LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;
	double d, width, height;

	void atTwoSizes(String layout, Runnable check) throws Exception {
		for (String q : new String[] {"w240dp-h400dp-xhdpi", "w360dp-h640dp-hdpi"}) {
			RuntimeEnvironment.setQualifiers(q);
			main m = mainTest.launch();
			d = m.getResources().getDisplayMetrics().density;
			width = m._activity.getObject().getWidth();
			height = m._activity.getObject().getHeight();
			views = m._activity.LoadLayout(layout, m.activityBA);
			check.run();
		}
	}
	ViewWrapper<?> v(String name) {
		return views.get(name).vw;
	}
	int bottom(String name) {
		return v(name).getTop() + v(name).getHeight();
	}
	/** A designer size in dip, after B4A's auto-scale with the rate 0.3. */
	int scaled(int dip) {
		// The dip value becomes whole pixels first, then the auto-scale factor is applied and the
		// result is truncated. With a 480x800 px root at density 2, the factor is 1 + 0.3 * (1280
		// / 1500 - 1) ≈ 0.956, so scaled(8) = (int)(16 * 0.956) = 15.
		return (int) ((int) (dip * d) * (1 + 0.3 * ((width + height) / (750 * d) - 1)));
	}
	@Test
	public void zakazkadetail2() throws Exception {
		atTwoSizes("zakazkadetail2", () -> {
			String[] rows = {"terminlbl", "nastuplbl", "preslbl", "vystuplbl", "klientlbl", "platbalbl", "paramjazyklbl", "poznamkalbl"};
			assertEquals((int) (8 * d), v("terminlbl").getTop());
			// Each row starts 8 dip below the bottom of the row before it, without auto-scale. At
			// density 1.5 that gap is (int)(12.0) = 12 px.
			for (int i = 1; i < rows.length; i++) assertEquals(rows[i], bottom(rows[i - 1]) + (int) (8 * d), v(rows[i]).getTop());
			// Removing "ico" maps each icon label to its text label, for example "terminicolbl" to
			// "terminlbl", so each icon shares its row's top.
			for (String row : new String[] {"terminicolbl", "nastupicolbl", "presicolbl", "vystupicolbl"}) assertEquals(row, v(row.replace("ico", "")).getTop(), v(row).getTop());
			for (String b : new String[] {"berubtn", "berupredbtn", "neberubtn"}) assertEquals(bottom("poznamkalbl") + (int) (16 * d), v(b).getTop());
			// The box extends 92 dip below the note label, which covers the buttons that sit 16
			// dip below it.
			assertEquals(bottom("poznamkalbl") + (int) (92 * d), v("zakazkaboxpnl").getHeight());
			assertEquals(scaled(8), v("namistebtn").getLeft());
			assertEquals(scaled(8), v("obsadilbtn").getLeft());
			assertEquals(scaled(8), v("vyrizenobtn").getLeft());
			assertEquals(v("closepnl").getLeft() - (int) (8 * d), v("zpozdenkapnl").getLeft() + v("zpozdenkapnl").getWidth());
		});
	}
	void labelsStartRightOfTheIcon() {
		assertEquals(v("klienticolbl").getLeft() + v("klienticolbl").getWidth() + (int) (4 * d), v("odkudlbl").getLeft());
		assertEquals(v("odkudlbl").getLeft(), v("dojezdlbl").getLeft());
	}
	@Test
	public void zakazkamoje() throws Exception {
		atTwoSizes("zakazkamoje", () -> {
			labelsStartRightOfTheIcon();
			// In zakazkamoje the arrival label gets half the scaled 200-dip width. zakazkavolna
			// below expects the full width.
			assertEquals(scaled(200) / 2, v("dojezdlbl").getWidth());
		});
	}
	@Test
	public void zakazkavolna() throws Exception {
		atTwoSizes("zakazkavolna", () -> {
			labelsStartRightOfTheIcon();
			assertEquals(scaled(200), v("dojezdlbl").getWidth());
		});
	}
	@Test
	public void zpozdenkalay() throws Exception {
		atTwoSizes("zpozdenkalay", () -> {
			ViewWrapper<?> pnl = v("zpozdenkaminutypnl"), clv = v("minutyzpozdenkaclv");
			assertEquals((int) (width * 0.8), pnl.getWidth());
			// The panel is centred horizontally. Its top is 40 px, not dip, below the vertically
			// centred position.
			assertEquals((int) (width / 2 - pnl.getWidth() / 2d), pnl.getLeft());
			assertEquals((int) (height * 0.8), pnl.getHeight());
			assertEquals((int) (height / 2 - pnl.getHeight() / 2d + 40), pnl.getTop());
			assertEquals(pnl.getWidth() - 32, clv.getWidth());
			assertEquals(pnl.getHeight(), clv.getHeight());
		});
	}
	@Test
	public void zpozdenkaminutytlacitko() throws Exception {
		atTwoSizes("zpozdenkaminutytlacitko", () -> {
			ViewWrapper<?> b = v("minutybtn");
			assertArrayEquals(new int[] {scaled(4), scaled(4), scaled(72), scaled(48)}, new int[] {b.getLeft(), b.getTop(), b.getWidth(), b.getHeight()});
			// Text size is a float, so it is compared with a 0.01 tolerance against 14 dip times
			// the same auto-scale factor, without truncation.
			assertEquals(14 * d * (1 + 0.3 * ((width + height) / (750 * d) - 1)), ((android.widget.TextView) b.getObject()).getTextSize(), 0.01);
		});
	}
}
