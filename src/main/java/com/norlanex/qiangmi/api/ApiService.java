/*
 * Wraps each server endpoint in a method that builds POST parameters and sends them through one
 * shared FinalHttp client. Most methods add the stored access token. Login, token refresh, bid
 * records, whois and question types add none. Each method picks a reply path: a handler class for
 * that endpoint, a JsonRequest that parses into a bean class, or a TaskCallBack that builds a task
 * from the body and runs it on the activity's UI thread. The caller's Callback gets the outcome
 * from those handlers, never from ApiService itself.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.model.AsktypeBean;
import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.FocusDomainBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.request.JsonRequest;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 服务端接口：每个请求把结果交给对应的回调处理类，结果在 UI 线程回到 Callback。
 */
public class ApiService {
	/**
	 * One client for every request made through this instance, including the blocking call that
	 * sendRequest makes on its worker thread.
	 */
	private final FinalHttp http = new FinalHttp();

	/**
	 * Runs the task made from the reply body on the UI thread; a failed request gives it no body,
	 * which the tasks report as a network error.
	 */
	private abstract static class TaskCallBack extends AjaxCallBack<String> {
		private final Activity activity;

		TaskCallBack(Activity activity) {
			this.activity = activity;
		}

		/**
		 * The anonymous subclasses in this class each capture the activity and Callback and return
		 * one task type per endpoint.
		 */
		abstract Runnable task(String body);

		@Override
		public void onSuccess(String body) {
			activity.runOnUiThread(task(body));
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			// The error number and message are dropped, so the task sees only the null body.
			activity.runOnUiThread(task(null));
		}
	}

	/**
	 * Asynchronous POST whose reply goes to a RequestCallbackAdapter built from this service and
	 * the request; requestJson sends through here.
	 */
	public void executeRequest(RequestInfo request) {
		http.post(request.getUrl(), request.getParams(), new RequestCallbackAdapter(this, request));
	}

