/*
 * Drops assets whose analysis tags satisfy a configured rule. Each rule in the c1500FilterRuleSet
 * config is a map holding an include list and an optional exclude list of tag numbers. Only tags
 * with a tagType above zero count, and they are gathered into a set before the rules are tried in
 * order. Assets with no analysis result or no positive tags are always kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class C1500TagFilter implements FilterStage {
    @Override
    public final String getName() {
        return "C1500TagFilter";
    }

    @Override
    public final boolean isSuspending() {
        return false;
    }

    @Override
    public final Object filter(List<AutoPickAsset> assets, FilterContext context, Continuation<? super List<AutoPickAsset>> continuation) {
        List rules = (List) context.getConfigOrDefault(EmptyList.INSTANCE, "c1500FilterRuleSet");
        // With no rules configured, the input list is returned unchanged.
        if (rules.isEmpty()) {
            LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-C1500TagFilter", "[C1500TagFilter] No filter rules configured, skipping");
            return assets;
        }
        int size = assets.size();
        ArrayList kept = new ArrayList();
        assetLoop:
        for (Object obj : assets) {
            AutoPickAsset autoPickAsset = (AutoPickAsset) obj;
            AssetAnalysisResult assetAnalysisResult = autoPickAsset.analysisResult;
            if (assetAnalysisResult != null) {
                List<AssetTag> tags = assetAnalysisResult.tags;
                ArrayList positiveTags = new ArrayList();
                for (Object tagObj : tags) {
                    // Tags with a tagType of zero or below never take part in matching.
                    if (((AssetTag) tagObj).tagType > 0) {
                        positiveTags.add(tagObj);
                    }
                }
                ArrayList tagTypes = new ArrayList(CollectionUtils.collectionSizeOrDefault(positiveTags, 10));
                for (Object tagObj : positiveTags) {
                    tagTypes.add(Integer.valueOf(((AssetTag) tagObj).tagType));
                }
                // Duplicate tag types collapse here: for tags 3, 3 and 7 the set is {3, 7}.
                Set set = ListUtils.toSet(tagTypes);
                if (!set.isEmpty()) {
                    // An asset is dropped by the first rule whose include tags are all present and whose exclude tags are all absent
                    ruleLoop:
                    for (Object ruleObj : rules) {
                        Map rule = (Map) ruleObj;
                        List includeTags = (List) rule.get("include");
                        // A rule with a missing or empty include list never drops anything, so the
                        // loop simply moves on to the next rule.
                        if (includeTags != null && !includeTags.isEmpty()) {
                            for (Object includeTag : includeTags) {
                                // Rule entries must be Numbers. With the set {3, 7}, a rule
                                // including [3, 5] fails on 5, and the next rule is tried.
                                if (!set.contains(((Number) includeTag).intValue())) {
                                    continue ruleLoop;
                                }
                            }
                            List excludeTags = (List) rule.get("exclude");
                            // A missing exclude list is treated as empty, so the include list
                            // alone decides. With the set {3, 7}, a rule of include [3] and no
                            // exclude drops the asset.
                            if (excludeTags == null) {
                                excludeTags = EmptyList.INSTANCE;
                            }
                            for (Object excludeTag : excludeTags) {
                                if (set.contains(((Number) excludeTag).intValue())) {
                                    continue ruleLoop;
                                }
                            }
                            LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-C1500TagFilter", "[C1500TagFilter] Asset " + autoPickAsset.getAssetId() + " filtered: assetTags=" + set + ", matchedInclude=" + includeTags);
                            continue assetLoop;
                        }
                    }
                }
            }
            kept.add(obj);
        }
        List<AutoPickAsset> result = kept;
        LogUtils.log(EditorAgentLogger.INSTANCE, "AutoPick-C1500TagFilter", "[C1500TagFilter] " + size + " -> " + kept.size() + " (filtered " + (size - kept.size()) + " assets by C1500 tags, rules=" + rules.size() + ')');
        return result;
    }
}
