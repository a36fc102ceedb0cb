/*
 * Fills the six-month index row once its response runs, after saving the response in the static
 * indexResult that every index runnable overwrites. It finds person id "41" and shows the index
 * value, rank icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyIndexListItem;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class IndexSixMonthRunnable extends Result<XyIndexListObject>
{
	final RankFragment rankFragment;

	IndexSixMonthRunnable(RankFragment rankFragment)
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
				// With a null or empty list, the loop does not run and rank stays -1,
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

                // This is set before the rank check, so an unranked person still shows "" here.
                rankFragment.sixMonthIndex.setText(currentIndex);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.sixMonthIndexIcon, rankFragment.sixMonthIndexRankNo, rankFragment.sixMonthIndexTips);
					return;
				}
				// Ranks 0 to 2 have their own icon, and every lower rank uses the fourth.
				rankFragment.sixMonthIndexIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                rankFragment.sixMonthIndexRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.sixMonthIndexTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// The tip carries first place's index rather than a difference, so "64.0" is
				// formatted into xunyee_rank_tip_fight1 as 64.0.
				double num = Double.parseDouble(list.get(0).getCurrent_index());
                rankFragment.sixMonthIndexTips.setText(rankFragment.activity.getResources().getString(
                    R.string.xunyee_rank_tip_fight1, num));
			}
		}
	}
}
