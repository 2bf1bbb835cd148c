/*
 * Draws one fixed phrase in black along a circle, in place of the view's normal text.
 */
package com.peldano.addtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

public class CurvedText extends TextView {

	private Paint tPaint, cPaint;
	private Path circle;
	private static final String QUOTE = "This is a curved text";
	public CurvedText(Context context) {
		super(context);
		circle = new Path();
		// Centre and radius are raw pixels, not scaled by density, so the circle is about 2π·150 ≈
		// 942 px long.
		circle.addCircle(230, 350, 150, Path.Direction.CW);
		
		cPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cPaint.setStyle(Paint.Style.STROKE);
		cPaint.setColor(Color.LTGRAY);
		cPaint.setStrokeWidth(3);
		
		tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tPaint.setColor(Color.BLACK);
		tPaint.setTextSize(50);
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        // An offset of 485 px starts the text roughly halfway along that circle. Since
        // super.onDraw is not called, TextView's own text is never drawn.
        canvas.drawTextOnPath(QUOTE, circle, 485, 20, tPaint);
    }
	

}
