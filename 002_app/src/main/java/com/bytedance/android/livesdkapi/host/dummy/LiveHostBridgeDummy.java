/*
 * Answers the host-bridge interface with fixed values, so live code can call it when no host
 * bridge is present. Every method returns false, 0 or null, or has an empty body. The class is
 * final and holds no fields.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import X._03X3;

import app.ui.SceneHost;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.watch.ecommerce.LiveCenterEcAction;
import com.bytedance.android.livesdkapi.host.IHostBridge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveHostBridgeDummy implements IHostBridge {
    @Override
    public void onInit() {
    }

    @Override
    public boolean liveInSaaStack() {
        return false;
    }

    @Override
    public boolean isLiveRootPage(Object page) {
        return false;
    }

    @Override
    public boolean isSAAActivity(Activity activity) {
        return false;
    }

    @Override
    public LiveCenterEcAction consumeLiveCenterEcAction(Fragment fragment) {
        // Null means no pending action is handed over; the fragment is not read.
        return null;
    }

    @Override
    public void reportDFEvent(String event, String jsonObject) {

    }

    @Override
    public int requireHostTheme()  {
        // If callers use this int as a resource id, 0 equals Resources.ID_NULL, which is Android's
        // value for no resource.
        return 0;
    }

    @Override
    public boolean requireHostSingleActivityEnable() {
        return false;
    }

    @Override
    public void initC2PASdk() {
    }

    @Override
    public Object hasC2PAAIGCInfoInFile(String filePath, _03X3<? super Boolean> continuation) {
        // The declared return type is Object, so false is autoboxed to Boolean. The continuation
        // is never used and the file at filePath is never opened, so the answer comes straight
        // back from this call.
        return false;
    }

    @Override
    public boolean requireCanDestroySAFScene(SceneHost iHostScene) {
        return false;
    }

    @Override
    public void forceRefreshPodcast() {
    }

    @Override
    public void startIndependentLivePage(Context context) {
    }

    @Override
    public void prepareSearchCache() {
    }

    @Override
    public void startDowngradeLegoStrategy(String strategyName, LifecycleOwner lifecycleOwner) {
    }

    /**
     * Neither successCallback nor errorCallback is ever invoked, so a caller waiting on either one
     * gets no list and no error.
     */
    @Override
    public void queryRelationSearchList(int pageSize, String uniqueId, String secUid, Function1<? super List<? extends User>, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
    }

    @Override
    public void clearSearchCache() {

    }

    @Override
    public boolean currentPageIsLiveHost() {
        return false;
    }

    @Override
    public boolean enableGotoPreviewOpt()  {
        return false;
    }

    /**
     * This start method and the stop method below both do nothing, so they may be called in any
     * order and any number of times.
     */
    @Override
    public void startIllegalActivityMethodCallCheck(Fragment fragment) {}

    @Override
    public void stopIllegalActivityMethodCallCheck(Fragment fragment) {}

    @Override
    public void clearCameraFilterCache() {
    }

    @Override
    public void clearFontEffectPlatformCache() {
    }

    @Override
    public void saveOpenLiveMultiTabPageParamsOnce() {
    }

    @Override
    public void clearOpenLiveMultiTabPageParams() {
    }
}
