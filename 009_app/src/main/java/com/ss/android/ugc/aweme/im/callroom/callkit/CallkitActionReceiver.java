/*
 * Receives broadcasts and forwards one kind of call action to a call engine. onReceive may log
 * diagnostics, then passes every intent to handleIntent, which accepts only the
 * perform_notification_action action, reads a CallkitAction from the telecom_action extra and
 * dispatches it under the NOTIFICATION role. The engine is created on the first accepted action
 * and reused for later ones on the same receiver instance.
 */
package com.ss.android.ugc.aweme.im.callroom.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import common.ActivityProvider;
import app.ui.AiMojiSyncFactory;
import common.CallLogger;
import app.ui.CallerRole;
import app.ui.CallkitEngineImpl;
import app.ui.ConnectivityHelper;
import app.ui.DiagnosticsLogger;
import common.FeatureGate;
import common.PropertyHandle;
import common.PropertyReferenceHandle;
import common.ReflectionHolder;
import common.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;

public final class CallkitActionReceiver extends BroadcastReceiver {
    /**
     * Property references describing the engine property, built once when the class loads.
     */
    public static final PropertyHandle<Object>[] delegatedProperties;
    /**
     * Volatile so the double-checked creation in handleIntent hands a fully set engine to other
     * threads.
     */
    public volatile CallkitEngineImpl engine;

    static {
        PropertyHandle[] properties = new PropertyHandle[1];
        properties[0] = new PropertyReferenceHandle(CallkitActionReceiver.class, "engine", "getEngine()Lcom/ss/android/ugc/aweme/im/callroom/callkit/CallkitEngine;", 0);
        ReflectionHolder.factory.getClass();
        delegatedProperties = properties;
    }

    public final void handleIntent(Intent intent) {
        CallkitAction callkitAction;
        CallLogger.info("CallkitActionReceiver", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onReceive, action=").append(intent.getAction())));
        String action = intent.getAction();
        // The hash comparison is only a quick pre-filter and equals still decides; a null action,
        // or any other action, is logged as unknown and dropped.
        if (action == null || action.hashCode() != -1593565652 || !action.equals("perform_notification_action")) {
            CallLogger.warn("CallkitActionReceiver", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown action=").append(intent.getAction()).append(", ignoring")));
            return;
        }
        // API 33 and later use the typed getParcelableExtra overload; older versions use the
        // untyped one and cast.
        if (Build.VERSION.SDK_INT >= 33) {
            callkitAction = (CallkitAction) intent.getParcelableExtra("telecom_action", CallkitAction.class);
        } else {
            callkitAction = (CallkitAction) intent.getParcelableExtra("telecom_action");
        }
        // A missing extra ends handling without any warning, unlike an unknown action.
        if (callkitAction == null) {
            return;
        }
        CallLogger.info("CallkitActionReceiver", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("delegating to engine, action=").append(callkitAction)));
        // Double-checked locking: the volatile field is read once and only locked and rechecked
        // when null, so racing calls on one receiver create at most one engine.
        CallkitEngineImpl callkitEngineImpl = this.engine;
        if (callkitEngineImpl == null) {
            synchronized (this) {
                callkitEngineImpl = this.engine;
                if (callkitEngineImpl == null) {
                    callkitEngineImpl = (CallkitEngineImpl) AiMojiSyncFactory.createEngine();
                    this.engine = callkitEngineImpl;
                }
            }
        }
        callkitEngineImpl.dispatch(CallerRole.NOTIFICATION, callkitAction);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Diagnostics run only when not bypassed, the intent is non-null, its action is not
        // excluded and the onBroadcastReceiverReceive gate is on; none of this changes what gets
        // handled.
        if (!ActivityProvider.bypassed && intent != null) {
            List list = FeatureGate.excludedActions;
            String action = intent.getAction();
            if (!((ArrayList) list).contains(action) && FeatureGate.isEnabled("onBroadcastReceiverReceive")) {
                DiagnosticsLogger.logBroadcastReceive();
            }
        }
        // A connectivity change first notifies ConnectivityHelper, then still goes to
        // handleIntent, where its action fails the perform_notification_action check and is logged
        // as unknown and ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            ConnectivityHelper.onConnectivityChanged();
            handleIntent(intent);
        } else {
            handleIntent(intent);
        }
    }
}
