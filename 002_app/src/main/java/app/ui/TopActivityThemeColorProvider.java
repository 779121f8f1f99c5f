/*
 * Resolves theme attribute R.attr.a2c against the top activity, falling back to the application
 * context when ActivityStack has no top activity. The result follows whichever context is current
 * at the moment invoke runs.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.utils.ActivityStack;

import kotlin.jvm.functions.Function0;

public final class TopActivityThemeColorProvider extends LambdaBase implements Function0 {
    public TopActivityThemeColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context topActivity = ActivityStack.getTopActivity();
        if (topActivity == null) {
            AppContextHolder3.INSTANCE.getClass();
            topActivity = AppContextHolder3.getContext();
        }
        return ColorResolver.resolve(online.lihon.tiktok.R.attr.a2c, topActivity);
    }
}
