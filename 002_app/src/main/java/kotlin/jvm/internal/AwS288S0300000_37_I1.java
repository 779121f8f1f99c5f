/*
 * Holds three captured objects and runs one of two popup-related bodies through the two-argument
 * invoke, chosen by the index given at construction. Index 0 expects the objects from the
 * EventLogger constructor. When the clicked View has a Context, it sends a push request built from
 * those objects. Index 1 expects the objects from the PopupPresenter constructor and handles the
 * popup's confirm action: it marks the presenter handled, encodes the selected sub-switch keys
 * into the actions config, may open system notification settings, submits the sub-switch update on
 * schedulers and reports the click. Each body casts the shared fields to fixed types, so the index
 * must match the constructor used.
 */
package kotlin.jvm.internal;

import app.ui.AdLandingState;
import app.ui.ApiCall;
import app.CollectionUtils;
import app.ui.DmTriggerEvent;
import app.EventBus;
import app.EventLogger;
import app.ui.IoScheduler;
import app.LambdaBase;
import app.ui.NotificationPermissionUtils;
import app.PopupPresenter;
import app.PopupState;
import app.PushCallback;
import app.ui.PushLogger;
import app.ui.PushManager;
import app.ui.PushRequestConfig;
import app.ScaleMode;
import app.SchedulerProvider;
import app.StringBuilderUtils;
import app.ui.SubSwitchTask;

import Y.SubSwitchCallback;

import android.view.View;

import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupActionsConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupElementsConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.SubSwitch;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Merged lambda; dispatchIndex selects which body runs.
 */
public class AwS288S0300000_37_I1 extends LambdaBase implements Function2 {
    /**
     * Chooses the body in invoke; 0 and 1 are handled, and any other value makes invoke return
     * null.
     */
    public final int dispatchIndex;
    /**
     * These three slots change type with the constructor used, and both bodies cast them without
     * checks, so a mismatched constructor and index fails with a ClassCastException.
     */
    public Object context;
    public Object config;
    public Object settings;

    public AwS288S0300000_37_I1(PopupPresenter popupPresenter, PopupElementsConfig popupElementsConfig,
            PopupInstanceConfig popupInstanceConfig, int i) {
        super(2);
        this.dispatchIndex = i;

        // Presenter goes to context, elements config to config and instance config to settings,
        // the layout onPopupAction casts back.
        this.context = popupPresenter;
        this.config = popupElementsConfig;
        this.settings = popupInstanceConfig;
    }

    public AwS288S0300000_37_I1(EventLogger eventLogger, HashSet hashSet, AdLandingState adLandingState, int i) {
        super(2);
        this.dispatchIndex = i;

        // Logger goes to context, the sub-switch set to config and the landing state to settings,
        // the layout onViewReady reads.
        this.context = eventLogger;
        this.config = hashSet;
        this.settings = adLandingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are passed through unchanged, and neither body uses the second one.
        switch (this.dispatchIndex) {
            case 0:
                return onViewReady(this, obj, obj2);
            case 1:
                return onPopupAction(this, obj, obj2);
            default:
                return null;
        }
    }

    /*
     * Issues the push request once the view is attached to a context.
     */
    public static final Object onViewReady(AwS288S0300000_37_I1 self, Object view, Object p2) {
        View clickView = (View) view;
        // A null view or one whose getContext is null returns Unit at once, so no push request is
        // sent for it.
        if (clickView == null || clickView.getContext() == null) {
            return Unit.INSTANCE;
        }

        // eventLogger from self.context, subSwitches from self.config
        PushManager.INSTANCE.request(
                (EventLogger) self.context,
                (HashSet) self.config,
                new PushRequestConfig(ScaleMode.USE_HALF, false, 28),
                // pushCallback wraps adLandingState
                new PushCallback((AdLandingState) self.settings));

        return Unit.INSTANCE;
    }

