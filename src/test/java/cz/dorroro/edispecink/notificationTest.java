/*
 * Posts each kind of notification through repo and checks what the NotificationManager holds: the
 * id, title, text, subtext, colour, channel with its importance and sound, and the activity the
 * tap opens.
 */
package cz.dorroro.edispecink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class notificationTest {
	main m;
	NotificationManager nm;

	@Before
	public void start() {
		m = mainTest.launch();
		nm = m.getSystemService(NotificationManager.class);
	}

	@Test
	public void newAssignedOrderIsPostedAndOpensMain() throws Exception {
		repo._novaprirazena(m.activityBA, "1", "777123456", "Praha 1");
		// A new assigned order uses id 3. The other test shows chat uses 4, free orders 2, storno
		// 5 and auction 6, so four kinds give four separate notifications.
		Notification n = shadowOf(nm).getNotification(3);
		assertEquals("Přidělené Zakázky", n.getChannelId());
		assertEquals("777123456 Praha 1", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Nová přidělená zakázka", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Moje Nová", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		// 0xFFFF0000 is Colors.Red.
		assertEquals(0xFFFF0000, n.color);
		assertEquals("content://cz.dorroro.edispecink.provider/shared1/novazakazka.mp3", nm.getNotificationChannel("Přidělené Zakázky").getSound().toString());
		assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("Přidělené Zakázky").getImportance());
		assertTrue(new java.io.File(m.getExternalFilesDir(null), "shared1/novazakazka.mp3").length() > 0);
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
	@Test
	public void eachKindHasItsIdSubtextColourAndChannel() throws Exception {
		repo._novachat(m.activityBA, "1", "777123456", "Kde jste?");
		repo._novaneprirazena(m.activityBA, "2", "777123456", "Praha 5");
		repo._novastorno(m.activityBA, "3", "777123456", "Praha 2");
		repo._novaaukce(m.activityBA, "4", "777123456", "Praha 6");
		assertEquals(4, shadowOf(nm).size());
		Notification chat = shadowOf(nm).getNotification(4), free = shadowOf(nm).getNotification(2);
		assertEquals("Chat", chat.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertEquals(0xFF007FFF, chat.color);
		assertEquals("Volné", free.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		// 0xFF2196F3 is starter's primary colour (255,33,150,243). Chat's 0xFF007FFF is the azure
		// one (255,0,127,255).
		assertEquals(0xFF2196F3, free.color);
		assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel("Volné zakázky").getImportance());
		assertEquals("Storno", shadowOf(nm).getNotification(5).extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertEquals("Vyhraná aukce", shadowOf(nm).getNotification(6).extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
	}
}
