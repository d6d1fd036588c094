/*
 * Draws a placeholder banner: a black filled rectangle with a gray outline, and a logo bitmap
 * decoded once in the constructor and centred inside.
 */
package ru.elbevia.utils.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

public class EmptyAdvertising extends View{


	private Bitmap logo = null;
	
	private Paint mEmptyPaint = new Paint();
	private Paint mBodyAd = new Paint();
	private Paint mBorderAd = new Paint();
	
	public EmptyAdvertising(Context context) {
		super(context);
		
		logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_for_ad);
		
		mBorderAd.setColor(Color.GRAY);
		mBorderAd.setStyle(Style.STROKE);
		mBodyAd.setColor(Color.BLACK);
		mBodyAd.setStyle(Style.FILL);
		
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), mBodyAd);
		// The outline stops one pixel short of the width and height so that its right and bottom
		// edges still fall inside the view bounds.
		canvas.drawRect(0, 0, getWidth()-1, getHeight()-1, mBorderAd);
		
		// Centring uses integer division; for example, a 320-wide view and a 100-wide logo put the
		// logo at x = 110.
		canvas.drawBitmap(logo, (getWidth() - logo.getWidth())/2, (getHeight() - logo.getHeight())/2, mEmptyPaint);
	}
	

}