    /*
     * "Get notified" click on the notification popup.
     */
    public static final Object onPopupAction(AwS288S0300000_37_I1 self, Object view, Object p2) {
        PushLogger.log("[Push-New]");
        PopupPresenter popupPresenter = (PopupPresenter) self.context;
        // The state is set to HANDLED before any other step, so it holds even if a later step
        // throws.
        popupPresenter.state = PopupState.HANDLED;

        // Intrinsics.areEqual is null-safe, so a null trigger only skips the DmTriggerEvent
        // instead of throwing.
        if (Intrinsics.areEqual("dm", popupPresenter.triggerInfo.trigger)) {
            EventBus.post(new DmTriggerEvent());
        }

        List<SubSwitch> subSwitches = ((PopupElementsConfig) self.config).subSwitches;
        if (subSwitches != null) {
            subSwitches.isEmpty();
        }

        // Encodes the selected sub-switch keys as "key,1,key,1"
        PopupPresenter keyPresenter = (PopupPresenter) self.context;
        PopupInstanceConfig popupInstanceConfig = (PopupInstanceConfig) self.settings;
        // Runs only with at least one selected key and when the actions config asks for
        // sub-switches; otherwise subSwitchesNewKeyValues keeps its previous value.
        if (!keyPresenter.selectedSubSwitchKeys.isEmpty() && popupInstanceConfig.popupActionsConfig.needSetSubSwitches) {
            String enabledValue = "1";
            List list = keyPresenter.selectedSubSwitchKeys;
            // With keys [a, b], joining on ",1," gives "a,1,b", and the appends below make it
            // "a,1,b,1"; a single key a ends as "a,1".
            String joined = CollectionUtils.joinToString(list, "," + enabledValue + ",", null, null, 0, null, null, 62);

            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append(joined);
            sb2.append(",");
            sb2.append(enabledValue);
            // The result is stored on the shared actions config, and the sub-switch step below
            // reads it back from there.
            String newKeyValues = StringBuilderUtils.release(sb2);
            popupInstanceConfig.popupActionsConfig.setSubSwitchesNewKeyValues(newKeyValues);

            StringBuilder sb3 = StringBuilderUtils.obtain();
            sb3.append("Toggle new key-values: ");
            sb3.append(popupInstanceConfig.popupActionsConfig.subSwitchesNewKeyValues);
            StringBuilderUtils.release(sb3);
            PushLogger.log("[Push-New]");
        }

        PopupPresenter settingsPresenter = (PopupPresenter) self.context;
        PopupActionsConfig popupActionsConfig = ((PopupInstanceConfig) self.settings).popupActionsConfig;
        // Settings open only when the config asks for it and notifications are still disabled for
        // the host context; the trigger is passed along.
        if (popupActionsConfig.jump2SystemSettings) {
            if (!NotificationPermissionUtils.isEnabled(settingsPresenter.hostContext)) {
                PushLogger.log("[Push-New]");
                NotificationPermissionUtils.openSystemSettings(settingsPresenter.hostContext, settingsPresenter.triggerInfo.trigger);
            }
        }

        // The stored value may come from the step above or from earlier. It is sent only when
        // non-empty, through a SubSwitchTask subscribed on SchedulerProvider's scheduler and
        // observed on IoScheduler's, with two SubSwitchCallback handlers built from the same value
        // and config.
        if (popupActionsConfig.needSetSubSwitches) {
            String subSwitchesNewKeyValues = popupActionsConfig.subSwitchesNewKeyValues;
            if (subSwitchesNewKeyValues != null && subSwitchesNewKeyValues.length() > 0) {
                ApiCall.fromCallable(new SubSwitchTask<>(subSwitchesNewKeyValues, popupActionsConfig))
                        .subscribeOn(SchedulerProvider.get())
                        .observeOn(IoScheduler.get())
                        .subscribe(
                                new SubSwitchCallback(subSwitchesNewKeyValues, popupActionsConfig, 4),
                                new SubSwitchCallback(subSwitchesNewKeyValues, popupActionsConfig, 5));
            }
        }

        ((PopupPresenter) self.context).reportClick(
                ((PopupInstanceConfig) self.settings).panelType,
                "turnOnNotif_bottomSheet_button_getNotified", true);

        return Unit.INSTANCE;
    }
}
