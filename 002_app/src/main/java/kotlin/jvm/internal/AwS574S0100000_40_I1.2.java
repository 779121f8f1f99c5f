/*
 * Holds many single-argument callbacks that share one target object: each static invoke$N method
 * casts target to the type its case expects, casts the argument, and then either acts on the
 * target and returns Unit.INSTANCE or returns a changed copy of a state object. Several methods
 * chain together: they build a new instance around the same target, or around the incoming value,
 * with a number that matches another method here, and pass it to a dialog builder, dispatcher or
 * subscription. Fields on the targets carry state across calls, such as retry counts, timers and
 * highlight flags on presenters. No method checks the type of target, so a target paired with the
 * wrong case fails with ClassCastException.
 */
package kotlin.jvm.internal;
import app.ui.ActionDispatcher9;
import app.ui.AutoRotationState;
import app.ui.BindingParams;
import app.ui.ActionButton2;
import app.ui.BusinessState3;
import app.ui.CancellableTask;
import app.ui.DialogBuilder4;
import app.ui.Dialog2;
import app.ui.Encoder;
import app.ui.Encoder2;
import app.ui.EffectState2;
import app.ui.FollowEvent2;
import app.ui.FollowPresenter2;
import app.ui.FollowState2;
import common.LambdaBase;
import app.ui.Logger13;
import app.ui.OnThisDayBottomBarComponent;
import app.ui.OnThisDayBottomBarPresenter;
import app.ui.ParamBuilder2;
import app.ui.ParamKey;
import app.ui.PageCallbacks3;
import app.ui.PlaybackPresenter2;
import app.ui.ProgressPresenter;
import app.ui.ProgressPresenter2;
import app.ui.ReplayActivityRow;
import app.ui.ReplyVisibility;
import app.ui.SettingsPresenter;
import common.StringBuilderUtils;
import app.ui.StyleKeys;
import app.ui.SubscribeHelper;
import app.ui.SwitchUpdate;
import app.ui.SwitchUtils;
import app.ui.TrackKeys2;
import app.ui.ToastBuilder4;
import app.ui.LoadingFragment;
import app.ui.AutoPostPresenter;
import app.ui.AutoPostRow;
import common.ViewUtils;

import callbacks.DispatchingClickListener;
import callbacks.DelayedRunnable;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2;
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting;
import com.ss.android.ugc.aweme.im.ai.api.bot.domain.SmartReplyBusiness;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.LiveReplaySettingPageFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.UpdateSettingState;
import com.ss.android.ugc.aweme.model.AnoleAiAgentData;
import com.ss.android.ugc.aweme.model.ProgressHint;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.ContentGroupVM;

import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends LambdaBase and implements Function1. The only field declared here is target, and it
 * belongs to whichever invoke$N case the instance serves.
 */
public class AwS574S0100000_40_I1 extends LambdaBase implements Function1 {
    /**
     * Receiver for the callback. Its runtime type must match the cast in the handling method; for
     * example, invoke$133 through invoke$139 need a LoadingFragment.
     */
    public Object target;

    /**
     * Passes the emitted ForwardMedia to the guide state of an OnThisDayBottomBarPresenter.
     * invoke$132 makes the same handleMedia call on the component instead.
     */
    public static final Object invoke$130(AwS574S0100000_40_I1 self, Object o) {
        ForwardMedia media = (ForwardMedia) o;
        ((OnThisDayBottomBarPresenter) self.target).getGuideState().handleMedia(media);
        return Unit.INSTANCE;
    }

    /**
     * invoke$131 and invoke$132 both use the component's guide state but call different methods:
     * updateMedia here and handleMedia in invoke$132.
     */
    public static final Object invoke$131(AwS574S0100000_40_I1 self, Object o) {
        ForwardMedia media = (ForwardMedia) o;
        ((OnThisDayBottomBarComponent) self.target).getGuideState().updateMedia(media);
        return Unit.INSTANCE;
    }

