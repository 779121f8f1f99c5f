/*
 * Packs six one-argument callbacks behind one Function1, and invoke picks one by $t. Each callback
 * reads the l0 to l4 values stored by one of five constructors. Case 0 decides whether a context
 * may take an instance from a registry and returns Denied, Noop, Unavailable or Granted. Case 2
 * decides whether a context is stale and writes the reason into an ObjectRef. Case 3 runs a
 * reducer and, when it accepts, runs a callback and updates the host's pending context under its
 * lock. Case 1 closes a comment rethink dialog and logs the choice. Cases 4 and 5 hide or apply a
 * message translation.
 */
package kotlin.jvm.internal;

import app.ui.ActionTarget;
import app.ui.ApplyEvent;
import app.ui.ApplyResult;
import app.ui.BooleanRef;
import app.ui.ChatActionController;
import app.ui.ChatMessage2;
import app.ui.ContextState;
import app.ui.DialogController6;
import app.ui.DismissReason4;
import app.ui.Denied;
import app.ui.Generation;
import app.ui.Granted;
import app.ui.ImageSource2;
import app.ui.InstanceRegistry;
import app.ui.InstanceStatus;
import app.ui.LambdaBase;
import app.ui.LeaseToken;
import app.ui.MessageRepository2;
import app.ui.MiniGameAppModel;
import app.ui.Noop;
import app.ui.ObjectRef;
import app.ui.ParamBuilder;
import app.ui.Reducer;
import app.ui.RethinkHost;
import app.ui.RethinkStatus;
import app.ui.RequestEvent;
import app.ui.RouteCategory;
import app.ui.StaleReason;
import app.ui.StateEventInput;
import app.ui.StateSnapshot2;
import app.ui.EventTracker2;
import app.ui.UnknownStateException;
import app.ui.Unavailable;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.comment.model.FORMAT;
import com.ss.android.ugc.aweme.comment.model.Strategy;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.IMMessageListTranslationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS45S0500000_29_I1 extends LambdaBase implements Function1 {
    /**
     * Values 0 to 5 pick a body; any other value makes invoke return null.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * Layout read by invoke$4 and invoke$5: the controller in l0, the message in l1, the context
     * in l2, the fragment manager in l3 and the view model in l4.
     */
    public AwS45S0500000_29_I1(Context context, FragmentManager fragmentManager, ChatMessage2 chatMessage2, ChatActionController chatActionController, IMMessageListTranslationViewModel iMMessageListTranslationViewModel, int i) {
        super(1);
        this.$t = i;
        this.l0 = chatActionController;
        this.l1 = chatMessage2;
        this.l2 = context;
        this.l3 = fragmentManager;
        this.l4 = iMMessageListTranslationViewModel;
    }

    /**
     * Layout read by invoke$2. The l0 ref receives the stale reason and the l3 ref receives the
     * resolved route.
     */
    public AwS45S0500000_29_I1(ObjectRef objectRef, RethinkHost rethinkHost, ContextState contextState, ObjectRef objectRef2, RouteCategory routeCategory, int i) {
        super(1);
        this.$t = i;
        this.l0 = objectRef;
        this.l1 = rethinkHost;
        this.l2 = contextState;
        this.l3 = objectRef2;
        this.l4 = routeCategory;
    }

    /**
     * Layout read by invoke$3. The l0 ref receives the reducer result, and l4 is the callback that
     * runs on acceptance.
     */
    public AwS45S0500000_29_I1(ObjectRef objectRef, RequestEvent requestEvent, RethinkHost rethinkHost, StateSnapshot2 stateSnapshot2, Function0 function0, int i) {
        super(1);
        this.$t = i;
        this.l0 = objectRef;
        this.l1 = requestEvent;
        this.l2 = rethinkHost;
        this.l3 = stateSnapshot2;
        this.l4 = function0;
    }

    /**
     * Layout read by invoke$0. l4 is the lease token compared with the registry's borrow token.
     */
    public AwS45S0500000_29_I1(InstanceRegistry instanceRegistry, ImageSource2 imageSource2, MiniGameAppModel miniGameAppModel, Generation generation, LeaseToken leaseToken, int i) {
        super(1);
        this.$t = i;
        this.l0 = instanceRegistry;
        this.l1 = imageSource2;
        this.l2 = miniGameAppModel;
        this.l3 = generation;
        this.l4 = leaseToken;
    }

    /**
     * Layout read by invoke$1. l2 may be null, in which case the dismissal is skipped but the
     * event is still logged.
     */
    public AwS45S0500000_29_I1(Strategy strategy, FORMAT format, DialogController6 dialogController6, ParamBuilder paramBuilder, BooleanRef booleanRef, int i) {
        super(1);
        this.$t = i;
        this.l0 = strategy;
        this.l1 = format;
        this.l2 = dialogController6;
        this.l3 = paramBuilder;
        this.l4 = booleanRef;
    }

    public static final Object invoke$0(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ContextState contextState = (ContextState) obj;
        // Checks run in a fixed order and the first failure wins: lifecycle, instance, attempt,
        // generation, then registry status. For example, a context with the right instance but an
        // older generation gets Denied("generation") whatever the status is.
        if (((InstanceRegistry) commentTranslateAndRethinkAction.l0).lifecycle.isAlive()) {
            if (Intrinsics.areEqual(contextState.instance, (ImageSource2) commentTranslateAndRethinkAction.l1)) {
                // The registry's current app model must equal the captured model, and the
                // context's attempt must equal it too. Either mismatch denies the request.
                if (!Intrinsics.areEqual(((InstanceRegistry) commentTranslateAndRethinkAction.l0).appModel, (MiniGameAppModel) commentTranslateAndRethinkAction.l2) || !Intrinsics.areEqual(contextState.attempt, (MiniGameAppModel) commentTranslateAndRethinkAction.l2)) {
                    return new Denied("attempt");
                }
                if (!Intrinsics.areEqual(contextState.generation, (Generation) commentTranslateAndRethinkAction.l3)) {
                    return new Denied("generation");
                }
                InstanceStatus instanceStatus = ((InstanceRegistry) commentTranslateAndRethinkAction.l0).status;
                switch (instanceStatus) {
                    // While loading, a caller holding a lease token gets Noop, while one with a
                    // null token falls through and is granted.
                    case LOADING:
                        if (commentTranslateAndRethinkAction.l4 != null) {
                            return Noop.INSTANCE;
                        }
                        break;
                    case BORROWED:
                        // While borrowed, only a token equal to the registry's borrow token
                        // passes. A different token gets Noop, including null against a set token.
                        if (!Intrinsics.areEqual(((InstanceRegistry) commentTranslateAndRethinkAction.l0).borrowToken, (LeaseToken) commentTranslateAndRethinkAction.l4)) {
                            return Noop.INSTANCE;
                        }
                        break;
                    case AVAILABLE:
                    // AVAILABLE and DRAINED both become Unavailable carrying the current status.
                    // Any other status throws UnknownStateException.
                    case DRAINED:
                        return new Unavailable(((InstanceRegistry) commentTranslateAndRethinkAction.l0).status);
                    default:
                        throw new UnknownStateException();
                }
                InstanceRegistry instanceRegistry = (InstanceRegistry) commentTranslateAndRethinkAction.l0;
                // Only this granting path writes the registry's generation; every denial and Noop
                // leaves it unchanged.
                instanceRegistry.generation = (Generation) commentTranslateAndRethinkAction.l3;
                return new Granted(instanceRegistry.buildInstance());
            }
            return new Denied("instance");
        }
        return new Denied("lifecycle");
    }

    public static final Object invoke$1(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ActionTarget actionTarget = (ActionTarget) obj;
        // VIOLATING with EDIT calls dismissDialog and logs comment_rethink_edit_ck. VIOLATING with
        // any other format dismisses with 3 and logs comment_rethink_post_ck. Any other strategy
        // dismisses with 2 and logs comment_rethink_noedit_ck.
        if (((Strategy) commentTranslateAndRethinkAction.l0) == Strategy.VIOLATING && ((FORMAT) commentTranslateAndRethinkAction.l1) == FORMAT.EDIT) {
            DialogController6 dialogController6 = (DialogController6) commentTranslateAndRethinkAction.l2;
            if (dialogController6 != null) {
                dialogController6.dismissDialog();
            }
            ParamBuilder paramBuilder = (ParamBuilder) commentTranslateAndRethinkAction.l3;
            // Each branch puts if_click_cg as 1 or 0 from the shared BooleanRef, so the flag is
            // read when the click is handled, not when the callback was built.
            paramBuilder.putInt(((BooleanRef) commentTranslateAndRethinkAction.l4).element ? 1 : 0, "if_click_cg");
            EventTracker2.logEvent("comment_rethink_edit_ck", paramBuilder.values);
        } else if (((Strategy) commentTranslateAndRethinkAction.l0) == Strategy.VIOLATING) {
            DialogController6 dialogController62 = (DialogController6) commentTranslateAndRethinkAction.l2;
            if (dialogController62 != null) {
                dialogController62.dismissWith(3);
            }
            ParamBuilder paramBuilder2 = (ParamBuilder) commentTranslateAndRethinkAction.l3;
            paramBuilder2.putInt(((BooleanRef) commentTranslateAndRethinkAction.l4).element ? 1 : 0, "if_click_cg");
            EventTracker2.logEvent("comment_rethink_post_ck", paramBuilder2.values);
        } else {
            DialogController6 dialogController63 = (DialogController6) commentTranslateAndRethinkAction.l2;
            if (dialogController63 != null) {
                dialogController63.dismissWith(2);
            }
            ParamBuilder paramBuilder3 = (ParamBuilder) commentTranslateAndRethinkAction.l3;
            paramBuilder3.putInt(((BooleanRef) commentTranslateAndRethinkAction.l4).element ? 1 : 0, "if_click_cg");
            EventTracker2.logEvent("comment_rethink_noedit_ck", paramBuilder3.values);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ContextState contextState = (ContextState) obj;
        ((ObjectRef) commentTranslateAndRethinkAction.l0).element = ((RethinkHost) commentTranslateAndRethinkAction.l1).statusHolder.status.get() != RethinkStatus.ACTIVE ? StaleReason.INSTANCE_INACTIVE : !Intrinsics.areEqual(((ContextState) commentTranslateAndRethinkAction.l2).instance, contextState.instance) ? StaleReason.INSTANCE_STALE : !Intrinsics.areEqual(((ContextState) commentTranslateAndRethinkAction.l2).attempt, contextState.attempt) ? StaleReason.ATTEMPT_STALE : !Intrinsics.areEqual(((ContextState) commentTranslateAndRethinkAction.l2).visit, contextState.visit) ? StaleReason.VISIT_STALE : !Intrinsics.areEqual(((ContextState) commentTranslateAndRethinkAction.l2).generation, contextState.generation) ? StaleReason.GENERATION_STALE : null;
        if (((ObjectRef) commentTranslateAndRethinkAction.l0).element == null) {
            ((ObjectRef) commentTranslateAndRethinkAction.l3).element = ((RethinkHost) commentTranslateAndRethinkAction.l1).apiComponent.resolveRoute();
            Object obj2 = ((RethinkHost) commentTranslateAndRethinkAction.l1).lock;
            boolean isPending;
            synchronized (obj2) {
                isPending = Intrinsics.areEqual(((RethinkHost) commentTranslateAndRethinkAction.l1).pendingContext, (ContextState) commentTranslateAndRethinkAction.l2);
            }
            // A context that is no longer the host's pending one is still marked GENERATION_STALE
            // unless the route is DIAGNOSTIC or IDEMPOTENT_CLEANUP, which keep the null result.
            // The route stored in the l3 ref stays set either way.
            if (!isPending && ((RouteCategory) commentTranslateAndRethinkAction.l4) != RouteCategory.DIAGNOSTIC && ((RouteCategory) commentTranslateAndRethinkAction.l4) != RouteCategory.IDEMPOTENT_CLEANUP) {
                ((ObjectRef) commentTranslateAndRethinkAction.l0).element = StaleReason.GENERATION_STALE;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ApplyEvent applyEvent;
        ContextState contextState = (ContextState) obj;
        RequestEvent requestEvent = (RequestEvent) commentTranslateAndRethinkAction.l1;
        RethinkHost rethinkHost = (RethinkHost) commentTranslateAndRethinkAction.l2;
        ((ObjectRef) commentTranslateAndRethinkAction.l0).element = Reducer.reduce(requestEvent.payload, contextState, rethinkHost.statusHolder.status.get(), (StateSnapshot2) commentTranslateAndRethinkAction.l3, requestEvent.event);
        if (((ObjectRef) commentTranslateAndRethinkAction.l0).element == ApplyResult.ACCEPTED) {
            // The callback runs before the pending context changes and outside the lock, and its
            // result is what this method returns.
            Object invoke = ((Function0) commentTranslateAndRethinkAction.l4).invoke();
            StateEventInput stateEventInput = requestEvent.event;
            if (stateEventInput instanceof ApplyEvent) {
                applyEvent = (ApplyEvent) stateEventInput;
            } else {
                applyEvent = null;
            }
            if (applyEvent != null) {
                // Attaching sets the pending context to this payload. Detaching clears it only if
                // it still equals this payload, so a detach cannot erase a later attach of a
                // different payload.
                synchronized (rethinkHost.lock) {
                    if (applyEvent.attach) {
                        rethinkHost.pendingContext = requestEvent.payload;
                    } else if (Intrinsics.areEqual(rethinkHost.pendingContext, requestEvent.payload)) {
                        rethinkHost.pendingContext = null;
                    }
                }
            }
            return invoke;
        }
        return null;
    }

    /**
     * Shares its four steps and their order with invoke$5. The two differ only in the logged
     * action name, the dismiss reason and the constant paired with the message uuid (17 here, 18
     * there) in the new view-model state.
     */
    public static final Object invoke$4(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ((ChatActionController) commentTranslateAndRethinkAction.l0).logAction((ChatMessage2) commentTranslateAndRethinkAction.l1, "hide_translate");
        MessageRepository2.shared.applyTranslation((Context) commentTranslateAndRethinkAction.l2, (FragmentManager) commentTranslateAndRethinkAction.l3, (ChatMessage2) commentTranslateAndRethinkAction.l1);
        ((ChatActionController) commentTranslateAndRethinkAction.l0).dispatchAction(DismissReason4.TRANSLATE_HIDE, null);
        ((IMMessageListTranslationViewModel) commentTranslateAndRethinkAction.l4).setState(new AwS48S1000000_24_I1(((ChatMessage2) commentTranslateAndRethinkAction.l1).getUuid(), 17));
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS45S0500000_29_I1 commentTranslateAndRethinkAction, Object obj) {
        ((ChatActionController) commentTranslateAndRethinkAction.l0).logAction((ChatMessage2) commentTranslateAndRethinkAction.l1, "translate");
        // Runs the same steps as invoke$4 in the same order, so the view model's state is set only
        // after the repository call and the dispatch have returned.
        MessageRepository2.shared.applyTranslation((Context) commentTranslateAndRethinkAction.l2, (FragmentManager) commentTranslateAndRethinkAction.l3, (ChatMessage2) commentTranslateAndRethinkAction.l1);
        ((ChatActionController) commentTranslateAndRethinkAction.l0).dispatchAction(DismissReason4.TRANSLATE, null);
        ((IMMessageListTranslationViewModel) commentTranslateAndRethinkAction.l4).setState(new AwS48S1000000_24_I1(((ChatMessage2) commentTranslateAndRethinkAction.l1).getUuid(), 18));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            default:
                return null;
        }
    }
}
