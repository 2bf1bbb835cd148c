/*
 * Drives the text editor under Robolectric by typing into et_view, pressing its buttons, picking a
 * colour swatch and releasing the adjustment bars, then checks the text view and the result Intent
 * that done returns. The static helpers click, pickSwatch and release are shared with
 * MainActivityTest. The back tests cover both paths: with a colour panel open, back pops it and
 * the editor stays; with none, the editor finishes with RESULT_CANCELED and no Intent.
 */
package com.peldano.addtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
public class EditAddTextTest
{

	EditAddText editor;
	EditText et_view;

	/**
	 * Builds a fresh editor before each test, so no text, panel or bar state carries over between
	 * tests.
	 */
	@Before
	public void open()
	{
		editor = Robolectric.buildActivity(EditAddText.class).setup().get();
		et_view = (EditText) editor.findViewById(R.id.et_view);
	}

	static void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
		// Idles the main looper so work posted by the click, such as a fragment transaction
		// commit, has run before the test looks at the result.
		shadowOf(activity.getMainLooper()).idle();
	}

	/** Taps swatch i of the colour panel showing in the given container. */
	static void pickSwatch(Activity activity, int container, int i)
	{
		((ViewGroup) activity.getFragmentManager().findFragmentById(container).getView()).getChildAt(i).performClick();
	}

	/** Moves a bar to progress and lifts the finger. */
	static void release(Activity activity, int bar, int progress)
	{
		SeekBar seekBar = (SeekBar) activity.findViewById(bar);
		seekBar.setProgress(progress);
		// setProgress does not fire onStopTrackingTouch, so the listener registered on the bar is
		// fetched from its shadow and called directly, as a finger lifting would.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
	}

	@Test
	public void typedTextIsReturnedByDoneAndTheOtherButtonsWork()
	{
		et_view.setText("Hello");
		// Marks et_view as the focused view in the shadow before the keyboard button is pressed,
		// whose effect is then checked as a visible soft input.
		shadowOf(editor).setCurrentFocus(et_view);
		click(editor, R.id.keyboard);
		InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		click(editor, R.id.allignment);
		assertEquals(Gravity.LEFT | Gravity.TOP, et_view.getGravity());

		click(editor, R.id.done);
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		Intent result = shadowOf(editor).getResultIntent();
		assertEquals("Hello", result.getStringExtra("edittextvalue"));
		assertEquals(Color.BLACK, result.getIntExtra("color", 0));
		// Untouched bars must come back as an explicit 0; if an extra were missing, the -1 default
		// would show through and fail.
		for (String never : new String[] {"opacity", "size", "shadow"})
		{
			assertEquals(never, 0, result.getIntExtra(never, -1));
		}
	}

	@Test
	public void colourPanelColoursTheTextAndDoneReturnsIt()
	{
		click(editor, R.id.color);
		pickSwatch(editor, R.id.fragment_place, 2);
		assertEquals(0xFFF44336, et_view.getCurrentTextColor());

		click(editor, R.id.done);
		assertEquals(0xFFF44336, shadowOf(editor).getResultIntent().getIntExtra("color", 0));
	}

	@Test
	public void adjustmentBarsChangeTheTextAndAreStoredAndReturned()
	{
		click(editor, R.id.adjustment);
		release(editor, R.id.opacity, 40);
		// Opacity 40 gives alpha 0.5, the same 40 / 80 scale that MainActivity applies to the
		// returned value.
		assertEquals(0.5f, et_view.getAlpha(), 0.001f);
		release(editor, R.id.size, 20);
		assertEquals(EditAddText.pxFromDp(20, editor), et_view.getTextSize(), 0.01f);
		release(editor, R.id.shadow, 3);
		assertEquals(3f, et_view.getShadowRadius(), 0f);
		assertEquals(Color.BLACK, et_view.getShadowColor());
		// The shadow bar's last released value, 3, is also saved under "progress" in the private
		// "value" preferences.
		assertEquals(3, editor.getSharedPreferences("value", Context.MODE_PRIVATE).getInt("progress", 0));

		click(editor, R.id.done);
		Intent result = shadowOf(editor).getResultIntent();
		assertEquals(40, result.getIntExtra("opacity", 0));
		assertEquals(20, result.getIntExtra("size", 0));
		assertEquals(3, result.getIntExtra("shadow", 0));
	}

	/**
	 * Robolectric's Activity shadow only finishes on back; this one runs Android's own back
	 * handling, which pops the fragment back stack first.
	 */
	@Implements(Activity.class)
	public static class AndroidBack extends ShadowActivity
	{
		@Implementation
		protected void onBackPressed()
		{
			reflector(DirectBack.class, realActivity).onBackPressed();
		}
	}

	@ForType(Activity.class)
	interface DirectBack
	{
		@Direct
		void onBackPressed();
	}

	@Test
	@Config(shadows = AndroidBack.class)
	public void backPopsAnOpenPanelFirst()
	{
		click(editor, R.id.color);
		click(editor, R.id.back);
		// An empty fragment_place shows that the panel was popped off the back stack, not just
		// hidden, and the editor is still open.
		assertNull(editor.getFragmentManager().findFragmentById(R.id.fragment_place));
		assertFalse(editor.isFinishing());
	}

	@Test
	public void backWithNoPanelLeavesWithoutAResult()
	{
		click(editor, R.id.back);
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		assertNull(shadowOf(editor).getResultIntent());
	}

}
