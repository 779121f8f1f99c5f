/*
 * Intercepts schema requests whose URI path matches a registered SchemaRule. It checks the rule's
 * parameters against the query string, reports missing compulsory ones and a successful check
 * through the bridge if one is registered, then hands the request to SchemaHandler. Requests with
 * no matching rule are left alone. getContext supplies the top context, or null if fetching it
 * fails.
 */
package com.ss.android.ugc.aweme.subscription.pgc.serviceimpl;

import app.ui.ActivityProvider5;
import common.BridgeRegistry;
import common.BridgeRegistryHolder;
import common.HandleResult;
import app.ui.LiveFeedBridge;
import app.ui.Result2;
import common.ResultFailure;
import common.SchemaHandler;
import common.SchemaParam;
import common.SchemaRegistry;
import common.SchemaRequest;
import common.SchemaRule;
import app.ui.UnknownStateException;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.subscription.pgc.api.service.PgcSchemaInterceptService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PgcSchemaInterceptServiceImpl implements PgcSchemaInterceptService {
    @Override
    public final boolean intercept(SchemaRequest request) {
        String path = request.uri.getPath();
        boolean handled = false;
        // A null or blank path cannot match a rule, so the method returns false without calling
        // the handler.
        if (path != null && !StringsKt.isBlank(path)) {
            // Rules are keyed by the exact path string; a path with no entry is not intercepted.
            SchemaRule schemaRule = SchemaRegistry.RULES.get(path);
            if (schemaRule != null) {
                Uri uri = request.uri;
                List<SchemaParam> params = schemaRule.params;
                // Names of absent parameters, grouped by level.
                ArrayList<String> missingCompulsory = new ArrayList<>();
                ArrayList<String> missingImportant = new ArrayList<>();
                for (SchemaParam param : params) {
                    switch (param.level) {
                        case COMPULSORY: {
                            // A parameter counts as present only when its query value is non-null
                            // and non-empty; for example "?id=" leaves id missing. A null URI
                            // makes every checked parameter missing.
                            if (uri != null) {
                                String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                        param.name);
                                if (value != null && value.length() != 0) {
                                    continue;
                                }
                            }
                            // A report is sent for each missing compulsory parameter, so a URI
                            // lacking two of them triggers two reportMissingParam calls with the
                            // same URI string.
                            missingCompulsory.add(param.name);
                            // A required parameter is missing: report it through the bridge, if any
                            try {
                                LiveFeedBridge bridge = BridgeRegistry.getBridge();
                                Unit unit;
                                // With no registered bridge nothing is reported and the check
                                // simply moves on.
                                if (bridge != null) {
                                    bridge.reportMissingParam(uri != null ? uri.toString() : null);
                                    unit = Unit.INSTANCE;
                                } else {
                                    unit = null;
                                }
                                Result2.constructor_impl(unit);
                            } catch (Throwable e) {
                                // Bridge failures are swallowed so a failed report does not abort
                                // checking the remaining parameters.
                                Result2.constructor_impl(new ResultFailure(e));
                            }
                            continue;
                        }
                        case IMPORTANT: {
                            if (uri != null) {
                                String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                                        param.name);
                                if (value != null && value.length() != 0) {
                                    continue;
                                }
                            }
                            missingImportant.add(param.name);
                            continue;
                        }
                        // Parameters of any other level are not checked.
                        default:
                            continue;
                    }
                }
                // Success is reported only when every compulsory parameter is present; missing
                // important parameters do not block it.
                if (missingCompulsory.isEmpty()) {
                    try {
                        LiveFeedBridge bridge = BridgeRegistry.getBridge();
                        Unit unit;
                        if (bridge != null) {
                            bridge.reportParamsChecked(uri != null ? uri.toString() : null);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        Result2.constructor_impl(unit);
                    } catch (Throwable e) {
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                }
                // The handler runs even when compulsory parameters are missing; the checks above
                // only report and never stop the request.
                HandleResult handleResult = SchemaHandler.handle(request.context, request.uri, request.headers);
                switch (handleResult) {
                    case NOT_HANDLED:
                        break;
                    // Only NOT_HANDLED returns false; a FAILED result is still treated as
                    // intercepted.
                    case HANDLED:
                    case FAILED:
                        handled = true;
                        break;
                    default:
                        // Guards against any HandleResult value not listed above.
                        throw new UnknownStateException();
                }
                return handled;
            }
        }
        return false;
    }

    @Override
    public final Context getContext() {
        // Holds either the context or a ResultFailure if getTopContext throws.
        Object topContext;
        try {
            topContext = ActivityProvider5.getInstance().getTopContext();
            Result2.constructor_impl(topContext);
        } catch (Throwable e) {
            topContext = new ResultFailure(e);
            Result2.constructor_impl(topContext);
        }
        // A failure becomes null; otherwise the value is cast to Context as is, which may also be
        // null.
        return (Context) (Result2.isFailure_impl(topContext) ? null : topContext);
    }
}
