/*
 * Fills the six-month check-in row from its response. It first saves the response in the static
 * checkinResult that all four check-in runnables overwrite, then shows person id "41"'s count,
 * rank icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyCheckinListItem;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class CheckinSixMonthRunnable extends Result<XyCheckinListObject>
{
	final RankFragment rankFragment;

	CheckinSixMonthRunnable(RankFragment rankFragment)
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

                rankFragment.sixMonthCheckSum.setText(checkSum);
				if (rank < 0)
				{
					// The count field was already set, to "", before this early return.
					RankFragment.showNotRanked(rankFragment.sixMonthRankIcon, rankFragment.sixMonthRankNo, rankFragment.sixMonthCheckTips);
					return;
				}
				// Ranks 0, 1 and 2 pick their own icon, while rank 3 and below all use
				// rankIcons[3].
				rankFragment.sixMonthRankIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                rankFragment.sixMonthRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.sixMonthCheckTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// First place's count minus this count fills the tip's number: "50" minus "38"
				// gives 12. Non-integer text makes parseInt throw.
				int num = Integer.parseInt(list.get(0).getCheck_sum()) - Integer.parseInt(checkSum);
                rankFragment.sixMonthCheckTips.setText(
                    rankFragment.activity.getResources().getString(R.string.xunyee_rank_tip_fight, num));
			}
		}
	}
}
