/*
 * Builds and drives a bottom-sheet editor for a title of at most 100 characters, shown on up to
 * three lines. createView inflates the layout and wires the close and done actions. bindViewModel
 * creates an ArticleTitleViewModel whose message, text and enabled values update the TextEditor
 * and done button, or are forwarded to onTextChanged. bindData pushes a title state into both the
 * view model and the editor, adding a warning when the text reaches exactly 100 characters.
 * clearState releases the view model, so bindViewModel must run again afterwards.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tools.utils.KeyboardUtils
import online.lihon.tiktok.R

class ArticleTitleEditorSheet(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onTextChanged: (String) -> Unit,
) : EditorSheet<ArticleTitleState>() {
    var viewModel: ArticleTitleViewModel? = null
    /**
     * Set only by bindData: true when the title is non-blank and its message passes
     * ValidationUtils.isValid.
     */
    var hasText = false
    var doneButton: TuxTextView? = null
    var contentView: TextEditor? = null

    override val sheetName: String
        get() = "ArticleTitleEditorSheet"

    override fun hideKeyboard() {
        contentView?.let {
            KeyboardUtils.hideKeyboard(it.editor, it.context)
        }
    }

    override fun bindViewModel() {
        val vm = ArticleTitleViewModel()
        vm.observe(vm.titleMessage) { message: EditorMessage? ->
            contentView?.setMessage(message)
        }
        vm.observe(vm.titleChanged) { text: String? ->
            onTextChanged(text.orEmpty())
        }
        // Only a true value enables done; null or false disables it.
        vm.observe(vm.confirmEnabled) { enabled: Boolean? ->
            doneButton?.let { EditorSheet.setActionEnabled(it, enabled == true) }
        }
        viewModel = vm
    }

    fun clearState() {
        content = null
        dialogFragment = null
        viewModel?.clear()
        viewModel = null
    }

    override fun createView(container: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(container.context), R.layout.r4, container, false)
        // navbar
        val navBar = view.findViewById<TuxNavBar>(R.id.z7o)
        val navActions = NavActions()
        val startActions = arrayOfNulls<NavAction>(1)
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick {
            onCancel()
        }
        startActions[0] = closeAction
        navActions.setStartActions(startActions)

        val titleModel = NavBarItemModel()
        titleModel.text = StringResUtils.getString(2131826967).orEmpty()
        navActions.title = titleModel

        val endActions = arrayOfNulls<NavAction>(1)
        val textAction = EmptyNavAction()
        val actionText = EditorSheet.createActionText(navBar.context)
        EditorSheet.setActionEnabled(actionText, false)
        // Done first forwards the current editor text, or empty text when no view exists, and only
        // then calls onConfirm, so the receiver has the latest title before confirming.
        ViewUtils.setOnClick({ _: View ->
            onTextChanged(contentView?.editor?.text?.toString().orEmpty())
            onConfirm()
        }, actionText)
        doneButton = actionText
        textAction.view = actionText
        textAction.active = true
        endActions[0] = textAction
        navActions.setEndActions(endActions)
        navActions.showDivider = true
        navBar.setNavActions(navActions)

        val contentView = view.findViewById<TextEditor>(R.id.ldq)

        // title
        contentView.tvTitle.text = StringResUtils.getString(2131826969).orEmpty()

        // padding
        val inputContainer = contentView.inputContainer
        // Only the end padding of the input row changes, to 16 dp rounded to pixels; start, top
        // and bottom keep their values.
        val endPadding = NumberUtils.round(DimenUtils.dpToPx(16))
        inputContainer.setPadding(inputContainer.paddingStart, inputContainer.paddingTop, endPadding, inputContainer.paddingBottom)

        // editor
        contentView.editor.also { editor ->
            val verticalPadding = NumberUtils.round(DimenUtils.dpToPx(13.5))
            editor.setPadding(editor.paddingStart, verticalPadding, editor.paddingEnd, verticalPadding)
            editor.setSingleLine(false)
            editor.maxLines = 3
            // hint
            editor.hint = StringResUtils.getString(2131826968) ?: ""
            editor.addTextChangedListener(SheetTextWatcher(this, 23))
        }
        // This 100-character limit matches the exact-100 warning in bindData and the over-100
        // error in TextValidationRequest.
        contentView.setTextLimit(100, true)

        this.contentView = contentView
        return view
    }

    /**
     * Unlike the link sheet, no dialog state holds this back. onDismiss runs through focusEditor
     * whenever a contentView exists.
     */
    override fun dismissEditor(onDismiss: () -> Unit) {
        this.contentView?.let {
            focusEditor(it, onDismiss)
        }
    }

    override fun bindData(data: ArticleTitleState) {
        val text = data.title.orEmpty()
        var message = data.message
        // A message from the state always wins. Only when there is none is a warning built, and
        // only at exactly 100 characters, so 99 or 101 characters give no message.
        if (message == null) {
            message = if (text.length == 100) {
                EditorMessage(MessageLevel.WARNING, StringResUtils.getString(2131826871) ?: "")
            } else {
                null
            }
        }
        // Blank text or a message that fails isValid leaves hasText false; for example, three
        // spaces count as blank.
        this.hasText = !text.isBlank() && ValidationUtils.isValid(message)

        // The view model gets the same text, message and enabled rule as hasText, so the done
        // button follows that rule through the confirmEnabled observer.
        viewModel?.also { vm ->
            vm.titleText.set(text)
            vm.titleMessage.postValue(message)
            vm.confirmEnabled.postValue(!text.isBlank() && ValidationUtils.isValid(message))
        }
        // setText triggers the text watcher added in createView. The cursor is then put after the
        // last character.
        contentView?.editor?.also {
            it.setText(text)
            it.setSelection(text.length)
        }
    }
}
