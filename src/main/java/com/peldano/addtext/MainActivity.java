package com.peldano.addtext;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Main screen: the FragmentMain toolbar over the text area. Each text from EditAddText is added
 * to the text area, and the font, delete and copy buttons act on the newest one.
 */
public class MainActivity extends Activity implements FragmentMain.onnewtextselected, FragmentMain.onundoselected, FragmentMain.oncopyselected, FragmentMain.onbackgroundselected, FragmentFont.onfontselected, Fragment_Background.oncolorselected
{

	static final int NEW_TEXT = 1;
	LinearLayout text_area;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		text_area = (LinearLayout) findViewById(R.id.text_area);
	}

	@Override
	public void onNewTextSelected()
	{
		startActivityForResult(new Intent(this, EditAddText.class), NEW_TEXT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != NEW_TEXT || resultCode != RESULT_OK)
		{
			return;
		}

		// Shown as the editor previews it. The editor sends black for a colour never chosen and 0
		// for the other values never chosen, which leaves that attribute at its default.
		TextView text = new TextView(this);
		text.setText(data.getStringExtra("edittextvalue"));
		text.setTextColor(data.getIntExtra("color", Color.BLACK));
		int opacity = data.getIntExtra("opacity", 0);
		int size = data.getIntExtra("size", 0);
		int shadow = data.getIntExtra("shadow", 0);
		if (opacity != 0)
		{
			text.setAlpha((float) opacity/80);
		}
		if (size != 0)
		{
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditAddText.pxFromDp(size, this));
		}
		if (shadow != 0)
		{
			text.setShadowLayer(shadow, 5, 5, Color.BLACK);
		}
		text_area.addView(text);
	}

	/**
	 * The newest text, or null when there is none.
	 */
	private TextView newestText()
	{
		return (TextView) text_area.getChildAt(text_area.getChildCount() - 1);
	}

	@Override
	public void onUndoSelected()
	{
		if (newestText() != null)
		{
			text_area.removeView(newestText());
		}
	}

	@Override
	public void onCopySelected()
	{
		TextView newest = newestText();
		if (newest == null)
		{
			return;
		}
		TextView copy = new TextView(this);
		copy.setText(newest.getText());
		copy.setTextColor(newest.getTextColors());
		copy.setAlpha(newest.getAlpha());
		copy.setTextSize(TypedValue.COMPLEX_UNIT_PX, newest.getTextSize());
		copy.setShadowLayer(newest.getShadowRadius(), newest.getShadowDx(), newest.getShadowDy(), newest.getShadowColor());
		copy.setTypeface(newest.getTypeface());
		text_area.addView(copy);
	}

	@Override
	public void onFontSelected(String font)
	{
		if (newestText() != null)
		{
			newestText().setTypeface(Typeface.createFromAsset(getAssets(), font));
		}
	}

	@Override
	public void onBackgroundSelected()
	{
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_font, new Fragment_Background());
		fragmentTransaction.addToBackStack( null );
		fragmentTransaction.commit();
	}

	@Override
	public void onColorSelected(int color)
	{
		text_area.setBackgroundColor(color);
	}

}
