/*
 * Lazily supplies the configured API host, using the fixed default when the setting is null or
 * empty; this matches the field path in IapSettingsImpl.getApiHost.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.jvm.functions.Function0;

public final class ApiHostDefaultLambda extends LambdaBase implements Function0 {
    public ApiHostDefaultLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.apiHost;
        return TextUtils.isEmpty(str) ? "https://live-api.example" : str;
    }
}
