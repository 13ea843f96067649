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
		m_pay.init(this, "YDMM", "config.txt");
		m_statistics = new UMStatistics();
		m_statistics.init(this, BuildConfig.DEBUG);
	}

	/**
	 * 暂停游戏场景
	 */
	public void pauseScene() {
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

	public static native void nativePauseScene();

	public static native void nativeResumeScene();
}
