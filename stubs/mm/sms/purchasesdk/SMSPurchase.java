/*
 * Stand-in for China Mobile's MM SMS purchase SDK, which can't be had here and is not
 * rebuilt. It checks the app info it is given and answers init, but it sends no SMS and
 * charges nothing: every order is answered unpaid.
 */
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	static final int INIT_OK = 100;
	static final int BILL_UNPAID = 401;

	private static SMSPurchase instance;

	private String appId;
	private String appKey;
	private boolean inited = false;

	public static SMSPurchase getInstance() {
		if (instance == null) instance = new SMSPurchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
		if (!hasAppInfo()) throw new IllegalArgumentException("app id and app key are required");
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		inited = hasAppInfo();
		if (!inited) throw new IllegalStateException("no app info set");
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
		if (!inited) throw new IllegalStateException("not initialised, cannot order " + payCode);
		// The callback fires before smsOrder returns; the real SDK answers only later, after its
		// SMS exchange.
		listener.onBillingFinish(BILL_UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
			case INIT_OK:
				return "init ok";
			case BILL_UNPAID:
				return "not paid";
			default:
				return "code " + code;
		}
	}

	private boolean hasAppInfo() {
		return appId != null && appId.length() > 0 && appKey != null && appKey.length() > 0;
	}
}
