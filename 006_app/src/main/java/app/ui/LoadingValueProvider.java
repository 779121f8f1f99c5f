/*
 * Supplies the CreationRequest for the loading scene: a negative requestIndex yields the scene's
 * defaultRequest value, and any other index yields a request built once by createRequest and kept
 * in cachedRequest.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.loading.AIGCLoadingScene;

public final class LoadingValueProvider extends ProviderBase<CreationRequest> {
    public final AIGCLoadingScene $this_registerComponentsLoading;

    public LoadingValueProvider(AIGCLoadingScene aIGCLoadingScene) {
        this.$this_registerComponentsLoading = aIGCLoadingScene;
    }

    @Override
    public final Object provide(DiContainer container) {
        AIGCLoadingScene aIGCLoadingScene = this.$this_registerComponentsLoading;
        // For example, requestIndex -1 returns defaultRequest.getValue() on every call and never
        // reads or fills cachedRequest.
        if (aIGCLoadingScene.requestIndex < 0) {
            return aIGCLoadingScene.defaultRequest.getValue();
        }
        // Otherwise build the request once and cache it on the scene.
        CreationRequest creationRequest = aIGCLoadingScene.cachedRequest;
        if (creationRequest != null) {
            return creationRequest;
        }
        CreationRequest newRequest = aIGCLoadingScene.createRequest();
        aIGCLoadingScene.cachedRequest = newRequest;
        return newRequest;
    }
}
