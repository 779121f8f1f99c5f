/*
 * Holds two unrelated callbacks in one Function1 class, chosen by variant, with two constructors
 * sharing the same fields. Variant 0, built by the second constructor, handles the result of one
 * plus panel guidance check. A true result queues a GuidanceTooltip and a false one notifies the
 * listener; then the remaining count drops and PlusPanelGuidanceServiceImpl processes the next
 * guidance. Variant 1, built by the first constructor, fills an EventParamBuilder with web ad
 * report parameters. These come from the AdWebPresenter, the time holders, history list, offset
 * and status holders, page tag and extra JSON. Field names follow the first constructor; under
 * variant 0 the same fields hold the guidance objects.
 */
package kotlin.jvm.internal;

import app.ui.AdFeatureKeys;
import app.ui.AdWebPresenter;
import app.ui.AppContextHolder;
import app.ui.BooleanHolder;
import app.ui.EventParamBuilder;
import app.ui.GuidanceCallback;
import app.ui.GuidanceListener;
import app.ui.GuidanceTooltip;
import app.ui.GuidanceType;
import app.ui.GsonHolder;
import app.ui.IntHolder;
import app.ui.JsBridgeInfo;
import app.ui.LambdaBase;
import app.ui.LongHolder;
import app.ui.ObjectHolder;
import app.ui.ParamKey;
import app.ui.ReportParamKeys;
import app.ui.RetentionEngine;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import android.view.View;
import android.webkit.WebBackForwardList;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.pluspanel.impl.serviceimpl.PlusPanelGuidanceServiceImpl;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TooltipParam;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// 加号面板引导回调 / 网页广告上报参数填充
public class AwS0S1900000_37_I1 extends LambdaBase implements Function1 {

    /**
     * Must match the constructor used. invoke casts the fields to the first constructor's types
     * for variant 1 and the second's for variant 0, so a mismatch fails with a ClassCastException.
     */
    public final int variant;
    public Object adContext;
    public Object enterRef;
    public Object exitRef;
    public Object scrollRef;
    public Object clickRef;
    public Object history;
    public Object offsetRef;
    public Object statusRef;
    public String pageTag;
    public Object extraJson;

    /**
     * Stores the presenter and holders by reference, so invoke reads each holder's element as it
     * is at call time, not at construction.
     */
    public AwS0S1900000_37_I1(AdWebPresenter adContext, LongHolder enterTime, LongHolder exitTime, LongHolder scrollTime, LongHolder clickTime, WebBackForwardList historyList, ObjectHolder startOffset, ObjectHolder loadStatus, String pageTag, JSONObject extraJson, int variant) {
        super(1);
        this.variant = variant;
        this.adContext = adContext;
        this.enterRef = enterTime;
        this.exitRef = exitTime;
        this.scrollRef = scrollTime;
        this.clickRef = clickTime;
        this.history = historyList;
        this.offsetRef = startOffset;
        this.statusRef = loadStatus;
        this.pageTag = pageTag;
        this.extraJson = extraJson;
    }

