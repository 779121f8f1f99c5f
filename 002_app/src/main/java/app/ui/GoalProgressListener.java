package app.ui;

/**
 * 目标进度监听器接口
 */
public interface GoalProgressListener {

  /**
   * 进度更新回调
   * @param progress 目标进度更新
   */
  void onProgress(GoalProgressUpdate progress);
}
