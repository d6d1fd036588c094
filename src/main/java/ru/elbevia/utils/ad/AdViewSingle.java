package ru.elbevia.utils.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.elbevia.utils.ad.wrapperad.BaseWAdView;
import ru.elbevia.utils.ad.wrapperad.IWAdListener;
import ru.elbevia.utils.ad.wrapperad.MadWAdView;
import ru.elbevia.utils.ad.wrapperad.MobclixWAdView;

/**
 * Ad slot of the layouts: shows the logo placeholder until a provider loads an ad, then the ad.
 * The providers are tried in turn, madvertise then Mobclix; the one in use is shared by every slot
 * and answers the slot made last. AdMob needs a publisher code we do not have, so it is not tried.
 */
public class AdViewSingle extends FrameLayout implements IWAdListener {

	/**
	 * One wrapper shared by every slot. Each constructor makes itself the listener, so only the
	 * slot made last gets answers.
	 */
	private static BaseWAdView sAdView = null;

	public AdViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The placeholder stays the only child until onLoaded replaces it through removeAllViews.
		addView(new EmptyAdvertising(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The attributes are read here, while the layout is being inflated.
		if (sAdView == null)
			sAdView = new MadWAdView(context, attrs);
		// An earlier slot loses the listener and keeps whatever it shows.
		sAdView.setListener(this);
		sAdView.start();
	}

	public void onLoaded(boolean isSucceeded, BaseWAdView adView) {
		// An answer of a wrapper already dropped is ignored.
		if (adView != sAdView)
			return;
		View view = adView.getView();
		if (isSucceeded) {
			if (view == null)
				return;
			// A view can have only one parent, so the ad is taken from the older slot before it
			// joins this one.
			if (view.getParent() != this) {
				if (view.getParent() != null)
					((ViewGroup) view.getParent()).removeView(view);
				removeAllViews();
				addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			return;
		}
		// A failed refresh keeps the ad already shown.
		if (view != null && view.getParent() == this)
			return;
		// The listener is cleared before the wrapper is dropped, so a late answer from it finds no
		// slot.
		adView.stop();
		adView.setListener(null);
		if (adView instanceof MadWAdView) {
			sAdView = new MobclixWAdView(getContext());
			sAdView.setListener(this);
			sAdView.start();
		} else {
			// No provider has an ad: the placeholder stays, and the next slot starts the turn again.
			sAdView = null;
		}
	}

	/**
	 * Stops the shared provider and drops it.
	 */
	public static void onDestroy() {
		if (sAdView != null) {
			sAdView.stop();
			sAdView.setListener(null);
			sAdView = null;
		}
	}
}
