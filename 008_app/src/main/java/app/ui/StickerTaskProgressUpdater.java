/*
 * Reducer that writes the current progress of an AIGC task into StickerPageState: it asks
 * AbstractAiMeOverLayComponentViewModel.getTaskProgress for the task's progress and stores it with
 * the task id and source as a StickerTaskProgress, leaving styleId, category, resourceId and
 * aiMeModel as they were.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;
import com.ss.android.ugc.aweme.aime.aimestickerpanel.AimeStickerApiComponentViewModelV2;
import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸任务进度更新器
 */
public final class StickerTaskProgressUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final AimeStickerApiComponentViewModelV2 this$0;

    // $FF: synthetic field
    public final AIGCTask $task;

    // $FF: synthetic field
    public final String $source;

    public StickerTaskProgressUpdater(AimeStickerApiComponentViewModelV2 viewModel, AIGCTask task, String source) {
        super(1);
        this.this$0 = viewModel;
        this.$task = task;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        int progress = AbstractAiMeOverLayComponentViewModel.getTaskProgress(this.$task);
        // taskId is passed without a null check, unlike the empty-string fallback in
        // StickerResourceListUpdater.
        String taskId = this.$task.taskId;
        
        return data.copy(new StickerTaskProgress(progress, taskId, this.$source), data.styleId, data.category, data.resourceId, data.aiMeModel);
    }
}
