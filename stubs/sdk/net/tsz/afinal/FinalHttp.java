/*
 * Stand-in for the afinal library (net.tsz.afinal.FinalHttp). Real HTTP over
 * java.net.HttpURLConnection, so the JVM's proxy settings apply: an asynchronous GET (get), an
 * asynchronous form POST (post) and a blocking form POST (postSync). The asynchronous calls run on
 * a background thread and report to their AjaxCallBack on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Only get, post and postSync of a plain URL are here. afinal's FinalHttp also has overloads with
 * headers or params, download, and settings such as configTimeout.
 */
public class FinalHttp {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/** Shared by every instance; daemon threads, so a pending request never keeps the JVM alive. */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "FinalHttp");
			thread.setDaemon(true);
			return thread;
		}
	});

	public FinalHttp() {
	}

	/**
	 * Asynchronous GET of url.
	 */
	public void get(String url, AjaxCallBack<? extends Object> callBack) {
		execute(url, null, callBack);
	}

	/**
	 * Asynchronous POST of params as an application/x-www-form-urlencoded UTF-8 body.
	 */
	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		execute(url, params == null ? new AjaxParams() : params, callBack);
	}

	/**
	 * Blocking form POST. Returns the body as a String, or null on any failure (a non-2xx status
	 * included).
	 */
	public Object postSync(String url, AjaxParams params) {
		try {
			return request(url, params == null ? new AjaxParams() : params);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs the request (a GET when params is null) on the background pool and hands the outcome to
	 * the main thread.
	 */
	private void execute(final String url, final AjaxParams params,
			final AjaxCallBack<? extends Object> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Runnable report;
				try {
					final String body = request(url, params);
					report = new Runnable() {
						@Override
						public void run() {
							if (callBack != null) {
								deliver(callBack, body);
							}
						}
					};
				} catch (final HttpStatusException e) {
					report = new Runnable() {
						@Override
						public void run() {
							if (callBack != null) {
								callBack.onFailure(e, e.status, e.body);
							}
						}
					};
				} catch (final Exception e) {
					report = new Runnable() {
						@Override
						public void run() {
							if (callBack != null) {
								callBack.onFailure(e, 0, e.getMessage());
							}
						}
					};
				}
				new Handler(Looper.getMainLooper()).post(report);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void deliver(AjaxCallBack<? extends Object> callBack, String body) {
		((AjaxCallBack<Object>) callBack).onSuccess(body);
	}

	/**
	 * One blocking exchange. A GET when params is null, otherwise a form POST. Throws
	 * HttpStatusException for a non-2xx status.
	 */
	private static String request(String url, AjaxParams params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			if (params == null) {
				conn.setRequestMethod("GET");
			} else {
				byte[] form = params.getParamString().getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(form.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(form);
				} finally {
					out.close();
				}
			}
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				String error;
				try {
					error = readFully(conn.getErrorStream());
				} catch (IOException e) {
					error = "";
				}
				throw new HttpStatusException(status, error);
			}
			return readFully(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * The whole stream as UTF-8 text; "" for a null stream.
	 */
	private static String readFully(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** A non-2xx answer: the status and the error body. */
	private static final class HttpStatusException extends IOException {
		private static final long serialVersionUID = 1L;
		final int status;
		final String body;

		HttpStatusException(int status, String body) {
			super("HTTP status " + status);
			this.status = status;
			this.body = body;
		}
	}
}
