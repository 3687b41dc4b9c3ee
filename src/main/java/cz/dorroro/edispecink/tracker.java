package cz.dorroro.edispecink;

/** The service that tracks the driver. Its code is not in this repository; repo stops it. */
public class tracker extends android.app.Service {
	public static Object getObject() {
		return tracker.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
