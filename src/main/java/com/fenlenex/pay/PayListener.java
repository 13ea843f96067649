/*
 * Receives callbacks from the SMS purchase SDK and turns them into game results. onInitFinish only
 * forwards a message to the handler. onBillingFinish resumes the scene, works out which billing
 * point was bought and calls nativePay on the GL thread with 1 for success or 0 for failure. Its
 * failure paths depend on PayHandler.m_curPayIndex, which Pay.pay sets.
 */
package com.fenlenex.pay;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.cpp.AppActivity;

public class PayListener implements OnSMSPurchaseListener {
	
	private PayHandler iapHandler;	
	private final String TAG = "IAPListener";
	
	private Context m_cxt;
	/**
	 * Static and overwritten by every constructor, so all instances use the most recently passed
	 * activity.
	 */
	private static AppActivity m_appActivity = null;

	private static int m_iPayId = 0;
	
	public PayListener(Context context, PayHandler iapHandler) {
		super();
		m_cxt = context;
		m_appActivity = (AppActivity)context;
		this.iapHandler = iapHandler;
		
	}

	public void onInitFinish(int code) {
		String result = "";
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(PayHandler.INIT_FINISH);
		result = "初始化结果：" + SMSPurchase.getReason(code);
		// The text comes from SMSPurchase.getReason for the status code.
		message.obj = result;
		message.sendToTarget();
		
	}

	public void onBillingFinish(int code, HashMap arg1) {
		
		String result = "";
		
		Log.d(TAG, "billing finish, status code = " + code);
		result += "订购结果：";
		
		@SuppressWarnings("unused")
		Message message = iapHandler.obtainMessage(PayHandler.BILL_FINISH);
		m_appActivity.resumeScene();
		// 1001 is the only code treated as a completed order; every other code is a failure.
		if (code == 1001) {
			if (arg1 != null) {
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeid:" + tradeID;
				}
				//支付成功
				int iPayCodeLen = paycode.length();
				// On success the billing point comes from the returned Paycode, not from
				// m_curPayIndex: its last two characters are parsed, so a paycode ending in 07
				// gives 7. A shorter code or one ending in non-digits throws.
				m_iPayId = Integer.parseInt(paycode.substring(iPayCodeLen - 2, iPayCodeLen));
				// The runnable reads the static m_iPayId when it runs on the GL thread, not when
				// it is posted.
				m_appActivity.runOnGLThread(new Runnable() {
					public void run()
					{
						nativePay(m_iPayId%100,1); 
					}
				});
				
			} else {
				//支付失败
				result = "订购失败：返回参数有误";
				m_iPayId = PayHandler.m_curPayIndex;
				m_appActivity.runOnGLThread(new Runnable() {
					public void run()
					{
						nativePay(m_iPayId%100,0);
					}
				});
				// Clears the pending index after it has been copied for the failure report.
				PayHandler.m_curPayIndex = -1;
			}
		} else {
			result = "订购失败：" + SMSPurchase.getReason(code);
			//支付失败
			m_iPayId = PayHandler.m_curPayIndex;
			m_appActivity.runOnGLThread(new Runnable() {
				public void run()
				{
					nativePay(m_iPayId%100,0); 
				}
			});
			
			PayHandler.m_curPayIndex = -1;
		}
		// The result text is only printed.
		System.out.println(result);
	}

	public native static void nativePay(int idx, int info);
}
