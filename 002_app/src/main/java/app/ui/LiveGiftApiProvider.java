/*
 * Zero-argument function that calls ServiceLocator.getInstance and then returns the LiveGiftApi
 * implementation created through the static ServiceLocator.create.
 */
package app.ui;

import com.bytedance.android.livesdk.hints.LiveGiftApi;

import kotlin.jvm.functions.Function0;

public final class LiveGiftApiProvider extends LambdaBase implements Function0 {
    public LiveGiftApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLocator.getInstance();
        return ServiceLocator.create(LiveGiftApi.class);
    }
}
