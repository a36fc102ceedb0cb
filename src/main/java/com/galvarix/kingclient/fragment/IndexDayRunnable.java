/*
 * Fills the day index row once its response runs. It stores the response in the static indexResult
 * shared by all four index runnables, finds person id "41" in the list, and sets the index date,
 * value, icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyIndexListItem;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class IndexDayRunnable extends Result<XyIndexListObject>
{
	final RankFragment rankFragment;

	IndexDayRunnable(RankFragment rankFragment)
	{
		this.rankFragment = rankFragment;
	}

	@Override
	public void run()
	{
		if (data != null)
		{
			RankFragment.indexResult = data;
			if (RankFragment.indexResult.getMsg().equals("success"))
			{
				List<XyIndexListItem> list = RankFragment.indexResult.getData().getList();
				String currentIndex = "";
				// A null list is treated as empty, so currentIndex stays "" and rank stays -1,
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

                rankFragment.indexDate.setText(RankFragment.indexResult.getData().getInfo().getDate());
                rankFragment.dayIndex.setText(currentIndex);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.dayIndexIcon, rankFragment.dayIndexRankNo, rankFragment.dayIndexTips);
					return;
				}
				// Rank 2 shows rankIcons[2], and rank 4 and beyond fall back to rankIcons[3].
				rankFragment.dayIndexIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                rankFragment.dayIndexRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.dayIndexTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// Unlike the check-in rows, the tip gets first place's own index rather than a
				// gap: "87.5" parses to 87.5 and is formatted into xunyee_rank_tip_fight1.
				double num = Double.parseDouble(list.get(0).getCurrent_index());
                rankFragment.dayIndexTips.setText(rankFragment.activity.getResources().getString(
                    R.string.xunyee_rank_tip_fight1, num));
			}
		}
	}
}
