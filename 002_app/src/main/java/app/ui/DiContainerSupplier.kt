/*
 * Supplies the container from the wrapped provider on each call. It ignores visibility and
 * background changes and passes each page event to BackHandler2 receivers through sendAbove, but
 * only while a container is present.
 */
package app.ui

class DiContainerSupplier(
    private val diContainerProvider: () -> DiContainer?,
) : () -> DiContainer?, PreviewController4 {

    override fun invoke(): DiContainer? = diContainerProvider()

    override fun onVisibilityChanged(visible: Boolean) = Unit

    override fun onBackgroundChanged(background: Boolean) = Unit

    override fun onPageEvent(
        type: Int,
        pos: Int,
    ) {
        diContainerProvider()?.sendAbove(BackHandler2::class.java) { page ->
            page.onPageEvent(type, pos)
        }
    }

}