    /**
     * Places the guidance values in the shared fields: tooltips in adContext, listener in
     * enterRef, remaining count in exitRef, service in scrollRef, anchor view in clickRef, session
     * in history, tooltip param in offsetRef, callback in statusRef and guidance state in
     * extraJson.
     */
    public AwS0S1900000_37_I1(List tooltips, GuidanceListener guidanceListener, IntHolder remainingCount, PlusPanelGuidanceServiceImpl guidanceService, View anchorView, SessionInfo sessionInfo, String pageTag, TooltipParam tooltipParam, GuidanceCallback guidanceCallback, BooleanHolder guidanceState, int variant) {
        super(1);
        this.variant = variant;
        this.adContext = tooltips;
        this.enterRef = guidanceListener;
        this.exitRef = remainingCount;
        this.scrollRef = guidanceService;
        this.clickRef = anchorView;
        this.history = sessionInfo;
        this.pageTag = pageTag;
        this.offsetRef = tooltipParam;
        this.statusRef = guidanceCallback;
        this.extraJson = guidanceState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A true result queues a tooltip; a false result only notifies the listener, if
                // there is one, with the plus panel guidance type.
                if ((Boolean) obj) {
                    ((List) adContext).add(new GuidanceTooltip((PlusPanelGuidanceServiceImpl) scrollRef, (View) clickRef, (SessionInfo) history, pageTag, (TooltipParam) offsetRef, (GuidanceCallback) statusRef, (GuidanceListener) enterRef));
                } else {
                    GuidanceListener listener = (GuidanceListener) enterRef;
                    if (listener != null) {
                        listener.notify(GuidanceType.PLUS_PANEL_GUIDANCE);
                    }
                }
                IntHolder entryCount = (IntHolder) exitRef;
                // The count drops on every result, true or false, before the next guidance step
                // runs, so that step sees the updated value; for example, a count of 3 becomes 2
                // here.
                entryCount.element--;
                // The holders and list are passed by reference, so changes made to them are shared
                // with every callback built over the same objects.
                PlusPanelGuidanceServiceImpl.processNextGuidance((BooleanHolder) extraJson, entryCount, (GuidanceCallback) statusRef, (View) clickRef, (List) adContext, (GuidanceListener) enterRef);
                return Unit.INSTANCE;
            case 1:
                EventParamBuilder builder = (EventParamBuilder) obj;
                // Flags and counters from the presenter are widened to long before they are added.
                builder.withParam(ReportParamKeys.firstPageKey, (long) ((AdWebPresenter) adContext).firstPageFlag);
                builder.withParam(ReportParamKeys.backgroundKey, (long) ((AdWebPresenter) adContext).backgroundFlag);
                // The current URL is recorded under two keys.
                builder.withParam(ReportParamKeys.currentUrlKey, ((AdWebPresenter) adContext).currentUrl);
                builder.withParam(ReportParamKeys.urlKey, ((AdWebPresenter) adContext).currentUrl);
                builder.withParam(ReportParamKeys.enterKey, ((LongHolder) enterRef).element);
                builder.withParam(ReportParamKeys.exitKey, ((LongHolder) exitRef).element);
                builder.withParam(ReportParamKeys.scrollKey, ((LongHolder) scrollRef).element);
                builder.withParam(ReportParamKeys.clickKey, ((LongHolder) clickRef).element);
                builder.withParam(ReportParamKeys.pendingStateKey, (long) ((AdWebPresenter) adContext).pendingState);
                ParamKey historyKey = ReportParamKeys.historyKey;
                WebBackForwardList backForwardList = (WebBackForwardList) history;
                // A missing back-forward list is reported as -1 instead of a size: null history
                // gives -1, while a list of 4 entries gives 4.
                long size = backForwardList != null ? backForwardList.getSize() : -1L;
                builder.withParam(historyKey, size);
                builder.withParam(ReportParamKeys.offsetKey, ((ObjectHolder) offsetRef).element);
                builder.withParam(ReportParamKeys.statusKey, ((ObjectHolder) statusRef).element);
                builder.withParam(ReportParamKeys.retryIndexKey, (long) ((AdWebPresenter) adContext).retryIndex);
                builder.withParam(ReportParamKeys.sourceKey, "iab");
                builder.withParam(ReportParamKeys.pageTagKey, pageTag);
                ParamKey scrollPercentKey = ReportParamKeys.scrollPercentKey;
                float currentOffset = ((AdWebPresenter) adContext).adContext.getCurrentOffset();
                // Divides the current offset by the value from ViewVisibility.getDensity for the
                // app context; an offset of 300 with a value of 3.0 gives 100.0.
                builder.withParam(scrollPercentKey, (double) (currentOffset / ViewVisibility.getDensity(AppContextHolder.getAppContext())));
                builder.withParam(ReportParamKeys.loadStatusKey, (long) ((AdWebPresenter) adContext).adContext.getWebLoadStatusModel().loadingStatus);
                builder.withParam(ReportParamKeys.clickCountKey, (long) ((AdWebPresenter) adContext).adContext.getAllClickCount());
                builder.withParam(ReportParamKeys.scrollCountKey, (long) ((AdWebPresenter) adContext).adContext.getAllScrollCount());
                ParamKey bridgeKey = ReportParamKeys.bridgeInfoKey;
                Gson gson = GsonHolder.getInstance().getGson();
                JsBridgeInfo bridgeInfo = ((AdWebPresenter) adContext).jsBridgeInfo;
                // A null JS bridge info passes null to the JSON conversion instead of skipping the
                // key.
                String json = GsonProtectorUtils.toJson(gson, bridgeInfo != null ? bridgeInfo.getPayload() : null);
                builder.withParam(bridgeKey, json);
                // The extra JSON object is turned into a string before it is added.
                builder.withParam(ReportParamKeys.extraJsonKey, ViewUtils.jsonToString((JSONObject) extraJson));
                builder.withParam(ReportParamKeys.titleBarColorKey, (long) ((AdWebPresenter) adContext).adContext.getAdWebUIChangeStatusModel().getTitleBarColorChange());
                builder.withParam(ReportParamKeys.titleBarHideKey, (long) ((AdWebPresenter) adContext).adContext.getAdWebUIChangeStatusModel().getTitleBarHide());
                builder.withParam(ReportParamKeys.pullRefreshKey, (long) ((AdWebPresenter) adContext).adContext.getAdWebUIChangeStatusModel().getPullRefresh());
                RetentionEngine engine = ((AdWebPresenter) adContext).adContext.getRetentionEngine();
                // Retention keys are added only when an engine exists and its day is not -1.
                // Otherwise the builder ends with the title bar and pull refresh values, and both
                // paths return Unit.
                if (engine != null) {
                    int day = engine.getDay();
                    if (day != -1) {
                        ParamKey retentionDayKey = AdFeatureKeys.retentionDayKey;
                        builder.withParam(retentionDayKey, day);
                        ParamKey retentionTypeKey = AdFeatureKeys.retentionTypeKey;
                        builder.withParam(retentionTypeKey, engine.getTypeCode());
                        ParamKey retentionValueKey = AdFeatureKeys.retentionValueKey;
                        builder.withParam(retentionValueKey, engine.getValueCode());
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
