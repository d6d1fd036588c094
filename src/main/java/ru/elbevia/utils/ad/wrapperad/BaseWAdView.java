/*
 * Common base for the ad network wrappers. It holds the context and an optional listener that
 * subclasses notify with each load outcome, and it leaves start, stop, refresh and getView to each
 * network.
 */
package ru.elbevia.utils.ad.wrapperad;

import android.content.Context;
import android.view.View;

public abstract class BaseWAdView {

	protected Context mContext = null;
	
	protected IWAdListener mListener = null;
	
	protected BaseWAdView(Context pContext) {
		mContext = pContext;
	}
	
	public void setListener(IWAdListener pListener){
		mListener = pListener;
	}
	
	public abstract void start();
	
	public abstract void stop();
	
	public abstract void refresh();
	
	public abstract View getView();
	
}
