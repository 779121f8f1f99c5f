/*
 * Serves the search coin task feature to callers of the blank page service interface. Report maps
 * are built from the task response cached in CoinTaskRepository: a newcomer block when the count
 * flag is on and a retention block when retention is on, both written into one insertion-ordered
 * map. View callbacks dispatch on the concrete coin view subclass and ignore other views. Result
 * page calls fetch a ResultPageCoinTaskManagerStore view model scoped to the fragment and create
 * its SearchCoinTaskManager on first use, so later calls on the same fragment reuse one manager.
 */
package com.ss.android.ugc.aweme.search.cointask.core.spi;

import helpers.ViewUtils;
import helpers.HostActivity;
import helpers.MapUtils;
import helpers.LazyValue;
import app.ui.ListUtils;
import helpers.CollectionUtils;
import helpers.ViewPosition;
import helpers.TimerHandle;
import helpers.CoinTaskRepository;
import app.ui.CoinConfigManager;
import helpers.CoinTaskStats;
import helpers.CoinTaskInfo;
import helpers.SearchCacheHelper;
import helpers.SearchCoinBaseView;
import app.ui.SearchCoinFloatingView;
import helpers.SearchCoinStats;
import helpers.SearchCoinTaskView;
import app.ui.SearchMiddleFloatingView;
import helpers.TaskMode;
import helpers.TaskType;
import helpers.CoinTaskFeature;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.PeriodicTask;
import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;
import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse;
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinTaskManager;
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchMiddleFloatingViewModel;
import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchBlankPageCoinTaskService;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SearchBlankPageCoinTaskServiceImpl implements ISearchBlankPageCoinTaskService {
  /**
   * Builds the report params of the search coin task.
   */
  @Override
  public Map<String, String> getSearchTaskReportParams() {
    long taskStartTime = System.currentTimeMillis();
    // Null is returned when the repository holds no task data or no response, and also for an
    // empty task list.
    if (CoinTaskRepository.hasCoinTaskData()) {
      SearchCoinTaskResponse taskResponse = CoinTaskRepository.getTaskResponse();
      if (taskResponse != null) {
        List<SearchCoinTaskDetail> taskList = taskResponse.taskList;
        // True for a null list as well as an empty one.
        boolean isTaskListEmpty = (taskList != null && !taskList.isEmpty()) ? false : true;
        if (isTaskListEmpty) {
          // Nothing to report without tasks.
          return null;
        } else {
          // Both flags are read once here; the retention flag gates the retention block and the
          // count flag gates the newcomer block below.
          boolean isRetentionOpen = CoinTaskRepository.isRetentionEnabled();
          SearchCoinTaskResponse responseRetention =
              CoinTaskRepository.getTaskResponseByType(TaskType.TASK_TYPE_PERIODIC);
          boolean hasNewComerTask = CoinTaskRepository.isCountEnabled();
          Integer taskCount;
          // For a periodic current task the level is the size of the periodic showTaskList, or
          // null when that list is absent, which String.valueOf later reports as the text null;
          // otherwise it is the task list size.
          if (CoinTaskRepository.getCurrentTaskType() == TaskType.TASK_TYPE_PERIODIC) {
            PeriodicTask periodicTask = taskResponse.periodicTask;
            taskCount =
                periodicTask != null && periodicTask.showTaskList != null
                    ? Integer.valueOf(periodicTask.showTaskList.size())
                    : null;
          } else {
            taskCount =
                taskResponse.taskList != null
                    ? Integer.valueOf(taskResponse.taskList.size())
                    : 0;
          }

          // The stored order is kept per user; a cached value that is not an Integer counts as
          // missing, and the order becomes 0.
          String cacheKey =
              SearchCacheHelper.buildCacheKey(
                  "search_task_multi_order_", SearchCacheHelper.getCurrentUserId());
          Object cache = SearchCacheHelper.getCache().get(cacheKey);
          Integer order = cache instanceof Integer ? (Integer) cache : null;

          int filledOrder = order != null ? order : 0;
          List<Integer> taskLevelList = new ArrayList<>();
          Float multiplierValue = taskResponse.multiplier;
          // A missing multiplier means no scaling.
          float multiplier = multiplierValue != null ? multiplierValue : 1.0F;
          int totalScore = 0;
          int totalScoreMax = 0;

          // Walks the tasks in order and keeps a running sum of search counts as each level's
          // threshold; search counts 2, 3 and 5 give thresholds 2, 5, 10 and a currentTotal of 10.
          int currentTotal = 0;
          int index = 0;
          List<SearchCoinTaskDetail> levelTaskList = taskResponse.taskList;
          if (levelTaskList != null) {
            for (Object it : levelTaskList) {
              int i2 = index + 1;
              // An index below zero can only come from int overflow, which is passed to
              // ListUtils.throwIndexOverflow.
              if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
              }
              SearchCoinTaskDetail detail = (SearchCoinTaskDetail) it;
              currentTotal += detail.searchCount;
              // Each task's full reward, base plus extra, is scaled and rounded up on its own
              // before summing: with base 10, extra 5 and multiplier 1.5 this adds ceil(22.5) = 23
              // here and ceil(15.0) = 15 to totalScoreMax. totalScore is reported as
              // search_points_max and totalScoreMax as search_points_min.
              totalScore +=
                  (int)
                      (float)
                          Math.ceil(((detail.baseRewardScore + detail.extraRewardScore) * multiplier));
              totalScoreMax += (int) (float) Math.ceil((detail.baseRewardScore * multiplier));

              Integer num = currentTotal;
              taskLevelList.add(num);
              index = i2;
            }
          }
          SearchCoinTaskDetail responseRetentionDetail;
          // A stored order at or past the end of the list falls back to the last task, so with 3
          // tasks order 5 uses the third task, while order 1 picks the second.
          if (filledOrder >= (taskResponse.taskList != null ? taskResponse.taskList.size() : 0)) {
            responseRetentionDetail = (taskResponse.taskList != null ? (SearchCoinTaskDetail) CollectionUtils.lastOrNull(taskResponse.taskList) : null);
          } else {
            responseRetentionDetail = (taskResponse.taskList != null ? (SearchCoinTaskDetail) ListProtector.get(taskResponse.taskList, filledOrder) : null);
          }

          float totalScoreMaxPerSearchTime;
          float totalRetentionScoreMaxPerSearchTime;
          // Per-search rates come only from the selected task: with base 10, extra 5 and a
          // searchCount of 3, the active rate is 5.0 and the passive rate about 3.33 before the
          // multiplier. Without a selected task both rates are 0.
          if (responseRetentionDetail != null) {
            try {
              int extraRewardScore = responseRetentionDetail.extraRewardScore;
              int baseRewardScore = responseRetentionDetail.baseRewardScore;
              // searchCount is widened to float so both divisions keep their fractional part.
              float searchCount = responseRetentionDetail.searchCount;
              totalScoreMaxPerSearchTime = (extraRewardScore + baseRewardScore) / searchCount;
              totalRetentionScoreMaxPerSearchTime = baseRewardScore / searchCount;
            } catch (Exception e) {
              totalScoreMaxPerSearchTime = 0.0F;
              totalRetentionScoreMaxPerSearchTime = 0.0F;
            }
          } else {
            totalScoreMaxPerSearchTime = 0.0F;
            totalRetentionScoreMaxPerSearchTime = 0.0F;
          }

          // Here the multiplier is applied to the rate after division, not to each task as in the
          // sums above.
          String score_per_search_time_active = SearchCoinStats.formatScore(totalScoreMaxPerSearchTime * multiplier);

          String score_per_search_time_passive = SearchCoinStats.formatScore(totalRetentionScoreMaxPerSearchTime * multiplier);
          // Joins the cumulative thresholds with a comma separator and a bracket prefix and
          // postfix, giving text such as [2,5,10].
          String threshold_list =
              CollectionUtils.joinToString(taskLevelList, ",", "[", "]", 0, null, null, 56);

          long taskEndTime = System.currentTimeMillis();
          String time_taken_to_build_task_search_info = String.valueOf(taskEndTime - taskStartTime);

          // LinkedHashMap keeps insertion order, so newcomer keys come before retention keys when
          // both blocks run. If neither flag is on, the map is returned empty rather than null.
          LinkedHashMap hashMap = new LinkedHashMap();

          // Reported only when the count flag is on; task_total equals the last cumulative
          // threshold.
          if (hasNewComerTask) {
            hashMap.putAll(
                MapUtils.mapOf(
                    new Pair("search_task_level", String.valueOf(taskCount)),
                    new Pair("search_task_thershold_list", threshold_list),
                    new Pair(
                        "task_total", String.valueOf(currentTotal)),
                    new Pair(
                        "search_points_max", String.valueOf(totalScore)),
                    new Pair(
                        "search_points_min",
                        String.valueOf(totalScoreMax)),
                    new Pair(
                        "active_search_points",
                        score_per_search_time_active),
                    new Pair(
                        "passive_search_points",
                        score_per_search_time_passive))

                );
          }
          if (isRetentionOpen) {
            int taskCountRetention = 0;
            // Without a periodic task list the retention total stays 1, while the total day count
            // below falls to 0.
            int retentionTaskTotal = 1;
            // Stays null when retention is enabled but no periodic task came back.
            Integer retentionCurrentDay = null;
            if (CoinTaskRepository.isRetentionEnabled()) {
              if (responseRetention != null && responseRetention.periodicTask != null) {
                retentionCurrentDay = responseRetention.periodicTask.currentConsecutiveDay;
              }
            } else {
              retentionCurrentDay = 1;
            }
            // Total days is the number of periodic show tasks, or 0 when the response, its
            // periodic task or the list is missing.
            int retentionTotalDay = CoinTaskRepository.isRetentionEnabled()
                ? (responseRetention != null && responseRetention.periodicTask != null && responseRetention.periodicTask.showTaskList != null ? responseRetention.periodicTask.showTaskList.size() : 0)
                : 0;

            // Only the first retention task's searchCount is reported; a null or empty list leaves
            // 0.
            if (responseRetention != null && responseRetention.taskList != null) {
              SearchCoinTaskDetail responseRetentionDetailRetention = (SearchCoinTaskDetail) CollectionUtils.firstOrNull(responseRetention.taskList);
              taskCountRetention = responseRetentionDetailRetention != null ? responseRetentionDetailRetention.searchCount : 0;
            }
            // Sums search counts across all periodic show tasks, so counts 1, 2 and 3 give a total
            // of 6.
            if (responseRetention != null && responseRetention.periodicTask != null && responseRetention.periodicTask.showTaskList != null) {
              int total = 0;
              for (SearchCoinTaskDetail detail : (List<SearchCoinTaskDetail>) responseRetention.periodicTask.showTaskList) {
                total += detail.searchCount;
              }
              retentionTaskTotal = total;
            }

            // A null current day from the branch above is written as the text null by
            // String.valueOf.
            hashMap.putAll(
                MapUtils.mapOf(
                    new Pair("retention_task_count", String.valueOf(taskCountRetention)),
                    new Pair("retention_task_total", String.valueOf(retentionTaskTotal)),
                    new Pair(
                        "current_retention_day", String.valueOf(retentionCurrentDay)),
                    new Pair("total_retention_day", String.valueOf(retentionTotalDay))
                ));
          }
          return hashMap;
        }
      }
    }
    return null;
  }

  @Override
  public void onViewAttached(View view) {
    // Only the middle floating view reacts to attachment; every other view is ignored.
    if (view instanceof SearchMiddleFloatingView) {
      ((SearchMiddleFloatingView) view).refresh();
    }
  }

  @Override
  public void onViewRecycled(View view) {
    // Recycled task views are reset, while floating guide views are refreshed instead.
    if (view instanceof SearchCoinTaskView) {
      ((SearchCoinTaskView) view).reset();
    } else if (view instanceof SearchCoinFloatingView) {
      ((SearchCoinFloatingView) view).refresh();
    }
  }

  @Override
  public void resetCoinTaskState() {
    // Only clears the pending report flag; repository data is left unchanged.
    SearchCoinStats.setReportPending(false);
  }

  @Override
  public boolean isManualTaskType() {
    // With no current task info the null mode never equals TYPE_MANUAL, so the result is false.
    CoinTaskInfo currentTaskInfo = CoinTaskRepository.getCurrentTaskInfo();
    return (currentTaskInfo != null ? currentTaskInfo.getTaskMode() : null)
        == TaskMode.TYPE_MANUAL;
  }

  @Override
  public boolean canShowCoinTips() {
    LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.instanceLazy;
    // The decision is delegated to the CoinConfigManager singleton.
    return CoinConfigManager.getInstance().canShowTips();
  }

  @Override
  public boolean canShowCoinEntrance() {
    LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.instanceLazy;
    return CoinConfigManager.getInstance().canShowEntrance();
  }

  @Override
  public boolean hasCoinTaskData() {
    return CoinTaskRepository.hasCoinTaskData();
  }

  @Override
  public void setViewLayoutPosition(View view, ViewPosition viewPosition) {
    // Views of any other type keep their position unchanged.
    if (view instanceof SearchCoinTaskView) {
      ((SearchCoinTaskView) view).setLayoutPosition(viewPosition);
    } else if (view instanceof SearchCoinFloatingView) {
      ((SearchCoinFloatingView) view).setLayoutPosition(viewPosition);
    }
  }

  @Override
  public boolean isCoinTaskEnabled() {
    return CoinTaskFeature.isEnabled();
  }

  @Override
  public View createCoinTaskView(HostActivity hostActivity, Fragment fragment) {
    return (View) new SearchCoinTaskView(hostActivity, fragment);
  }

  @Override
  public void bindCoinTaskView(View view, String keyword) {
    // Binding applies only to SearchCoinBaseView instances. When the entrance may be shown, it
    // stores the keyword, recomputes the priority, sets the title from a string resource, and
    // shows the container (0, VISIBLE) or removes it (8, GONE); otherwise the whole view is
    // hidden.
    if (view instanceof SearchCoinBaseView) {
      SearchCoinBaseView coinTaskView = (SearchCoinBaseView) view;
      if (coinTaskView != null) {
        LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.instanceLazy;
        if (CoinConfigManager.getInstance().canShowEntrance()) {
          coinTaskView.keyword = keyword;
          coinTaskView.priority = SearchCoinHelper.computePriority(CoinConfigManager.getInstance());
          ((TextView) coinTaskView.titleView).setText(coinTaskView.getResources().getString(2131851616));
          if (SearchCoinHelper.shouldShowContainer()) {
            ViewUtils.setVisibility(0, coinTaskView.container);
          } else {
            ViewUtils.setVisibility(8, coinTaskView.container);
          }
        } else {
          ViewUtils.hide(coinTaskView);
        }
      }
    }
  }

  @Override
  public void setViewKeyword(View view, String keyword) {
    // Unlike bindCoinTaskView, this only updates the keyword and skips every visibility check.
    SearchCoinBaseView coinTaskView = (view instanceof SearchCoinBaseView ? (SearchCoinBaseView) view : null);
    if (coinTaskView != null) {
      coinTaskView.keyword = keyword;
    }
  }

  @Override
  public View createCoinTaskGuideView(HostActivity hostActivity, Fragment fragment) {
    return (View) new SearchCoinFloatingView(hostActivity, fragment);
  }

  @Override
  public View createCoinTaskFloatingView(Context context, Fragment fragment) {
    return (View) new SearchMiddleFloatingView(context, fragment);
  }

  @Override
  public boolean hasResultPageCoinTask(SearchFragment fragment, HostActivity activity) {
    // The store comes from the fragment's ViewModel scope, so each call for the same fragment sees
    // the same store; its manager is created here on first use and kept for later calls.
    ResultPageCoinTaskManagerStore store = (ResultPageCoinTaskManagerStore) ViewModelProviders.of(fragment).get(ResultPageCoinTaskManagerStore.class);
    SearchCoinTaskManager manager = store.taskManager;
    if (manager == null) {
      manager = new SearchCoinTaskManager(activity, fragment);
      store.taskManager = manager;
    }
    return manager.hasCoinTaskInResultPage();
  }

  @Override
  public void cancelCoinTaskTimer(HostActivity activity, SearchFragment fragment, TimerHandle handle) {
    // A null activity returns before any manager is fetched or created.
    if (activity == null) return;
    ResultPageCoinTaskManagerStore store = (ResultPageCoinTaskManagerStore) ViewModelProviders.of(fragment).get(ResultPageCoinTaskManagerStore.class);
    SearchCoinTaskManager manager = store.taskManager;
    if (manager == null) {
      manager = new SearchCoinTaskManager(activity, fragment);
      store.taskManager = manager;
    }
    manager.cancelTimer(handle);
  }

  @Override
  public void notifySearchRequestFinished(Fragment fragment, HostActivity activity) {
    if (activity == null) return;
    ResultPageCoinTaskManagerStore store = (ResultPageCoinTaskManagerStore) ViewModelProviders.of(fragment).get(ResultPageCoinTaskManagerStore.class);
    SearchCoinTaskManager manager = store.taskManager;
    if (manager == null) {
      manager = new SearchCoinTaskManager(activity, fragment);
      store.taskManager = manager;
    }
    manager.onSearchRequestFinished(fragment);
  }

  @Override
  public void updateCoinViewsVisibility(GlobalDoodleConfig config, boolean retentionEnabled, HostActivity activity, Fragment fragment, boolean z) {
    if (activity == null) return;
    ResultPageCoinTaskManagerStore store = (ResultPageCoinTaskManagerStore) ViewModelProviders.of(fragment).get(ResultPageCoinTaskManagerStore.class);
    SearchCoinTaskManager manager = store.taskManager;
    if (manager == null) {
      manager = new SearchCoinTaskManager(activity, fragment);
      store.taskManager = manager;
    }
    manager.setCoinViewsVisibility(config, retentionEnabled, activity, fragment, z);
  }

  @Override
  public void setMiddleFloatingVisible(Fragment fragment, boolean state) {
    ((MutableLiveData) ((SearchMiddleFloatingViewModel) ViewModelProviders.of(fragment).get(SearchMiddleFloatingViewModel.class)).visibleLiveData).setValue(state);
  }

  @Override
  public Map<String, String> getRetentionTaskStats() {
    LinkedHashMap hashMap;
    // Null only when no task response is cached; otherwise the result is a map that is empty when
    // neither flag is on.
    if (CoinTaskRepository.getTaskResponse() != null) {
      boolean isRetentionOpen = CoinTaskRepository.isRetentionEnabled();
      boolean hasNewComerTask = CoinTaskRepository.isCountEnabled();
      // The present count comes from SearchCoinStats and the overall count from the repository's
      // stats, which defaults to 0.
      int presentTaskCount = SearchCoinStats.getPresentTaskCount();
      hashMap = new LinkedHashMap();
      if (hasNewComerTask) {
        CoinTaskStats taskStats = CoinTaskRepository.getTaskStats();
        int taskCount = taskStats != null ? taskStats.taskCount : 0;
        hashMap.putAll(
            MapUtils.mapOf(
                new Pair("task_count_present", String.valueOf(presentTaskCount)),
                new Pair("task_count", String.valueOf(taskCount))));
      }
      if (isRetentionOpen) {
        SearchCoinTaskResponse responseRetention =
            CoinTaskRepository.getTaskResponseByType(TaskType.TASK_TYPE_PERIODIC);
        int taskCountRetention = 0;
        if (responseRetention != null && responseRetention.taskList != null) {
          SearchCoinTaskDetail firstDetail = (SearchCoinTaskDetail) CollectionUtils.firstOrNull(responseRetention.taskList);
          taskCountRetention = firstDetail != null ? firstDetail.searchCount : 0;
        }
        PeriodicTask periodicTask = responseRetention != null ? responseRetention.periodicTask : null;
        List<SearchCoinTaskDetail> showTaskList = periodicTask != null ? periodicTask.showTaskList : null;
        // Without a periodic task list the totals fall back to 1.
        int retentionTaskTotal;
        if (showTaskList != null) {
          retentionTaskTotal = 0;
          for (SearchCoinTaskDetail detail : showTaskList) {
            retentionTaskTotal += detail.searchCount;
          }
        } else {
          retentionTaskTotal = 1;
        }
        // Missing periodic data gives 1 for both the current day and the total days here, unlike
        // getSearchTaskReportParams, which reports null and 0.
        int retentionCurrentDay = periodicTask != null ? periodicTask.currentConsecutiveDay : 1;
        int retentionTotalDay = showTaskList != null ? showTaskList.size() : 1;

        hashMap.putAll(
            MapUtils.mapOf(
                new Pair("retention_task_count", String.valueOf(taskCountRetention)),
                new Pair("retention_task_total", String.valueOf(retentionTaskTotal)),
                new Pair("current_retention_day", String.valueOf(retentionCurrentDay)),
                new Pair("total_retention_day", String.valueOf(retentionTotalDay))));
        return hashMap;
      }
    } else {
      hashMap = null;
    }
    return hashMap;
  }

  @Override
  public int getViewType() {
    return 2114125901;
  }
}
