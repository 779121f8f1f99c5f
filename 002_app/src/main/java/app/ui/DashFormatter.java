/*
 * Builds a placeholder amount of two dashes with a currency symbol: the symbol goes after the
 * dashes when the rule's position is 1 and before them otherwise, with a space between only for
 * spaced rules, so a spaced position-1 rule with symbol S gives "-- S".
 */
package app.ui;

import java.util.Map;

public final class DashFormatter {

    public static String wrapWithDashes(String str) {
        Map<String, CurrencyDisplayRule> rules = CurrencyFormatUtils.RULES;
        CurrencyDisplayRule rule = CurrencyFormatUtils.ruleFor(CurrencyFormatUtils.normalizeCode(str));
        String separator;
        if (rule.isSpaced) {
            separator = " ";
        } else {
            separator = "";
        }
        if (rule.position == 1) {
            return StringBuilderUtils.finish(StringBuilderUtils.create().append("--").append(separator).append(rule.symbol));
        }
        return StringBuilderUtils.finish(StringBuilderUtils.create().append(rule.symbol).append(separator).append("--"));
    }
}
