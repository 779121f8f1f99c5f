/*
 * Starts voice calls in both directions: it turns call-room push payloads into incoming calls,
 * runs outgoing calls through a chain of gates, ends all registered calls, and opens a debug
 * playground page. Incoming pushes and outgoing calls each create a set of per-call components in
 * CallComponentsRegistry under a fresh random UUID and then drive its facade. That registry is the
 * shared state read by the busy check and by clear. createCallFromPush, clear and the 12-argument
 * startCall are synchronized on the instance, so a busy check cannot interleave with another call
 * creation or with clear on the same service.
 */
package com.ss.android.ugc.aweme.im.callroom.service;

import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.CallComponentsRegistry;
import app.ui.CallFacade;
import app.ui.CallRoomDialogFactory;
import app.ui.CallRoomInviteAction;
import app.ui.CallRoomPushHandler;
import app.ui.CallSession;
import app.ui.CallState2;
import app.ui.CallTimingInfo;
import app.ui.CallUserUtils;
import app.ui.ContextUtils;
import app.ui.DeviceInfoHolder;
import app.ui.DeviceUtils2;
import app.ui.EventTracker2;
import app.ui.FeatureFlags10;
import app.ui.FragmentOpenOptions;
import app.ui.HostActivity;
import app.ui.IMCoreDependProxy;
import app.ui.JsonUtils4;
import app.ui.LongParser;
import app.ui.Logger44;
import app.ui.LyraxPluginChecker;
import app.ui.MapUtils2;
import app.ui.MicPermissionFailAction;
import app.ui.MicPermissionRequester;
import app.ui.PermissionHelper;
import app.ui.PushIdSet;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RtcInfoFactory;
import app.ui.SafFragment;
import app.ui.SafNavigator;
import app.ui.SafPageStyles;
import app.ui.StringBuilderUtils;
import app.ui.ToastBuilder;
import app.ui.ViewUtils;
import app.ui.VoiceCallKillSwitch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.im.core.api.depend.IWsDepend;
import com.bytedance.ies.im.core.api.proxy.IIMCoreDependProxyService;
import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.api.service.IIMCallRoomService;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.platform.CallRoomPushPayload;
import com.ss.android.ugc.aweme.im.callroom.ui.playground.VoiceCallPlaygroundFragment;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;

public final class IMCallRoomServiceImpl implements IIMCallRoomService {
    /**
     * Push ids already processed by createCallFromPush; Set.add returning false is how a repeat is
     * detected.
     */
    public final Set<String> handledPushIds = Collections.synchronizedSet(new PushIdSet());

