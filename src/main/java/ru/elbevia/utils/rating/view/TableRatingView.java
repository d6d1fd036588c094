/*
 * Shows scores in a scrollable three-column table. Each row has the rank and censored name, a flag
 * with the censored country, and the score. fillTable rebuilds all rows on every call. A negative
 * rank marks the player's row. That row is shown with its positive rank in green and becomes the
 * scroll target. After the new rows are added, the view scrolls so the target row sits near the
 * vertical middle.
 */
package ru.elbevia.utils.rating.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ru.elbevia.utils.Util;
import ru.elbevia.utils.rating.entity.FilterRating;
import ru.elbevia.utils.rating.entity.ScoreEntity;
import ru.elbevia.utils.rating.utils.Flags;

/**
 * Класс, используемый для табличного отображения онлайн рейтингов
 * @see	ScrollView
 */
public class TableRatingView extends ScrollView {

	/**
	 * Таблица, используемая для отображения
	 */
	private TableLayout mTable;

	/**
	 * Фильтр рейтинга
	 */
	private FilterRating mFilter;

    public TableRatingView(Context context, FilterRating pFilter) {
        this(context, pFilter, null);
   	}

    public TableRatingView(Context context, FilterRating pFilter, AttributeSet attrs) {
        super(context, attrs);

        mFilter = pFilter;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(lp);

        mTable = new TableLayout(context);
        TableLayout.LayoutParams lps = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        mTable.setLayoutParams(lps);
        mTable.setPadding(5, 5, 5, 5);
        // Stretching all columns makes the three columns share the full table width.
        mTable.setStretchAllColumns(true);
        addView(mTable);
    }

    /**
     * Метод, используемый для загрузки найденной таблицы рейтинга в отображение
     * @param scores
     */
    public void fillTable(List<ScoreEntity> scores) {
    	 // Old rows are cleared first, so repeated calls do not stack tables.
    	 mTable.removeAllViews();
         // A final copy is needed because the posted Runnable captures it, and plrRow itself is
         // reassigned inside the loop.
         final TableRow playerRow;
         TableRow plrRow = null;

         int color;
         int rank;
         TextView nameTextView;
         LinearLayout countryLayout;
         ImageView flagImageview;
         TextView countryNameTextView;
         TextView scoreTextView;
         String text;

         for (ScoreEntity scoreEntity : scores) {
                 TableRow row = new TableRow(getContext());
                 TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                 row.setLayoutParams(lp);

                 // The first row is the default scroll target, so with no player row the scroll
                 // math clamps to 0 and the table shows its top.
                 if (plrRow == null) {
                         plrRow = row;
                 }

                 rank = scoreEntity.getRank();
                 color = Color.WHITE;
                 // Отрицательный ранг обозначает строку текущего игрока
                 if (rank < 0) {
                         rank = -rank;
                         color = Color.rgb(0x7B, 0xFF, 0x48);
                         plrRow = row;
                 }

                 nameTextView = new TextView(getContext());
                 text = rank + ". " + Util.censor(scoreEntity.getName(), 17);
                 nameTextView.setText(text);
                 // Longer labels get a smaller font. For example, "7. " plus a 12-character name
                 // is 15 characters, which is more than 14, so the size is 12 dip instead of 13.
                 nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text.length() > 14 ? 12 : 13);
                 nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
                 nameTextView.setTextColor(color);

                 countryLayout = new LinearLayout(getContext());
                 countryLayout.setGravity(Gravity.CENTER_VERTICAL);
                 flagImageview = new ImageView(getContext());
                 flagImageview.setImageBitmap(Flags.getFlag(scoreEntity.getFlagIso()));
                 countryNameTextView = new TextView(getContext());
                 countryNameTextView.setText(Util.censor(scoreEntity.getCountry(), 17));
                 countryNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                 countryNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
                 countryNameTextView.setTextColor(color);
                 countryLayout.addView(flagImageview);
                 countryLayout.addView(countryNameTextView);

                 scoreTextView = new TextView(getContext());
                 scoreTextView.setGravity(Gravity.RIGHT);
                 scoreTextView.setText(scoreEntity.getScore());
                 scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                 scoreTextView.setTypeface(Typeface.DEFAULT_BOLD);
                 scoreTextView.setTextColor(color);

                 row.addView(nameTextView);
                 row.addView(countryLayout);
                 row.addView(scoreTextView);
                 // One pixel of bottom padding leaves a thin gap between rows.
                 row.setPadding(0, 0, 0, 1);

                 mTable.addView(row);
         }

         playerRow = plrRow;
         if (playerRow != null) {
                 // post delays the scroll to a later pass of the UI queue, when the new rows have
                 // their positions and the view has its height.
                 post(new Runnable() {
                         @Override
                         public void run() {
                                 // Centres the row. For example, a row top of 800 in a
                                 // 400-pixel-high view scrolls to 800 - 200 = 600. Rows near the
                                 // top give a negative value, which is clamped to 0.
                                 scrollTo(playerRow.getLeft(), Math.max(0, playerRow.getTop() - getHeight() / 2));
                         }
                 });
         }
    }
}
