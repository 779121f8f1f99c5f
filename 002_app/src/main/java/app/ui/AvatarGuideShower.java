/*
 * Takes a boolean saying whether the multi-guest avatar guide was already shown. When it was not,
 * and the host has an item view, it builds a guide anchored on that view. The guide goes to
 * InteractLayerTracker under the avatar guide type, together with the captured data channel.
 * Nothing is shown when the host's itemHost or its content view is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Shows the avatar guide tooltip for multi-guest.
 * If not already shown, creates a GuideTask and shows via InteractLayerTracker.
 */
public final class AvatarGuideShower extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;
    public final DataChannel channel;

    public AvatarGuideShower(QuickConnectBehavior host, DataChannel channel) {
        super(1);
        this.host = host;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the argument, so a null or non-Boolean value throws here.
        boolean alreadyShown = (boolean) obj;
        if (!alreadyShown) {
            ItemHost itemHost = host.itemHost;
            if (itemHost != null) {
                View contentView = itemHost.getContentView();
                if (contentView != null) {
                    DataChannel ch = channel;
                    QuickConnectBehavior behavior = host;
                    GuideBuilder guideBuilder = new GuideBuilder(contentView);
                    // The guide stays 5000 ms, five seconds, unless a touch dismisses it first.
                    guideBuilder.duration = 5000L;
                    guideBuilder.dismissOnTouch = true;
                    guideBuilder.setTitleRes(R.string.esd);
                    guideBuilder.setStyleAttr(R.attr.ebe);
                    guideBuilder.onShowCallback = DefaultGuideCallback.INSTANCE;
                    // The action callback receives the behavior, the only state passed to it.
                    guideBuilder.onAction = new AvatarGuideAction(behavior);
                    GuideTask task = new GuideTask(guideBuilder);
                    InteractLayerTracker.INSTANCE.show(
                            task,
                            GuideType.MULTI_GUEST_AVATAR_GUIDE,
                            ch);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
