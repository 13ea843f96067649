/*
 * Host activity of the cocos2d-x game. onCreate builds the pay and statistics modules, and each
 * later lifecycle callback is forwarded to both, pay first. The modules sit in static fields so
 * that the static statistics entry, called by the game, can reach them. That means statistics
 * throws a NullPointerException if it is called before onCreate has run.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.fenlenex.pay.Pay;
import com.fenlenex.pay.PayInterface;
import com.fenlenex.util.StatisticsImp;
import com.fenlenex.util.UMStatistics;
import com.jr.ygdx.BuildConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	private static PayInterface m_pay = null;
	private static StatisticsImp m_statistics = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_pay = new Pay();
		// The pay table comes from assets/YDMM.txt and the settings from assets/config.txt.
		m_pay.init(this, "YDMM", "config.txt");
		m_statistics = new UMStatistics();
		m_statistics.init(this, BuildConfig.DEBUG);
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_pay.onPause();
		m_statistics.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_pay.onResume();
		m_statistics.resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_pay.onDestory();
		m_statistics.destory();
	}

	/**
	 * 暂停游戏场景
	 */
	public void pauseScene() {
		// The native scene is driven from the GL thread, so the call is handed to runOnGLThread
		// rather than made here.
		runOnGLThread(new Runnable() {
			public void run()
			{
				nativePauseScene();
			}
		});
	}

	/**
	 * 恢复游戏场景
	 */
	public void resumeScene() {
		runOnGLThread(new Runnable() {
			public void run()
			{
				nativeResumeScene();
			}
		});
	}

	/**
	 * 统计接口，由游戏调用
	 * @param id 统计类型
	 * @param param 以逗号分隔的参数
	 */
	public static void statistics(int id, String param) {
		m_statistics.Statistics(id, param);
	}

	public static native void nativePauseScene();

	public static native void nativeResumeScene();
}
