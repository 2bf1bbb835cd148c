/*
 * Builds the main row of buttons and forwards their actions to the host activity through the four
 * callback interfaces declared below, casting getActivity() each time. The font button opens a
 * font fragment in its own container. The delete, copy and background buttons first hide that
 * fragment if it is shown, then notify the host. The font and background buttons also create and
 * load an interstitial ad that is shown once it loads.
 */
package com.peldano.addtext;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FragmentMain extends Fragment 
{
	String typefaceFont;
	InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_main, container, false);
		
		typefaceFont = "1.ttf";

		ImageButton edit_Text = (ImageButton) rootView.findViewById(R.id.edit_text);
		
		edit_Text.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	        	((onnewtextselected) getActivity()).onNewTextSelected();
				
			}
		});
		
		
		// Font
		ImageButton Font = (ImageButton) rootView.findViewById(R.id.font);
		Font.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	        	// Each click replaces any earlier ad object, so displayInterstitial and
	        	// requestNewInterstitial act on the newest one.
	        	mInterstitialAd = new InterstitialAd(getActivity());
	            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
	            // requestNewInterstitial needs mInterstitialAd to exist, which the line above
	            // guarantees.
	            requestNewInterstitial();
	          	mInterstitialAd.setAdListener(new AdListener() 
	          	{
	          		public void onAdClosed() 
	          		{
	          			requestNewInterstitial();
	          		}
	          	});
	          	// setAdListener holds a single listener, so this one replaces the onAdClosed
	          	// listener above and the ad is shown when it loads.
	          	mInterstitialAd.setAdListener(new AdListener() 
	          	{
	          		public void onAdLoaded() 
	          		{
	                displayInterstitial();
	          		}
	          	});
	        	
	          Fragment fr = new FragmentFont();
	      	  FragmentManager fm = getFragmentManager();
	      	  FragmentTransaction fragmentTransaction = fm.beginTransaction();
	      	  // The font fragment goes into the fragment_font container; being on the back stack,
	      	  // Back removes it again.
	      	  fragmentTransaction.replace(R.id.fragment_font, fr);
	      	  fragmentTransaction.addToBackStack( null );
	      	  fragmentTransaction.commit();
	        }
		});
		
		
		// Delete
		ImageButton Delete = (ImageButton) rootView.findViewById(R.id.undo);
		Delete.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	          FragmentManager fragmentManager = getFragmentManager();
	          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			  // Looks up whatever fragment sits in the font container, which may be none.
			  Fragment myFrag = fragmentManager.findFragmentById(R.id.fragment_font);
			  if (myFrag != null && myFrag.isVisible()) 
			  {
					// Hides only a present and visible fragment and puts the hide on the back
					// stack, so Back shows it again. The host callback below runs either way.
					fragmentTransaction.hide(myFrag);
					fragmentTransaction.addToBackStack( null );
					fragmentTransaction.commit();
			  }
	        	((onundoselected) getActivity()).onUndoSelected();
				
			}
		});
		
		// Copy 
		ImageButton Copy = (ImageButton) rootView.findViewById(R.id.copy);
		Copy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentManager fragmentManager = getFragmentManager();
		        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				Fragment myFrag = fragmentManager.findFragmentById(R.id.fragment_font);
				   if (myFrag != null && myFrag.isVisible()) 
				   {
				      fragmentTransaction.hide(myFrag);
				      fragmentTransaction.addToBackStack( null );
				      fragmentTransaction.commit();
				   }
		        	((oncopyselected) getActivity()).onCopySelected();
					
			}
		});
		
		// Background 
		ImageButton Background = (ImageButton) rootView.findViewById(R.id.background);
		Background.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
	        	mInterstitialAd = new InterstitialAd(getActivity());
	            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
	            requestNewInterstitial();
	          	mInterstitialAd.setAdListener(new AdListener() 
	          	{
	          		public void onAdClosed() 
	          		{
	          			requestNewInterstitial();
	          		}
	          	});
	          	mInterstitialAd.setAdListener(new AdListener() 
	          	{
	          		public void onAdLoaded() 
	          		{
	                displayInterstitial();
	          		}
	          	});
	          	// Repeats the hide-then-notify steps of delete and copy, after the ad request.
	          	FragmentManager fragmentManager = getFragmentManager();
	          	
		        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				Fragment myFrag = fragmentManager.findFragmentById(R.id.fragment_font);
				   if (myFrag != null && myFrag.isVisible()) 
				   {
				      fragmentTransaction.hide(myFrag);
				      fragmentTransaction.addToBackStack( null );
				      fragmentTransaction.commit();
				   }
				((onbackgroundselected) getActivity()).onBackgroundSelected();
				
			}
		});
		
		
		
		return rootView;
	}
	 
	/* ///////////////////////////////////////////////////////////////////////////////////// 
	  	
	   		****** Interface Options Fragments(interact with main activity to change text.) ****** 
	   	 
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
*/	
	
	public static interface onundoselected
	{
		public void onUndoSelected(); 
	}
	
	public static interface oncopyselected
	{
		public void onCopySelected(); 
	}	
	
	public static interface onnewtextselected
	{
		public void onNewTextSelected(); 
	}
	
	public static interface onbackgroundselected
	{
		public void onBackgroundSelected(); 
	}
	
	/**
	 * Shows the ad only once it has finished loading and otherwise does nothing; it is called from
	 * onAdLoaded.
	 */
	public void displayInterstitial() 
	{
	    if (mInterstitialAd.isLoaded()) 
	    {
	        mInterstitialAd.show();
	    }
	}
	
	
	/**
	 * Builds a request with no extra options and starts loading it into the current
	 * mInterstitialAd, which must already be created.
	 */
	private void requestNewInterstitial() 
	{
        AdRequest adRequest = new AdRequest.Builder()
                 .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
