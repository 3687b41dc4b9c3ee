// Stand-in for the HERE Places server: an HTTPS server on this machine answering /places/v1/autosuggest
// from places.tsv beside this file (title, vicinity, latitude, longitude). Its key is the JVM's trust
// store (javax.net.ssl.trustStore); the JVM's hosts file points the HERE host name at 127.0.0.1.
package here;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesServer {
	/** Starts the server on 127.0.0.1:443, unless it already runs in this JVM. */
	public static void start() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
		try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
		kmf.init(keys, password);
		javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		try {
			com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(new java.net.InetSocketAddress("127.0.0.1", 443), 0);
			server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
			server.createContext("/places/v1/autosuggest", PlacesServer::autosuggest);
			server.start();
		} catch (java.net.BindException e) {
			// already running
		}
	}
	private static void autosuggest(HttpExchange ex) throws java.io.IOException {
		try {
			answer(ex);
		} catch (org.json.JSONException e) {
			throw new java.io.IOException(e);
		}
	}
	private static void answer(HttpExchange ex) throws java.io.IOException, org.json.JSONException {
		java.util.HashMap<String, String> q = new java.util.HashMap<String, String>();
		for (String p : ex.getRequestURI().getRawQuery().split("&"))
			q.put(p.split("=", 2)[0], java.net.URLDecoder.decode(p.contains("=") ? p.split("=", 2)[1] : "", StandardCharsets.UTF_8));
		// Any non-empty app_id and app_code pass here, while the HERE service accepts only a valid
		// pair.
		if (q.getOrDefault("app_id", "").isEmpty() || q.getOrDefault("app_code", "").isEmpty()) {
			send(ex, 401, "{\"error\":\"Unauthorized\"}");
			return;
		}
		// in=lat,lon;r=metres;... and Geolocation=geo:lat,lon;...
		String[] in = q.get("in").split(";");
		double[] centre = point(in[0]), from = q.containsKey("Geolocation") ? point(q.get("Geolocation").substring(4).split(";")[0]) : centre;
		double radius = Double.parseDouble(in[1].substring(2));
		String query = plain(q.get("q"));
		java.util.ArrayList<JSONObject> found = new java.util.ArrayList<JSONObject>();
		java.util.List<String> places = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/here/places.tsv"));
		for (int i = 0; i < places.size(); i++) {
			String[] f = places.get(i).split("\t");
			double[] at = point(f[2] + "," + f[3]);
			if (plain(f[0]).contains(query) && metres(centre, at) <= radius)
				found.add(new JSONObject().put("title", f[0]).put("vicinity", f[1]).put("distance", Math.round(metres(from, at)))
						.put("href", "https://" + ex.getRequestHeaders().getFirst("Host") + "/places/v1/places/" + i));
		}
		found.sort(java.util.Comparator.comparingLong(o -> o.optLong("distance")));
		// the query itself comes first as a suggestion to search further; it has no distance
		JSONArray results = new JSONArray().put(new JSONObject().put("title", q.get("q")).put("resultType", "query"));
		for (JSONObject o : found.subList(0, Math.min(found.size(), Integer.parseInt(q.getOrDefault("size", "20"))))) results.put(o);
		send(ex, 200, new JSONObject().put("results", results).toString());
	}
	private static void send(HttpExchange ex, int status, String body) throws java.io.IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		try (java.io.OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}
	private static String plain(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}
	private static double[] point(String latLon) {
		return new double[] {Double.parseDouble(latLon.split(",")[0]), Double.parseDouble(latLon.split(",")[1])};
	}
	private static double metres(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
