package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Bridges model execution callbacks to persist returned metadata back into the local cache.
 * The wrapper simply forwards `onFailure` while updating the cache on `onSuccess`.
 */
public final class ConfigCachingCallback implements DataCallback {

    public final TFLiteNativeTask owner;
    public final DataCallback callback;

    public ConfigCachingCallback(TFLiteNativeTask owner, DataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        List payload = data instanceof List ? (List) data : null;
        // Data that is not a List reaches extractVersion as null.
        String version = TFLiteNativeTask.extractVersion(payload);
        // The field and the persisted store under cacheKey change together, and only for a valid
        // non-null version.
        if (TFLiteNativeTask.isVersionValid(version) && version != null) {
            owner.cachedVersion = version;
            TFLiteNativeTask.cacheStore.storeString(owner.cacheKey, version);
        }
        // The wrapped callback sees the data after the cache update. A null callback skips
        // forwarding.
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
        // Progress events are not forwarded by this adapter.
    }
}
