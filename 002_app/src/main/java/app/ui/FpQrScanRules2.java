/*
 * Looks up which path-match rule applies to a scanned URI. findMatchingRule reads the rule list
 * from the settings key "fp_qr_scan_path_match" and rebuilds each rule with its path and param
 * passed through b0.LJLJI. It drops rules whose path comes out empty, and uses defaultRules when
 * the setting is absent, yields no usable rule, or throws. It then returns the first rule, in list
 * order, for which b0.LJJIJIIJI(uri, path, true) holds, or null when none does.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.compliance.api.experiments.FpQrScanPathMatchRule;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.b0;

public final class FpQrScanRules2 {

    public static FpQrScanPathMatchRule findMatchingRule(String uri) {
        boolean isEmpty;
        Object matched;
        Object rules;
        // A null or zero-length URI returns null before any settings are read.
        if (uri != null && uri.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return null;
        }
        try {
            // defaultRules is passed as the default value for this read. Any Throwable from the
            // read or from the rebuilding below is caught and stored as a ResultFailure.
            ArrayList arrayList = (ArrayList) SettingsManager.LIZLLL().LJIIIIZZ("fp_qr_scan_path_match", ArrayList.class, defaultRules);
            if (arrayList != null) {
                ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FpQrScanPathMatchRule fpQrScanPathMatchRule = (FpQrScanPathMatchRule) it.next();
                    String obj = b0.LJLJI(fpQrScanPathMatchRule.path).toString();
                    String str = fpQrScanPathMatchRule.param;
                    String trimmedParam;
                    // A missing param, or one that is empty after b0.LJLJI, is stored as null
                    // rather than as an empty string.
                    if (str == null || (trimmedParam = b0.LJLJI(str).toString()) == null || trimmedParam.length() <= 0) {
                        trimmedParam = null;
                    }
                    arrayList2.add(new FpQrScanPathMatchRule(obj, trimmedParam));
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((FpQrScanPathMatchRule) next).path.length() > 0) {
                        arrayList3.add(next);
                    }
                }
                rules = arrayList3;
                // If every configured rule had an empty path, a copy of the defaults is matched
                // instead of an empty list.
                if (arrayList3.isEmpty()) {
                    rules = ListUtils3.toMutableList(defaultRules);
                }
            } else {
                rules = ListUtils3.toMutableList(defaultRules);
            }
            Result2.constructor_impl(rules);
        } catch (Throwable th) {
            rules = new ResultFailure(th);
            Result2.constructor_impl(rules);
        }
        // A failed settings read falls back to the built-in rules
        Iterator it3 = ((Iterable) (Result2.isFailure_impl(rules) ? defaultRules : rules)).iterator();
        while (true) {
            if (!it3.hasNext()) {
                matched = null;
                break;
            }
            Object next2 = it3.next();
            if (b0.LJJIJIIJI(uri, ((FpQrScanPathMatchRule) next2).path, true)) {
                matched = next2;
                break;
            }
        }
        return (FpQrScanPathMatchRule) matched;
    }

    /**
     * Order matters because matching returns the first hit: the fp-prev rule, which carries param
     * "redirect_url", is tried before the invite-respond rule, which has no param.
     */
    public static final ArrayList<FpQrScanPathMatchRule> defaultRules = CollectionUtils.arrayListOf(new FpQrScanPathMatchRule[]{new FpQrScanPathMatchRule("/tiktok/pns/bff/fp-prev", "redirect_url"), new FpQrScanPathMatchRule("/family-pairing/invite-respond", null)});
}
