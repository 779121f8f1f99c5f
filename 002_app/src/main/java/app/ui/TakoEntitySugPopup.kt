/*
 * A popup registered under a string key that, when shown, builds a bottom sheet around an
 * entity-info fragment and hands it to the host activity's fragment manager. The constructor
 * values are copied into the fragment each time the sheet is built. The two lambdas fire as the
 * popup's state moves to shown or dismissed.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntityInfoSheetFragment

@PopupKey("tako_entity_word_sugs")
class TakoEntitySugPopup(
    config: ChatPopupConfig,
    private val source: AbilityHost,
    private val message: Message,
    private val query: String,
    private val userId: Long,
    private val pageId: String,
    private val isFromExternal: Boolean,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit
) : BasePopup2(config) {

    override val priority: Int = 0

    override fun showPopup(ctx: TaskContext): Any? {
        // Returns null without showing anything when there is no host activity. If the fragment
        // manager is null, the sheet is still built and returned but never shown.
        val activity = ctx.getHostActivity() ?: return null
        val sheet = createEntitySugSheet()
        activity.supportFragmentManager?.let { sheet.show(it, "TakoEntitySugSheetFragment") }
        return sheet
    }

    override fun onPopupStateChanged(old: PopupState2, new: PopupState2) {
        // super runs first, so the base class sees the transition before the callbacks do; all
        // other states are ignored.
        super.onPopupStateChanged(old, new)
        when (new) {
            PopupState2.SHOWED -> onShown()
            PopupState2.DISMISSED -> onDismissed()
            else -> {}
        }
    }

    private fun createEntitySugSheet(): TuxSheet {
        val fragment = TakoEntityInfoSheetFragment().apply {
            this.source = this@TakoEntitySugPopup.source
            this.query = this@TakoEntitySugPopup.query
            this.message = this@TakoEntitySugPopup.message
            this.userId = this@TakoEntitySugPopup.userId
            this.pageId = this@TakoEntitySugPopup.pageId
            this.isFromExternal = this@TakoEntitySugPopup.isFromExternal
        }
        // The sheet cannot be dragged but can be cancelled, and it shows both a handle and a close
        // icon, so the user closes it by cancelling or by tapping the icon.
        return SheetBuilder(false).apply {
            setContent(fragment)
            setTitle(true)
            setHeightType(1)
            setDraggable(false)
            setCancelable(true)
            setShowHandle(true)
            setShowCloseIcon(true)
        }.sheet
    }
}
