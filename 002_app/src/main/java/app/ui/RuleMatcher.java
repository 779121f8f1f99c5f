/*
 * Matching walks the chain: each node compares its type with input.rule.ruleType (a null rule
 * compares as null), answers at the first equal type, and otherwise delegates to nextRule,
 * returning null once the chain ends.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.rule.normal.NormalRule;

/**
 * 规则链节点基类：每个节点对应一种 ruleType，并可串联到 nextRule。
 *
 * - createResult 仅负责“命中后生成结果”，ruleType 判断由基类统一处理。
 */
public abstract class RuleMatcher {

    public NormalRule nextRule;

    public abstract String getRuleType();

    public final CommandRequest match(AdaptiveMatchInput input) {
        String ruleType = getRuleType();
        if (TextUtils.equals(ruleType, input.rule != null ? input.rule.ruleType : null)) {
            return createResult(input);
        }
        return nextRule != null ? nextRule.match(input) : null;
    }


    public abstract CommandRequest createResult(AdaptiveMatchInput input);
}
