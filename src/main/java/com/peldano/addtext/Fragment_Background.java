/*
 * Builds the background colour panel from the fragment_background layout and makes every direct
 * child of its root a swatch. One shared click listener reads the tapped view's ColorDrawable
 * colour and passes it to the hosting activity through oncolorselected.
 */
package com.peldano.addtext;

import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of colour swatches. A tap reports the swatch's colour to the host activity, which must
 * implement oncolorselected.
 */
public class Fragment_Background extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_background, container, false);

		// Each child needs a ColorDrawable background, and the host must implement
		// oncolorselected, or the casts in onClick throw ClassCastException.
		View.OnClickListener swatch = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((oncolorselected) getActivity()).onColorSelected(((ColorDrawable) v.getBackground()).getColor());
			}
		};
		for (int i = 0; i < rootView.getChildCount(); i++)
		{
			rootView.getChildAt(i).setOnClickListener(swatch);
		}

		return rootView;
	}

	public static interface oncolorselected
	{
		public void onColorSelected(int color);
	}

}
