/*
 * Function0 that returns a new ProgrammedLiveOnlineAudienceLandscapeWidget on every invoke, so the
 * widget can be built on demand.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveOnlineAudienceLandscapeWidget;

import kotlin.jvm.functions.Function0;

public final class OnlineAudienceLandscapeWidgetFactory implements Function0 {
    @Override
    public Object invoke() {
        return new ProgrammedLiveOnlineAudienceLandscapeWidget();
    }
}
