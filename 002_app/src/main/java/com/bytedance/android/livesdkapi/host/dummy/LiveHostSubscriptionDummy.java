/*
 * Implements IHostSubscription with fixed answers and no side effects. Void methods ignore their
 * arguments, and getters return constants, null, the _02td.INSTANCE reference or newly built
 * objects. There are no fields, so a result never depends on earlier calls. Callbacks, listeners
 * and observers handed in are neither kept nor invoked, so callers must not wait on a completion
 * callback from here.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import X._02qe;
import X._02td;

import app.ui.DefaultSubscriptionHandler;
import app.ui.SubscribeCompleteCallback;
import app.ui.SubscribeEntry;
import app.ui.SubscribeRequestCallback;
import app.ui.SubscribeStatusCallback;
import app.ui.SubscriptionHandler;
import app.ui.SubscriptionListener;
import app.ui.SubscriptionObserver;
import app.ui.SubscriptionSource;
import app.ui.SubscriptionState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class LiveHostSubscriptionDummy implements IHostSubscription {
    /**
     * Returns _02td.INSTANCE whatever the intent holds, and xK1 returns the same reference, so
     * callers must not expect a distinct result per call.
     */
    @Override
    public final List<LiveSubMediaModel> o30(Intent intent) {
        return _02td.INSTANCE;
    }

    /**
     * statuscallback is never called, so no subscribe status is ever reported, and VT1 behaves the
     * same.
     */
    @Override
    public final void Zo1(SubscribeStatusCallback statuscallback) {
    }

    @Override
    public final void VT1(SubscribeStatusCallback suc, String anchorId) {
    }

    @Override
    public final void VX0(Context context, List<SubscribingInfo> list) {
    }

    /**
     * Always 0, independent of any earlier call.
     */
    @Override
    public final int lm0() {
        return 0;
    }

    /**
     * Builds a new Result with its no-argument constructor on each call; fragment, list, params
     * and isFromVideoPage do not affect it.
     */
    @Override
    public final Result qj2(Fragment fragment, List<LiveSubMediaModel> list, Params params, boolean isFromVideoPage) {
        return new Result();
    }

    /**
     * Like qj2, returns a fresh default Result; intent and params are ignored.
     */
    @Override
    public final Result b72(Fragment fragment, Intent intent, Params params) {
        return new Result();
    }

    @Override
    public final void Da0(Context context, Bundle params) {
    }

    @Override
    public final void cw1(Context context, Bundle params) {
    }

    @Override
    public final void ge1(Context context, String anchorId, String source, String eventSource) {
    }

    /**
     * Ignores both intent and result and returns _02td.INSTANCE, the same reference o30 gives.
     */
    @Override
    public final List<LiveSubMediaModel> xK1(Intent intent, String result) {
        return _02td.INSTANCE;
    }

    /**
     * Neither Bp1 nor ZW0 keeps what is passed, so listeners and observers registered here receive
     * nothing.
     */
    @Override
    public final void Bp1(SubscriptionListener listener) {
    }

    @Override
    public final void ZW0(SubscriptionObserver observer) {
    }

    /**
     * Returns null, so callers must check before using the state.
     */
    @Override
    public final SubscriptionState V13() {
        return null;
    }

    /**
     * Returns a new DefaultSubscriptionHandler on each call; it is built without onSubSucCb, which
     * is never run.
     */
    @Override
    public final SubscriptionHandler WN2(_02qe<? super String, ? super JSONObject, ? super Map<String, String>, Unit> onSubSucCb) {
        return new DefaultSubscriptionHandler();
    }

    /**
     * The handler is discarded, so passing the one from WN2 has no further effect.
     */
    @Override
    public final void Av0(SubscriptionHandler handler) {
    }

    /**
     * completeCallback is never called, whatever the other arguments are.
     */
    @Override
    public final void w91(
            Context context,
            String anchorId,
            int needSubscriptionStatus,
            boolean needSignNotice,
            int fromType,
            boolean shouldShowGuideKey,
            boolean fromSchema,
            SubscribeCompleteCallback completeCallback) {
    }

    @Override
    public final void it1(Context context, SubscribeEntry entry) {
    }

    /**
     * function0 is not run, and the same holds for subscriptionCallback in Tj2.
     */
    @Override
    public final void hf0(Function0<Unit> function0) {
    }

    @Override
    public final void FU1(
            Activity activity,
            int oneMonthPrice,
            int threeMonthPrice,
            int sourceType,
            int pageType,
            int tabPosition,
            int subscribeWay,
            int payType,
            int requestSubscribe,
            int renew,
            Map<String, ? extends Object> reqParams,
            int subSuccess) {
    }

    /**
     * Returns the empty string, never null, for any videoUri.
     */
    @Override
    public final String ID0(Context context, Uri videoUri) {
        return "";
    }

    @Override
    public final void L81(
            Context context,
            String anchorId,
            String anchorName,
            String anchorLogo,
            String price,
            int subscriptionStatus,
            String emoteTab,
            long duration,
            long expireTime,
            int callType,
            Map<String, ? extends Object> resMap,
            ArrayList<IHostSubscription.SpriteImage> spriteInfo,
            String giftImage,
            String replayScene) {
    }

    @Override
    public final void nP2(Activity activity) {
    }

    /**
     * callback is dropped, so no subscribe request result reaches the caller.
     */
    @Override
    public final void eo0(
            Context context,
            String videoUrl,
            String videoId,
            String enterMethod,
            Integer subscribeCount,
            String entryType,
            String awemeId,
            int likes,
            SubscribeRequestCallback callback) {
    }

    @Override
    public final void MX0(Context context, String anchorId, String uid, String source, String enterMethod, int needSubscriptionStatus, String linkString, String from, String extra, String subscribeButtonInfo, String prepareTaskKey, String prepareTaskId) {
    }

    /**
     * Q81 and Lu both answer false unconditionally.
     */
    @Override
    public final boolean Q81() {
        return false;
    }

    @Override
    public final boolean Lu() {
        return false;
    }

    @Override
    public final void Tj2(Function0<Unit> subscriptionCallback) {
    }

    @Override
    public final void dg2(FragmentManager fm, String anchorId, String bogusId, long startTime, long endTime, String bottomSheetHeight, long subscribeCount, boolean isFullscreen, boolean isShowOnFullScreen) {
    }

    @Override
    public final void vI0(Context activityContext,
                          String anchorId,
                          String stickerId,
                          long materialId,
                          long duration,
                          String feedId,
                          long requestType,
                          boolean loginFirst) {

    }

    /**
     * Returns null rather than a Result.PhotoFile, so callers must check it before use.
     */
    @Override
    public final Result.PhotoFile dE2(Context activityContext, LiveSubMediaModel media, int chainType, int subscribeSource, int liveType, int vendorId, boolean fromTopicRank) {
        return null;
    }

    @Override
    public final void iH0(Context rootContext, int showOnFullScreen, String vendorId) {

    }

    /**
     * Creates a plain Fragment with no arguments on each call. room and the other inputs are
     * unused, and neither enterSource nor isRequestSubscribe is ever invoked.
     */
    @Override
    public final Fragment TC1(
            boolean isCoOwnLive, Room room,
            long openedPairingInvitation, String currentUserId, String userId,
            String isReserveOn,
            Boolean eventType,
            Function1<? super Integer, Unit> enterSource,
            SubOnlyVideoOpenParams expStr, Function0<Unit> isRequestSubscribe) {
        return new Fragment();
    }

    @Override
    public final void An2(Context context) {

    }

    @Override
    public final void qi(
            Fragment parentFragment, String showOnFullScreen) {

    }

    /**
     * All nine arguments, including subscriptionSource, are ignored.
     */
    @Override
    public final void Vc1(Fragment fragment, int fragmentId, int contentType, int retryTime, int pingLatencyMs, SubscriptionSource subscriptionSource, Map<String, ? extends Object> subscriptionOptionView, int queryType, int subscribeCount) {

    }

    /**
     * Returns the empty string whatever cids holds, even for non-empty input.
     */
    @Override
    public final String el(String cids) {
        return "";
    }
}
