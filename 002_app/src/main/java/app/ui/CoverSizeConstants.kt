/*
 * Cover sizes as width-to-height pixel pairs; the lazy choice gives unconverted 140 to 200 under
 * the small-cover test, otherwise MIXED_SIZE.
 */
package app.ui

object CoverSizeConstants {
    val DEFAULT_SIZE = (DpUtils.dpToPx(200f).toInt() to DpUtils.dpToPx(300f).toInt())
    val SMALL_SIZE = (DpUtils.dpToPx(150f).toInt() to DpUtils.dpToPx(240f).toInt())
    val MIXED_SIZE = (DpUtils.dpToPx(150f).toInt() to DpUtils.dpToPx(200f).toInt())

    val coverSizeLazy by lazy { if (TakoABTest.useSmallCoverSize) 140 to 200 else MIXED_SIZE }
}
