package app.ui

/**
 * Orders wider renditions first (unknown widths last), then bytevc1 ones, then higher bit rates.
 */
object BitRateComparator : Comparator<BitRateItem> {
    override fun compare(a: BitRateItem, b: BitRateItem): Int {
        val aWidth = a.width
        val bWidth = b.width
        // Widths 1080, 0 and 720 sort as 1080, 720, 0.
        if (aWidth > 0 && bWidth > 0 && aWidth != bWidth) return bWidth.compareTo(aWidth)
        if ((aWidth > 0) != (bWidth > 0)) return if (aWidth > 0) -1 else 1
        val aBytevc1 = a.bytevc1
        val bBytevc1 = b.bytevc1
        // Within the same width, the higher bytevc1 value comes first.
        if (aBytevc1 != bBytevc1) return bBytevc1.compareTo(aBytevc1)
        return b.bitRate.compareTo(a.bitRate)
    }
}
