/*
 * Hosts a text editor whose colour, opacity, shadow and size are set by fragments swapped into one
 * container. Those fragments report back through callback interfaces, and each callback styles the
 * EditText and keeps the value in a field. The done button packs the text and those fields into a
 * result Intent and finishes. Back first unwinds fragment transactions. The keyboard and alignment
 * buttons act directly on the focused view and the EditText.
 */
package com.peldano.addtext;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class EditAddText extends Activity implements Fragment_Background.oncolorselected, FragmentAdjustments.onopacityselected, FragmentAdjustments.onshadowselected, FragmentAdjustments.onsizeselected
{
	
	ImageButton keyboard , back_button , color, allignment,  done;
	EditText et_view;
	String editext_value;	
	int current_color, current_opacity,current_shadow,current_size;
	InterstitialAd mInterstitialAd;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_add_text);
		// The soft keyboard is shown whenever this window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		keyboard = (ImageButton) findViewById(R.id.keyboard);
		color = (ImageButton) findViewById(R.id.color);
		allignment = (ImageButton) findViewById(R.id.allignment);
		back_button = (ImageButton) findViewById(R.id.back);
		et_view = (EditText) findViewById(R.id.et_view);
		done = (ImageButton) findViewById(R.id.done);


		// Show keyboard
		keyboard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showKeyboard();
				
			}
		});
		
		
		// Back button management
		back_button.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Going through onBackPressed means an open fragment is popped before the activity
				// closes.
				onBackPressed();
				
			}
		});
		
		
		// Done button managment
		done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The receiving activity must read these exact extra keys. A colour never chosen is
				// sent as black, the other values never chosen as 0, the int field default.
				String message = et_view.getText().toString();
				
				Intent intent = new Intent();
				intent.putExtra("edittextvalue", message);
				
				// A chosen colour whose value is 0, such as Color.TRANSPARENT, cannot be told
				// apart from no choice, so it is also sent as black.
				if (current_color == 0) 
				{
					intent.putExtra("color", Color.BLACK);
				}
				else
				{
					intent.putExtra("color", current_color);
				}
				intent.putExtra("opacity", current_opacity);
				intent.putExtra("size", current_size);
				intent.putExtra("shadow", current_shadow);
				
				
				
				// The result reaches only a caller that started this activity for a result.
				setResult(RESULT_OK, intent);
				finish();
				
			}
		});
		allignment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Always passes Left and Top, which the flags in setAlignment turn into LEFT | TOP
			// gravity.
			setAlignment("Left", "Top");
			
			}
		});
		
		
	}
	
	
	/**
	 * Does nothing when no view has focus, because the input method needs that view's window
	 * token.
	 */
	private void hideKeyboard() 
	{
		View view = getCurrentFocus();
		if (view != null) 
		{
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
	}
	
	/**
	 * Needs a focused view as well; with none, the keyboard is left as it is.
	 */
	private void showKeyboard() 
	{
		View view = getCurrentFocus();
		if (view != null) 
		{
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
		
	}





	 
	 
	 
	 /* //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	  	
	   	   ********************************************************* List Fragments **************************************************** 
	   	 
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	*/

	public void selectFrag(View view) 
	{
		// Kept for any id other than the two below, in which case the container is filled with an
		// empty plain Fragment.
		Fragment fr = new Fragment();
		
		if(view.getId() == R.id.color)
		{
			fr = new Fragment_Background();
			hideKeyboard();
			Toast.makeText(this, "Select Background Of Your Choice", Toast.LENGTH_SHORT).show();
		}
		else if(view.getId() == R.id.adjustment)
		{
			fr = new FragmentAdjustments();
			hideKeyboard();
			Toast.makeText(this, "Select Adjustment Of Your Choice", Toast.LENGTH_SHORT).show();
		}
	    FragmentManager fm = getFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
	    fragmentTransaction.replace(R.id.fragment_place, fr);
	    // Because the transaction is on the back stack, Back removes the fragment before leaving
	    // the activity.
	    fragmentTransaction.addToBackStack( null );
	    fragmentTransaction.commit();

	}
	 
	 /* //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	  	
	   	   ********************************************************* List Fragments Interface  **************************************************** 
	   	 
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	*/

	@Override
	public void onColorSelected(int color) 
	{
		et_view.setTextColor(color);
		// Kept for the done button, where 0 means no choice.
		current_color = color;
		
	}
	
	@Override
	public void onOpacitySelected(int opacity)
	{
		if (Build.VERSION.SDK_INT >= 11)
		{
			// Progress is divided by 80, so 40 gives alpha 0.5 and 80 gives 1.0.
			et_view.setAlpha((float) opacity/80);
		}
		else
		{
			et_view.setAlpha((float) opacity/80);
		}
		
		current_opacity = opacity;
		
	}
	
	@Override
	public void onShadowSelected(int shadow)
	{
		// The value becomes the blur radius of a black shadow offset 5 px right and 5 px down.
		et_view.setShadowLayer(shadow,5,5, Color.BLACK);
		current_shadow = shadow;
	}
	
	@Override
	public void onSizeSelected(int size)
	{
		// The value is in dp: for example, at density 2.0 a value of 20 becomes 40 px.
		et_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxFromDp(size,EditAddText.this));
		// The dp value, not the pixel value, is kept, so the result intent carries dp.
		current_size = size;
	
	}
	/**
	 * Converts dp to pixels by multiplying by the display density.
	 */
	public static float pxFromDp(final float dp, final Context mContext) 
	{
		return dp * mContext.getResources().getDisplayMetrics().density;
	}
	
	
	
	
	/**
	 * Only the exact strings "Left", "Top" and "Bottom" add flags. Any other string adds none, and
	 * with no flags the gravity becomes 0.
	 */
	public void setAlignment(String alignment, String vAlignment)
	{
			int myGravity = 0;
			if (alignment.equals("Left"))
			    myGravity |= Gravity.LEFT;
			if (vAlignment.equals("Top"))
			    myGravity |= Gravity.TOP;
			if (vAlignment.equals("Bottom"))
			    myGravity |= Gravity.BOTTOM;
			et_view.setGravity(myGravity);
		}



	@Override
	public void onBackPressed()
	{
		// The default pops the fragment back stack first and finishes only when that stack is
		// empty.
		super.onBackPressed();
	}
}
