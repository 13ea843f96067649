/*
 * Static wrapper around the SMSPurchase singleton. init must be called before pay, because it
 * stores the activity and credentials and creates the handler and listener that receive every SDK
 * callback. The lifecycle hooks have empty bodies.
 */
package com.fenlenex.pay;

import android.app.Activity;

import mm.sms.purchasesdk.SMSPurchase;

public class YDMMPay {

	private static String m_appId; // 应用ID
	private static String m_appKey; // 支付密钥
	
	private static SMSPurchase m_smsPurchase; // SMSPurchase对象
	private static PayListener m_payListener; // 支付监听器
	private static PayHandler m_payHandler; // 支付句柄
	
	private static Activity m_Activity = null;
	

    public static boolean init(Activity act, String appId, String appKey) {
    	m_Activity = act;
    	m_appId = appId;
    	m_appKey = appKey;
    	m_payHandler = new PayHandler(m_Activity);
    	m_payListener = new PayListener(m_Activity, m_payHandler);
		m_smsPurchase = SMSPurchase.getInstance();
    	return init();
    }
	
	/**
	 * Both steps run even if the first throws, and the result is false when either throws. True
	 * does not mean the SDK has finished; that is reported through PayListener.onInitFinish.
	 */
	private static boolean init() {
		boolean bSuc = true;
		// 加载应用密钥
		try {
			m_smsPurchase.setAppInfo(m_appId, m_appKey);
		} catch (Exception e) {
			e.printStackTrace();
			bSuc = false;
		}
		// 支付短信SDK初始化
		try {
			m_smsPurchase.smsInit(m_Activity, m_payListener);
		} catch (Exception e) {
			e.printStackTrace();
			bSuc = false;
		}
		
		return bSuc;
	}
	
	public static void onPause() {
	}
	
	public static void onResume() {
	}
	
	public static void onDestory() {
	}
	
	/**
	 * 支付请求
	 * @param payCode 支付内容
	 * @param merchantPriviate 商户私有数据
	 */
	public static void pay(String payCode, String merchantPriviate) {
		// The outcome arrives through m_payListener.onBillingFinish rather than a return value.
		m_smsPurchase.smsOrder(m_Activity, payCode, m_payListener, merchantPriviate);
	}
}
