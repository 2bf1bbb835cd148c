/*
 * Runs MainActivity under Robolectric and plays out the round trip with the editor. openEditor
 * builds a real EditAddText from the Intent that the new text button started. close presses a
 * button there and hands that editor's result code and Intent back through receiveResult.
 * addTwoTexts leaves a plain "first" and a styled "second" in the text area, which the tests then
 * delete, copy, re-font and compare with what the editor previewed. The font and background panels
 * share the fragment_font container.
 */
package com.peldano.addtext;

import static com.peldano.addtext.EditAddTextTest.click;
import static com.peldano.addtext.EditAddTextTest.pickSwatch;
import static com.peldano.addtext.EditAddTextTest.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	MainActivity main;
	LinearLayout text_area;

	@Before
	public void open()
	{
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		text_area = (LinearLayout) main.findViewById(R.id.text_area);
	}

	/** Taps the new text button and opens the editor that it starts. */
	EditAddText openEditor(String words)
	{
		click(main, R.id.edit_text);
		// Only peeks, leaving the started Intent queued for close, which takes it with
		// getNextStartedActivityForResult so that receiveResult can match it to its request code.
		Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
		EditAddText editor = Robolectric.buildActivity(EditAddText.class, request).setup().get();
		((EditText) editor.findViewById(R.id.et_view)).setText(words);
		return editor;
	}

	/** Closes the editor with the given button and hands its result back, as Android does. */
	void close(EditAddText editor, int button)
	{
		click(editor, button);
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	TextView text(int i)
	{
		return (TextView) text_area.getChildAt(i);
	}

	void addTwoTexts()
	{
		// The first text is finished without touching any control, so it carries only the values
		// the editor returns when nothing was chosen.
		close(openEditor("first"), R.id.done);
		EditAddText editor = openEditor("second");
		click(editor, R.id.color);
		// Swatch index 4 of the editor's colour panel; newTextIsShownAsTheEditorPreviewedIt
		// expects that swatch's colour on the second text.
		pickSwatch(editor, R.id.fragment_place, 4);
		click(editor, R.id.adjustment);
		// Opacity 40 becomes alpha 40 / 80 = 0.5, size 20 becomes pxFromDp(20) px, and shadow 3
		// becomes a radius 3 black shadow offset by 5, 5.
		release(editor, R.id.opacity, 40);
		release(editor, R.id.size, 20);
		release(editor, R.id.shadow, 3);
		close(editor, R.id.done);
	}

	@Test
	public void showsTheToolbarTheTextAreaAndThePanelContainer()
	{
		for (int id : new int[] {R.id.edit_text, R.id.font, R.id.undo, R.id.copy, R.id.background, R.id.text_area, R.id.fragment_font})
		{
			// isShown also requires every parent to be visible, so this checks the layout, not
			// only that the views exist.
			assertTrue(main.findViewById(id).isShown());
		}
	}

	@Test
	public void newTextIsShownAsTheEditorPreviewedIt()
	{
		addTwoTexts();
		assertEquals(2, text_area.getChildCount());
		TextView second = text(1);
		assertEquals("second", second.getText().toString());
		assertEquals(0xFF2196F3, second.getCurrentTextColor());
		assertEquals(0.5f, second.getAlpha(), 0.001f);
		assertEquals(EditAddText.pxFromDp(20, main), second.getTextSize(), 0.01f);
		assertEquals(3f, second.getShadowRadius(), 0f);
		assertEquals(Color.BLACK, second.getShadowColor());

		// A colour never chosen comes back black; other values never chosen leave the defaults.
		TextView first = text(0);
		TextView plain = new TextView(main);
		assertEquals("first", first.getText().toString());
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		// Alpha 1, the plain TextView's size and no shadow show that the zero extras skipped
		// setAlpha, setTextSize and setShadowLayer.
		assertEquals(1f, first.getAlpha(), 0f);
		assertEquals(plain.getTextSize(), first.getTextSize(), 0f);
		assertEquals(0f, first.getShadowRadius(), 0f);
	}

	@Test
	public void cancelledEditorAddsNothing()
	{
		// Back ends the editor with RESULT_CANCELED, which onActivityResult ignores, so nothing is
		// added.
		close(openEditor("never"), R.id.back);
		assertEquals(0, text_area.getChildCount());
	}

	@Test
	public void deleteRemovesTheNewestTextAndHidesAShowingPanel()
	{
		// Delete on an empty text area must do nothing; getChildAt(-1) returns null, so newestText
		// is null.
		click(main, R.id.undo);
		assertEquals(0, text_area.getChildCount());

		addTwoTexts();
		click(main, R.id.font);
		// The font panel is opened first, so the test can check that delete leaves it hidden while
		// removing only the second text.
		click(main, R.id.undo);
		assertEquals(1, text_area.getChildCount());
		assertEquals("first", text(0).getText().toString());
		assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_font).isHidden());
	}

	@Test
	public void copyAddsTheNewestTextAgain()
	{
		click(main, R.id.copy);
		assertEquals(0, text_area.getChildCount());

		addTwoTexts();
		click(main, R.id.font);
		((ListView) main.getFragmentManager().findFragmentById(R.id.fragment_font).getView()).performItemClick(null, 2, 2);
		click(main, R.id.copy);
		assertEquals(3, text_area.getChildCount());
		TextView second = text(1), copy = text(2);
		assertEquals("second", copy.getText().toString());
		assertEquals(second.getCurrentTextColor(), copy.getCurrentTextColor());
		assertEquals(second.getAlpha(), copy.getAlpha(), 0f);
		assertEquals(second.getTextSize(), copy.getTextSize(), 0f);
		assertEquals(second.getShadowRadius(), copy.getShadowRadius(), 0f);
		assertEquals(second.getShadowColor(), copy.getShadowColor());
		assertSame(second.getTypeface(), copy.getTypeface());
	}

	@Test
	public void fontPanelListsTheAssetFontsAndSetsThePickedOneOnTheNewestText()
	{
		addTwoTexts();
		click(main, R.id.font);
		ListView fonts = (ListView) main.getFragmentManager().findFragmentById(R.id.fragment_font).getView();
		// Expects three .ttf files in assets, with "2.ttf" listed second.
		assertEquals(3, fonts.getCount());
		assertEquals("2.ttf", fonts.getItemAtPosition(1));

		fonts.performItemClick(null, 1, 1);
		// Only the newest text gets the picked font, so the first keeps a different typeface.
		assertNotSame(text(0).getTypeface(), text(1).getTypeface());
		assertTrue(text(1).getTypeface() != null);
	}

	@Test
	public void backgroundPanelColoursTheTextArea()
	{
		click(main, R.id.background);
		// The background button replaced the font panel in fragment_font, so swatches are picked
		// from that container.
		Fragment panel = main.getFragmentManager().findFragmentById(R.id.fragment_font);
		assertTrue(panel instanceof Fragment_Background);
		pickSwatch(main, R.id.fragment_font, 3);
		assertEquals(0xFF4CAF50, ((ColorDrawable) text_area.getBackground()).getColor());
	}

}
