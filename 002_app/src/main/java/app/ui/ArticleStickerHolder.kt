/*
 * Holds the editor sheets of an article sticker view and shows the current sheet in the activity
 * that owns the view. titleSheet and linkSheet are created lazily, and each dismisses through
 * dialogHelper on confirm or cancel. showSheet reads the sheet field, so a sheet must be assigned
 * there first. Size listeners receive that sheet's width and height.
 */
package app.ui

import android.view.ViewGroup

class ArticleStickerHolder(val title: String, stickerView: ArticleStickerView2) {
    val container: ViewGroup = stickerView

    var sheet: EditorSheet<*>? = null

    var styleHolder: StickerStyleHolder? = null

    var onSizeChanged: ((width: Int, height: Int) -> Unit)? = null

    val dialogHelper = DialogHelper(this)

    val titleSheet: LazyValue<ArticleTitleEditorSheet> = LazyFactory.create {
        ArticleTitleEditorSheet(
            {
                dialogHelper.dismiss()
            },
            {
                dialogHelper.dismiss()
            },
            { _: String ->
                dialogHelper.dismiss()
            },
        )
    }

    val linkSheet: LazyValue<ArticleLinkEditorSheet> = LazyFactory.create {
        ArticleLinkEditorSheet(
            title,
            { _ ->
                dialogHelper.dismiss()
            },
            { _, _ ->
            },
            {
                dialogHelper.dismiss()
            },
        )
    }

    /**
     * The listener is stored even when it is not called now. It is invoked immediately only when a
     * sheet is set and both sizes are non-null.
     */
    fun setSizeListener(listener: ((width: Int, height: Int) -> Unit)?) {
        onSizeChanged = listener
        if (listener == null) return
        val width = sheet?.sheetWidth() ?: return
        val height = sheet?.sheetHeight() ?: return
        listener(width, height)
    }

    /**
     * Returns silently when no activity, fragment manager or sheet is found. The size callback
     * runs from dismissEditor's completion, after the dialog fragment has been asked to show.
     */
    fun showSheet(sizeChanged: ((width: Int, height: Int) -> Unit)?) {
        val activity = ActivityResolver.findActivity(container.context) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        val sheet = sheet ?: return

        // reports the sheet size once it is shown
        val notifySize = {
            sizeChanged?.invoke(sheet.sheetWidth(), sheet.sheetHeight())
            Unit
        }

        sheet.dialogFragment?.show(fragmentManager, sheet.sheetName)

        sheet.dismissEditor {
            notifySize()
        }
    }
}
