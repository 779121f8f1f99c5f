/*
 * Shared logic for a search coin task built on four abstract sources: coin info, task response,
 * task progress and task type. Completion, pending state and the index list all come from
 * TaskIndexHelper.computeTaskIndexes over the response's task list, and a missing response or list
 * counts as empty. Reward type and progress text read the task progress. The onShow, onHide and
 * onRelease methods do nothing here, and this class never reads hasPendingReward or taskTitle.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;
import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

import java.util.List;

public abstract class SearchCoinTaskBase implements CoinTaskSource {
    public boolean hasPendingReward = false;
    public String taskTitle = "";

    public abstract CoinInfo getCoinInfo();

    public abstract SearchCoinTaskResponse getTaskResponse();

    public abstract TaskProgress getTaskProgress();

    public abstract CoinTaskType taskType();

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Returns false when there is no coin info, when the task number is 0 or less, or when no
     * index exists at that position.
     */
    public boolean isCurrentTaskCompleted() {
        boolean completed = false;

        CoinInfo coinInfo = getCoinInfo();
        if (coinInfo == null) {
            return completed;
        }

        SearchCoinTaskResponse result = getTaskResponse();
        List taskList = result != null ? result.taskList : null;
        if (taskList == null) {
            taskList = EmptyList.INSTANCE;
        }

        CoinTaskType taskType = taskType();

        // currentTaskNumber is 1-based; for example, task 2 checks index 1 and counts as completed
        // only if the value there is 0.
        int taskIndex = coinInfo.currentTaskNumber - 1;

        if (taskIndex >= 0) {
            List taskIndices = TaskIndexHelper.computeTaskIndexes(taskType, taskList);
            Integer completionStatus = (Integer) ListUtils3.getOrNull(taskIndex, taskIndices);
            completed = completionStatus != null && completionStatus == 0;
        }

        return completed;
    }

    /**
     * Returns true when there are no indexes or the last one is 1; for example, [0, 0, 1] gives
     * true and [0, 1, 0] gives false.
     */
    public boolean isNoPendingTask() {
        SearchCoinTaskResponse response = getTaskResponse();
        List taskList = null;
        if (response != null) {
            taskList = response.taskList;
        }
        if (taskList == null) {
            taskList = EmptyList.INSTANCE;
        }

        CoinTaskType taskType = taskType();

        List indices = TaskIndexHelper.computeTaskIndexes(taskType, taskList);

        return indices.isEmpty() || ((Number)ListUtils3.last(indices)).intValue() == 1;
    }

    public void refreshTasks() {
        LazyValue<SearchCoinHelper> helper = SearchCoinHelper.lazyInstance;
        // The request is replaced before refresh is called on the same manager instance.
        CoinConfigManager.getInstance().updateRequest(CoinTaskRequests.create());
        CoinConfigManager.getInstance().refresh();
    }

    public CoinRewardType getRewardType() {
        CoinRewardType rewardType = CoinRewardType.TYPE_NORMAL;

        TaskProgress progress = getTaskProgress();
        if (progress == null) {
            return rewardType;
        }

        List<SearchCoinTaskDetail> taskDetails = progress.taskDetails;
        if (taskDetails == null || taskDetails.isEmpty()) {
            return rewardType;
        }

        int taskIndex = progress.currentIndex;

        // For example, with 3 details, indexes 0 to 2 read directly and index 3 reads the last
        // detail; index 4 or a negative index gives TYPE_NORMAL.
        boolean hasValidTaskDetail = taskIndex >= 0 && taskIndex < taskDetails.size();

        SearchCoinTaskDetail taskDetail;

        if (hasValidTaskDetail) {
            taskDetail = (SearchCoinTaskDetail) ListProtector.get(taskDetails, taskIndex);
        } else if (taskIndex == taskDetails.size()) {
            // An index just past the end refers to the last task
            taskDetail = (SearchCoinTaskDetail) ListUtils3.last(taskDetails);
        } else {
            return rewardType;
        }

        // TYPE_MANUAL is returned only when the base reward is 0 and the extra reward is not.
        if (taskDetail.baseRewardScore == 0 && taskDetail.extraRewardScore != 0) {
            return CoinRewardType.TYPE_MANUAL;
        } else {
            return rewardType;
        }
    }

    /**
     * Uses the same inputs as isNoPendingTask, so both see the same list.
     */
    public List<Integer> getTaskIndexes() {
        CoinTaskType type = taskType();

        SearchCoinTaskResponse response = getTaskResponse();
        List<SearchCoinTaskDetail> taskList = null;
        if (response != null) {
            taskList = response.taskList;
        }

        if (taskList == null) {
            taskList = EmptyList.INSTANCE;
        }

        return TaskIndexHelper.computeTaskIndexes(type, taskList);
    }

    public CharSequence getProgressText() {
        int current = 0;
        int total = 0;

        TaskProgress progress = getTaskProgress();
        if (progress != null) {
            current = progress.completedCount;
            total = progress.totalCount;
        }

        // For example, 2 completed of 5 gives "2/5", and missing progress gives "0/0".
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(current).append('/').append(total));
    }

    public void onRelease() {
    }
}
