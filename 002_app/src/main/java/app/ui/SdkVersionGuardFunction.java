/*
 * No-argument function that returns a BodyScrollBehavior for the body widget only on API level 34
 * or higher. On older devices it returns null, so callers must accept a null result.
 */
package app.ui;

import android.os.Build;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;

import kotlin.jvm.functions.Function0;

public final class SdkVersionGuardFunction extends LambdaBase implements Function0 {

    public final SeaPdpBodyWidget widget;

    public SdkVersionGuardFunction(SeaPdpBodyWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new BodyScrollBehavior(widget);
        } else {
            return null;
        }
    }
}
