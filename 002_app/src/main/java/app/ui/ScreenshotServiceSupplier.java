/*
 * Looks up the screenshot service from the service manager each time it is invoked and returns it
 * as the function's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.screenshot.IScreenshotService;

import kotlin.jvm.functions.Function0;

public final class ScreenshotServiceSupplier extends LambdaBase implements Function0 {
    public ScreenshotServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IScreenshotService.class);
    }
}
