/*
 * Keeps one child at a time: a loading spinner, the score table, an empty message or a retry
 * panel, chosen by removing all children and adding one. The table, retry and empty panels are
 * built once in the constructor, while the spinner is built anew on each showLoading. The retry
 * button sets the current period again on the shared filter, and this is meant to make the filter
 * listeners reload the scores.
 */
package ru.elbevia.utils.rating.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import ru.elbevia.utils.rating.R;
import ru.elbevia.utils.rating.entity.FilterRating;
import ru.elbevia.utils.rating.entity.ScoreEntity;

public class SwitcherTableRatingView extends LinearLayout {

	private TableRatingView mTable;
	private FilterRating mFilter;

	private LinearLayout mRetry;
	private LinearLayout mEmpty;

	public SwitcherTableRatingView(Context context, FilterRating pFilter) {
		super(context);

		mFilter = pFilter;

        mTable = new TableRatingView(getContext(), mFilter);

        // showLoading does not use mRetry or mEmpty, so calling it before they are built is fine,
        // and the view starts in the loading state.
        showLoading();

    	mRetry = new LinearLayout(getContext());
    	mRetry.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	mRetry.setGravity(Gravity.CENTER);
    	mRetry.setOrientation(LinearLayout.VERTICAL);
    	TextView tv = new TextView(getContext());
    	tv.setGravity(Gravity.CENTER);
    	tv.setText(R.string.ratingDialogRatingLoadedWithError);
    	tv.setTextColor(Color.WHITE);
    	mRetry.addView(tv);
    	Button bt = new Button(getContext());
    	bt.setText(R.string.ratingButtonRetry);
    	// Повторная установка того же периода заново запускает загрузку
    	bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilter.setPeriod(mFilter.getPeriod());
			}
		});
    	mRetry.addView(bt);

    	mEmpty = new LinearLayout(getContext());
    	mEmpty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	mEmpty.setGravity(Gravity.CENTER);
    	TextView ev = new TextView(getContext());
    	ev.setText(R.string.ratingDialogRatingEmpty);
    	ev.setTextColor(Color.WHITE);
    	mEmpty.addView(ev);
	}

	/**
	 * Removing first keeps the rule of a single visible child, whichever state was shown before.
	 */
	private void show(View pView) {
		removeAllViews();
        addView(pView);
	}

	/**
	 * The table is filled before it is attached, and fillTable clears old rows, so showing new
	 * scores never mixes them with earlier ones.
	 */
	public void showTable(List<ScoreEntity> scores) {
		mTable.fillTable(scores);
        show(mTable);
	}

	public void showLoading() {
    	// A fresh spinner layout is created on every call instead of being cached like the other
    	// panels.
    	LinearLayout loading = new LinearLayout(getContext());
    	loading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	loading.setGravity(Gravity.CENTER);
    	ProgressBar pb = new ProgressBar(getContext());
    	pb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	loading.addView(pb);

    	show(loading);
	}

	public void showRetry() {
		show(mRetry);
	}

	public void showEmpty() {
		show(mEmpty);
	}
}
