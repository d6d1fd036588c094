/*
 * Draws a bar of filter buttons: three period choices on the left, a flexible spacer, and two
 * choices of score range on the right. Each button only writes its value into the shared filter.
 * Highlighting comes from refresh, which runs once at construction and then from a filter
 * listener. Because of this, the bar shows the filter's state even when something else changes the
 * filter, such as the retry button.
 */
package ru.elbevia.utils.rating.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import ru.elbevia.utils.Util;
import ru.elbevia.utils.rating.R;
import ru.elbevia.utils.rating.entity.FilterRating;
import ru.elbevia.utils.rating.widget.SButton;

/**
 * Класс, принимающий значения, вводимые пользователем
 * @see	LinearLayout
 */
public class TopMenuRatingView extends LinearLayout {

	/**
	 * Кнопка выбора периода - все
	 */
	private SButton mAllPeriod;
	/**
	 * Кнопка выбора периода - месяц
	 */
	private SButton mMonthPeriod;
	/**
	 * Кнопка выбора периода - неделя
	 */
	private SButton mWeekPeriod;
	/**
	 * Кнопка топа лучших
	 */
	private SButton mTopScores;
	/**
	 * Кнопка лучшего результата игрока
	 */
	private SButton mPlayerScore;

	/**
	 * Установка фильтра, из которого будет черпатся текущая используемая кнопка
	 */
	private FilterRating mFilter;

	public TopMenuRatingView(Context context, FilterRating pFilter) {
		super(context);

		mFilter = pFilter;

		// The 33 dip height is converted to pixels with the display metrics. For example, at
		// density 2.0 it becomes 66 pixels.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, Util.getDisplayMetrics(context)));
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(lp);

		mAllPeriod = new SButton(context, R.string.ratingTabPeriodAll, R.drawable.btn_n_d_right, R.drawable.btn_f_d_right, -1);
		mMonthPeriod = new SButton(context, R.string.ratingTabPeriodMonth, R.drawable.btn_n_d_right, R.drawable.btn_f_d_right, -1);
		mWeekPeriod = new SButton(context, R.string.ratingTabPeriodWeek, R.drawable.btn_n_rd, R.drawable.btn_f_rd, -1);
		mTopScores = new SButton(context, R.string.ratingTabFragmentTop100, R.drawable.btn_n_ld, R.drawable.btn_f_ld, -1);
		mPlayerScore = new SButton(context, R.string.ratingTabFragmentYourScore, R.drawable.btn_n_d_left, R.drawable.btn_f_d_left, -1);

		addView(mAllPeriod);
		addView(mMonthPeriod);
		addView(mWeekPeriod);

		// With weight 1, the spacer takes all leftover width and pushes the last two buttons to
		// the right edge.
		View emp = new View(context);
		emp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		addView(emp);

		addView(mTopScores);
		addView(mPlayerScore);

		// Calling refresh once before registering the listener highlights the filter's initial
		// state.
		refresh();
		mFilter.addListener(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		});

		mAllPeriod.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button does not highlight itself. Its look changes only when refresh reads
				// the new period from the filter.
				mFilter.setPeriod(FilterRating.PERIOD_ALL);
			}
		});
		mMonthPeriod.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilter.setPeriod(FilterRating.PERIOD_MONTH);
			}
		});
		mWeekPeriod.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilter.setPeriod(FilterRating.PERIOD_WEEK);
			}
		});
		mTopScores.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilter.setFragment(FilterRating.FRAGMENT_TOP100);
			}
		});
		mPlayerScore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFilter.setFragment(FilterRating.FRAGMENT_AROUND_PLAYER);
			}
		});
	}

	/**
	 * Метод, выделяющий кнопки в соответствии с текущим фильтром
	 */
	private void refresh() {
		// All period buttons are cleared before the matching one is selected, so the previous
		// choice does not stay highlighted. A period that matches none of the constants leaves all
		// three unselected.
		mAllPeriod.unselect();
		mMonthPeriod.unselect();
		mWeekPeriod.unselect();
		if (mFilter.getPeriod() == FilterRating.PERIOD_ALL) {
			mAllPeriod.select();
		}
		if (mFilter.getPeriod() == FilterRating.PERIOD_MONTH) {
			mMonthPeriod.select();
		}
		if (mFilter.getPeriod() == FilterRating.PERIOD_WEEK) {
			mWeekPeriod.select();
		}

		// The two score-range buttons follow the same clear-then-select pattern, independently of
		// the period buttons.
		mTopScores.unselect();
		mPlayerScore.unselect();
		if (mFilter.getFragment() == FilterRating.FRAGMENT_TOP100) {
			mTopScores.select();
		}
		if (mFilter.getFragment() == FilterRating.FRAGMENT_AROUND_PLAYER) {
			mPlayerScore.select();
		}
	}
}
