/*
 * Builds and drives a bottom-sheet editor for entering a link. createView inflates the layout,
 * wires the close, done, info and go buttons, and keeps the done button and TextEditor in fields.
 * bindViewModel creates an ArticleLinkEditor whose observed values then update those views and
 * formState. The go button passes the editor text to checkLink, and results leave through the
 * constructor callbacks, always carrying the one shared formState object. Observers reach views
 * only through null-safe fields, so an update that arrives before createView has run changes no
 * view.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tools.utils.KeyboardUtils
import online.lihon.tiktok.R

class ArticleLinkEditorSheet(
    val initialText: String,
    val onConfirm: (StickerInfo) -> Unit,
    val onValidated: (isSuccess: Boolean, StickerInfo) -> Unit,
    val onCancel: () -> Unit,
) : EditorSheet<ArticleLinkState>() {
    /**
     * Set only by updateText: true when the text it received was non-empty. The loading observer
     * enables done only while this is true.
     */
    var hasText = false
    var viewModel: ArticleLinkEditor? = null
    var popupView: ParentContainer? = null
    var doneButton: TuxTextView? = null
    var contentView: TextEditor? = null
    var dialogPresenter: DialogPresenter? = null
    /**
     * One StickerInfo is reused for every callback, so receivers hold the same object, and its
     * fields change under them on later updates and on clearState.
     */
    val formState = StickerInfo()

    override val sheetName: String
        get() = "ArticleLinkEditorSheet"

    override fun hideKeyboard() {
        contentView?.let {
            KeyboardUtils.hideKeyboard(it.editor, it.context)
        }
    }

    override fun bindViewModel() {
        val vm = ArticleLinkEditor(initialText, LinkEditorCallback(this))
        // A null loading value counts as not loading, so done is enabled when loading is not true
        // and hasText is set.
        vm.observe(vm.loading) { isLoading: Boolean? ->
            doneButton?.let { EditorSheet.setActionEnabled(it, isLoading != true && hasText) }
        }
        // The go button is disabled while a check is running, so it cannot send a second checkLink
        // in the meantime.
        vm.observe(vm.checking) { isChecking: Boolean? ->
            contentView?.inputEndAction?.isEnabled = isChecking != true
        }
        vm.observe(vm.endActionVisible) { visible: Boolean? ->
            contentView?.inputEndAction?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        vm.observe(vm.errorMessage) { message: EditorMessage? ->
            contentView?.setMessage(message)
        }
        // A resolved link fills url, title and type and reports success. A null info sets all
        // three fields to null before the same call.
        vm.observe(vm.linkInfo) { info: StickerInfo? ->
            formState.url = info?.url
            formState.title = info?.title
            formState.type = info?.type
            onValidated(true, formState)
        }
        // This observer and the loading one both write the done button's enabled state, so
        // whichever value arrives last decides it.
        vm.observe(vm.linkValid) { isValid: Boolean? ->
            doneButton?.let { EditorSheet.setActionEnabled(it, isValid == true) }
        }
        // Raw link text replaces only url and leaves title and type from any earlier linkInfo. It
        // is reported as not validated.
        vm.observe(vm.linkText) { input: String? ->
            formState.url = input
            onValidated(false, formState)
        }
        viewModel = vm
    }

    /**
     * Drops the view and view model references and empties formState. bindViewModel must run again
     * before observers can update the sheet.
     */
    fun clearState() {
        content = null
        dialogFragment = null
        viewModel?.clear()
        viewModel = null
        formState.url = null
        formState.title = null
        formState.type = null
    }

    override fun createView(container: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(container.context), R.layout.r4, container, false)
        // navbar
        val navBar = view.findViewById<TuxNavBar>(R.id.z7o)
        // Each action array holds exactly one slot: close at the start, which calls onCancel, and
        // the done text at the end.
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
        titleModel.text = navBar.context.getString(2131826958)
        navActions.title = titleModel

        val endActions = arrayOfNulls<NavAction>(1)
        val textAction = EmptyNavAction()
        val actionText = EditorSheet.createActionText(navBar.context)
        // Done starts disabled. Only the loading and linkValid observers enable it later.
        EditorSheet.setActionEnabled(actionText, false)
        // Confirm hands over formState as it stands, reflecting whichever of linkInfo or linkText
        // last wrote it.
        ViewUtils.setOnClick({ _: View ->
            onConfirm(formState)
        }, actionText)
        doneButton = actionText
        textAction.view = actionText
        textAction.active = true
        endActions[0] = textAction
        navActions.setEndActions(endActions)
        navActions.showDivider = true
        navBar.setNavActions(navActions)

        // The info popup is built once per createView and is shown anchored to the info button
        // when that button is clicked.
        popupView = ParentContainer(view.context, null, 6)

        val contentView = view.findViewById<TextEditor>(R.id.ldq)

        // link
        contentView.tvTitle.text = StringResUtils.getString(2131826962)

        // i button
        val infoButton = contentView.endIcon
        ViewUtils.setVisibility(infoButton, 0)
        infoButton.setIconRes(R.raw.icon_info_circle)
        // touchPadding dp is rounded to pixels and added on all four sides of the info icon's
        // touch area. For example, at a density of 2.0 that adds 10 px per side.
        val touchPadding = 5
        TouchAreaUtils.expand(
            infoButton,
            NumberUtils.round(DimenUtils.dpToPx(touchPadding)),
            NumberUtils.round(DimenUtils.dpToPx(touchPadding)),
            NumberUtils.round(DimenUtils.dpToPx(touchPadding)),
            NumberUtils.round(DimenUtils.dpToPx(touchPadding)),
        )
        ViewUtils.setOnClick({ _: View ->
            popupView?.show(infoButton)
        }, infoButton)

        // editor
        contentView.editor.also { editor ->
            editor.hint = StringResUtils.getString(2131826961)
            editor.addTextChangedListener(SheetTextWatcher(this, 22))
        }

        // go button
        contentView.inputEndAction.also { goButton ->
            val background = GradientDrawable()
            // The background takes the theme color only when one resolves; otherwise setColor is
            // skipped and only the 10 dp corner radius is set.
            val color = AttrResolver.resolveColor(R.attr.a0r, goButton.context)
            if (color != null) {
                background.setColor(color)
            }
            background.cornerRadius = DimenUtils.dpToPx(10)
            goButton.background = background
            // Go sends the current editor text to checkLink. The outcome comes back through the
            // observers set up in bindViewModel.
            ViewUtils.setOnClick({ _: View ->
                viewModel?.checkLink(contentView.editor.text.toString())
            }, goButton)
        }

        this.contentView = contentView
        return view
    }

    /**
     * While dialogPresenter reports showing, onDismiss is not called at all. Otherwise it runs
     * through focusEditor, but only when a contentView exists.
     */
    override fun dismissEditor(onDismiss: () -> Unit) {
        // keep the editor while the dialog is showing
        if (dialogPresenter?.isShowing() == true) {
            return
        }
        this.contentView?.let {
            focusEditor(it, onDismiss)
        }
    }

    override fun bindData(data: ArticleLinkState) {
        updateText(data.link)
    }

    /**
     * Null becomes empty text, and hasText is updated even when no view exists yet. The cursor
     * goes after the last character, so for "abc" the selection is 3.
     */
    fun updateText(text: String?) {
        val text = text.orEmpty()
        hasText = text.length > 0

        contentView?.editor?.also {
            it.setText(text)
            it.setSelection(text.length)
        }
    }
}
