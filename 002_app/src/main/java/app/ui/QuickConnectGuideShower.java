/*
 * Re-evaluates its guards from the QuickConnectBehavior host on every call and ignores its
 * argument. The quick-connect setting is checked first, then multi-guest mode, then the
 * QUICK_CONNECT_GUIDE value. If the item host and its content view exist, it builds a five-second,
 * touch-dismissable bubble whose show, action and cancel callbacks receive the behavior. The
 * bubble goes to InteractLayerTracker with the host's emptyCallbacks channel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Shows the quick-connect guide bubble on the ItemHost.
 * Guards: settings enabled && host.isMultiGuest && !guide shown.
 * Creates BubbleTask via InteractLayerTracker.
 */
public final class QuickConnectGuideShower extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;

    public QuickConnectGuideShower(QuickConnectBehavior host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickConnectBehavior behavior = host;
        MultiGuestAnchorQuickConnectSetting setting =
                MultiGuestAnchorQuickConnectSetting.INSTANCE;
        // The bubble is built only while the guide value is false; this class never writes it.
        if (setting.isEnable() && behavior.isMultiGuest &&
                !FeatureToggles2.QUICK_CONNECT_GUIDE.getValue().booleanValue()) {
            ItemHost itemHost = behavior.itemHost;
            if (itemHost != null) {
                View contentView = itemHost.getContentView();
                if (contentView != null) {
                    BubbleBuilder builder = new BubbleBuilder(contentView);
                    builder.duration = 5000L;
                    builder.dismissOnTouch = true;
                    builder.setTitleRes(R.string.dr2);
                    builder.onShowCallback = new QuickConnectGuideDismiss(behavior);
                    // Of the three callbacks, only the action one also receives the anchor view.
                    builder.onAction = new QuickConnectGuideAction(behavior, contentView);
                    builder.onCancel = new QuickConnectGuideCancel(behavior);
                    BubbleTask task = new BubbleTask(builder);
                    // Uses the same tracker as the other guides here, under the quick-connect
                    // guide type.
                    InteractLayerTracker.INSTANCE.show(
                            task,
                            GuideType.MULTI_GUEST_ANCHOR_QUICK_CONNECT_GUIDE,
                            behavior.emptyCallbacks);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
