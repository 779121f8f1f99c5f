/*
 * Route interceptor for the POI review list that only annotates the route's extra Intent and never
 * consumes the route, since every path of onInterceptRoute returns false. It stamps the entry
 * time. If the extras lack a PoiReviewsMobParams, it builds one from the group_id string extra.
 */
package com.ss.android.ugc.aweme.poi.reviews;

import shared.IntentExtras;
import app.ui.RouteHandlerHelper;
import app.ui.StringUtils4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.aweme.poi.reviews.model.PoiReviewsMobParams;

import java.io.Serializable;

import kotlin.text.b0;

public final class PoiReviewPageInterceptor implements IInterceptor {

    @Override
    public final boolean shouldHandleRoute(RouteIntent routeIntent) {
        return RouteHandlerHelper.shouldHandleRoute(this, routeIntent);
    }

    @Override
    public final boolean matchInterceptRules(RouteIntent routeIntent) {
        Uri uri;
        // A null intent or null URI never matches; otherwise b0.LJJIJIIJI applied to the URI text,
        // the review-list path and false decides.
        return routeIntent != null && (uri = routeIntent.getUri()) != null && b0.LJJIJIIJI(uri.toString(), "//poi/review_list", false);
    }

    @Override
    public final boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        // 记录进入页面的时间戳
        Intent extra;
        Serializable mobParams;
        String str;
        Intent extra2;
        if (routeIntent != null && (extra = routeIntent.getExtra()) != null) {
            extra.putExtra("page_start_ts", System.currentTimeMillis());
        }
        Intent extra3;
        if (routeIntent == null || (extra3 = routeIntent.getExtra()) == null) {
            mobParams = null;
        }
        else {
            mobParams = extra3.getSerializableExtra("poi_reviews_mob_params");
        }
        // Mob params that are already present are kept, so values supplied by the caller are not
        // overwritten.
        if (mobParams instanceof PoiReviewsMobParams && mobParams != null) {
            return false;
        }
        if (routeIntent != null && (extra2 = routeIntent.getExtra()) != null) {
            // Reading the extra is wrapped so that any exception counts as a missing group id.
            try {
                str = extra2.getStringExtra("group_id");
            }
            catch (Exception e) {
                str = null;
            }
        }
        else {
            str = null;
        }
        if (StringUtils4.isNotEmpty(str)) {
            // str can only be non-null when routeIntent and its extra were non-null above, so
            // routeIntent cannot be null here.
            Intent extra4 = routeIntent.getExtra();
            if (extra4 != null) {
                IntentExtras.putSerializable(extra4, "poi_reviews_mob_params", new PoiReviewsMobParams(str));
            }
        }
        return false;
    }
}
