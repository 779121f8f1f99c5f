/*
 * Abstract base for standard popup tasks that passes its chat popup config to
 * BaseStandardPopupTask.
 */
package app.ui;

import com.bytedance.poplayer.BaseStandardPopupTask;

public abstract class StandardPopupTaskBase<POPUP> extends BaseStandardPopupTask<POPUP> {
    public StandardPopupTaskBase(ChatPopupConfig chatPopupConfig) {
        super(chatPopupConfig);
    }
}
