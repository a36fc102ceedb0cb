/*
 * Handles taps on the check-in button by opening CheckInXunyeeActivity through an explicit Intent,
 * with the fragment's host activity as the Intent's context.
 */
package com.galvarix.kingclient.fragment;

import android.content.Intent;
import android.view.View;

import com.galvarix.kingclient.activity.CheckInXunyeeActivity;

class CheckInClickListener implements View.OnClickListener
{
	final WebPageFragment pageFragment;

	CheckInClickListener(WebPageFragment webPageFragment)
	{
		this.pageFragment = webPageFragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(pageFragment.getActivity(), CheckInXunyeeActivity.class);
		pageFragment.startActivity(intent);
	}

}
