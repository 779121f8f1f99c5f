/*
 * Wraps a backend `CheckRule` or a local transform and resolves its `ErrorCode8` type once, at
 * construction.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CheckRule

// VerifyRule Data Structure
class VerifyRule(
    val elementType: ElementType2,
    val rule: CheckRule?,
    val transform: ((String?) -> String?)?,
    ruleType: ErrorCode8?
) {
    val ruleType: ErrorCode8

    init {
        // A known backend type string overrides the `ruleType` argument. Otherwise the argument is
        // used only when a `transform` is also given, and anything else becomes UNSUPPORTED, which
        // `verifyElement` filters out.
        this.ruleType = when {
            rule?.type == "required" -> ErrorCode8.REQUIRED
            rule?.type == "len_list" -> ErrorCode8.LEN_LIST
            rule?.type == "max_len" -> ErrorCode8.MAX_LEN
            rule?.type == "max_year_len" -> ErrorCode8.MAX_YEAR_LEN
            rule?.type == "regex" -> ErrorCode8.REGEX
            transform == null || ruleType == null -> ErrorCode8.UNSUPPORTED
            else -> ruleType
        }
    }
}
