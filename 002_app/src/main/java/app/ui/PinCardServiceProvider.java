/*
 * Zero-argument Kotlin function that looks up IPinCardService in ServiceLocator on every call and
 * returns whatever the locator holds at that moment.
 */
package app.ui;

import com.bytedance.android.live.pincard.service.IPinCardService;

import kotlin.jvm.functions.Function0;

public final class PinCardServiceProvider extends LambdaBase implements Function0 {

    public PinCardServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceLocator.getService(IPinCardService.class);
    }
}
