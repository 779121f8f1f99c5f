/*
 * Pairs the filtered assets with an optional L1Trace.
 */
package app.ui

/**
 * 过滤结果，trace 可为空
 */
data class FilterResult2(val assets: List<AutoPickAsset>, val trace: app.ui.L1Trace?) {
    /**
     * The output uses the label FilterResult rather than the class name.
     */
    override fun toString(): String = "FilterResult(assets=$assets, trace=$trace)"
}
