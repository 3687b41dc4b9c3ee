/*
 * Starts main against the local HERE Places server and checks the state starter loaded, the HERE
 * host suffix and the visible address field with its hint. It then prints the view tree as
 * indented lines.
 */
package cz.dorroro.edispecink;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start. Run alone, it is the README's start command: it prints what main shows. */
@RunWith(RobolectricTestRunner.class)
public class mainTest {
	@Test
	public void startShowsMainWithTheAddressSearch() throws Exception {
		here.PlacesServer.start();
		main m = launch();
		assertEquals("https://places.cit.api.here.com", "https://places" + starter._heretest + ".api.here.com");
		assertTrue(starter._kvs.IsInitialized());
		assertEquals("0", starter._latitude);
		assertTrue(m._placesautocompleteview1._et.getObject().isShown());
		assertEquals("Ukázková 1, Město", m._placesautocompleteview1._et.getObject().getHint().toString());
		print(m._activity.getObject(), "");
	}
	/** Launches main as in a new process: process globals and starter's Service_Create run again. */
	static main launch() {
		// Clearing processBA makes createProcess run the process globals and Service_Create again.
		// Each test then starts from the stored values instead of whatever earlier tests left in
		// the JVM.
		starter.processBA = null;
		return Robolectric.buildActivity(main.class).setup().get();
	}
	static void print(View v, String indent) {
		System.out.println(indent + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\" hint \"" + ((TextView) v).getHint() + "\"" : "")
				+ " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " hidden"));
		// Depth-first: each level of children is indented two more spaces.
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