    public static final Object invoke$132(AwS574S0100000_40_I1 self, Object o) {
        ForwardMedia media = (ForwardMedia) o;
        ((OnThisDayBottomBarComponent) self.target).getGuideState().handleMedia(media);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes through Number, so any boxed numeric type is accepted. A null argument throws
     * NullPointerException.
     */
    public static final Object invoke$133(AwS574S0100000_40_I1 self, Object o) {
        int intValue = ((Number) o).intValue();
        ((LoadingFragment) self.target).applyTopMargin(intValue);
        return Unit.INSTANCE;
    }

    /**
     * Sets up both buttons of the confirm dialog, each with a new callback around the same
     * LoadingFragment. Number 135 pairs with the retry handler below and 136 with the load
     * handler.
     */
    public static final Object invoke$134(AwS574S0100000_40_I1 self, Object o) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) o;
        dialogBuilder.setPositiveButton(2131825841, new AwS574S0100000_40_I1((LoadingFragment) self.target, 135));
        dialogBuilder.setNegativeButton(2131825842, new AwS574S0100000_40_I1((LoadingFragment) self.target, 136));
        return Unit.INSTANCE;
    }

    /**
     * Calls onRetry first and then dismisses the stored confirmDialog. The null check skips the
     * dismiss when no dialog was kept.
     */
    public static final Object invoke$135(AwS574S0100000_40_I1 self, Object o) {
        ((PageCallbacks3) ((LoadingFragment) self.target).getPageCallbacks()).onRetry.invoke();
        Dialog2 dialog = ((LoadingFragment) self.target).confirmDialog;
        if (dialog != null) {
            dialog.dismiss(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as invoke$135, but calls onLoad; this is the negative-button path.
     */
    public static final Object invoke$136(AwS574S0100000_40_I1 self, Object o) {
        ((PageCallbacks3) ((LoadingFragment) self.target).getPageCallbacks()).onLoad.invoke();
        Dialog2 dialog = ((LoadingFragment) self.target).confirmDialog;
        if (dialog != null) {
            dialog.dismiss(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only true shows the error dialog. False does nothing, and null throws NullPointerException
     * on unboxing.
     */
    public static final Object invoke$137(AwS574S0100000_40_I1 self, Object o) {
        if ((Boolean) o) {
            ((LoadingFragment) self.target).showErrorDialog();
        }
        return Unit.INSTANCE;
    }

    /**
     * On true, this counts one more attempt in lastStatus and then either gives up or shows the
     * root container and schedules a delayed runnable. In both of those branches it hides the
     * empty view, the cancel button and the container, and cancels any running countdown.
     */
    public static Object invoke$138(AwS574S0100000_40_I1 self, Object o) {
        if ((Boolean) o) {
            // Example: with lastStatus 0 and maxRetries 2, the first two true events raise
            // lastStatus to 1 and then 2 and take the else branch. The third raises it to 3, which
            // exceeds the limit. Because of the pre-increment, the check always sees the new
            // count.
            LoadingFragment fragment = (LoadingFragment) self.target;
            // Limit reached: show a toast and report the failure instead of retrying
            if (++fragment.lastStatus > fragment.maxRetries) {
                ToastBuilder4 toast = new ToastBuilder4(fragment.requireActivity());
                toast.setDuration(3000L);
                toast.setText(2131825847);
                toast.show();
                ((PageCallbacks3) ((LoadingFragment) self.target).getPageCallbacks()).onClose.invoke();
                ((PageCallbacks3) ((LoadingFragment) self.target).getPageCallbacks()).onVisibilityChanged.invoke(Boolean.FALSE, ((LoadingFragment) self.target).lastStatus);
            } else {
                // 0 is View.VISIBLE. The callback then receives TRUE together with the updated
                // count.
                ViewUtils.setVisibility(0, fragment.getRootContainer());
                ((PageCallbacks3) ((LoadingFragment) self.target).getPageCallbacks()).onVisibilityChanged.invoke(Boolean.TRUE, ((LoadingFragment) self.target).lastStatus);
                LoadingFragment owner = (LoadingFragment) self.target;
                // Handler.postDelayed takes milliseconds, so the runnable for the same fragment is
                // queued for eight seconds later on the handler's thread.
                owner.handler.postDelayed(new DelayedRunnable(owner, 54), 8000L);
            }
            // 8 is View.GONE. These three views are hidden whichever of the two branches above
            // ran.
            ViewUtils.setVisibility(8, (ViewGroup) ((LoadingFragment) self.target).emptyView.getValue());
            ViewUtils.setViewVisibility(8, (View) ((LoadingFragment) self.target).cancelButton.getValue());
            ViewUtils.setVisibilityFor(8, ((LoadingFragment) self.target).getContainerLayout());
            // Setting countDownTimer to null after cancel means a later pass through this check
            // finds no timer and does not cancel it again.
            CountDownTimer timer = ((LoadingFragment) self.target).countDownTimer;
            if (timer != null) {
                timer.cancel();
                ((LoadingFragment) self.target).countDownTimer = null;
            }
        } else {
            // False hides only the root container and leaves lastStatus unchanged.
            ViewUtils.setVisibility(8, ((LoadingFragment) self.target).getRootContainer());
        }
        return Unit.INSTANCE;
    }

    /**
     * The unboxed value is discarded, so its only effect is that a null argument throws. True and
     * false both hide the root container.
     */
    public static Object invoke$139(AwS574S0100000_40_I1 self, Object o) {
        ((Boolean) o).booleanValue();
        ViewUtils.setVisibility(8, ((LoadingFragment) self.target).getRootContainer());
        return Unit.INSTANCE;
    }

    /**
     * Routes a settings update by its type. Type 2 dispatches case 147 on the settings presenter's
     * dispatcher, type 3 dispatches case 146 on the auto-post row's dispatcher, and any other type
     * is ignored. A missing row, presenter or dispatcher is skipped without error.
     */
    public static final Object invoke$14(AwS574S0100000_40_I1 self, Object o) {
        UpdateSettingState state = (UpdateSettingState) o;
        LiveReplaySettingPageFragment fragment = (LiveReplaySettingPageFragment) self.target;
        // getClass() only forces a null check on the fragment; its result is unused.
        fragment.getClass();
        int settingType = state.settingType;
        if (settingType != 2) {
            if (settingType == 3) {
                AutoPostRow row = fragment.autoPostRow;
                if (row != null) {
                    ActionDispatcher9 dispatcher = row.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.dispatch(new AwS574S0100000_40_I1(state, 146));
                    }
                }
            }
        } else {
            SettingsPresenter presenter = fragment.settingsPresenter;
            if (presenter != null) {
                ActionDispatcher9 dispatcher = presenter.dispatcher;
                if (dispatcher != null) {
                    dispatcher.dispatch(new AwS574S0100000_40_I1(state, 147));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * invoke$140 and invoke$141 ignore their argument and cancel the task held as target.
     */
    public static final Object invoke$140(AwS574S0100000_40_I1 self, Object o) {
        ((CancellableTask) self.target).cancel();
        return Unit.INSTANCE;
    }

    public static final Object invoke$141(AwS574S0100000_40_I1 self, Object o) {
        ((CancellableTask) self.target).cancel();
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument. When a visibility dispatcher exists, it dispatches the shared value
     * fetched at index 71.
     */
    public static final Object invoke$142(AwS574S0100000_40_I1 self, Object o) {
        ActionDispatcher9 dispatcher = ((AutoPostPresenter) self.target).visibilityDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(AFwS219S0000000_39_I1.get$arr$(71));
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the position on the presenter before dispatching, so the field stays current even
     * when no dispatcher is attached.
     */
    public static final Object invoke$143(AwS574S0100000_40_I1 self, Object o) {
        long longValue = ((Number) o).longValue();
        PlaybackPresenter2 presenter = (PlaybackPresenter2) self.target;
        presenter.position = longValue;
        ActionDispatcher9 dispatcher = presenter.dispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(new AwS37S0000100_39_I1(longValue, 0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the incoming BindingParams with the target ReplyVisibility's label in the
     * fifth argument. The other literals and the final int go to copy as written.
     */
    public static final Object invoke$144(AwS574S0100000_40_I1 self, Object o) {
        return BindingParams.copy((BindingParams) o, null, null, false, null, ((ReplyVisibility) self.target).getLabel(), false, null, false, false,
                null, false, false, 16760703);
    }

    /**
     * Logs the received visibility, then dispatches case 144 wrapping that same value. The
     * BindingParams label therefore comes from this visibility, not from any field on the
     * presenter.
     */
    public static final Object invoke$145(AwS574S0100000_40_I1 self, Object o) {
        ReplyVisibility visibility = (ReplyVisibility) o;
        Logger13.log("AutoPostLivingHandler",
                StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("autoPostVisibilityResult, currentVisibility:").append(visibility)));
        ActionDispatcher9 dispatcher = ((AutoPostPresenter) self.target).visibilityDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(new AwS574S0100000_40_I1(visibility, 144));
        }
        return Unit.INSTANCE;
    }

    /**
     * Flips rotating only when the update succeeded; on failure the flag is copied back unchanged.
     * Example: rotating true with isSuccess true gives false, while isSuccess false keeps true.
     */
    public static final Object invoke$146(AwS574S0100000_40_I1 self, Object o) {
        AutoRotationState rotationState = (AutoRotationState) o;
        return AutoRotationState.copy(rotationState, ((UpdateSettingState) self.target).isSuccess() ? !rotationState.rotating : rotationState.rotating, null, null, false,
                null, false, false, false, false, null, false, 126974);
    }

    /**
     * Same toggle as invoke$146. invoke$14 uses this case for setting type 2 and invoke$146 for
     * type 3.
     */
    public static final Object invoke$147(AwS574S0100000_40_I1 self, Object o) {
        AutoRotationState rotationState = (AutoRotationState) o;
        return AutoRotationState.copy(rotationState, ((UpdateSettingState) self.target).isSuccess() ? !rotationState.rotating : rotationState.rotating, null, null, false,
                null, false, false, false, false, null, false, 126974);
    }

    /**
     * Ignores its argument and dispatches the shared value at index 280 when the row has a
     * dispatcher.
     */
    public static final Object invoke$148(AwS574S0100000_40_I1 self, Object o) {
        ActionDispatcher9 dispatcher = ((ReplayActivityRow) self.target).dispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(AFwS220S0000000_40_I1.get$arr$(280));
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the state with the presenter's highlightBg as the second-to-last argument. The flag
     * is read when this runs, not captured when invoke$150 created the instance.
     */
    public static final Object invoke$149(AwS574S0100000_40_I1 self, Object o) {
        return AutoRotationState.copy((AutoRotationState) o, false, null, null, false, null, false, false, false, false, null,
                ((AutoPostPresenter) self.target).highlightBg, 61439);
    }

    /**
     * Sets the primary effect flag only when the value is exactly EFFECTING; null or any other
     * constant clears it. It then refreshes. invoke$16 does the same for the secondary flag.
     */
    public static final Object invoke$15(AwS574S0100000_40_I1 self, Object o) {
        FollowPresenter2 presenter = (FollowPresenter2) self.target;
        presenter.effectState.isEffecting = o == EffectState2.EFFECTING;
        presenter.refreshEffects();
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and dispatches case 149, wrapping the presenter, on the state
     * dispatcher.
     */
    public static final Object invoke$150(AwS574S0100000_40_I1 self, Object o) {
        AutoPostPresenter presenter = (AutoPostPresenter) self.target;
        ActionDispatcher9 dispatcher = presenter.stateDispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(new AwS574S0100000_40_I1(presenter, 149));
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the state with a DispatchingClickListener bound to the row in the third argument and
     * true in the fourth.
     */
    public static final Object invoke$151(AwS574S0100000_40_I1 self, Object o) {
        return AutoRotationState.copy((AutoRotationState) o, false, null, new DispatchingClickListener((ReplayActivityRow) self.target, 48), true, null,
                false, false, false, false, null, false, 131059);
    }

    /**
     * Resolves the string resource through the row's context. With no context the text becomes
     * null, but the next argument is still true.
     */
    public static final Object invoke$152(AwS574S0100000_40_I1 self, Object o) {
        AutoRotationState rotationState = (AutoRotationState) o;
        Context context = ((ReplayActivityRow) self.target).context;
        return AutoRotationState.copy(rotationState, false, null, null, false, context != null ? context.getString(2131854815) : null, true,
                false, false, false, null, false, 127999);
    }

    /**
     * Sets the highlight argument of the BindingParams copy to the rotating value of the state
     * dispatcher's current AutoRotationState. A missing dispatcher or a null state counts as
     * false.
     */
    public static final Object invoke$153(AwS574S0100000_40_I1 self, Object o) {
        BindingParams state = (BindingParams) o;
        ActionDispatcher9 dispatcher = ((AutoPostPresenter) self.target).stateDispatcher;
        boolean hasHighlight;
        if (dispatcher != null) {
            AutoRotationState rotationState = (AutoRotationState) dispatcher.getValue();
            if (rotationState != null) {
                boolean rotating = rotationState.rotating;
                hasHighlight = true;
                if (!rotating) {
                    hasHighlight = false;
                }
            } else {
                hasHighlight = false;
            }
        } else {
            hasHighlight = false;
        }
        return BindingParams.copy(state, null, null, hasHighlight, null, null, false, null, false, false, null, false, false, 16777199);
    }

    /**
     * Records the timestamp, then latches highlightBg: once true it stays true, and otherwise it
     * becomes true when visibilityFlag is TRUE or a refresh is pending. If a highlight is due and
     * not yet shown, it is shown. Otherwise the highlight, state and visibility dispatchers are
     * updated, the pending flags are reset, and a one-time refresh runs.
     */
    public static final Object invoke$154(AwS574S0100000_40_I1 self, Object o) {
        long longValue = ((Number) o).longValue();
        AutoPostPresenter presenter = (AutoPostPresenter) self.target;
        presenter.timestamp = longValue;
        if (!presenter.highlightBg) {
            // Intrinsics.areEqual accepts a null visibilityFlag, which counts as not TRUE.
            presenter.highlightBg = Intrinsics.areEqual(presenter.visibilityFlag, Boolean.TRUE) || ((AutoPostPresenter) self.target).pendingRefresh;
        }
        ((AutoPostPresenter) self.target).getClass();
        AutoPostPresenter current = (AutoPostPresenter) self.target;
        // Once highlightShown is set, later calls take the else branch even while highlightBg
        // stays true.
        if (current.highlightBg && !current.highlightShown) {
            Logger13.log("AutoPostLivingHandler",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("should show highLightBg:").append(((AutoPostPresenter) self.target).highlightBg)));
            AutoPostPresenter highlighted = (AutoPostPresenter) self.target;
            highlighted.highlightShown = true;
            highlighted.highlightController.setHighlight(true);
        } else {
            // Logs the same message as the first branch, so the log line alone does not show which
            // branch ran.
            Logger13.log("AutoPostLivingHandler",
                    StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("should show highLightBg:").append(((AutoPostPresenter) self.target).highlightBg)));
            ActionDispatcher9 highlightDispatcher = ((AutoPostPresenter) self.target).highlightDispatcher;
            if (highlightDispatcher != null) {
                highlightDispatcher.dispatch(AFwS220S0000000_40_I1.get$arr$(291));
            }
            AutoPostPresenter statePresenter = (AutoPostPresenter) self.target;
            ActionDispatcher9 stateDispatcher = statePresenter.stateDispatcher;
            if (stateDispatcher != null) {
                // The state update carries the timestamp received in this call together with the
                // presenter.
                stateDispatcher.dispatch(new AwS63S0100100_40_I1(longValue, statePresenter, 0));
            }
            AutoPostPresenter visibilityPresenter = (AutoPostPresenter) self.target;
            ActionDispatcher9 visibilityDispatcher = visibilityPresenter.visibilityDispatcher;
            if (visibilityDispatcher != null) {
                visibilityDispatcher.dispatch(new AwS574S0100000_40_I1(visibilityPresenter, 153));
            }
            // Clearing pendingRefresh and visibilityFlag means the next call can set highlightBg
            // only from new events, unless it is already latched true.
            AutoPostPresenter resetPresenter = (AutoPostPresenter) self.target;
            resetPresenter.pendingRefresh = false;
            resetPresenter.visibilityFlag = Boolean.FALSE;
            // The loaded flag limits the refresh to the first pass through this branch.
            if (!resetPresenter.loaded) {
                resetPresenter.refresher.refresh();
                ((AutoPostPresenter) self.target).loaded = true;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * getClass() is only a null check on the target. createSpec is called through the class, so
     * the instance is not otherwise used.
     */
    public static final Object invoke$155(AwS574S0100000_40_I1 self, Object o) {
        ((ContentGroupVM) self.target).getClass();
        return ContentGroupVM.createSpec();
    }

    /**
     * Calling INSTANCE.getClass() only touches the holder; the key itself is read as a static
     * field.
     */
    public static final Object invoke$156(AwS574S0100000_40_I1 self, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        TrackKeys2.INSTANCE.getClass();
        builder.withParam(TrackKeys2.FALLBACK_KEY, ((ProgressHint) self.target).isFallback);
        return Unit.INSTANCE;
    }

    /**
     * Maps the agent's layout type to a name: 1 gives capsule and 2 gives bar. Missing data, a
     * null type or any other value passes null for the layout parameter.
     */
    public static final Object invoke$157(AwS574S0100000_40_I1 self, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        AnoleAiAgentData data = ((ProgressPresenter) self.target).aiAgentData;
        String layoutName = null;
        if (data != null) {
            Integer layoutType = data.layoutType;
            if (layoutType != null) {
                if (layoutType.intValue() == 1) {
                    layoutName = "capsule";
                } else if (layoutType.intValue() == 2) {
                    layoutName = "bar";
                }
            }
        }
        StyleKeys.INSTANCE.getClass();
        builder.withParam(StyleKeys.LAYOUT_KEY, layoutName);
        return Unit.INSTANCE;
    }

    /**
     * Adds the product id, which is null when there is no product struct. The fallback flag is
     * added only when a progress hint exists. invoke$159 and invoke$166 add just the id.
     */
    public static final Object invoke$158(AwS574S0100000_40_I1 self, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        TrackKeys2.INSTANCE.getClass();
        ParamKey key = TrackKeys2.PRODUCT_ID_KEY;
        PhotoCarouselProductStruct struct = ((ProgressPresenter) self.target).getProductStruct();
        builder.withParam(key, struct != null ? struct.getProductId() : null);
        ProgressHint hint = ((ProgressPresenter) self.target).getProgressHint();
        if (hint != null) {
            builder.withParam(TrackKeys2.FALLBACK_KEY, hint.isFallback);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$159(AwS574S0100000_40_I1 self, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        TrackKeys2.INSTANCE.getClass();
        ParamKey key = TrackKeys2.PRODUCT_ID_KEY;
        PhotoCarouselProductStruct struct = ((ProgressPresenter) self.target).getProductStruct();
        builder.withParam(key, struct != null ? struct.getProductId() : null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AwS574S0100000_40_I1 self, Object o) {
        FollowPresenter2 presenter = (FollowPresenter2) self.target;
        presenter.effectState.isEffectingSecondary = o == EffectState2.EFFECTING;
        presenter.refreshEffects();
        return Unit.INSTANCE;
    }

    /**
     * invoke$160 and invoke$161 pass the output stream to the target encoder; nothing here closes
     * the stream.
     */
    public static final Object invoke$160(AwS574S0100000_40_I1 self, Object o) {
        OutputStream stream = (OutputStream) o;
        ((Encoder) self.target).encode(stream);
        return Unit.INSTANCE;
    }

    public static final Object invoke$161(AwS574S0100000_40_I1 self, Object o) {
        OutputStream stream = (OutputStream) o;
        ((Encoder2) self.target).encode(stream);
        return Unit.INSTANCE;
    }

    /**
     * Copies every business field but replaces the audience setting with the target, then returns
     * a new state holding that business. The input state is not modified here.
     */
    public static final Object invoke$162(AwS574S0100000_40_I1 self, Object o) {
        BusinessState3 state = (BusinessState3) o;
        ReplyAudienceSetting audienceSetting = (ReplyAudienceSetting) self.target;
        SmartReplyBusiness business = state.getBusiness();
        SmartReplyBusiness updatedBusiness = business.copy(business.nickname, business.uniqueName, business.avatarUrl,
                business.bizId, business.creatorUid, business.suggestedReplySwitch, business.autoReplySwitch,
                business.avoid, business.checkFirst, business.mode, business.progressPercentage, business.progressText,
                audienceSetting);
        return state.copy(state.uid, state.nickname, state.avatarUrl, state.extra, updatedBusiness);
    }

    /**
     * Each switch is replaced only when the update carries a non-null Boolean, converted with
     * SwitchUtils.toSwitch; null keeps the current value. Example: suggestedReply true with
     * autoReply null changes only the suggested switch.
     */
    public static final Object invoke$163(AwS574S0100000_40_I1 self, Object o) {
        BusinessState3 state = (BusinessState3) o;
        SwitchUpdate update = (SwitchUpdate) self.target;
        SmartReplyBusiness business = state.getBusiness();
        Boolean suggested = update.suggestedReply;
        int suggestedSwitch = suggested != null ? SwitchUtils.toSwitch(suggested.booleanValue()) : state.getBusiness().suggestedReplySwitch;
        Boolean auto = update.autoReply;
        int autoSwitch = auto != null ? SwitchUtils.toSwitch(auto.booleanValue()) : state.getBusiness().autoReplySwitch;
        SmartReplyBusiness updatedBusiness = business.copy(business.nickname, business.uniqueName, business.avatarUrl,
                business.bizId, business.creatorUid, suggestedSwitch, autoSwitch, business.avoid, business.checkFirst, business.mode,
                business.progressPercentage, business.progressText, business.audienceSetting);
        return state.copy(state.uid, state.nickname, state.avatarUrl, state.extra, updatedBusiness);
    }

    /**
     * Acts on the follow event by state. Single or dual follow, only when followDisplay is set,
     * sets button variant 2, subscribes case 165 to the data source and calls delayAction(500L).
     * SEND_A_WAVE resets and hides the wave view only if it is visible. DEFAULT resets the follow
     * state, and any other value does nothing.
     */
    public static final Object invoke$164(AwS574S0100000_40_I1 self, Object o) {
        FollowState2 followState = ((FollowEvent2) o).state;
        // The null check is needed because switching on a null enum throws NullPointerException.
        if (followState != null) {
            switch (followState) {
                case FOLLOW_SINGLE:
                case FOLLOW_DUAL:
                    {
                        VideoRelationBtnAssemV2 assem = (VideoRelationBtnAssemV2) self.target;
                        if (assem.followDisplay != null) {
                            ActionButton2 button = assem.button;
                            if (button != null) {
                                button.setButtonVariant(2);
                            }
                            SubscribeHelper.bind(assem.getDataSource(), new AwS574S0100000_40_I1(assem, 165));
                            assem.delayAction(500L);
                        }
                        break;
                    }
                case SEND_A_WAVE:
                    {
                        VideoRelationBtnAssemV2 assem = (VideoRelationBtnAssemV2) self.target;
                        View view = assem.waveView;
                        if (view != null && view.getVisibility() == 0) {
                            assem.resetFollowState();
                            ActionButton2 button = assem.waveView;
                            if (button != null) {
                                ViewUtils.setVisibilityAlt(button, 8);
                            }
                        }
                        break;
                    }
                case DEFAULT:
                    ((VideoRelationBtnAssemV2) self.target).resetFollowState();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only FOLLOW_DUAL shows the dual state. Other events from the subscription set up in
     * invoke$164 are ignored.
     */
    public static final Object invoke$165(AwS574S0100000_40_I1 self, Object o) {
        if (((FollowEvent2) o).state == FollowState2.FOLLOW_DUAL) {
            ((VideoRelationBtnAssemV2) self.target).showDualState();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the same product id parameter as invoke$159, but reads it from a ProgressPresenter2
     * target.
     */
    public static final Object invoke$166(AwS574S0100000_40_I1 self, Object o) {
        ParamBuilder2 builder = (ParamBuilder2) o;
        TrackKeys2.INSTANCE.getClass();
        ParamKey key = TrackKeys2.PRODUCT_ID_KEY;
        PhotoCarouselProductStruct struct = ((ProgressPresenter2) self.target).getProductStruct();
        builder.withParam(key, struct != null ? struct.getProductId() : null);
        return Unit.INSTANCE;
    }
}
