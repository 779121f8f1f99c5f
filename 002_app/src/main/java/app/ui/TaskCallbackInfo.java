/*
 * Interface typed over a request and an output, requiring only a task id getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;

public interface TaskCallbackInfo<IN extends TaskRequest, OUT extends AbsTaskOutput> {
  String getTaskId();
}
