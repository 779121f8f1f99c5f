/*
 * Filter stage that runs a ScreenshotFilterJob through CoroutineLauncher.withContext on the IO
 * dispatcher. Its name and suspending flag are fixed constants.
 */
package app.ui;

import java.util.List;

public final class ScreenshotFilter implements FilterStage {
    public static final int defaultOrder = 0;

    @Override
    public Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.IO, new ScreenshotFilterJob(assets, null));
    }

    @Override
    public String getName() {
        return "ScreenshotFilter";
    }

    @Override
    public boolean isSuspending() {
        return true;
    }

}
