/*
 * Fills the day check-in row once its response runs. It stores the response in the shared static
 * checkinResult, finds person id "41" in the list, and sets that row's date, count, icon, place
 * and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyCheckinListItem;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class CheckinDayRunnable extends Result<XyCheckinListObject>
{
	final RankFragment rankFragment;

	CheckinDayRunnable(RankFragment rankFragment)
	{
		this.rankFragment = rankFragment;
	}

	@Override
    public void run()
	{
		if (data != null)
		{
			RankFragment.checkinResult = data;
            if (RankFragment.checkinResult.getMsg().equals("success"))
			{
				List<XyCheckinListItem> list = RankFragment.checkinResult.getData().getList();
				String checkSum = "";
				// A null list counts as empty, which leaves checkSum "" and rank -1,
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

                rankFragment.dayDate.setText(RankFragment.checkinResult.getData().getInfo().getDate());
				rankFragment.dayCheckSum.setText(checkSum);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.dayRankIcon, rankFragment.dayRankNo, rankFragment.dayCheckTips);
					return;
				}
				// Places 0 to 2 get their own icon and lower places share the fourth. Rank 5 shows
				// icon index 3 and the text "6", because rank + 1 is summed before "" is appended.
				rankFragment.dayRankIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
				rankFragment.dayRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.dayCheckTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// This is the gap to first place: a top count of "120" minus an own count of "95"
				// gives 25. A count that is not an int makes parseInt throw.
				int num = Integer.parseInt(list.get(0).getCheck_sum()) - Integer.parseInt(checkSum);
                rankFragment.dayCheckTips.setText(
                    rankFragment.activity.getResources().getString(R.string.xunyee_rank_tip_fight, num));
			}
		}
	}

}
