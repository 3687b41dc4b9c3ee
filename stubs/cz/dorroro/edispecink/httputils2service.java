// Stand-in for B4A's HttpUtils2Service, compiled into the app's package: runs a job's request off the
// main thread, then raises JobDone for it on the main thread.
package cz.dorroro.edispecink;

public class httputils2service {
	public static String _submitjob(final httpjob _job) {
		final android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());
		new Thread(() -> {
			try {
				java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(new java.net.URI(_job.url).toASCIIString()).openConnection();
				_job._success = c.getResponseCode() / 100 == 2;
				if (_job._success) try (java.io.InputStream in = c.getInputStream()) {
					_job.response = in.readAllBytes();
				}
				else _job._errormessage = c.getResponseCode() + " " + c.getResponseMessage();
			} catch (Exception e) {
				_job._success = false;
				_job._errormessage = e.toString();
			}
			mainThread.post(() -> _job.ba.raiseEvent(_job, "jobdone", _job));
		}, "httputils2service").start();
		return "";
	}
}
