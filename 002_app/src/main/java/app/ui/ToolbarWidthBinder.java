/*
 * Attach action that caps an element's width, may add one connection, and then binds the held
 * element to the top bar group through the host's groupBinder. The width is capped only when
 * enableShortTouchOpt is off. The cap depends on whether the short-touch new framework is on.
 * Group binding happens on every run, after the constraint edits.
 */
package app.ui;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting;
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchNewFrameworkSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToolbarWidthBinder extends Lambda implements Function1 {
    public final DataChannelHost context;
    /**
     * Element that is bound to topBarGroup on every run. It is separate from the
     * ConstraintProperty argument.
     */
    public final GroupableElementSpecImpl element;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintProperty property = (ConstraintProperty) obj;
        boolean enableShortTouchOpt = WidgetPlaceholderOptV2Setting.enableShortTouchOpt();
        DataChannelHost host = this.context;
        if (!enableShortTouchOpt) {
            // Suppose the screen is 1080 px and dpToPx(24) gives 72. With the new framework, the
            // cap is (1080 - 72) * 0.6 = 604.8, truncated to 604. Without it, the cap is
            // dpToPx(150) truncated, for example 450 if that call returns 450.0.
            if (LiveShortTouchNewFrameworkSetting.INSTANCE.enableNewFramework()) {
                // 60% of the screen width minus 24dp
                property.constrainMaxWidth((int) ((ResourceUtils.getScreenWidth() - (int) ResourceUtils.dpToPx(24.0f)) * 0.6d));
                property.apply();
            } else {
                property.constrainMaxWidth((int) ResourceUtils.dpToPx(150.0f));
                property.apply();
            }
        }
        // If either service reports true, side 7 connects to side 6 of view id 2131402593. The ||
        // short-circuits, so the programmed-live service is not looked up when the mic room is
        // connected.
        if (ServiceLocator.getService(IMicRoomService.class).isMicRoomConnected()
                || ServiceLocator.getService(IProgrammedLiveService.class).isProgrammedLiveRoom()) {
            property.connect(7, 2131402593, 6, 0);
        }
        // Runs on every invocation, whatever the settings above.
        host.groupBinder.bindGroup(this.element, ExtendedScreenGroupTop.topBarGroup);
        return Unit.INSTANCE;
    }

    public ToolbarWidthBinder(DataChannelHost host, GroupableElementSpecImpl groupableElementSpecImpl) {
        super(1);
        this.context = host;
        this.element = groupableElementSpecImpl;
    }
}
