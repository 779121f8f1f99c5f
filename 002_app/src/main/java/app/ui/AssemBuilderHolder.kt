package app.ui

import kotlin.jvm.functions.Function1

class AssemBuilderHolder(
    val initializer: Function1<LayoutParamsHolder2, Unit>?
) : AssemFactory2 {

    override fun createAssem() =
        SearchComponentFactory.getInstance().create()

    /**
     * Null when no initializer was given; otherwise each read builds and fills a new holder.
     */
    override val config: AddYoursDetailParams?
        get() {
            return initializer?.let {
                // Build a fresh holder and let the initializer fill it in
                val holder = LayoutParamsHolder2(null)
                it.invoke(holder)
                holder
            }
        }
}
