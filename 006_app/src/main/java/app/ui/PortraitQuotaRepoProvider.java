/*
 * Opens the Keva repository named "ai_portrait_quota" on each call and returns it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PortraitQuotaRepoProvider extends LambdaBase implements Function0 {
    public PortraitQuotaRepoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("ai_portrait_quota");
    }
}
