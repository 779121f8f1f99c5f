/*
 * A row holder for playbook steps. It passes true as the base class's final flag, gets its model
 * by unwrapping a PlaybookStepWrapper, and adds no binding of its own.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlaybookStepViewHolder extends AbstractPlaybookViewHolder {
    public PlaybookStepViewHolder(View view, boolean isHost, PlaybookInteractionListener listener, DataChannel channel, String source) {
        super(view, isHost, listener, channel, source, true);
    }

    @Override
    // 空实现：步骤不需要额外处理
    public final void onBind(PlaybookItemModel data) {}

    @Override
    public final PlaybookItemModel extractItem(Object item) {
        // The item must be a PlaybookStepWrapper; any other type throws ClassCastException.
        return ((PlaybookStepWrapper) item).item;
    }
}
