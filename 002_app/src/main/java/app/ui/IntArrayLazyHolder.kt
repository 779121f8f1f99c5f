/*
 * Holds the ArrayHelper.getIntArray result built by LazyFactory.create, with no fallback.
 */
package app.ui

object IntArrayLazyHolder {
    val lazyValue = LazyFactory.create {
        ArrayHelper.getIntArray("xt2qZ@DazC.WRN.RRLjfb")
    }
}
