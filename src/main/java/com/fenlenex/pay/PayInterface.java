/*
 * Lifecycle contract for a pay module: AppActivity calls init once in onCreate, then forwards
 * onPause, onResume and onDestory from its own callbacks.
 */
package com.fenlenex.pay;

import android.app.Activity;

/**
 * 计费模块接口
 */
public interface PayInterface {
	/**
	 * @param act 游戏的AppActivity
	 * @param strPayClass 计费方式，计费点表为assets中的同名.txt文件
	 * @param strConfigName assets中的配置文件名
	 * @return 计费SDK是否初始化成功
	 */
	boolean init(Activity act, String strPayClass, String strConfigName);

	void onPause();

	void onResume();

	void onDestory();
}
