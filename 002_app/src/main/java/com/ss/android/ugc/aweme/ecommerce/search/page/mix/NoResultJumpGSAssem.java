/*
 * Binds a list item whose meta is TipDialogData: it fills the title and content views, each found
 * once and cached, and then reports a "search_nolessresult_guide_module_show" event. The event
 * carries the item's log_pb and impr_id, the latest search id, and the query keyword from the view
 * model's mix request. It also carries enter_from and search_entrance from the searchInitParams
 * JSON in the view model extras, and the fixed guide_show_type "mall_no_result".
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.ChunkListItem;
import X.ChunkMetaInfo;
import X.EventReporter;
import X.LogPbParams;
import X.MixSearchRequest;
import X.MixStateKey;
import X.ParamBuilder;
import X.SearchKeywordParams;
import X.SearchParams;
import X.SearchServiceProxy;
import X.TipDialogData;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;
import com.ss.android.ugc.aweme.ecommerce.arch.MixReusedUIAssem;

import java.util.LinkedHashMap;

import online.lihon.tiktok.R;

import org.json.JSONObject;

public final class NoResultJumpGSAssem extends MixReusedUIAssem {
    public TuxTextView contentView;
    public TuxTextView titleView;

    @Override
    public final int getLayoutId() {
        return R.layout.br0;
    }

    @Override
    public final void onBind(Object data) {
        ChunkListItem item = (ChunkListItem) data;
        ChunkMetaInfo chunkMetaInfo = item.meta;
        // Items with any other meta type are neither bound nor reported.
        if (chunkMetaInfo instanceof TipDialogData) {
            TipDialogData tipData = (TipDialogData) chunkMetaInfo;
            TuxTextView view = this.titleView;
            if (view == null) {
                View view2 = getSlotView();
                view = view2 != null ? (TuxTextView) view2.findViewById(R.id.q1u) : null;
                this.titleView = view;
            }
            view.setText(tipData.title);
            TuxTextView view3 = this.contentView;
            if (view3 == null) {
                View view2 = getSlotView();
                view3 = view2 != null ? (TuxTextView) view2.findViewById(R.id.q1o) : null;
                this.contentView = view3;
            }
            view3.setText(tipData.content);
            // The search id comes from the shared search service, not from this item.
            String searchId = SearchServiceProxy.INSTANCE.getLatestSearchId();
            SearchParams searchParams = getViewModel().searchParams;
            MixStateKey mixRequest = searchParams.requestInfo.mixRequest;
            MixSearchRequest searchRequest = mixRequest instanceof MixSearchRequest ? (MixSearchRequest) mixRequest : null;
            String query = "";
            SearchKeywordParams keywordParams;
            // The keyword is used only when the request is a MixSearchRequest whose keyword params
            // and keyword are both non-null; otherwise query stays "".
            if (searchRequest != null && (keywordParams = searchRequest.keywordParams) != null && keywordParams.keyword != null) {
                query = keywordParams.keyword;
            }
            String fromPage = "";
            String entrance = "";
            // extras is cast to LinkedHashMap before the lookup, so it must be one.
            Object initParams = ((LinkedHashMap) getViewModel().extras).get("searchInitParams");
            JSONObject jSONObject = initParams instanceof JSONObject ? (JSONObject) initParams : null;
            if (jSONObject != null) {
                // optString returns the given "" when a key is absent, so both fields are ""
                // without init params.
                fromPage = jSONObject.optString("enter_from", "");
                entrance = jSONObject.optString("search_entrance", "");
            }
            ParamBuilder params = new ParamBuilder();
            LogPbParams logPbParams = item.logPbParams;
            // log_pb is passed as null when the item has no logPbParams.
            params.putObject(logPbParams != null ? logPbParams.logPb : null, "log_pb");
            String imprId = null;
            LogPbParams logPbParams2 = item.logPbParams;
            if (logPbParams2 != null) {
                LogPbBean logPb = logPbParams2.logPb;
                if (logPb != null) {
                    imprId = logPb.getImprId();
                }
            }
            // impr_id stays null unless both logPbParams and its logPb are present.
            params.putEncoded("impr_id", imprId);
            params.putEncoded("search_id", searchId);
            params.putEncoded("search_entrance", entrance);
            params.putEncoded("enter_from", fromPage);
            params.putEncoded("search_keyword", query);
            params.putEncoded("guide_show_type", "mall_no_result");
            // The event fires on every bind of a TipDialogData item, so rebinding a recycled view
            // reports it again.
            EventReporter.reportEvent("search_nolessresult_guide_module_show", params.values);
        }
    }

    @Override
    public final void onViewCreated(View view) {
    }
}
