/*
 * Holds three no-argument callbacks chosen by $t, each with its own constructor that fills the
 * shared fields differently. Kind 0 reports a distribution-scope panel event for a
 * LiveVisibleScopeSettingFragment, kind 1 shows or hides the card of a
 * GamePartnershipGamePinCardWidget with a scale and fade animation, and kind 2 runs two functions
 * around an optional click track. Because l1, l2, z3 and s0 mean different things per kind and
 * invoke casts them to match, a kind has to be paired with the constructor that fills its fields.
 */
package kotlin.jvm.internal;

import app.ui.ClickTracker12;
import app.ui.DistributionTypeMapper;
import app.ui.EnterFromKey;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.FeatureGate22;
import app.ui.GameCardInfo;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.PinCardAnimationListener;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveVisibleScopeSettingFragment;
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS9S1210000_17_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l1;
    public boolean z3;
    public Object l2;
    public String s0;

    /**
     * Kind 1 constructor: z3 true means the card is being shown and the animation runs from 0 to
     * 1, false means it is being hidden and runs from 1 to 0.
     */
    public AwS9S1210000_17_I1(GamePartnershipGamePinCardWidget widget, GameCardInfo cardInfo, String source,
            boolean fromShowCard, int kind) {
        super(0);
        $t = kind;
        l1 = widget;
        z3 = fromShowCard;
        l2 = cardInfo;
        s0 = source;
    }

    /**
     * Kind 2 constructor: l1 runs first and l2 last, and z3 decides whether a confirm click is
     * tracked with source s0 between them.
     */
    public AwS9S1210000_17_I1(String source, Function0 function, Function0 function1, boolean report, int kind) {
        super(0);
        $t = kind;
        l1 = function;
        z3 = report;
        s0 = source;
        l2 = function1;
    }

    /**
     * Kind 0 constructor: distributionType may be null, and invoke$0 then chooses a default from
     * the account and sub-only state.
     */
    public AwS9S1210000_17_I1(String actionType, boolean privateAccount, LiveVisibleScopeSettingFragment fragment,
            Integer distributionType, int kind) {
        super(0);
        $t = kind;
        s0 = actionType;
        z3 = privateAccount;
        l1 = fragment;
        l2 = distributionType;
    }

    /**
     * Builds the panel event from the current user, the action type, the sub-only gate, the
     * private flag and the fragment's enter-from value, then reports it once.
     */
    public static final Object invoke$0(AwS9S1210000_17_I1 self) {
        boolean subOnly = FeatureGate22.isSubOnlyLive();
        EventBuilder3 event = EventFactory.newEvent("livesdk_multi_anchor_distribution_scope_panel");
        event.param(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.param(self.s0, "event_action_type");
        event.param(FeatureGate22.isSubOnlyLive() ? "1" : "0", "is_sub_only_live");
        event.param(!self.z3 ? "0" : "1", "is_private_account");
        DataChannel channel = ((LiveVisibleScopeSettingFragment) self.l1).dataChannel;
        // enter_from is reported as null when the fragment has no data channel.
        event.param(channel != null ? channel.get(EnterFromKey.class) : null, "enter_from");
        Integer distributionType = (Integer) self.l2;
        // With a type given, every case except a private account with type 0 reports the mapped
        // type; with no type, type 0 is reported only for a public account on a live that is not
        // sub-only. Example: null type, public account, not sub-only reports
        // DistributionTypeMapper.map(0).
        if (distributionType != null) {
            boolean privateAccount = self.z3;
            int intValue = distributionType;
            // a private account with type 0 reports no distribution type
            if (!privateAccount || intValue != 0) {
                event.param(DistributionTypeMapper.map(intValue), "distribution_type");
            }
        } else if (!self.z3 && !subOnly) {
            event.param(DistributionTypeMapper.map(0), "distribution_type");
        }
        event.report();
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS9S1210000_17_I1 self) {
        GamePartnershipGamePinCardWidget widget = (GamePartnershipGamePinCardWidget) self.l1;
        // Does nothing once the widget is released or has lost its card container.
        if (!widget.released && widget.cardContainer != null) {
            Logger13.info("PartnershipAudience",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("post running, isFromShowCard ").append(self.z3)));
            if (self.z3) {
                // When showing, a null card info stops here before anything is bound or animated;
                // when hiding, bindCardInfo still runs with whatever l2 holds.
                if ((GameCardInfo) self.l2 == null) {
                    return Unit.INSTANCE;
                }
                FrameLayout layout = ((GamePartnershipGamePinCardWidget) self.l1).cardContainer;
                if (layout != null) {
                    // The container becomes visible at alpha 0, so the card does not flash at full
                    // opacity before the fade-in starts.
                    ViewUtils.setAlpha(layout, 0.0F);
                }
                FrameLayout shownLayout = ((GamePartnershipGamePinCardWidget) self.l1).cardContainer;
                if (shownLayout != null) {
                    ViewUtils.setVisibility(0, shownLayout);
                }
                ((GamePartnershipGamePinCardWidget) self.l1).show();
            }
            ((GamePartnershipGamePinCardWidget) self.l1).bindCardInfo((GameCardInfo) self.l2);
            boolean fromShowCard = self.z3;
            GamePartnershipGamePinCardWidget target = (GamePartnershipGamePinCardWidget) self.l1;
            String source = self.s0;
            GameCardInfo cardInfo = (GameCardInfo) self.l2;
            // The listener gets the same widget, card, source and direction, and is attached to
            // the animation set below.
            PinCardAnimationListener listener = new PinCardAnimationListener(target, cardInfo, source, fromShowCard);
            StringBuilder builder = StringBuilderUtils.obtain().append("startAnimation visibility ");
            FrameLayout layout = ((GamePartnershipGamePinCardWidget) self.l1).cardContainer;
            Logger13.info("PartnershipAudience",
                    StringBuilderUtils.release(builder.append(layout != null ? Boolean.valueOf(ViewUtils4.isVisible(layout)) : null)));
            GamePartnershipGamePinCardWidget animated = (GamePartnershipGamePinCardWidget) self.l1;
            View view = animated.cardContainer;
            if (view != null) {
                boolean showing = self.z3;
                float from;
                float to;
                if (showing) {
                    from = 0.0F;
                    to = 1.0F;
                } else {
                    from = 1.0F;
                    to = 0.0F;
                }
                // scale around the view's bottom-left corner
                ScaleAnimation scale = new ScaleAnimation(from, to, from, to, 1, 0.0F, 1, 1.0F);
                AlphaAnimation alpha = showing ? new AlphaAnimation(0.0F, 1.0F) : new AlphaAnimation(1.0F, 0.0F);
                // true makes both animations share the set's interpolator, and the 300 ms duration
                // set on the set applies to both.
                AnimationSet set = new AnimationSet(true);
                set.setDuration(300L);
                set.addAnimation(scale);
                set.addAnimation(alpha);
                set.setAnimationListener(listener);
                view.startAnimation(set);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs l1, tracks a confirm click with s0 only when z3 is true, then runs l2; an exception
     * thrown by l1 skips both later steps.
     */
    public static final Object invoke$2(AwS9S1210000_17_I1 self) {
        ((Function0) self.l1).invoke();
        if (self.z3) {
            String source = self.s0;
            ClickTracker12.track("click", "confirm", source);
        }
        ((Function0) self.l2).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0, 1 and 2 return null without doing anything.
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
