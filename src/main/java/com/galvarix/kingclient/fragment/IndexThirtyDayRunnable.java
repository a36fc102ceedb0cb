/*
 * Fills the thirty-day index row from its posted response. It replaces the shared static
 * indexResult, finds person id "41" in the list, and sets that row's index value, icon, place and
 * tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyIndexListItem;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class IndexThirtyDayRunnable extends Result<XyIndexListObject>
{
	final RankFragment rankFragment;

	IndexThirtyDayRunnable(RankFragment rankFragment)
	{
		this.rankFragment = rankFragment;
	}

	@Override
	public void run()
	{
		if (data != null)
		{
			RankFragment.indexResult = data;
			// When msg is anything but "success", nothing in the row changes.
			if (RankFragment.indexResult.getMsg().equals("success"))
			{
				List<XyIndexListItem> list = RankFragment.indexResult.getData().getList();
				String currentIndex = "";
				// A null list counts as empty, which leaves currentIndex "" and rank -1,
				// meaning not ranked.
				int listSize = list == null ? 0 : list.size();
				int rank = -1;
				for (int i = 0; i < listSize; i++)
				{
					if (list.get(i).getPerson_id().equals("41"))
					{
						currentIndex = list.get(i).getCurrent_index();
						rank = i;
						break;
					}
				}

                rankFragment.thirtyDayIndex.setText(currentIndex);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.thirtyDayIndexIcon, rankFragment.thirtyDayIndexRankNo, rankFragment.thirtyDayIndexTips);
					return;
				}
				rankFragment.thirtyDayIndexIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                // For rank 1 this sets "2", because rank + 1 is added as an int before the ""
                // makes it text.
                rankFragment.thirtyDayIndexRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.thirtyDayIndexTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// Only the leader's index is used, so "150.25" becomes 150.25; it is not
				// subtracted from this person's value.
				double num = Double.parseDouble(list.get(0).getCurrent_index());
                rankFragment.thirtyDayIndexTips.setText(rankFragment.activity.getResources().getString(
                    R.string.xunyee_rank_tip_fight1, num));
			}
		}
	}
}
