/*
 * Covers repo's login state and helpers. Login is saved and read back on restart, logout clears it
 * and finishes main, and a store that cannot be used gives a failure dialog. The tests also cover
 * cancelling and stopping the tracker, one toast per five seconds, phone number grouping and the
 * /Date(...)/ conversion.
 */
package cz.dorroro.edispecink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class repoTest {
	main m;
	BA ba;

	@Before
	public void start() {
		m = mainTest.launch();
		ba = m.activityBA;
	}
	/**
	 * Runs starter's two start steps without clearing processBA. starter's fields then hold only
	 * what the store returns, as after a new start.
	 */
	void restart() throws Exception {
		starter._process_globals();
		starter._service_create();
	}
	@Test
	public void loginIsKeptForTheNextStart() throws Exception {
		repo._login(ba, 7, "https://disp.example", "tok", "Jan Novák", "jan", "pw");
		// The base address gets "/api/" appended.
		assertEquals("https://disp.example/api/", starter._apiurl);
		restart();
		assertEquals(7, starter._ridicid);
		assertEquals("https://disp.example/api/", starter._apiurl);
		assertEquals("Jan Novák", starter._ridicname);
		assertEquals("tok", starter._token);
		assertEquals("jan", starter._user);
		assertEquals("pw", starter._pass);
	}
	@Test
	public void logoutClearsTheLoginAndStopsTracking() throws Exception {
		repo._login(ba, 7, "https://disp.example", "tok", "Jan Novák", "jan", "pw");
		starter._appver = "3";
		repo._logout(ba);
		assertEquals(0, starter._ridicid);
		// Right after logout, the field holds the string "null". After restart the key is gone
		// from the store, so it reads back as "".
		assertEquals("null", starter._apiurl);
		assertEquals("", starter._token);
		// Logout puts _appver back to "1", the value the process globals give it.
		assertEquals("1", starter._appver);
		assertTrue(m.isFinishing());
		restart();
		assertEquals(0, starter._ridicid);
		assertEquals("", starter._apiurl);
		assertEquals("", starter._pass);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	@Test
	public void logoutWithoutAStoreSaysSoAndStillStopsTracking() throws Exception {
		// A new store that was never initialised makes clearing the login fail. Logout shows the
		// dialog and still finishes main.
		starter._kvs = new keyvaluestore();
		repo._logout(ba);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Odhlaseni selhalo ", dialog.getTitle().toString());
		assertEquals("Nepovedlo se smazat prihlasovaci udaje", dialog.getMessage().toString());
		assertTrue(m.isFinishing());
	}
	@Test
	public void killTrackerCancelsStopsAndClosesEveryActivity() throws Exception {
		AlarmManager alarms = (AlarmManager) m.getSystemService(AlarmManager.class);
		// The alarm uses request code 1 and a tracker intent, the same ones CancelScheduledService
		// uses, so the cancel finds it.
		alarms.set(AlarmManager.RTC_WAKEUP, 60000, PendingIntent.getService(m, 1, new Intent(m, tracker.class), PendingIntent.FLAG_IMMUTABLE));
		repo._killtracker(ba);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals(tracker.class.getName(), shadowOf(m.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(m.isFinishing());
	}
	@Test
	public void toastAtMostOnceInFiveSeconds() throws Exception {
		repo._showtoastmessage(ba, "A");
		repo._showtoastmessage(ba, "B");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("A", ShadowToast.getTextOfLatestToast());
		// "B" came within five seconds of "A" and was dropped. Moving the last-shown time back
		// 5000 ms lets "C" show.
		starter._lasttoastmessageshown -= 5000;
		repo._showtoastmessage(ba, "C");
		assertEquals("C", ShadowToast.getTextOfLatestToast());
	}
	@Test
	public void phoneAndDate() throws Exception {
		assertEquals("777 123 456", repo._formatmobil(ba, "777123456"));
		assertEquals("+420777123456", repo._formatmobil(ba, "+420777123456"));
		// The ticks are the milliseconds inside /Date(...)/. Text in any other form gives 0.
		assertEquals(1481808000000L, repo._jsondatetotick(ba, "/Date(1481808000000)/"));
		assertEquals(0L, repo._jsondatetotick(ba, "bez data"));
	}
}
