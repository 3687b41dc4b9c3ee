/*
 * Drives the address search view against the local HERE Places server. Typing sends a query, and
 * the answer fills the list, nearest first, with the typed part highlighted. Tapping a row fills
 * the field and hides the list, and the x label clears it. A refused query keeps the old list,
 * empty text sends nothing, and a smaller content area resizes the view.
 */
package cz.dorroro.edispecink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class placesautocompleteviewTest {
	main m;
	placesautocompleteview view;
	ListView lv;

	@Before
	public void start() throws Exception {
		here.PlacesServer.start();
		m = mainTest.launch();
		view = m._placesautocompleteview1;
		lv = view._lv.getObject();
	}
	/** Types the text and lets the answer, if a request was sent, reach the view. */
	void type(String text) throws InterruptedException {
		view._et.getObject().setText(text);
		// Each request runs on a thread named httputils2service. Joining it, for up to 10 s, and
		// then idling the main looper lets the response callback update the list before the
		// assertions run.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("httputils2service")) t.join(10000);
		shadowOf(Looper.getMainLooper()).idle();
	}
	String row(int i) {
		return lv.getAdapter().getItem(i).toString();
	}
	@Test
	public void typingListsNearestPlacesAndTappingOneFillsTheField() throws Exception {
		type("mir");
		assertTrue(view._lv.getVisible());
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("Náměstí Míru\nNáměstí Míru, 120 00 Praha 2", row(0));
		assertEquals("Mírové náměstí\nMírové náměstí, 190 00 Praha 9", row(1));
		Spanned first = (Spanned) lv.getAdapter().getItem(0);
		ForegroundColorSpan highlight = first.getSpans(0, 12, ForegroundColorSpan.class)[0];
		assertEquals("Mír", first.subSequence(first.getSpanStart(highlight), first.getSpanEnd(highlight)).toString());
		assertEquals(0xFFFD5C5C, highlight.getForegroundColor());

		// Moving the position toward Praha 9 puts Mírové náměstí first. The mixed case "míR" shows
		// the query ignores case.
		starter._latitude = "50.1100";
		starter._longitude = "14.5000";
		type("míR");
		assertEquals("Mírové náměstí\nMírové náměstí, 190 00 Praha 9", row(0));

		lv.performItemClick(null, 1, 1);
		assertEquals("Náměstí Míru", view._et.getText());
		// The cursor goes to the end of the text: 12 is the length of "Náměstí Míru".
		assertEquals(12, view._et.getObject().getSelectionStart());
		assertFalse(view._lv.getVisible());

		view._lblx.getObject().performClick();
		assertEquals("", view._et.getText());
		assertFalse(view._lv.getVisible());
	}
	@Test
	public void refusedRequestLeavesTheListAndEmptyTextSendsNothing() throws Exception {
		type("mir");
		// With no app id the request is refused. The list from "mir" stays.
		starter._hereid = "";
		type("mira");
		assertEquals(2, lv.getAdapter().getCount());
		assertTrue(view._lv.getVisible());
		// _queryindexsent counts the queries sent. It is unchanged after empty text, which shows
		// that no query went out.
		int sent = view._queryindexsent;
		type("");
		assertEquals(sent, view._queryindexsent);
		assertEquals(0, lv.getAdapter().getCount());
		assertFalse(view._lv.getVisible());
	}
	@Test
	public void keyboardShrinksTheViewToTheVisibleArea() throws Exception {
		m.findViewById(android.R.id.content).layout(0, 0, 320, 210);
		assertEquals(200, view._mbase.getHeight());
		assertEquals(140, view._lv.getHeight());
	}
}
