/*
 * Builds, on each call, a Rect spanning the full screen width from the top edge down to the status
 * bar height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import kotlin.jvm.functions.Function0;

public final class StatusBarRectFactory extends LambdaBase implements Function0 {
    public final Context context;
    public final StatusBarInfo statusBarInfo;

    public StatusBarRectFactory(Context context, StatusBarInfo statusBarInfo) {
        super(0);
        this.context = context;
        this.statusBarInfo = statusBarInfo;
    }

    @Override
    public final Object invoke() {
        // Width and height are read at call time, so a changed screen width or status bar height
        // shows up on the next invoke.
        return new Rect(0,
                0,
                ScreenUtils.getScreenWidth(this.context),
                this.statusBarInfo.getStatusBarHeight()
        );
    }
}
