/*
 * Reports a parse failure for a URL as an aweme_parse_error_log event, with the stack trace
 * carried in a JSON object.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.s;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseErrorLogger {

	public static void reportParseError(String errorUrl, Throwable t) {
		if (t == null || TextUtils.isEmpty(errorUrl)) return;

		// Only NetworkParseException or s instances are reported; any other throwable returns
		// without logging.
		boolean shouldReport = (t instanceof NetworkParseException) || (t instanceof s);
		if (!shouldReport) return;

		String errorDesc = Log.getStackTraceString(t);
		// Failures while building or logging the event are swallowed here.
		try {
			JSONObject json = new JSONObject();
			json.put("errorUrl", errorUrl);
			json.put("errorDesc", errorDesc);
			json.put("errorResponse", "");
			if (!TextUtils.isEmpty("")) {
				try {
					json.put("service", "");
				} catch (JSONException ignored) {
				}
			}
			EventLogger.logEvent("aweme_parse_error_log", json);
		} catch (Exception ignored) {
		}
	}
}
