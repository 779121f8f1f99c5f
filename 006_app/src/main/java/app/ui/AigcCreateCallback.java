/*
 * When a dialog finishes, starts an AI creation for the stored task id and model, then clears the
 * launch component's in-progress flag and calls cancelDefer.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

public final class AigcCreateCallback implements Listener4 {

  public final GenerationHost host;
  public final String taskId;
  public final AIGCCreationModel model;

  public AigcCreateCallback(GenerationHost host, String taskId, AIGCCreationModel model) {
    this.host = host;
    this.taskId = taskId;
    this.model = model;
  }

  @Override
  public void onFinish(BaseDialog2 dialog) {
    AICreateService aiSvc = ((AITheaterGenerationLaunchComponent) host).getAiCreateService();
    // A null service skips the creation, but the flag reset and cancelDefer below still run.
    if (aiSvc != null) aiSvc.startCreation(taskId, model);
    ((AITheaterGenerationLaunchComponent) host).generationInProgress.set(false);
    ((AITheaterGenerationLaunchComponent) host).cancelDefer();
  }
}
