/*
 * Shows three seek bars for opacity, shadow and size and remembers the last released position in
 * shared preferences. Each released value is reported to the hosting activity through one of the
 * three callback interfaces declared at the end. Values are sent only when a drag ends, not while
 * the thumb moves. Because each listener casts the activity to its interface, the host must
 * implement all three.
 */
package com.peldano.addtext;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

public class FragmentAdjustments extends Fragment {
	
	 /**
	  * Holds the last value sent; the starting 10 is overwritten before any send.
	  */
	 int value = 10;
	 SeekBar seekbar_opacity, seekbar_shadow, seekbar_size;
	 SharedPreferences sharedpreference;
	 SharedPreferences.Editor edit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.fragment_adjustment, container, false);
		
		seekbar_opacity = (SeekBar) rootView.findViewById(R.id.opacity);
		seekbar_shadow = (SeekBar) rootView.findViewById(R.id.shadow);
		seekbar_size = (SeekBar) rootView.findViewById(R.id.size);
	
		// All three bars read the same "progress" key, which every listener below also writes, so
		// each bar opens at the position of whichever bar was released last.
		sharedpreference = getActivity().getSharedPreferences("value",Activity.MODE_PRIVATE);
		
		seekbar_opacity.setProgress(sharedpreference.getInt("progress",0));
		seekbar_shadow.setProgress(sharedpreference.getInt("progress",0));
		// setMax runs after setProgress, so a stored 40 is first kept under the default maximum of
		// 100 and then clamped to 5.
		seekbar_shadow.setMax(5);
		seekbar_size.setProgress(sharedpreference.getInt("progress",0));
		// This clamps the same way to 30, while the opacity bar keeps the default maximum of 100.
		seekbar_size.setMax(30);

		
		seekbar_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				sharedpreference = getActivity().getSharedPreferences("value", Activity.MODE_PRIVATE);
				edit = sharedpreference.edit();
    			edit.putInt("progress",seekBar.getProgress());
    			// commit writes on this thread before the host is notified on the next lines.
    			edit.commit();
				value = seekBar.getProgress();
				((onopacityselected) getActivity()).onOpacitySelected(value);
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) 
			{
				
			}
			
			// Left empty, so moving the thumb changes nothing until it is released.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
			{
				
			}
		});
		
		seekbar_shadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				sharedpreference = getActivity().getSharedPreferences("value", Activity.MODE_PRIVATE);
				edit = sharedpreference.edit();
    			edit.putInt("progress",seekBar.getProgress());
    			edit.commit();
				value = seekBar.getProgress();
				((onshadowselected) getActivity()).onShadowSelected(value);
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) 
			{
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				
			}
		});
		
		seekbar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				sharedpreference = getActivity().getSharedPreferences("value", Activity.MODE_PRIVATE);
				edit = sharedpreference.edit();
    			edit.putInt("progress",seekBar.getProgress());
    			edit.commit();
				// The size bar's 0 to 30 reaches the host as a dp value.
				value = seekBar.getProgress();
				((onsizeselected) getActivity()).onSizeSelected(value);
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			
			}
		});
		
		return rootView;
	}
	
	 /* ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////// 
	 
  	   														Interface for input through seekbar
 
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
*/	

	public static interface onopacityselected
	{
		/**
		 * Implemented by the hosting activity; an activity lacking it throws ClassCastException
		 * when the opacity bar is released.
		 */
		public void onOpacitySelected(int opacity); 
	}
	
	public static interface onshadowselected
	{
		public void onShadowSelected(int shadow); 
	}
	
	public static interface onsizeselected
	{
		public void onSizeSelected(int size); 
	}

	
}
