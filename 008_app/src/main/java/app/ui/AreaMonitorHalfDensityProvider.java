/*
 * Returns half the screen density that ScreenUtils3 reports for the assem's context, as a Float.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;

import kotlin.jvm.functions.Function0;

public final class AreaMonitorHalfDensityProvider extends LambdaBase implements Function0<Float> {
    public final NowAreaMonitorAssem assem;

    @Override
    public final Float invoke() {
        Context context = assem.getContext();
        // A null context gives density 0 and a result of 0.0; a density of 3 gives 1.5.
        int screenDensity = context != null ? ScreenUtils3.getScreenDensity(context) : 0;
        return Float.valueOf((float) screenDensity * 1.0f / 2);
    }

    public AreaMonitorHalfDensityProvider(NowAreaMonitorAssem assem) {
        super(0);
        this.assem = assem;
    }
}
