/*
 * Builds and drives the editable text view of an add-yours sticker editor panel. The init block
 * creates the sticker view from the view config, binds it to the view model's sticker state, adds
 * it to the container and wires content, state, editor-action and text-change listeners back to
 * this presenter. For the two small styles, fitTextSize shrinks the font until the text fits the
 * available width, writes the size into both view-model states, then re-measures in a post. The
 * topic presenter is resolved either lazily or by lookup, depending on the load-setting mode.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import kotlin.jvm.internal.AwS12S0000001_36_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import kotlin.math.min

class AddYoursEditorPresenter(val container: ViewGroup, val viewModel: AddYoursEditorViewModel) :
    BasePanelPresenter3(viewModel) {
    /**
     * Read once at construction; a negative value selects the lazy path in obtainTopicPresenter.
     */
    val featureFlag: Int = PresenterLoadSetting.mode

    var topicPresenter: AddYoursTopicPresenter? = null
    /**
     * Width and height from the last posted re-measure in fitTextSize; a layout request is made
     * only when either of them changes.
     */
    var lastMeasuredWidth: Int = 0
    var lastMeasuredHeight: Int = 0
    val modelLiveData: StateHolder<AddYoursStickerModel> = viewModel.stickerModelState
    val horizontalPadding: Int = SpacingConstants.getScreenPadding()

    // Only used when the presenter is resolved lazily (negative flag)
    val topicPresenterLazy: Lazy<*>? = if (featureFlag < 0) {
        lazy(AwS531S0100000_28_I1(this, 817))
    } else {
        null
    }
    lateinit var editorView: AddYoursStickerView

    /**
     * Non-small styles report the edit text's current width. Small styles use the screen width
     * minus padding on both sides and the editor inset, e.g. 1080 - 48 * 2 - 24 = 960. They return
     * null while the view has no ViewGroup parent.
     */
    fun measureEditorWidth(): Int? {
        val style = viewModel.stickerStyle
        if (style != AddYoursStickerStyle.SMALL_BLUE && style != AddYoursStickerStyle.SMALL_YELLOW) {
            return editorView.contentEditText.width
        }
        if (editorView.parent !is ViewGroup) {
            return null
        }
        return ScreenUtils4.getScreenWidth(editorView.context) - horizontalPadding * 2 - SpacingConstants.getEditorInset()
    }

    fun fitTextSize() {
        val style = viewModel.stickerStyle
        if (style != AddYoursStickerStyle.SMALL_BLUE && style != AddYoursStickerStyle.SMALL_YELLOW) {
            return
        }
        val editText = editorView.contentEditText
        val measuredWidth = measureEditorWidth()
        if (measuredWidth != null) {
            val data: String =
                TextAccessHook.getText(
                    editText,
                    HookToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35EM8atMmYGQ3xiruTjf7Jb/5I+Rv",
                        null,
                    ),
                ).toString()
            // 最大字体大小
            val maxTextSize = 14f
            // If the whole text fits at 14, that size is applied to both states and the method
            // returns without posting a re-measure.
            if (InteractStickerFactory.measureTextWidth(editText.context, data, maxTextSize) <= measuredWidth) {
                viewModel.stickerModelState.update(AwS12S0000001_36_I1(maxTextSize, 4), true)
                viewModel.editorUiState.update(AwS12S0000001_36_I1(maxTextSize, 5), true)
                viewModel.stickerModelState.update(AwS12S0000001_36_I1(1.0f, 6), true)
                return
            }

            // Starts from whichever is smaller, the current text size or 14.
            var textSize = min(editText.textSize, maxTextSize)
            val context = editText.context
            val currentText: String =
                TextAccessHook.getText(
                    editText,
                    HookToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUeBwlhe8kYnXMyYIOGO4ZwZg5EKSXAW4Hbwlm35EM8atMmYGQ3xiruTjf7Jb/5I+Rv",
                        null,
                    ),
                ).toString()
            var textWidth = InteractStickerFactory.measureTextWidth(context, currentText, textSize)
            if (textWidth > measuredWidth) {
                // Steps down by 2 while the text is too wide and the size is above 6. From 14 it
                // tries 12, 10, 8 and 6. From 13 it goes 11, 9, 7, 5, so the result can end below
                // 6, and the text may still overflow at the last size.
                while (textWidth > measuredWidth && textSize > 6f) {
                    textSize -= 2.0f
                    textWidth = InteractStickerFactory.measureTextWidth(context, currentText, textSize)
                }
            }
            viewModel.stickerModelState.update(AwS12S0000001_36_I1(textSize, 4), true)
            viewModel.editorUiState.update(AwS12S0000001_36_I1(textSize, 5), true)
            // The re-measure is posted so it runs after the new size is applied. It measures at
            // exactly the available width with unbounded height.
            ViewPoster.post(
                editorView,
                Runnable {
                    editorView.contentEditText.measure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    val contentHeight = editorView.contentEditText.measuredHeight
                    if (contentHeight != lastMeasuredHeight || measuredWidth != lastMeasuredWidth) {
                        lastMeasuredHeight = contentHeight
                        lastMeasuredWidth = measuredWidth
                        editorView.requestLayout()
                    }
                },
            )
        }
    }

    override fun onDetach() {}

    /**
     * Logs an editor-show event only when a forward runtime is present. A null topic text or enter
     * method is sent as an empty string.
     */
    override fun onTopicChanged() {
        viewModel.forwardRuntime?.let {
            val reportFlag = AddYoursStickerPanel.reportFlag
            it.logEditorShow(
                modelLiveData.current.topicText ?: "",
                modelLiveData.current.addYoursEnterMethod ?: "",
                reportFlag,
            )
        }
    }

    /**
     * With a negative flag this returns the lazy value. Otherwise the presenter found by class
     * lookup is cached in topicPresenter, so the lookup runs only once.
     */
    fun obtainTopicPresenter(): AddYoursTopicPresenter {
        if (featureFlag < 0) {
            return topicPresenterLazy!!.value as AddYoursTopicPresenter
        }
        var presenter = topicPresenter
        if (presenter == null) {
            presenter = findPresenter(AddYoursTopicPresenter::class) as AddYoursTopicPresenter
            topicPresenter = presenter
        }
        return presenter
    }

    /**
     * The view is created, bound and assigned to editorView before any listener is attached,
     * because every listener setup below goes through editorView.
     */
    init {
        val viewConfig = viewModel.callbacks.viewConfigProvider.invoke()
        val stickerView = AddYoursStickerView(container.context, viewConfig)
        stickerView.bind(viewModel.lifecycleOwner, modelLiveData)
        editorView = stickerView
        container.addView(editorView)

        editorView.contentEditText.let { es ->
            es.contentCallbacks.add(AwS601S0100000_36_I1(this, 52))
        }

        editorView.contentEditText.let { es ->
            es.stateCallbacks.add(AwS601S0100000_36_I1(this, 53))
        }
        editorView
            .contentEditText
            .let {
                // IME action 6 is EditorInfo.IME_ACTION_DONE. The action listener gets both the
                // edit text and this presenter.
                it.imeOptions = 6
                it.setOnEditorActionListener(AddYoursStickerEditListener(it, this))
            }
        editorView.contentEditText.addTextChangedListener(TextChangeWatcher(this, 10))
        val state = viewModel.stickerModelState
            .select(EditorStateSelector)
            .map(EditorStateMapper)
        state.LJIIIZ(viewModel.lifecycleOwner, Lifecycle.State.STARTED, AwS562S0100000_28_I1(this, 637))
    }
}
