/*
 * Filter stage that hands its work to a CameraAssetFilterJob, run through
 * CoroutineLauncher.withContext on the IO dispatcher with the caller's continuation.
 */
package app.ui;

import java.util.List;

public final class CameraAssetFilter implements FilterStage {
    @Override
    public Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.IO, new CameraAssetFilterJob(assets, this, null));
    }

    @Override
    public String getName() {
        return "CameraAssetFilter";
    }

    @Override
    public boolean isSuspending() {
        return true;
    }
}
