/*
 * Fills the seven-day index row from its response. It replaces the shared static indexResult,
 * looks up person id "41", then sets the index value, rank icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyIndexListItem;
import com.galvarix.data.bean.XyIndexListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class IndexSevenDayRunnable extends Result<XyIndexListObject>
{
	final RankFragment rankFragment;

	IndexSevenDayRunnable(RankFragment rankFragment)
	{
		this.rankFragment = rankFragment;
	}

	@Override
	public void run()
	{
		if (data != null)
		{
			RankFragment.indexResult = data;
			// A msg other than "success" leaves the row unchanged, although indexResult has
			// already been overwritten.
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

                rankFragment.sevenDayIndex.setText(currentIndex);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.sevenDayIndexIcon, rankFragment.sevenDayIndexRankNo, rankFragment.sevenDayIndexTips);
					return;
				}
				rankFragment.sevenDayIndexIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                // Rank 3 reads "4", because rank + 1 is summed as an int before "" is appended.
                rankFragment.sevenDayIndexRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.sevenDayIndexTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// The tip shows first place's index as a double, so "92.3" gives 92.3. Text that
				// Double.parseDouble rejects makes it throw.
				double num = Double.parseDouble(list.get(0).getCurrent_index());
                rankFragment.sevenDayIndexTips.setText(rankFragment.activity.getResources().getString(
                    R.string.xunyee_rank_tip_fight1, num));
			}
		}
	}

}
