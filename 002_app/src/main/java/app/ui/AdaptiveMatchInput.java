/*
 * Carries the input for rule matching: the rule type name, the rule itself, and an attribute map
 * that is not final and is set after construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.AdaptiveRule;

import java.util.Map;

/**
 * 规则匹配输入：携带规则及附加属性。
 * 规则类怎么匹配由各实现内部决定，这里只提供数据承载。
 */
public final class AdaptiveMatchInput {
    public Map<String, String> attributes;
    public final AdaptiveRule rule;
    public final String ruleType;

    public AdaptiveMatchInput(String ruleType, final AdaptiveRule rule) {
        this.ruleType = ruleType;
        this.rule = rule;
    }
}