	/**
	 * The blocking request runs on a worker thread, since it is started from the UI thread.
	 */
	public void sendRequest(final RequestInfo request) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// postSync blocks this worker thread until the reply arrives; a null result is
				// treated as failure and goes to onError.
				Object body = http.postSync(request.getUrl(), request.getParams());
				if (body != null) {
					// The cast expects the body as a String. Both callback methods run on this
					// worker thread, not the UI thread, so any view changes must be posted by the
					// callback.
					request.getCallback().onResponse((String) body);
				} else {
					request.getCallback().onError();
				}
			}
		}).start();
	}

	/**
	 * Lets reply handlers parse through the service; it only delegates to
	 * JsonRequest.parseResponse.
	 */
	Response parseResponse(String json, Class beanClass) {
		return JsonRequest.parseResponse(json, beanClass);
	}

	/**
	 * Adds access_token to the given params and returns the same object, so the caller's later
	 * puts land in the same request. The token is read from storage on each call, so a refreshed
	 * token is picked up by the next request.
	 */
	private AjaxParams withToken(Activity activity, AjaxParams params) {
		params.put("access_token", AccountManager.readAccessToken(activity).getAccessToken());
		return params;
	}

	/**
	 * Starts a new parameter set with one pair plus the token, e.g. ("id", "42") yields id=42 and
	 * access_token.
	 */
	private AjaxParams withToken(Activity activity, String key, String value) {
		AjaxParams params = new AjaxParams();
		params.put(key, value);
		return withToken(activity, params);
	}

	/**
	 * Bundles url, params and a JsonRequest that parses the reply into beanClass, then sends it
	 * via executeRequest.
	 */
	private void requestJson(Activity activity, String url, AjaxParams params, Callback callback,
			Class beanClass) {
		executeRequest(new RequestInfo(url, params, new JsonRequest(activity, callback, beanClass)));
	}

	/**
	 * Credentials go in the form body with no token; AccessTokenHandler handles the reply.
	 */
	public void login(Activity activity, String userName, String password, Callback callback) {
		AjaxParams params = new AjaxParams();
		params.put("username", userName);
		params.put("password", password);
		http.post("http://api.shop.example/User/Login", params,
				new AccessTokenHandler(this, callback, activity));
	}

	/**
	 * Only the refresh token is sent; RefreshTokenHandler handles the reply.
	 */
	public void refreshToken(Activity activity, String refreshToken, Callback callback) {
		AjaxParams params = new AjaxParams();
		params.put("refresh_token", refreshToken);
		http.post("http://api.shop.example/User/RefreshToken", params,
				new RefreshTokenHandler(this, callback, activity));
	}

	/**
	 * The request carries the token as its only parameter.
	 */
	public void getUserInfo(Activity activity, Callback callback) {
		http.post("http://api.shop.example/User/GetUserInfo", withToken(activity, new AjaxParams()),
				new UiThreadCallback(this, activity, callback));
	}

	/**
	 * newpassword2 carries the confirmation; both values are sent as given, and this method does
	 * not compare them.
	 */
	public void changePassword(Activity activity, String oldPassword, String newPassword,
			String confirmPassword, Callback callback) {
		AjaxParams params = withToken(activity, "oldpassword", oldPassword);
		params.put("newpassword", newPassword);
		params.put("newpassword2", confirmPassword);
		http.post("http://api.shop.example/User/ChangePassword", params,
				new MessageCallback(this, callback, activity));
	}

	/**
	 * The detail reply is parsed into BiddingDetailBean through requestJson.
	 */
	public void getJingjiaDetail(Activity activity, String id, Callback callback) {
		requestJson(activity, "http://api.shop.example/jingjia/GetJingjiaDetail",
				withToken(activity, "id", id), callback, BiddingDetailBean.class);
	}

	/**
	 * Params are sent as given with no token added; each reply, or a failure, becomes a
	 * BidHistoryTask on the UI thread.
	 */
	public void getJingjiaRecords(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/jingjia/GetJingjiaRecords", params, new TaskCallBack(activity) {
			@Override
			Runnable task(String body) {
				return new BidHistoryTask(ApiService.this, body, activity, callback);
			}
		});
	}

	/**
	 * The price string is sent as the caller passed it, without parsing; the reply goes to
	 * RetResponseHandler.
	 */
	public void bid(Activity activity, String id, String price, Callback callback) {
		AjaxParams params = withToken(activity, "id", id);
		params.put("price", price);
		http.post("http://api.shop.example/jingjia/Chujia", params,
				new RetResponseHandler(this, callback, activity));
	}

	/**
	 * Follows one item by id; SimpleResultHandler handles the reply.
	 */
	public void followDomain(Activity activity, String id, Callback callback) {
		http.post("http://api.shop.example/jingjia/AddGuanzhu", withToken(activity, "id", id),
				new SimpleResultHandler(this, callback, activity));
	}

	/**
	 * Same endpoint and token-added params as getMyJingjiaAsync, but the reply goes to
	 * BiddingSearchHandler instead of a BiddingListTask.
	 */
	public void getMyJingjia(Activity activity, AjaxParams params, Callback callback) {
		http.post("http://api.shop.example/jingjia/GetMyJingjia", withToken(activity, params),
				new BiddingSearchHandler(this, activity, callback));
	}

	public void getMyJingjiaAsync(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/jingjia/GetMyJingjia", withToken(activity, params),
				new TaskCallBack(activity) {
					@Override
					Runnable task(String body) {
						return new BiddingListTask(ApiService.this, body, activity, callback);
					}
				});
	}

	/**
	 * Loads the followed list with the token as the only parameter.
	 */
	public void getFocusList(Activity activity, Callback callback) {
		loadFocusList(activity, new AjaxParams(), callback);
	}

	public void loadFocusList(Activity activity, AjaxParams params, Callback callback) {
		requestJson(activity, "http://api.shop.example/jingjia/GetMyGuanzhu",
				withToken(activity, params), callback, FocusDomainBean.class);
	}

	/**
	 * Behaves exactly like loadFocusList.
	 */
	public void getFocusListAsync(Activity activity, AjaxParams params, Callback callback) {
		loadFocusList(activity, params, callback);
	}

	/**
	 * Booking detail for one domain; DomainInfoCallback hands the reply on.
	 */
	public void getDomainInfo(Activity activity, String domain, Callback callback) {
		http.post("http://api.shop.example/yuding/GetYudingDetail", withToken(activity, "domain", domain),
				new DomainInfoCallback(this, activity, callback));
	}

	/**
	 * platname and platnames are both sent as given; the reply goes to RetResponseHandler, as with
	 * bid.
	 */
	public void submitOrder(Activity activity, String domain, String platName, String platNames,
			Callback callback) {
		AjaxParams params = withToken(activity, "domain", domain);
		params.put("platname", platName);
		params.put("platnames", platNames);
		http.post("http://api.shop.example/yuding/AddYuding", params,
				new RetResponseHandler(this, callback, activity));
	}

	/**
	 * Whois sends only the domain, with no token.
	 */
	public void checkWhois(Activity activity, String domain, Callback callback) {
		AjaxParams params = new AjaxParams();
		params.put("domain", domain);
		http.post("http://api.shop.example/domain/Whois", params,
				new DomainSearchCallback(this, callback, activity));
	}

	public void getMyDomain(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/domain/GetMyDomain", withToken(activity, params),
				new TaskCallBack(activity) {
					@Override
					Runnable task(String body) {
						return new MyDomainTask(ApiService.this, body, activity, callback);
					}
				});
	}

	/**
	 * Does the same as getMyDomain.
	 */
	public void getMyDomainAsync(Activity activity, AjaxParams params, Callback callback) {
		getMyDomain(activity, params, callback);
	}

	/**
	 * Finance records; each reply, or a failure, becomes an IncomeTask on the UI thread.
	 */
	public void getCaiwuList(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/caiwu/GetCaiwuList", withToken(activity, params),
				new TaskCallBack(activity) {
					@Override
					Runnable task(String body) {
						return new IncomeTask(ApiService.this, body, activity, callback);
					}
				});
	}

	/**
	 * Frozen-deposit records; each reply, or a failure, becomes a FreezeTask on the UI thread.
	 */
	public void getDongjieList(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/caiwu/GetDongjieList", withToken(activity, params),
				new TaskCallBack(activity) {
					@Override
					Runnable task(String body) {
						return new FreezeTask(ApiService.this, body, activity, callback);
					}
				});
	}

	/**
	 * Question list; each reply, or a failure, becomes a ProblemListTask on the UI thread.
	 */
	public void getAskList(final Activity activity, AjaxParams params, final Callback callback) {
		http.post("http://api.shop.example/ask/GetAskList", withToken(activity, params),
				new TaskCallBack(activity) {
					@Override
					Runnable task(String body) {
						return new ProblemListTask(ApiService.this, body, activity, callback);
					}
				});
	}

	/**
	 * Detail of one question by id; UiPostHandler handles the reply.
	 */
	public void getAskDetail(Activity activity, String id, Callback callback) {
		http.post("http://api.shop.example/ask/GetAskDetail", withToken(activity, "id", id),
				new UiPostHandler(this, activity, callback));
	}

	/**
	 * The request carries no token, and the reply is parsed into AsktypeBean.
	 */
	public void getAskTypes(Activity activity, Callback callback) {
		requestJson(activity, "http://api.shop.example/ask/GetAskTypes", new AjaxParams(), callback,
				AsktypeBean.class);
	}

	/**
	 * AddAsk and AddAskAgain share AddAskCallback; only the endpoint differs.
	 */
	public void addAsk(Activity activity, AjaxParams params, Callback callback) {
		http.post("http://api.shop.example/ask/AddAsk", withToken(activity, params),
				new AddAskCallback(this, callback, activity));
	}

	public void addAskAgain(Activity activity, AjaxParams params, Callback callback) {
		http.post("http://api.shop.example/ask/AddAskAgain", withToken(activity, params),
				new AddAskCallback(this, callback, activity));
	}

	/**
	 * summary is sent as title and content as intro.
	 */
	public void submitFeedback(Activity activity, String summary, String content, Callback callback) {
		AjaxParams params = withToken(activity, "title", summary);
		params.put("intro", content);
		http.post("http://api.shop.example/ask/AddFeedback", params,
				new SimpleResultHandler(this, callback, activity));
	}
}
