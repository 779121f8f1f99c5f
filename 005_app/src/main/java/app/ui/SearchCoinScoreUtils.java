/*
 * Derives search coin scores by integer division of scores by counts, and turns division by zero
 * into 0.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;

import java.util.ArrayList;
import java.util.List;

public final class SearchCoinScoreUtils {
  public static final int calcAverageScore(SearchCoinScoreInput bodyTask) {
    try {
      // Integer division truncates: score 7, extra 3 and count 4 give 2, and count 0 gives 0.
      return (bodyTask.score + bodyTask.extraScore) / bodyTask.count;
    } catch (ArithmeticException ignored) {
      return 0;
    }
  }

  // A task with a zero search count scores 0
  public static final List<Integer> calcTaskScores(SearchCoinTaskInfo bodyTask) {
    // Holds one entry per task in list order; a null task list yields an empty list.
    ArrayList<Integer> taskScore = new ArrayList<>();
    List<SearchCoinTaskDetail> tasks = bodyTask.tasks;
    if (tasks != null) {
      for (SearchCoinTaskDetail task : tasks) {
        int score = 0;
        try {
          // Reward 10 over 3 searches gives 3.
          score = task.extraRewardScore / task.searchCount;
        } catch (ArithmeticException ignored) {
        }
        taskScore.add(Integer.valueOf(score));
      }
    }

    return taskScore;
  }

  public static final int calcBaseScore(SearchCoinScoreInput bodyTask) {
    try {
      // Ignores the extra score: score 9 with count 2 gives 4.
      return bodyTask.score / bodyTask.count;
    } catch (ArithmeticException ignored) {
      return 0;
    }
  }
}
