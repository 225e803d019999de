// Stand-in for the billing SDK's Purchase: no billing service is reached. Every order answers
// unpaid, unless a test's own call to setPaying(true) makes it answer paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int NOT_PAID = 401;

	private static Purchase instance;
	private boolean paying;
	private int orders;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	/** Only a test calls this. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paying) {
			listener.onBillingFinish(NOT_PAID, null);
			return;
		}
		orders++;
		HashMap<String, String> details = new HashMap<String, String>();
		details.put("OrderId", "order-" + orders);
		details.put("Paycode", paycode);
		details.put("TradeID", paycode + "-" + orders);
		listener.onBillingFinish(ORDER_OK, details);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "billing stand-in ready";
		case ORDER_OK:
			return "paid";
		case NOT_PAID:
			return "not paid: the billing stand-in charges nothing";
		default:
			return "unknown code " + code;
		}
	}
}
