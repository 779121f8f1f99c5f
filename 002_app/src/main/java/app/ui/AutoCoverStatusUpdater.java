/*
 * Stream mapper that ignores its input and calls GameAutoCoverApi.updateScreenShotStatus with 1
 * when enabled and 2 when disabled, returning that call's result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.common.api.GameAutoCoverApi;

public final class AutoCoverStatusUpdater<T, R> implements Mapper {
    public final boolean enabled;

    public AutoCoverStatusUpdater(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        return ((GameAutoCoverApi) ServiceLocator9.getInstance().getService(GameAutoCoverApi.class)).updateScreenShotStatus(enabled ? 1 : 2);
    }
}
