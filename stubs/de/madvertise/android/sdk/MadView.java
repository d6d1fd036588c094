// Stands in for the madvertise SDK's MadView, which always reports no ad.
package de.madvertise.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * startLoadingAd answers "not loaded" on the main looper, later, as a network answer would come;
 * stopLoading cancels an answer not yet given.
 */
public class MadView extends View {

	public interface MadViewCallbackListener {
		public void onLoaded(boolean succeed, MadView madView);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private MadViewCallbackListener mListener;

	private final Runnable mNoAd = new Runnable() {
		public void run() {
			if (mListener != null)
				mListener.onLoaded(false, MadView.this);
		}
	};

	public MadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMadViewCallbackListener(MadViewCallbackListener listener) {
		mListener = listener;
	}

	public void startLoadingAd() {
		mHandler.removeCallbacks(mNoAd);
		mHandler.post(mNoAd);
	}

	public void stopLoading() {
		mHandler.removeCallbacks(mNoAd);
	}
}
