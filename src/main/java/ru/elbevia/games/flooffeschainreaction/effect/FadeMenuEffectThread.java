/*
 * Staggers a fade animation across a set of views from a background thread. Each view waits one
 * more delay than the one before, and the animation is attached on the handler's thread, not on
 * this worker thread.
 */
package ru.elbevia.games.flooffeschainreaction.effect;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import ru.elbevia.games.flooffeschainreaction.R;

public class FadeMenuEffectThread extends Thread {
	private int mBetweenShowsDuration;
	private Context mContext;
	private View[] mViews;
	/**
	 * new Handler() binds to the Looper of the thread that builds this object, so the object must
	 * be constructed on the thread that owns the views.
	 */
	private Handler mHandler = new Handler();
	
	public FadeMenuEffectThread(Context context, int betweenShowsDuration, View... views) {
		mContext = context;
		mBetweenShowsDuration = betweenShowsDuration;
		mViews = views;
	}
	
	@Override
	public void run() {
		for (final View view: mViews) {
			try {
				// The sleep comes before each post, so the first view also waits; with 200 ms and
				// three views the fades land near 200, 400 and 600 ms.
				Thread.sleep(mBetweenShowsDuration);
			} catch (InterruptedException e) {}
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade));						
				}
			});
		}
	}
}
