/*
 * Returns half the screen width that ScreenUtils3 reports for the assem's context, as a Float.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.jvm.functions.Function0;

public final class AreaMonitorHalfWidthProvider extends LambdaBase implements Function0<Float> {
    public final NowAreaMonitorAssem assem;

    @Override
    public final Float invoke() {
        Context context = assem.getContext();
        int screenWidth = context != null ? ScreenUtils3.getScreenWidth(context) : 0;
        // The int is cast to float before dividing, so a width of 1081 yields 540.5, not 540; a
        // null context yields 0.0.
        return Float.valueOf((float) screenWidth * 1.0f / 2);
    }

    public AreaMonitorHalfWidthProvider(NowAreaMonitorAssem assem) {
        super(0);
        this.assem = assem;
    }
}
