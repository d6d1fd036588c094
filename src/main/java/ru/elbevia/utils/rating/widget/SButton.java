package ru.elbevia.utils.rating.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * A tab button: its text on the normal background, or on the selected one after select().
 */
public class SButton extends Button {

	private int mNormalBackgroundId;
	private int mSelectedBackgroundId;

	/**
	 * @param iconId drawable shown left of the text, -1 for none
	 */
	public SButton(Context context, int textId, int normalBackgroundId, int selectedBackgroundId, int iconId) {
		super(context);
		mNormalBackgroundId = normalBackgroundId;
		mSelectedBackgroundId = selectedBackgroundId;

		setText(textId);
		setTextColor(Color.WHITE);
		// -1 means no icon. A value of 0 would also reach the call, which takes 0 as no drawable.
		if (iconId != -1)
			setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
		// Starts on the normal background. select and unselect swap only the background; text and
		// icon stay.
		unselect();
	}

	public void select() {
		setBackgroundResource(mSelectedBackgroundId);
	}

	public void unselect() {
		setBackgroundResource(mNormalBackgroundId);
	}
}
