/*
 * Contract for the Tcm feature entry points the app calls. It covers building dialogs and entry
 * views, checking, showing and reporting an Aweme, handling schema JSON and its results, appeal
 * state and count, JS bridge registration, and exposing the order-status bottom bar trigger. Which
 * methods must be called, and in what order, is left to each implementation.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.service;

import app.ui.JsCallback2;
import app.ui.TcmDialog;
import app.ui.TcmDialogCallback;
import app.ui.TcmEntryView;
import app.ui.TcmOutInfo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusBottomBarTrigger;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.TcmConfig;

import org.json.JSONObject;

public interface ITcmService {
    TcmDialog buildDialog(Context context, Aweme aweme, String str, TcmDialogCallback callback);


    TcmEntryView createEntryView(Context context, ViewGroup viewGroup);


    TcmOrderStatusBottomBarTrigger getBottomBarTrigger();


    /**
     * Its boxed Integer result matches the parameter type of mapStatus, which turns such a value
     * into a plain int.
     */
    Integer getCurrentStatus();


    int getAppealCount();


    TcmConfig getTcmConfig();


    void handleSchema(JSONObject json);


    boolean isAppealEnabled();


    boolean isTcmAweme(Aweme aweme, String str);


    int mapStatus(Integer num);


    void onSchemaResult(JSONObject json);


    void openAppeal(Context context, Aweme aweme);


    void registerJsBridge(Context context, IESJsBridge jsBridge, JsCallback2 jsCallback);


    void reportShow(Aweme aweme, String str);


    /**
     * Takes the same TcmOutInfo type that ITcmOutService.getOutInfo returns.
     */
    void setOutService(TcmOutInfo outInfo);


    void showOrderDialog(Aweme aweme, Activity activity);


    void showTcmEntry(Context context, Aweme aweme);


    boolean shouldShowEntry(Aweme aweme, String str);
}
