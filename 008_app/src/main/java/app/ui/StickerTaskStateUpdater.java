/*
 * Reducer that stores a StickerTaskState made from the captured task's id and source in the page
 * state's first copy argument, keeping styleId, category, resourceId and aiMeModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸任务状态更新器
 */
public final class StickerTaskStateUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final AIGCTask $task;

    // $FF: synthetic field
    public final String $source;

    public StickerTaskStateUpdater(AIGCTask task, String source) {
        super(1);
        this.$task = task;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        // The task id is read when the reducer runs, not when it is built, and may be null.
        return data.copy(new StickerTaskState(this.$task.taskId, this.$source), data.styleId, data.category, data.resourceId, data.aiMeModel);
    }
}
