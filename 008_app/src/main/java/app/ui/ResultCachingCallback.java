package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Callback delegate that caches a valid version taken from a successful result.
 * The wrapper simply forwards failures without touching cache state.
 */
public final class ResultCachingCallback implements DataCallback {

    public final NativeImageInferenceTask owner;
    public final DataCallback callback;

    public ResultCachingCallback(NativeImageInferenceTask owner, DataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        List payload = data instanceof List ? (List) data : null;
        String version = NativeImageInferenceTask.extractVersion(payload);
        // Only a valid, non-null version updates the in-memory and stored cache. Non-list data
        // gives extractVersion null.
        if (NativeImageInferenceTask.isVersionValid(version) && version != null) {
            owner.cachedVersion = version;
            NativeImageInferenceTask.cacheStore.storeString(owner.cacheKey, version);
        }
        // Caching happens before forwarding. A null wrapped callback means the result is only
        // cached.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFailure(BlockReason2 error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public void onProgress(Map<String, ? extends Object> event) {
        // Progress events are not forwarded.
    }
}
