/*
 * Adapts a Mobclix banner to the BaseWAdView interface. The banner is created on the first start,
 * later starts or refresh calls ask it for another ad, and stop pauses it. Success and failure
 * callbacks go to the IWAdListener, while the remaining listener methods do nothing or return null
 * or false.
 */
package ru.elbevia.utils.ad.wrapperad;

import android.content.Context;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MobclixWAdView extends BaseWAdView implements
		MobclixAdViewListener {

	private MobclixMMABannerXLAdView mMobclix;

	public MobclixWAdView(Context pContext) {
		super(pContext);
	}
	
	@Override
	public View getView() {
		return mMobclix;
	}

	@Override
	public void stop() {
		if(mMobclix != null){
			mMobclix.pause();
		}
	}

	@Override
	public void start() {
		// The first start only constructs the view and registers the listener, and getAd runs only
		// on later starts.
		if(mMobclix==null){
			mMobclix = new MobclixMMABannerXLAdView(mContext);
			mMobclix.addMobclixAdViewListener(this);
		}else{
			mMobclix.getAd();
		}
	}

	@Override
	public void refresh() {
		// refresh uses mMobclix directly, so start must have run first.
		mMobclix.getAd();
	}

	public String keywords() {
		return null;
	}

	public String query() {
		return null;
	}

	public void onSuccessfulLoad(MobclixAdView view) {
		if (mListener != null) {
			mListener.onLoaded(true, this);
		}
	}

	public void onFailedLoad(MobclixAdView view, int errorCode) {
		if (mListener != null) {
			mListener.onLoaded(false, this);
		}
	}

	public void onAdClick(MobclixAdView view) {
	}

	public boolean onOpenAllocationLoad(MobclixAdView view, int allocation) {
		return false;
	}

	public void onCustomAdTouchThrough(MobclixAdView view, String string) {
	}

}