    /**
     * Sends one outgoing-call result event. chat_type is always private, and result is a short
     * code from the callers below, such as fail_busy or fail_network_unreachable.
     */
    public static void reportOutgoingCallResult(String result, String conversationId, String toUserId, String enterFrom, String enterMethod, String relationTag) {
        EventTracker2.onEvent("ttsocial_im_outgoing_call_result", MapUtils2.mapOf(new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod), new Pair("to_user_id", toUserId), new Pair("conversation_id", conversationId), new Pair("chat_type", "private"), new Pair("relation_tag", relationTag), new Pair("result", result)));
    }

    public boolean isCallRoomActivity(Activity activity) {
        return false;
    }

    /**
     * Parses the JSON payload; any throwable during parsing is caught and ends in a silent return,
     * so malformed input never reaches the registry.
     */
    public synchronized void createCallFromPush(String payloadJson, String enterFrom) {
        Object createFailure;
        try {
            createFailure = (CallRoomPushPayload) JsonUtils4.fromJson(CallRoomPushPayload.class, payloadJson);
            Result2.constructor_impl(createFailure);
        } catch (Throwable th) {
            createFailure = new ResultFailure(th);
            Result2.constructor_impl(createFailure);
        }
        Object obj2 = createFailure;
        if (Result2.isFailure_impl(createFailure)) {
            obj2 = null;
        }
        CallRoomPushPayload callRoomPushPayload = (CallRoomPushPayload) obj2;
        if (callRoomPushPayload == null) {
            return;
        }
        // A null or empty push id skips deduplication, so such pushes create a call each time they
        // arrive. A non-empty id is recorded before any call is created.
        String pushId = callRoomPushPayload.pushId;
        // Drop pushes that were already handled
        if (pushId != null && pushId.length() != 0 && !this.handledPushIds.add(pushId)) {
            Logger44.info("IMCallRoomServiceImpl", "createCallFromPush: enterFrom=" + enterFrom + ", duplicate push_id=" + pushId + ", skip");
            return;
        }
        RoomInfo roomInfo = callRoomPushPayload.roomInfo;
        String fromUserId = roomInfo.fromUserId;
        // A missing sender id becomes the empty string for both the CallUser and the log line.
        if (fromUserId == null) {
            fromUserId = "";
        }
        CallUser callUser = CallUserUtils.createCallUser(fromUserId, roomInfo.fromUserName);
        // The same random UUID keys the registry entry and is passed to handleIncomingCall, tying
        // the facade to its session.
        String uuid = UUID.randomUUID().toString();
        Logger44.info("IMCallRoomServiceImpl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("calls createCall, uid: ").append(fromUserId).append(", user: ").append(callUser).append(", payload: ").append(callRoomPushPayload)));
        // Incoming timing carries the payload's signal creation time and the local receive time,
        // with the first slot left null.
        CallFacade facade = CallComponentsRegistry.INSTANCE.createComponents(uuid, null, new CallTimingInfo(null, callRoomPushPayload.signalCreateTime, System.currentTimeMillis(), 1)).getFacade();
        RoomInfo roomInfo2 = callRoomPushPayload.roomInfo;
        RtcInfo rtcInfo = callRoomPushPayload.rtcInfo;
        // Payloads without RTC info fall back to RtcInfoFactory defaults rather than aborting.
        if (rtcInfo == null) {
            rtcInfo = RtcInfoFactory.createDefault();
        }
        facade.handleIncomingCall(roomInfo2, rtcInfo, enterFrom, uuid);
    }

    /**
     * A null context falls back to the context of the currently tracked activity, and if none is
     * tracked, null itself goes to the checker. Returns true when the Lyrax readiness check
     * reports not ready.
     */
    public static boolean isPluginMissing(Context context) {
        Context context2;
        if (context == null) {
            ActivityHolder activityHolder = ActivityTracker.getCurrent();
            if (activityHolder != null) {
                context2 = activityHolder.getContext();
            } else {
                context2 = null;
            }
        } else {
            context2 = context;
        }
        return !LyraxPluginChecker.isReady(context2, false);
    }

    /**
     * Prefers the view as the toast anchor; otherwise it needs an Activity from the context, and
     * with neither it shows nothing.
     */
    public static void showMessage(int messageRes, Context context, View view) {
        ToastBuilder toastBuilder;
        if (view != null) {
            toastBuilder = new ToastBuilder(view);
        } else {
            Activity activity = ContextUtils.getActivity(context);
            if (activity == null) {
                return;
            }
            toastBuilder = new ToastBuilder(activity);
        }
        toastBuilder.setMessage(messageRes);
        toastBuilder.show();
    }

    @Override
    public void init() {
    }

    @Override
    public void createCallFromOutPush(String payloadJson) {
        if (!DeviceUtils2.isVoiceCallEnabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "AB is disabled");
        } else if (VoiceCallKillSwitch.isForceDisabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "Force disable voice call");
        } else if (isPluginMissing(null)) {
            Logger44.debug("IMCallRoomServiceImpl", "createCallFromOutPush: Lyrax plugin not installed, dropping push");
        } else {
            createCallFromPush(payloadJson, "callkit_outer_push");
        }
    }

    @Override
    public void createCallFromInnerPush(String payloadJson) {
        if (!DeviceUtils2.isVoiceCallEnabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "AB is disabled");
        } else if (VoiceCallKillSwitch.isForceDisabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "Force disable voice call");
        } else if (isPluginMissing(null)) {
            Logger44.debug("IMCallRoomServiceImpl", "createCallFromInnerPush: Lyrax plugin not installed, dropping push");
        } else {
            createCallFromPush(payloadJson, "callkit_inner_push");
        }
    }

    @Override
    public void startCall(Context context, String conversationId, String toUserId, String nickname, UrlModel urlModel, String relationTag, String enterMethod, Integer scene, String extra, View view, long startTimestamp) {
        if (!DeviceUtils2.isVoiceCallEnabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "AB is disabled");
            reportOutgoingCallResult("fail_disabled", conversationId, toUserId, "chat", enterMethod, relationTag);
        } else if (VoiceCallKillSwitch.isForceDisabled()) {
            Logger44.warn("IMCallRoomServiceImpl", "Force disable voice call");
            reportOutgoingCallResult("fail_disabled", conversationId, toUserId, "chat", enterMethod, relationTag);
        } else if (isPluginMissing(context)) {
            Logger44.debug("IMCallRoomServiceImpl", "enterCallRoom: Lyrax plugin not installed, aborting outgoing call");
            reportOutgoingCallResult("fail_plugin_not_ready", conversationId, toUserId, "chat", enterMethod, relationTag);
        } else {
            // An exception thrown by the network check counts as offline, so the call ends with
            // fail_network_unreachable.
            boolean networkAvailable = false;
            try {
                networkAvailable = FeatureFlags10.INSTANCE.isNetworkAvailable();
            } catch (Exception unused) {
            }
            if (networkAvailable) {
                // Without RECORD_AUDIO the call is not started here: both actions capture the call
                // arguments, are handed to MicPermissionRequester, and the method returns.
                if (!PermissionHelper.hasPermission(context, "android.permission.RECORD_AUDIO")) {
                    CallRoomInviteAction callRoomInviteAction = new CallRoomInviteAction(this, context, conversationId, toUserId, nickname, urlModel, relationTag, enterMethod, scene, extra, view, startTimestamp);
                    MicPermissionFailAction micPermissionFailAction = new MicPermissionFailAction(this, conversationId, toUserId, enterMethod, relationTag);
                    MicPermissionRequester.request(callRoomInviteAction, micPermissionFailAction);
                    return;
                }
                // In the synchronized overload enterFrom comes third, before toUserId, unlike this
                // method's parameter order. markUsed runs after the hand-off, whether or not the
                // overload found the line busy.
                startCall(context, conversationId, "chat", toUserId, nickname, urlModel, relationTag, enterMethod, scene, extra, view, startTimestamp);
                DeviceInfoHolder.INSTANCE.markUsed("im_voice_call", true);
                return;
            }
            Logger44.error("IMCallRoomServiceImpl", "No network available, ending call");
            // The toast appears before the event is reported, and only if a view or activity is
            // available.
            showMessage(2080833538, context, view);
            reportOutgoingCallResult("fail_network_unreachable", conversationId, toUserId, "chat", enterMethod, relationTag);
        }
    }

    /**
     * Tries to end every registered call; a false from endSession is logged with that call's
     * current session, and the loop goes on to the rest. This loop removes nothing from the
     * registry.
     */
    public synchronized void clear() {
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) CallComponentsRegistry.INSTANCE.getAll()).entrySet()) {
            if (((CallComponents) entry.getValue()).getFacade().endSession()) {
                Logger44.debug("IMCallRoomServiceImpl", "end session successfully");
            } else {
                Logger44.error("IMCallRoomServiceImpl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Fail to end session: ").append(((CallState2) ((CallComponents) entry.getValue()).getStore().getState().getValue()).session)));
            }
        }
    }

    @Override
    public synchronized void startCall(Context context, String conversationId, String enterFrom, String toUserId, String nickname, UrlModel urlModel, String relationTag, String enterMethod, Integer scene, String extra, View view, long startTimestamp) {
        // Busy check: scans every registered call and stops at the first whose session exists and
        // is not finished. Calls with no session or a finished one do not block.
        boolean hasSession = false;
        Iterable<CallComponents> values = ((LinkedHashMap) CallComponentsRegistry.INSTANCE.getAll()).values();
        // The instanceof test always passes for LinkedHashMap values, so an empty registry skips
        // the loop and leaves hasSession false.
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            Iterator<CallComponents> it = values.iterator();
            while (it.hasNext()) {
                CallSession callSession = ((CallState2) it.next().getStore().getState().getValue()).session;
                // A session that is still running blocks a new call
                if (callSession != null && !callSession.isFinished()) {
                    hasSession = true;
                    break;
                }
            }
        }
        Logger44.debug("IMCallRoomServiceImpl", "hasSession=" + hasSession);
        if (hasSession) {
            showMessage(2131833033, context, view);
            reportOutgoingCallResult("fail_busy", conversationId, toUserId, enterFrom, enterMethod, relationTag);
            return;
        }
        // A fresh UUID keys the new components; the view goes to the registry, and the timing
        // holds only the start timestamp.
        String uuid = UUID.randomUUID().toString();
        CallUser callUser = new CallUser(urlModel, toUserId, nickname, relationTag);
        CallFacade facade = CallComponentsRegistry.INSTANCE.createComponents(uuid, view, new CallTimingInfo(startTimestamp, null, null, 6)).getFacade();
        // A user id that does not parse as a long is sent as 0. scene is widened to Long, and
        // extra is parsed only when present.
        Long userId = LongParser.toLongOrNull(callUser.userId);
        facade.startOutgoingCall(Collections.singletonList(userId != null ? userId.longValue() : 0L), conversationId, uuid, enterFrom, scene != null ? Long.valueOf(scene.intValue()) : null, extra != null ? CallUserUtils.parseExtra(extra) : null);
        // The call has already started by this point, so with no host activity or fragment manager
        // it runs without showing the dialog.
        HostActivity hostActivity = ContextUtils.getHostActivity(context);
        if (hostActivity != null) {
            FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                ((DialogFragment) CallRoomDialogFactory.newInstance(conversationId, enterFrom, callUser, uuid, false, null, null, enterMethod, scene, extra, 112)).show(supportFragmentManager, "CallRoomDialogFragment");
            }
        }
    }

    @Override
    public void showCallRoom(Context context, String conversationId, String userId, String nickname, UrlModel urlModel) {
        SafFragment safFragment;
        HostActivity hostActivity = ContextUtils.getHostActivity(context);
        if (hostActivity != null) {
            safFragment = SAFExtensionKt.getSafFragment(hostActivity);
        } else {
            safFragment = null;
        }
        if (SafNavigator.canNavigate(safFragment)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_debug", true);
            ViewUtils.putObject(bundle, "call_user", new CallUser(urlModel, userId, nickname));
            ViewUtils.putString("conversation_id", conversationId, bundle);
            ViewUtils.putString("enter_from", "chat", bundle);
            FragmentOpenOptions options = new FragmentOpenOptions(null, null, null, false, false, null, null, 127);
            SafNavigator.open(safFragment, SafPageStyles.DEFAULT, VoiceCallPlaygroundFragment.class, null, -1, bundle, options, null, new SAFContextThemeConfig(false, 0));
        }
    }

    /**
     * The flag is read once without the lock as a fast path and again inside it, so concurrent
     * constructors register the listener at most once. It is set to true even when the proxy
     * service or websocket dependency is missing, so later instances never retry registration.
     */
    public IMCallRoomServiceImpl() {
        CallRoomPushHandler callRoomPushHandler = CallRoomPushHandler.instance;
        if (CallRoomPushHandler.voiceCallDisabled) {
            return;
        }
        // Register the push handler with the websocket dependency only once
        synchronized (callRoomPushHandler) {
            if (!CallRoomPushHandler.voiceCallDisabled) {
                IIMCoreDependProxyService proxyService = IMCoreDependProxy.get();
                if (proxyService != null) {
                    IWsDepend wsDepend = proxyService.getWsDepend();
                    if (wsDepend != null) {
                        wsDepend.registerListener(callRoomPushHandler);
                    }
                }
                CallRoomPushHandler.voiceCallDisabled = true;
            }
        }
    }
}
