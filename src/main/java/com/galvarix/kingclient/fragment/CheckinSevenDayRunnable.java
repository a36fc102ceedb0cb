/*
 * Fills the seven-day check-in row from its response. It stores the response in the static
 * checkinResult shared with the other check-in runnables, looks up person id "41", and sets the
 * count, icon, place and tip.
 */
package com.galvarix.kingclient.fragment;

import com.galvarix.data.bean.XyCheckinListItem;
import com.galvarix.data.bean.XyCheckinListObject;
import com.galvarix.data.command.Result;
import com.galvarix.kingclient.R;

import java.util.List;

class CheckinSevenDayRunnable extends Result<XyCheckinListObject>
{
	final RankFragment rankFragment;

	CheckinSevenDayRunnable(RankFragment rankFragment)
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
				// With a null or empty list, the loop does not run and rank stays -1,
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

                rankFragment.sevenDayCheckSum.setText(checkSum);
				if (rank < 0)
				{
					RankFragment.showNotRanked(rankFragment.sevenDayRankIcon, rankFragment.sevenDayRankNo, rankFragment.sevenDayCheckTips);
					return;
				}
				// Index 3 covers every place from fourth down, so rank 7 shows the fourth icon and
				// the text "8".
				rankFragment.sevenDayRankIcon.setImageResource(RankFragment.rankIcons[rank <= 2 ? rank : 3]);
                rankFragment.sevenDayRankNo.setText(rank + 1 + "");
				if (rank == 0)
				{
					rankFragment.sevenDayCheckTips.setText(R.string.xunyee_rank_tip_champion);
					return;
				}

				// The tip shows how far first place is ahead: "300" against "260" gives 40. This
				// line is reached only with rank 1 or more, so checkSum has already been set from
				// the list.
				int num = Integer.parseInt(list.get(0).getCheck_sum()) - Integer.parseInt(checkSum);
                rankFragment.sevenDayCheckTips.setText(
                    rankFragment.activity.getResources().getString(R.string.xunyee_rank_tip_fight, num));
			}
		}
	}
}
