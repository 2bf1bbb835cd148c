/*
 * Renders CurvedText onto a blank 500 by 600 bitmap with Robolectric's native graphics and checks
 * where the ink lands. Every non-transparent pixel must lie within the band, and more than 500
 * pixels must be inked, so a blank drawing fails too.
 */
package com.peldano.addtext;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurvedTextTest
{

	@Test
	public void drawsItsQuoteAlongTheCircle()
	{
		Bitmap bitmap = Bitmap.createBitmap(500, 600, Bitmap.Config.ARGB_8888);
		new CurvedText(RuntimeEnvironment.getApplication()).draw(new Canvas(bitmap));

		// Every inked pixel lies in the band that the text takes along the circle around
		// (230, 350) of radius 150, 20 px off it.
		int inked = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
		{
			for (int y = 0; y < bitmap.getHeight(); y++)
			{
				if (bitmap.getPixel(x, y) != 0)
				{
					inked++;
					// For example, a pixel at (230, 180) is 170 px from the centre and passes,
					// while one at (230, 120) is 230 px off and fails.
					double distance = Math.hypot(x - 230, y - 350);
					assertTrue(x + "," + y, distance > 110 && distance < 220);
				}
			}
		}
		assertTrue(inked > 500);
	}

}
