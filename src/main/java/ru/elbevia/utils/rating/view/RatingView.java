/*
 * Shows a filter menu on top and a switchable score area below, and both share one FilterRating.
 * start keeps the game info and creates a loader that reads the filter, then starts it. The
 * loader's success and error callbacks are posted to the UI thread, where they show the table, the
 * empty message or the retry panel. After start, each filter change shows the loading state and
 * calls start on the same loader again. Before start, filter changes do nothing.
 */
package ru.elbevia.utils.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import ru.elbevia.utils.rating.entity.FilterRating;
import ru.elbevia.utils.rating.entity.ScoreEntity;
import ru.elbevia.utils.rating.loader.ILoadingCompleteListener;
import ru.elbevia.utils.rating.loader.LoaderRatingThread;
import ru.elbevia.utils.rating.utils.IRatingInfoGame;

/**
 * Класс, отображающий все онлайн рейтинги
 * @see	LinearLayout
 */
public class RatingView extends LinearLayout {

    private TopMenuRatingView mTopMenuRatingView;
    private SwitcherTableRatingView mTableRatingView;

    /**
     * One instance is shared by the menu, the score area and the loader, so a change made in the
     * menu reaches all of them.
     */
    private FilterRating mFilter = new FilterRating();
    private LoaderRatingThread mScoreLoadingThread;
    private IRatingInfoGame mInfoGame;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.FILL_PARENT));

        mTopMenuRatingView = new TopMenuRatingView(context, mFilter);
        addView(mTopMenuRatingView);

        mTableRatingView = new SwitcherTableRatingView(context, mFilter);
        addView(mTableRatingView);

        mFilter.addListener(new Runnable() {
			@Override
			public void run() {
				// The null check skips filter changes made before start(), when the loader does
				// not exist yet.
				if (mInfoGame != null) {
					mTableRatingView.showLoading();
					mScoreLoadingThread.start();
				}
			}
		});
    }

    public void start(IRatingInfoGame pInfoGame) {
        mInfoGame = pInfoGame;

        mScoreLoadingThread = new LoaderRatingThread(getContext(), mInfoGame, mFilter, new ILoadingCompleteListener() {
			@Override
			public void onSuccessful(final List<ScoreEntity> pScores) {
				// post runs the update on the UI thread, where view changes must be made.
				post(new Runnable() {
					@Override
					public void run() {
						// An empty result shows the empty message instead of a table with no rows.
						if (pScores.size() == 0) {
							mTableRatingView.showEmpty();
						} else {
							mTableRatingView.showTable(pScores);
						}
					}
				});
			}

			@Override
			public void onError() {
				post(new Runnable() {
					@Override
					public void run() {
						mTableRatingView.showRetry();
					}
				});
			}
		});
        mScoreLoadingThread.start();
    }

    /**
     * Returns the shared filter itself, so a caller that changes it triggers the same listeners as
     * the menu.
     */
    public FilterRating getFilter() {
        return mFilter;
    }
}
