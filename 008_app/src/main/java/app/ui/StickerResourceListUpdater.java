/*
 * Reducer that builds a StickerResourceState from one resource id picked from the captured list
 * and the captured task's id, and stores it together with the captured model, while styleId,
 * category and resourceId are kept from the incoming state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;
import com.ss.android.ugc.aweme.aime.network.AIMEModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸资源列表更新器
 */
public final class StickerResourceListUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final List<String> $resourceIds;

    // $FF: synthetic field
    public final AIGCTask $task;
    
    // $FF: synthetic field
    public final AIMEModel $model;

    public StickerResourceListUpdater(List<String> resourceIds, AIGCTask task, AIMEModel model) {
        super(1);
        this.$resourceIds = resourceIds;
        this.$task = task;
        this.$model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        String taskId = this.$task.taskId;
        
        // A null taskId becomes an empty string, so StickerResourceState always receives a
        // non-null task id; ListUtils3.pickItem selects the resource id from the list.
        StickerResourceState resourceState = new StickerResourceState(
            (String) ListUtils3.pickItem(this.$resourceIds),
            taskId != null ? taskId : ""
        );
        
        return data.copy(resourceState, data.styleId, data.category, data.resourceId, this.$model);
    }
}
