/*
 * Builds a nickname prompt: a label above a single-line text field prefilled with the given value,
 * plus apply and cancel buttons wired to the caller's listeners. Showing the dialog also asks for
 * the soft keyboard to stay visible. Callers read the typed text through getValue.
 */
package ru.elbevia.games.flooffeschainreaction.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.elbevia.games.flooffeschainreaction.R;

public class EnterNickNameDialog extends AlertDialog {

	private EditText editText;
	private Context context;
	
	public EnterNickNameDialog(Context context, String value, 
			DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
		super(context);
		this.context = context;
		
		LinearLayout linearLayout = new LinearLayout(context);
		
		// Padding is in pixels: 33 on the left and right, 11 on the top and bottom.
		linearLayout.setPadding(33, 11, 33, 11);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	    linearLayout.setOrientation(LinearLayout.VERTICAL);		
				
		editText = new EditText(context);
		editText.setSingleLine();
		// The passed value is only the starting text; the user can edit it before applying.
		editText.setText(value);
		
		TextView labelNickname = new TextView(context);
		labelNickname.setText(R.string.labelNickname);
		
		TextView labelCallKeyboard = new TextView(context);
		labelCallKeyboard.setText(R.string.labelCallKeyboard);
		labelCallKeyboard.setTextColor(Color.RED);
	    labelCallKeyboard.setTextSize(10);
	    labelCallKeyboard.setGravity(Gravity.CENTER);
		
		linearLayout.addView(labelNickname);
		linearLayout.addView(editText);
				
		this.setView(linearLayout);
		// setButton gives the apply button yesListener and setButton2 gives the cancel button
		// noListener, so the caller decides what each choice does.
		this.setButton(context.getResources().getText(R.string.buttonApply), yesListener);
		this.setButton2(context.getResources().getText(R.string.buttonCancel), noListener);
		this.setTitle(R.string.titleEnterNickname);
		this.setIcon(R.drawable.icon);
	}

	@Override
	public void show() {
		super.show();
		
		// The keyboard is requested on every show, after the base class has displayed the dialog.
		showKeyboard();
	}

	public void showKeyboard(){
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Reads the field's current text at call time, so calling it from the apply listener returns
	 * what the user typed.
	 */
	public String getValue(){
		return editText.getText().toString();
	}

}
