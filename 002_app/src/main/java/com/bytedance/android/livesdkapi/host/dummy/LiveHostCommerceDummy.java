/*
 * Stands in for the host commerce interface with inert answers: most queries return false, an
 * empty string, 0 or null, and the reporting and cache methods drop their arguments. Three methods
 * differ: shouldShowEcTip echoes one of its inputs, resolveEcUrl returns its url unchanged, and
 * createEcInfo builds a new object on each call. A shared instance sits in INSTANCE, but the
 * implicit public constructor still allows others to be made.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.EcView;
import app.ui.EcViewConfig;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.google.gson.n_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LiveHostCommerceDummy implements IHostCommerce {

    /**
     * Created once, when the class is initialised. The class has no fields, so this instance and
     * any other behave identically.
     */
    public static final LiveHostCommerceDummy INSTANCE = new LiveHostCommerceDummy();
    @Override
    public String getEcIconUrl(GoLiveECIconInfo iconInfo) {
        return "";
    }

    @Override
    public String getEcIconText(int type, GoLiveECIconInfo iconInfo) {
        return "";
    }

    @Override
    public void clearRoomCache(Long l) {

    }

    @Override
    public LifecycleObserver createEcObserver() {
        return null;
    }

    @Override
    public boolean shouldShowEcTip(int type, String reason, boolean defaultResult, boolean isPreviewFirst) {
        // The answer is just isPreviewFirst; type, reason and defaultResult are ignored. For
        // example, (1, "x", true, false) returns false even though defaultResult is true.
        return isPreviewFirst;
    }

    @Override
    public void observeEcState(long anchorId, HashMap<String, String> params, LifecycleOwner owner) {

    }

    @Override
    public boolean isEcPanelShowing() {
        return false;
    }

    @Override
    public boolean canShowEcOnActivity(Activity activity) {
        return false;
    }

    @Override
    public EcView createEcView(Fragment fragment, EcViewConfig config) {
        return null;
    }

    @Override
    public boolean isEcEntranceVisible() {
        return false;
    }

    @Override
    public String buildEcQuery(String ecUrl, Map<String, String> params) {
        return "";
    }

    @Override
    public String buildEcLink(String ecUrl, JSONObject params) {
        return "";
    }

    @Override
    public int getEcVersion() {
        return 0;
    }

    @Override
    public void sendEcLog(String log, JSONObject params) {

    }

    @Override
    public void clearEcUrl(String url) {

    }

    @Override
    public void trackEcAction(Integer funcId, String exitType, Map props) {

    }

    @Override
    public boolean isEcSwitchOn() {
        return false;
    }

    @Override
    public void reportEcEvent(int type, long anchorId, HashMap params) {

    }

    @Override
    public void setCurrentRoomId(Long l) {

    }

    @Override
    public n_2 createEcInfo() {
        // Unlike the factory methods that return null, this one builds a separate new object on
        // each call, so no two callers share one.
        return new n_2();
    }

    @Override
    public boolean isEcEnabled() {
        return false;
    }

    @Override
    public boolean isEcBadgeVisible() {
        return false;
    }

    @Override
    public boolean isEcPreviewEnabled() {
        return false;
    }

    @Override
    public boolean isEcTabShown() {
        return false;
    }

    @Override
    public boolean isEcLiveEnabled() {
        return false;
    }

    @Override
    public String resolveEcUrl(Context context, String url) {
        // Passes the url through untouched, so null in gives null out; the context is not used.
        return url;
    }

    @Override
    public boolean isEcUrlSupported(String url) {
        return false;
    }

    @Override
    public boolean hitTopTabExpExperiment() {
        return false;
    }
}
