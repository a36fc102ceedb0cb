/*
 * Downloads one page's HTML on a background thread and hands it, under the key "value", to the
 * fragment's fetchHandler, which does the UI work.
 */
package com.galvarix.kingclient.fragment;

import android.os.Bundle;
import android.os.Message;

import com.galvarix.kingclient.net.HttpUtil;

import java.io.IOException;

class FetchPageRunnable implements Runnable
{
	final WebPageFragment pageFragment;

	FetchPageRunnable(WebPageFragment webPageFragment)
	{
		this.pageFragment = webPageFragment;
	}

	@Override
	public void run()
	{
		Message msg = new Message();
		Bundle data = new Bundle();
		try
		{
            data.putString("value", HttpUtil.getHtml("http://ins.idol001.com/ins_list/starid_490.html"));
			msg.setData(data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
        // The message is sent even after an IOException, with no data attached.
        pageFragment.fetchHandler.sendMessage(msg);
	}
}
