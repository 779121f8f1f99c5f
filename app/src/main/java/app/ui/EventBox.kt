package app.ui

import java.util.concurrent.atomic.AtomicInteger

/** Counts the broadcasts that monitoring records. */
object EventBox {
    @JvmField
    val recorded = AtomicInteger()

    @JvmStatic
    fun record() {
        recorded.incrementAndGet()
    }
}
