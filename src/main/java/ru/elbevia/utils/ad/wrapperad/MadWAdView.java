/*
 * Adapts a madvertise MadView to the BaseWAdView interface. The view is created eagerly from the
 * given attributes, start and refresh both begin loading an ad, and the SDK's load callback is
 * relayed to the IWAdListener with this wrapper in place of the MadView.
 */
package ru.elbevia.utils.ad.wrapperad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.madvertise.android.sdk.MadView;

public class MadWAdView extends BaseWAdView implements
		MadView.MadViewCallbackListener {

	private MadView mMad;
	
	public MadWAdView(Context pContext, AttributeSet pAttrs) {
		super(pContext);
		
		mMad = new MadView(mContext, pAttrs);
		mMad.setMadViewCallbackListener(this);
	}
	
	@Override
	public View getView() {
		return mMad;
	}

	@Override
	public void stop() {
		mMad.stopLoading();
	}

	@Override
	public void start() {
		mMad.startLoadingAd();
	}

	@Override
	public void refresh() {
		mMad.startLoadingAd();
	}

	@Override
	public void onLoaded(boolean succeed, MadView madView) {
		if (mListener != null) {
			mListener.onLoaded(succeed, this);
		}
	}
}
