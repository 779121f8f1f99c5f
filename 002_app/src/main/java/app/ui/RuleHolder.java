package app.ui;

import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.rule.normal.NormalRule;

/** Holds the head of the rule chain. */
public final class RuleHolder {
    /**
     * Head of the chain; unmatched input is forwarded from here to the NormalRule.
     */
    public final CepRule cepRule = new CepRule();

    public RuleHolder() {
        // 规则链：CepRule 在前，末尾接 NormalRule 兜底。
        cepRule.nextRule = new NormalRule();
    }
}
