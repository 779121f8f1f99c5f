/*
 * Hosts composable content kept in an observable state. setContent stores the lambda and sets a
 * flag that allows a composition to be created on attach. If the view is already attached, it
 * creates the composition right away. The attach itself is delayed until the main-thread readiness
 * callback when the context resolves to a LifecycleActivity. Content invokes whatever lambda is
 * currently stored and skips the group when nothing has changed.
 */
package app.ui

import android.content.Context
import X._008Z
import X._01ZA
import X._0092

class ContentHostView(context: Context) : SpecialMarker(context, null, 0) {
    @JvmField
    val contentState: _01ZA<Function2<_008Z, Int, Unit>?> = _0092.LJI(null)
    @JvmField
    var contentSet = false

    /**
     * Stays false until setContent runs, so attaching earlier creates no composition.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet

    override fun Content(composer: _008Z, flags: Int) {
        val restartComposer = composer.LJIIJ(233135889)
        val changedBits = flags and 6
        val dirty = if (changedBits == 0) {
            (if (restartComposer.LJII(this)) 4 else 2) or flags
        } else {
            flags
        }
        // With no content set, the group runs but draws nothing.
        if ((dirty and 3) != 2 || !restartComposer.LIZ()) {
            contentState.value?.invoke(restartComposer, 0)
        } else {
            restartComposer.LIZJ()
        }
        val endScope = restartComposer.LJJJJZ()
        if (endScope != null) {
            endScope.LIZLLL = { c: _008Z, _: Int -> Content(c, flags or 1) }
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ContentHostView::class.java.getName()
    }

    fun setContent(content: Function2<_008Z, Int, Unit>) {
        contentSet = true
        contentState.value = content
        // When detached, creation waits for the attach, which the flag now allows.
        if (this.isAttachedToWindow) {
            createComposition()
        }
    }

    override fun onAttachedToWindow() {
        // Any other context attaches immediately.
        val resolveActivity = ActivityResolver.resolveActivity(getContext())
        if (resolveActivity is LifecycleActivity) {
            // Defer the attach until the activity runs the main-thread task
            resolveActivity.whenReady(ThreadMode2.MAIN) {
                super.onAttachedToWindow()
            }
        } else {
            super.onAttachedToWindow()
        }
    }
}
