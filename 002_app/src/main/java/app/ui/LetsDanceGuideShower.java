/*
 * Ignores its argument and reads every input from the QuickConnectBehavior host at call time, so
 * each invoke re-checks all guards. A failed guard, or a missing item host or content view,
 * returns Unit without showing anything. The show, action and cancel callbacks each receive the
 * behavior, and the action callback also gets the anchor view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorLetsDanceMatchSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Shows the "let's dance" match bubble guide on the ItemHost.
 * Guards: host.isMultiGuest && settings enabled && the current abilities have
 * "lets_dance" && LETS_DANCE_GUIDE not shown. Creates BubbleTask via InteractLayerTracker.
 */
public final class LetsDanceGuideShower extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;

    public LetsDanceGuideShower(QuickConnectBehavior host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickConnectBehavior behavior = host;
        if (behavior.isMultiGuest &&
                MultiGuestAnchorLetsDanceMatchSetting.INSTANCE.isEnable()) {
            // A null ability set counts as not having the ability.
            AbilityChecker abilities = AbilityRegistry.getCurrent();
            if (abilities != null && abilities.has("lets_dance")) {
                // The bubble is built only while this value is false; this class never writes it.
                if (!AppConfig3.LETS_DANCE_GUIDE.getValue().booleanValue()) {
                    ItemHost itemHost = behavior.itemHost;
                    if (itemHost != null) {
                        View contentView = itemHost.getContentView();
                        if (contentView != null) {
                            BubbleBuilder builder = new BubbleBuilder(contentView);
                            // Shown for 5000 ms, five seconds; a touch dismisses it early.
                            builder.duration = 5000L;
                            builder.dismissOnTouch = true;
                            builder.setTitleRes(R.string.dq7);
                            builder.onShowCallback = new LetsDanceGuideDismiss(behavior);
                            builder.onAction = new LetsDanceGuideAction(behavior, contentView);
                            builder.onCancel = new LetsDanceGuideCancel(behavior);
                            BubbleTask task = new BubbleTask(builder);
                            // Passes emptyCallbacks as the channel argument, the same field the
                            // checkers here read channel values from.
                            InteractLayerTracker.INSTANCE.show(
                                    task,
                                    GuideType.MULTI_GUEST_LETS_DANCE_MATCH_BUBBLE,
                                    behavior.emptyCallbacks);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
