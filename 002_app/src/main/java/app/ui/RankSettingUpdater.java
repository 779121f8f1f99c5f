/*
 * Stream mapper that ignores its input and calls InGameRankApi.updateInGameRankSetting with 1 when
 * enabled and 0 when not, returning that call's result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.gameanchor.api.InGameRankApi;

public final class RankSettingUpdater<T, R> implements Mapper {
    public final boolean enabled;

    public RankSettingUpdater(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object obj) {
        return ((InGameRankApi) ServiceLocator9.getInstance().getService(InGameRankApi.class)).updateInGameRankSetting(enabled ? 1L : 0L);
    }
}
