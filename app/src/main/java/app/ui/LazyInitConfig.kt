package app.ui

/** A negative mode makes classes hold their parts in lazy holders instead of nullable fields. */
object LazyInitConfig {
    @JvmField
    val mode: Int = 0
}
