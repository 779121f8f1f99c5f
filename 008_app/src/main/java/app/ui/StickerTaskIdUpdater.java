/*
 * Reducer that puts a StickerTaskState built from the captured task id and source into the page
 * state's first copy argument, keeping styleId, category, resourceId and aiMeModel unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸任务ID更新器
 */
public final class StickerTaskIdUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final String $taskId;

    // $FF: synthetic field
    public final String $source;

    public StickerTaskIdUpdater(String taskId, String source) {
        super(1);
        this.$taskId = taskId;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        
        // Unlike StickerResourceListUpdater, a null taskId is passed through as it is.
        return data.copy(new StickerTaskState(this.$taskId, this.$source), data.styleId, data.category, data.resourceId, data.aiMeModel);
    }
}
