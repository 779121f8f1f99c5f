/*
 * Maps the parameters of a cashier entry to a scene tag, and a tag to a numeric scene code.
 * resolveSceneCode tries a known source first, then the business type, then goto, retry, showAll,
 * one-step and order step in that order, so the earliest match wins. toSceneCode turns such a tag
 * into an Int.
 */
package app.ui

object CashierScene {
    const val DEFAULT_SCENE = 0

    /**
     * The "_installment" suffix is removed first, so "cashier_installment" gives 1, the same as
     * "cashier". "view_all_cashier" and "one_step_order_submit" both give 4, and null,
     * "half_cashier" or any unlisted tag gives DEFAULT_SCENE.
     */
    fun toSceneCode(sceneTag: String?): Int {
        return when (sceneTag?.removeSuffix("_installment")) {
            "sns_change_bind", "mini_osp", "bidding_change_bind", "bidding_pre_auth",
            "membership_change_bind", "backup_payment", "bank_selection" -> 6

            "cashier" -> 1

            "view_all_cashier" -> 4

            "order_submit" -> 3

            "one_step_order_submit" -> 4

            "second_pay_cashier", "retry_cashier" -> 5

            "unknown" -> DEFAULT_SCENE
            else -> DEFAULT_SCENE
        }
    }

    /**
     * 基于以下信息判断当前跳转 Cashier 的场景：
     * 1. 支付使用的 context（OSP、Bidding、SNS）
     * 2. 跳转的内部 step（Cashier、Order Submit）
     * 3. 特殊参数（showAll）
     *
     * @param source context type
     * @param type bidding 业务的 type，用来区分当前是 auction 还是 bidding
     * @param orderStep 区分是否是直接下单（order_submit）还是进入 cashier 页（cashier）
     * */
    fun resolveSceneCode(
        source: String?,
        goto: String?,
        type: String?,
        orderStep: String?,
        showAll: Boolean?,
        retryPaymenOrder: Boolean,
        oneStepOrderSubmit: Boolean
    ): String? {
        // Only goto is lowercased; source and orderStep are compared exactly as given.
        val goto = goto?.lowercase()
        val suffix = "_installment"
        val installmentSuffixFlag = if (source?.endsWith(suffix) == true) 1 else 0

        var sceneTagOfTheHalfPage = source?.removeSuffix(suffix)

        // A listed source returns right away. For example, "half_cashier_installment" is stripped
        // to "half_cashier", renamed to "view_all_cashier", and gets the suffix back as
        // "view_all_cashier_installment". A null source matches no case and falls through.
        when (sceneTagOfTheHalfPage) {
            "cashier", "order_submit", "view_all_cashier", "half_cashier",
            "second_pay_cashier", "retry_cashier", "sns_change_bind",
            "bidding_change_bind", "membership_change_bind", "mini_osp",
            "bidding_pre_auth", "backup_payment", "bank_selection",
            "one_step_order_submit" -> {
                if (source != null) {
                    if (sceneTagOfTheHalfPage == "half_cashier") {
                        sceneTagOfTheHalfPage = "view_all_cashier"
                    }
                    if (installmentSuffixFlag == 1 && sceneTagOfTheHalfPage?.endsWith(suffix) != true) {
                        sceneTagOfTheHalfPage = StringBuilder()
                            .append(sceneTagOfTheHalfPage)
                            .append(suffix).toString()
                    }
                    return sceneTagOfTheHalfPage
                }
            }
        }
        // type is lowercased, and an unmatched type falls through to the goto checks.
        when (type?.lowercase()) {
            "bidding", "auction" -> return "bidding_change_bind"
            "bidding_pre_authen" -> return "bidding_pre_auth"
            "sns" -> return "sns_change_bind"
            "membership" -> return "membership_change_bind"
        }

        if (goto == "bidding_retry" || goto == "bidding_other_payments") {
            return "bidding_change_bind"
        }
        if (retryPaymenOrder) {
            return "retry_cashier"
        }
        if (goto == "orderdetail" || goto == "orderlist") {
            return "second_pay_cashier"
        }
        if (showAll == true) {
            return "view_all_cashier"
        }
        if (oneStepOrderSubmit) return "one_step_order_submit"
        // "unknown" is returned only when goto is null or empty and orderStep is neither
        // "order_submit" nor "payment_method".
        return if (goto == "ordersubmit" || goto == "order_submit" || orderStep == "order_submit") {
            "order_submit"
        } else if (!goto.isNullOrEmpty() || orderStep == "payment_method") {
            "cashier"
        } else {
            "unknown"
        }
    }
}
