/*
 * Function0 that returns a new ProgrammedLiveOnlineAudienceCollapseWidget on every invoke, so the
 * widget can be built on demand.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveOnlineAudienceCollapseWidget;

import kotlin.jvm.functions.Function0;

public final class OnlineAudienceCollapseWidgetFactory implements Function0 {
    @Override
    public Object invoke() {
        return new ProgrammedLiveOnlineAudienceCollapseWidget();
    }
}
