package com.almefen.screen.lock.actions.social.apps.handler.pstr;

import static com.almefen.screen.lock.actions.social.apps.handler.pstr.CommonUtilities.SERVER_URL;
import static com.almefen.screen.lock.actions.social.apps.handler.pstr.CommonUtilities.TAG;
import static com.almefen.screen.lock.actions.social.apps.handler.pstr.CommonUtilities.displayMessage;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServerUtilities {

	/**
	 * Registers this device with the app's server. The Java system property
	 * server.url may name another server than SERVER_URL.
	 */
	static void register(final Context context, String name, String email,
			final String regId) {
		Log.i(TAG, "registering device");
		// Without the property, SERVER_URL is used; the tests point it at a local server.
		String serverUrl = System.getProperty("server.url", SERVER_URL);
		// LinkedHashMap keeps regId, name and email in this order in the form body.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("regId", regId);
		params.put("name", name);
		params.put("email", email);
		try {
			post(serverUrl, params);
			// Reached only when post returned without throwing, so a failed or non-200 post leaves
			// the flag unset.
			GCMRegistrar.setRegisteredOnServer(context, true);
			displayMessage(context, context.getString(R.string.server_registered));
		} catch (IOException e) {
			// left unregistered on the server: the next start tries again
			Log.e(TAG, "Failed to register on server: " + e);
		}
	}

	/** Posts the params as a form; throws when the server does not answer 200. */
	private static void post(String endpoint, Map<String, String> params)
			throws IOException {
		// Encoded before connecting so that the exact byte count is known for fixed-length
		// streaming.
		byte[] bytes = formBody(params).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Content-Length is fixed at bytes.length, and writing more or fewer bytes than that
			// fails.
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			// Sends the request and waits for the answer, bounded by the 10-second read timeout.
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("Post failed with error code " + status);
			}
		} finally {
			// Runs on success, on failure and on a non-200 answer alike.
			conn.disconnect();
		}
	}

	private static String formBody(Map<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			// A null value is sent empty; keys are not encoded. For example {regId="a b",
			// name=null} gives "regId=a+b&name=".
			String value = param.getValue() == null ? "" : param.getValue();
			body.append(param.getKey()).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		return body.toString();
	}
}
