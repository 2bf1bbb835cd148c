package com.peldano.addtext;

import java.io.IOException;
import java.util.ArrayList;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the .ttf files in assets. A tap reports the file name to the host activity, which must
 * implement onfontselected.
 */
public class FragmentFont extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ArrayList<String> fonts = new ArrayList<String>();
		try
		{
			for (String file : getActivity().getAssets().list(""))
			{
				if (file.endsWith(".ttf"))
				{
					fonts.add(file);
				}
			}
		}
		catch (IOException e)
		{
			// No assets to read: the list stays empty.
		}

		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, fonts));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				((onfontselected) getActivity()).onFontSelected((String) parent.getItemAtPosition(position));
			}
		});

		return list;
	}

	public static interface onfontselected
	{
		public void onFontSelected(String font);
	}

}
