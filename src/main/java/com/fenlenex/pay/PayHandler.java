/*
 * Receives billing events as messages on the looper of the thread that created it, and forwards
 * outcomes to native code on the GL thread. m_curPayIndex and m_price are static and shared: Pay
 * sets them before an order, and they are read and cleared here and in PayListener.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.cocos2dx.cpp.AppActivity;

public class PayHandler extends Handler {

	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	public static final int INIT_FAIL = 10004;
	
	public static int m_curPayIndex = 1;
	public static int m_price = 0;
	public static boolean m_bPayInit = false;
	
	public AppActivity m_AppActivity = null; 
	
	public PayHandler(Activity act) {
		super();
		m_AppActivity =  (AppActivity) act;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case INIT_FINISH:
				// Set when PayListener.onInitFinish reports that SDK initialisation has finished.
				m_bPayInit = true;
				break;
			case BILL_FINISH:
				// arg1 equal to 1 reports success to nativePay; any other value reports failure.
				if (msg.arg1 == 1)
				{
					m_AppActivity.runOnGLThread(new Runnable() {
						public void run()
						{
							nativePay(m_curPayIndex,1);
						}
					});
					
				}
				else
				{
					m_AppActivity.runOnGLThread(new Runnable() {
						public void run()
						{
							nativePay(m_curPayIndex,0); 
						}
					});
				}
				
				// -1 lies outside the 1-based range that Pay.pay accepts, so it marks that no
				// order is pending.
				m_curPayIndex = -1;
				m_price = 0;
				break;
			case QUERY_FINISH:
				break;
			case UNSUB_FINISH:
				break;
			case INIT_FAIL:
				// Reached when Pay.pay fails to place the order.
				Toast.makeText(m_AppActivity, "付费失败，请重试！", Toast.LENGTH_LONG).show();
				break;
		}
	}
	
	/**
	 * 计费结束后的回调函数
	 * @param idx 付费点索引
	 * @param info 等于1时成功，否则失败
	 */
	public static native void nativePay(int idx, int info);
}
