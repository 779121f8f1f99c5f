/*
 * Packs sixteen no-argument actions into one Function0 type selected by size, each using a single
 * target object and one boolean flag. Cases 1 to 6 and 8 to 13 resolve a host from a
 * ComponentHolder target and look up an ability on it: IFeedPanelPlatformAbility for most,
 * DataLayerAbility for case 2 and IPaidContentPanelAbility for cases 4 and 6. These lookups return
 * null when the flag is set and AutoScrollBinder reports the host blocked. Case 0 builds a log
 * line, 7 pushes the flag into a paid content panel, 14 builds an add-yours invitation event and
 * 15 may refresh an offline detail component.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AbstractEvent;
import app.ui.AssemHost;
import app.ui.AutoScrollBinder;
import app.ui.BooleanBox;
import app.ui.ComponentHolder;
import app.ui.EventParam2;
import app.ui.LambdaBase;
import app.ui.ProgressJobState;
import app.ui.ProtocolRegistry;
import app.ui.StringBuilderUtils;

import com.ss.android.tracker.event.EventParamsProtocol;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPageComponent;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;
import com.ss.android.ugc.tiktok.addyours.mob.invite.IAddYoursInviteEventProtocol;
import com.ss.android.ugc.tiktok.addyours.mob.invite.SendAddYoursInvitationEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FeedPanelLambda extends LambdaBase implements Function0 {

    /**
     * Index read by invoke(); the constructor used must store the target type that the chosen case
     * casts to.
     */
    public final int size;

    /**
     * Cast differently per case: ProgressJobState for 0, PaidContentVideoPanel for 7, AbilityHost
     * for 14, OfflineModeDetailPageComponent for 15 and ComponentHolder for the lookups.
     */
    public Object target;

    /**
     * Its role varies by case: the blocked-check gate in lookups, log text in 0, new state in 7,
     * is_success in 14 and the refresh condition in 15.
     */
    public boolean bindObjectListener;

    /**
     * Matches case 14, which reads an AbilityHost from target.
     */
    public FeedPanelLambda(AbilityHost abilityHost, boolean attached, int size) {
        super(0);
        this.size = size;
        this.target = abilityHost;
        this.bindObjectListener = attached;
    }

    /**
     * Matches case 0, which reads enterMethod from the ProgressJobState.
     */
    public FeedPanelLambda(ProgressJobState progressJobState, boolean attached, int size) {
        super(0);
        this.size = size;
        this.target = progressJobState;
        this.bindObjectListener = attached;
    }

    /**
     * Matches case 7, which passes the flag to the panel's updateState.
     */
    public FeedPanelLambda(PaidContentVideoPanel paidContentVideoPanel, boolean z, int size) {
        super(0);
        this.size = size;
        this.target = paidContentVideoPanel;
        this.bindObjectListener = z;
    }

    /**
     * Matches the lookup cases; the target must also be an AssemHost, or their double cast throws
     * ClassCastException.
     */
    public FeedPanelLambda(boolean z, ComponentHolder inflateDialog, int size) {
        super(0);
        this.size = size;
        this.bindObjectListener = z;
        this.target = inflateDialog;
    }

    /**
     * Matches case 15, which refreshes the component only when the flag is true.
     */
    public FeedPanelLambda(boolean z, OfflineModeDetailPageComponent view, int size) {
        super(0);
        this.size = size;
        this.bindObjectListener = z;
        this.target = view;
    }

    public static final Object invoke$0(FeedPanelLambda lambda) {
        // Produces text only; the flag is printed after the curAid == loadMoreOnAid label.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("1.5 progressJob callback enterMethod ").append(((ProgressJobState) lambda.target).enterMethod)
                .append(", curAid == loadMoreOnAid ").append(lambda.bindObjectListener));
    }

    public static Object invoke$1(FeedPanelLambda lambda) {
        // The blocked check runs only when the flag is true: with false the lookup always happens,
        // with true and a blocked host the result is null.
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        // The host resolved from the target is searched for the ability by its interface class,
        // with null as the third argument.
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$10(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$11(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$12(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$13(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    public static final Object invoke$14(FeedPanelLambda lambda) {
        try {
            AbilityHost host = (AbilityHost) lambda.target;
            // Created by reflection; InstantiationException or IllegalAccessException reach the
            // catch below.
            AbstractEvent event = (AbstractEvent) SendAddYoursInvitationEvent.class.newInstance();
            // Each registered IAddYoursInviteEventProtocol may contribute one parameter; a null
            // list adds nothing.
            List commitToServer = ProtocolRegistry.getProtocols(host, IAddYoursInviteEventProtocol.class, false);
            if (commitToServer != null) {
                for (EventParamsProtocol eventParamsProtocol : (ArrayList<EventParamsProtocol>) commitToServer) {
                    EventParam2 eventParam = eventParamsProtocol.getParam();
                    // Protocols that return no parameter are skipped instead of adding null.
                    if (eventParam != null) {
                        event.addParam(eventParam);
                    }
                }
            }
            // The event here is always a SendAddYoursInvitationEvent, so is_success is always set
            // from the flag.
            if (event instanceof SendAddYoursInvitationEvent && event != null) {
                event.putBoolean(BooleanBox.of(lambda.bindObjectListener), "is_success");
            }
            return event;
        } catch (Throwable th) {
            // Rethrows reflection and registry failures unchanged without declaring them.
            throw sneakyThrow(th);
        }
    }

    public static final Object invoke$15(FeedPanelLambda lambda) {
        // With false nothing happens, but Unit is still returned.
        if (lambda.bindObjectListener) {
            ((OfflineModeDetailPageComponent) lambda.target).refresh();
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$2(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        // Same gate as case 1, but the lookup is for DataLayerAbility.
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), DataLayerAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$3(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate as case 1, looking up IPaidContentPanelAbility.
     */
    public static Object invoke$4(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IPaidContentPanelAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$5(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IPaidContentPanelAbility lookup as case 4.
     */
    public static Object invoke$6(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IPaidContentPanelAbility.class, null);
    }

    /**
     * The flag is passed as given, so both true and false update the panel.
     */
    public static final Object invoke$7(FeedPanelLambda lambda) {
        ((PaidContentVideoPanel) lambda.target).updateState(lambda.bindObjectListener);
        return Unit.INSTANCE;
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$8(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Same gate and IFeedPanelPlatformAbility lookup as case 1.
     */
    public static Object invoke$9(FeedPanelLambda lambda) {
        if (lambda.bindObjectListener && AutoScrollBinder.isBlocked((AssemHost) (ComponentHolder) lambda.target)) {
            return null;
        }
        return AbilityLocator.locate(AbilityLocator.resolveHost((AssemHost) (ComponentHolder) lambda.target), IFeedPanelPlatformAbility.class, null);
    }

    /**
     * Routes to the helper for size; indexes outside 0 to 15 return null.
     */
    @Override
    public final Object invoke() {
        switch (this.size) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables leave without being declared; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
