/*
 * Declares the operations a rank display offers: filling and positioning its list, setting a
 * count, refreshing, resetting, hiding or changing visibility, and reaching its view model.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel;

import java.util.List;

public interface AudienceRankView {
	void setRankList(List<AudienceRankItem> items, boolean force);

	void setRankPosition(int position);

	void hide();

	void refreshRank();

	void resetState();

	void setRankCount(int count);

	void updateVisibility(boolean visible, boolean animate);

	AudienceRankingEntranceViewModel getViewModel();
}
