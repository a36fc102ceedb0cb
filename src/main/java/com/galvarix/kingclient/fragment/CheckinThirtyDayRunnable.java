/*
 * Fills the thirty-day check-in row once its posted response runs. It replaces the shared static
 * checkinResult, searches the list for person id "41", and shows its count, icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyCheckinListItem;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class CheckinThirtyDayRunnable extends Result<XyCheckinListObject>
{
	final RankFragment rankFragment;

	CheckinThirtyDayRunnable(RankFragment rankFragment)
	{
		this.rankFragment = rankFragment;
	}

	@Override
	public void run()
	{
		if (data != null)
		{
			RankFragment.checkinResult = data;
			// A msg other than "success" leaves every view of the row as it was, although
			// checkinResult has already been replaced.
			if (RankFragment.checkinResult.getMsg().equals("success"))
			{
				List<XyCheckinListItem> list = RankFragment.checkinResult.getData().getList();
				String checkSum = "";
				// A null list is treated as empty, so checkSum stays "" and rank stays -1,
				// meaning not ranked.
				int listSize = list == null ? 0 : list.size();
				int rank = -1;
				for (int i = 0; i < listSize; i++)
				{
					if (list.get(i).getPerson_id().equals("41"))
					{
						checkSum = list.get(i).getCheck_sum();
						rank = i;
						break;
					}
				}

                rankFragment.thirtyDayCheckSum.setText(checkSum);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.thirtyDayRankIcon, rankFragment.thirtyDayRankNo, rankFragment.thirtyDayCheckTips);
					return;
				}
				rankFragment.thirtyDayRankIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                // Adding rank + 1 before "" keeps the sum numeric, so rank 0 reads "1" and rank 9
                // reads "10".
                rankFragment.thirtyDayRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.thirtyDayCheckTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// For example, a top count of "75" and an own count of "70" give 5.
				int num = Integer.parseInt(list.get(0).getCheck_sum()) - Integer.parseInt(checkSum);
                rankFragment.thirtyDayCheckTips.setText(
                    rankFragment.activity.getResources().getString(R.string.xunyee_rank_tip_fight, num));
			}
		}
	}
}
