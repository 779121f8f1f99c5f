/*
 * Holds the price and billing details for a learn-more view. The primary constructor is private,
 * so callers use the public one, which takes nextDeductTime third and moves it to fifth.
 */
package app.ui

data class LearnMoreParams private constructor(
    val introPrice: String,
    val renewalPrice: String,
    val currencySymbol: String,
    val billingCycle: String,
    val nextDeductTime: Long,
    val clientKey: String,
    val minisName: String
) {
    // 对外构造函数的参数顺序与属性声明顺序不同
    constructor(
        introPrice: String,
        renewalPrice: String,
        nextDeductTime: Long,
        currencySymbol: String,
        billingCycle: String,
        clientKey: String,
        minisName: String
    ) : this(introPrice, renewalPrice, currencySymbol, billingCycle, nextDeductTime, clientKey, minisName)
}
