// Stand-in for B4A's NB6 class (notification builder), compiled into the app's package: a real Android
// notification on its own channel.
package cz.dorroro.edispecink;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;

public class nb6 {
	private BA ba;
	private NotificationChannel channel;
	private Notification.Builder builder;

	/**
	 * The NotificationChannel is built at once, so this needs Android 8 or later; B4A's NB6 also
	 * runs on older versions.
	 */
	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) {
		ba = _ba;
		// MIN, LOW, DEFAULT and HIGH are Android's importances 1 to 4
		channel = new NotificationChannel(_channelid, _channelname, java.util.Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(_importance) + 1);
		builder = new Notification.Builder(_ba.context, _channelid);
		return this;
	}
	public String _autocancel(boolean _b) {
		builder.setAutoCancel(_b);
		return "";
	}
	public String _smallicon(android.graphics.Bitmap _icon) {
		builder.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon));
		return "";
	}
	public String _subtext(Object _text) {
		builder.setSubText(BA.ObjectToCharSequence(_text));
		return "";
	}
	public String _color(int _color) {
		builder.setColor(_color);
		return "";
	}
	public String _showwhen(long _time) {
		builder.setShowWhen(true).setWhen(_time);
		return "";
	}
	public String _setdefaults(boolean _sound, boolean _light, boolean _vibrate) {
		channel.enableLights(_light);
		channel.enableVibration(_vibrate);
		builder.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
		return "";
	}
	public String _customsound(Object _uri) {
		channel.setSound((android.net.Uri) _uri, new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).build());
		builder.setSound((android.net.Uri) _uri);
		return "";
	}
	/** Creates the channel and the notification; a tap opens the activity, with the tag as the extra Notification_Tag. */
	public NotificationWrapper _build(Object _title, Object _content, String _tag, Object _activity) {
		((NotificationManager) ba.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		android.content.Intent i = new android.content.Intent(ba.context, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
		builder.setContentTitle(BA.ObjectToCharSequence(_title)).setContentText(BA.ObjectToCharSequence(_content));
		builder.setContentIntent(android.app.PendingIntent.getActivity(ba.context, _tag.hashCode(), i, android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationWrapper n = new NotificationWrapper();
		n.setObject(builder.build());
		return n;
	}
}
