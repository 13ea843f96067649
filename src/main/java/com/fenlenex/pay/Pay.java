/*
 * Bridges the game's purchase calls to the SMS billing wrapper YDMMPay. init must run first: it
 * loads the billing-point tables and app credentials from assets, then initialises YDMMPay. pay
 * then looks up a billing point in those tables and places the order. The four lists are filled
 * together by Config.readPayConfig and read by the same billing-point number. Each failure found
 * inside pay resumes the scene and reports failure to native code at once, while a placed order is
 * reported later by PayListener.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.cpp.AppActivity;

public class Pay implements PayInterface {
	private static String AppID = "";
	private static String AppKey = "";
	private static String AppName = "YGDX";
	private static String AppVersion = "1.2";
    private static ArrayList<String> itemNameList = new ArrayList<String>(); // 计费点名称
    private static ArrayList<String> itemPriceList = new ArrayList<String>(); // 计费点价格
    private static ArrayList<String> itemDescList = new ArrayList<String>(); // 计费点描述
    private static ArrayList<String> itemFeeTypeList = new ArrayList<String>(); // 计费点方式
    private static HashMap<String, String> configMap  = new HashMap<String,String>();
    private static AppActivity m_appActivity = null;
    private static PayHandler m_payHandler = null;
    private static boolean bInit = false;
    
    /**
     * 计费接口
     * @param idx 计费点编号
     * @param price 计费点价格；小于价格表长度时作为价格表索引
     */
    public static void pay(int idx, int price)
    {
    	// The scene stays paused until a result arrives: PayListener.onBillingFinish resumes it
    	// after an order, and the failure branches below resume it themselves.
    	m_appActivity.pauseScene();
    	// Index 0 is rejected, so valid numbers run from 1 to itemNameList.size() - 1, and
    	// itemDescList must be at least that long.
    	if (idx >= 1 && idx < itemNameList.size())
    	{
	    	// A small price is read as an index into the price table: with five entries, price 2
	    	// becomes Integer.parseInt(itemPriceList.get(2)), while a price of 5 or more is kept
	    	// as given.
	    	if (price < itemPriceList.size())
	    	{
	    		price = Integer.parseInt(itemPriceList.get(price));
	    	}
	    	PayHandler.m_curPayIndex = idx; 
	    	PayHandler.m_price = price;
	        try{
	    		// The description entry, not the name, is what is sent to the SDK as the pay code.
	    		YDMMPay.pay(itemDescList.get(PayHandler.m_curPayIndex), null);
			} catch (Exception e) {
				e.printStackTrace();
				m_appActivity.resumeScene();
				PayHandler.nativePay(idx, 0);
				Message msg = new Message();
				msg.what = PayHandler.INIT_FAIL;
				// INIT_FAIL makes this handler show the retry toast.
				m_payHandler.sendMessage(msg);
			}
    	} else {
    		Log.e("Pay", "Invalid pay item index");
    		m_appActivity.resumeScene();
    		PayHandler.nativePay(idx, 0);
    	}
    }
    
    @Override
    public boolean init(Activity act,final String strPayClass, final String strConfigName)
    {
    	m_appActivity = (AppActivity) act;
    	m_payHandler = new PayHandler(act);
    	AssetManager mng = m_appActivity.getAssets();
    	Config.readPayConfig(mng,strPayClass,itemNameList,itemPriceList, itemDescList, itemFeeTypeList);
    	Config.readConfig(mng,configMap,strConfigName);
    	// Missing keys leave AppID and AppKey as empty strings.
    	String value = configMap.get("YDMMAPPID");
    	if (value != null) AppID = value;
    	value = configMap.get("APPKEY");
    	if (value != null) AppKey = value;
    	// YDMMPay creates its own handler and listener, so billing results go there and not to
    	// m_payHandler.
    	bInit = YDMMPay.init(act, AppID, AppKey);
    	return bInit;
    }
  
	@Override
	public void onPause(){
		YDMMPay.onPause();
  }
  @Override
  public void onResume(){
	  YDMMPay.onResume();
  }
  
  @Override
  public void onDestory(){
	  YDMMPay.onDestory();
  }
}
