/*
 * Dependency provider that returns the loading scene's slotHolder field, read fresh on each
 * provide call; the container argument is not consulted.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.loading.AIGCLoadingScene;

public final class LoadingStateProvider extends ProviderBase<AIGCLoadingSlotHolder> {
    public final AIGCLoadingScene $this_registerComponentsLoading;

    public LoadingStateProvider(AIGCLoadingScene aIGCLoadingScene) {
        this.$this_registerComponentsLoading = aIGCLoadingScene;
    }

    @Override
    public final Object provide(DiContainer container) {
        return this.$this_registerComponentsLoading.slotHolder;
    }
}
