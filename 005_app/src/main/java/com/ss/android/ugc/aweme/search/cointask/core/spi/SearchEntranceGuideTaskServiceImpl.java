/*
 * Supplies the entrance guide as a SearchCoinTipPopup priority task: createGuideTask builds a new
 * popup for the given view and host activity on each call, and getGuideTaskClass reports that same
 * class.
 */
package com.ss.android.ugc.aweme.search.cointask.core.spi;

import helpers.HostActivity;
import app.ui.BasePriorityTask;
import app.ui.SearchCoinTipPopup;

import android.view.View;

import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchEntranceGuideTaskService;

public final class SearchEntranceGuideTaskServiceImpl implements ISearchEntranceGuideTaskService {
  @Override
  public BasePriorityTask createGuideTask(View view, HostActivity hostActivity) {
    SearchCoinTipPopup searchCoinTipPopup = new SearchCoinTipPopup(view, hostActivity);
    return searchCoinTipPopup;
  }

  @Override
  public Class<? extends BasePriorityTask> getGuideTaskClass() {
    return SearchCoinTipPopup.class;
  }
}
