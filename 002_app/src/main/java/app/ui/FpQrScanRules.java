/*
 * Maps a QR-scan link status to the intercept rule that names its popup. Rules come from the
 * fp_qr_scan_intercept_link_statuses setting: each business string is trimmed and entries with
 * status Integer.MIN_VALUE are removed. If the setting is null, becomes empty after filtering, or
 * throws while being read, the built-in two-entry list is used instead. The first rule whose
 * status equals the input wins.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.compliance.api.experiments.FpQrScanInterceptLinkStatusRule;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Default link status rules, used when the setting is missing, unreadable,
 * or yields no valid rule.
 */
public final class FpQrScanRules {

    /**
     * Built-in rules: status 0 maps to the invalid popup and status 2 to the expired popup. The
     * same list is passed as the setting's default value.
     */
    public static final ArrayList<FpQrScanInterceptLinkStatusRule> RULES =
            ListUtils.arrayListOf(
                    new FpQrScanInterceptLinkStatusRule(
                            0, "fp_linking_qrcode_invalid_popup"),
                    new FpQrScanInterceptLinkStatusRule(
                            2, "fp_linking_qrcode_expired_popup"));

    /**
     * Returns null for a null status or when no rule matches. For example, with the built-in
     * rules, status 2 returns the expired rule and status 1 returns null.
     */
    public static final FpQrScanInterceptLinkStatusRule findRule(Integer status) {
        if (status == null) return null;

        Object resolveResult;
        try {
            // The cast is unchecked. If an element has the wrong type, the ClassCastException
            // appears during the loops below and is caught by the surrounding catch.
            ArrayList<FpQrScanInterceptLinkStatusRule> configured =
                    (ArrayList<FpQrScanInterceptLinkStatusRule>) SettingsManager.getInstance()
                            .getValue(
                                    "fp_qr_scan_intercept_link_statuses",
                                    ArrayList.class,
                                    RULES);
            if (configured != null) {
                // Normalize: trim business, drop sentinel link statuses
                ArrayList<FpQrScanInterceptLinkStatusRule> converted =
                        new ArrayList<FpQrScanInterceptLinkStatusRule>(CollectionUtils.collectionSizeOrDefault(configured, 10));
                for (FpQrScanInterceptLinkStatusRule rule : configured) {
                    String message = StringsKt.trim(rule.business).toString();
                    converted.add(
                            new FpQrScanInterceptLinkStatusRule(rule.linkStatus, message));
                }
                ArrayList<FpQrScanInterceptLinkStatusRule> filtered =
                        new ArrayList<FpQrScanInterceptLinkStatusRule>();
                for (Object item : converted) {
                    FpQrScanInterceptLinkStatusRule rule = (FpQrScanInterceptLinkStatusRule) item;
                    if (rule.linkStatus != Integer.MIN_VALUE) {
                        filtered.add(rule);
                    }
                }
                resolveResult = filtered;
                if (filtered.isEmpty()) {
                    // Empty after filtering — fall back to defaults
                    resolveResult = ListUtils3.toMutableList(RULES);
                }
            } else {
                resolveResult = ListUtils3.toMutableList(RULES);
            }
            // The return value of constructor_impl is discarded. A failure is signalled only by
            // storing a ResultFailure in resolveResult.
            Result2.constructor_impl(resolveResult);
        } catch (Throwable t) {
            resolveResult = new ResultFailure(t);
            Result2.constructor_impl(resolveResult);
        }

        // A failed read falls back to the built-in list, so a broken setting still lets statuses 0
        // and 2 resolve.
        @SuppressWarnings("unchecked")
        List<FpQrScanInterceptLinkStatusRule> resolvedRules =
                (List<FpQrScanInterceptLinkStatusRule>)
                        (!Result2.isFailure_impl(resolveResult) ? resolveResult : RULES);

        for (Object item : resolvedRules) {
            FpQrScanInterceptLinkStatusRule rule = (FpQrScanInterceptLinkStatusRule) item;
            if (rule.linkStatus == status) {
                return rule;
            }
        }
        return null;
    }
}
