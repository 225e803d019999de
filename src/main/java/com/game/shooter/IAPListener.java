/*
 * Receives the purchase SDK's result callbacks and turns each status code into a readable result
 * string. Init sends its text to the IAPHandler as a message with what 10000. Billing, query and
 * unsubscribe print their text to standard output and close the progress dialog on the MID
 * activity. Billing codes 102, 104 and 1001 count as success and call MID.mid.succeed(). Every
 * billing result, success or not, clears MC.mc.STOP so the game loop updates again. The four
 * download and apply hooks do nothing.
 */
package com.game.shooter;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 短代回调监听器,初始化结果回调、计费结果回调、查询结果回调、退订结果回调
 * <p>
 * Listener for the purchase SDK's init, billing, query and unsubscribe results. Several of these
 * end by closing the progress dialog on MID.
 */
public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private MID context;
	private IAPHandler iapHandler;

	/**
	 * The Context passed in must be a MID instance, otherwise the cast below throws
	 * ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (MID) context;
		this.iapHandler = iapHandler;
	}

	   /*
     初始化结果回调接口
     code 返回码
    */
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// 定义消息，用于界面信息更新
		Message message = iapHandler.obtainMessage(10000);
		// The text comes from Purchase.getReason(code), and sendToTarget delivers it to
		// iapHandler.
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	     /*
	     billing finish, status code = 计费状态码
	    */
	@Override
	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功"; // 支付失败原因可通过Purchase.getReason(int)获取
		iapHandler.obtainMessage(10001);

		// 102、104、1001 视为订购成功
		switch (code) {
		case 102:
		case 104:
		case 1001:
			// Each optional field is appended only when present and non-blank, so an OrderId of
			// "A1" adds ",OrderID ： A1" and a blank one adds nothing.
			if (info != null) {
				String leftday = (String) info.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result += ",剩余时间 ： " + leftday;
				}
				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}
				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) info.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}
				String ordertype = (String) info.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += ",ORDERTYPE:" + ordertype;
				}
			}
			MID.mid.succeed();
			break;
		default:
			// On failure the success text is replaced, not extended.
			result = "订购结果：" + Purchase.getReason(code);
			break;
		}
		// Cleared on every outcome, so the update loop in MC.run resumes after any purchase
		// attempt.
		MC.mc.STOP = false;
		// 更新界面信息
		context.dismissProgressDialog();
		
		System.out.println(result);
	}

	     /*
	     license finish, status code = 计费状态码
	    */
	@Override
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		String result;

		iapHandler.obtainMessage(10002);

		switch (code) {
		// Only code 101 means the item is already owned, and every other code is reported through
		// getReason.
		case 101:
			result = "查询成功,该商品已购买";
			// Unlike the billing path, info is not null-checked here, so a null map with code 101
			// throws NullPointerException.
			String leftday = (String) info.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			break;
		default:
			result = "查询结果：" + Purchase.getReason(code);
			break;
		}
		System.out.println(result);
		// 更新界面信息
		context.dismissProgressDialog();

	}

	     /*
	     unsubscribe finish, status code = 计费状态码
	    */
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code); // 退订失败原因可通过Purchase.getReason(int)获取
		// 更新界面信息
		System.out.println(result);
		// Unlike billing, this path leaves MC.mc.STOP unchanged.
		context.dismissProgressDialog();
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

}
