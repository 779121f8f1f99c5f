/*
 * Connects the text sticker edit view to a text template engine through the shared sticker state
 * in stickerModels, where clipOps is the current model and each update call is given a copy of it.
 * Applying a template saves the sticker's own color, alignment, mode and font in lastTemplate
 * before the first template is enabled, picks a font, attaches the engine on first use and, when
 * isTemplateAttached is set, hides the plain text view and stores the template model. Cancelling
 * can restore that saved style if its id still matches the sticker.
 */
package app.ui

import android.graphics.Rect
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams
import kotlin.math.roundToInt
import kotlin.text.b0

class TextTemplatePresenter(
    private val componentView: TextStickerEditView2,
    private val stickerTextView: StickerTextView2,
    private val stickerModels: StateHolder<TextStickerModel>,
    private val engine: TextTemplateEngine?,
    private val lifecycleOwner: LifecycleOwner,
    private val container: FrameLayout,
    private val editorContext: AyHost,
) : TextPanelModel {

    /**
     * Gates the end of applyTemplate: only while true is the params callback routed, the engine
     * resumed, the text view hidden and the template model stored.
     */
    var isTemplateAttached: Boolean = false
    var listener: Callback9? = null
    /**
     * Style captured before a template first replaces the sticker's own; cancelTextTemplate clears
     * it whenever it restores.
     */
    var lastTemplate: TextTemplateState? = null

    override fun getStickerModels(): StateHolder<TextStickerModel> = stickerModels

    override fun refreshConfigView() {
        componentView.refreshConfigView()
    }

    override fun getVisibleRect(): Rect {
        return Rect().apply { stickerTextView.getGlobalVisibleRect(this) }
    }

    override fun getKeyboardHeight(): Int {
        return componentView.lastOpenKeyBoardHeight
    }

    override fun getTextContent(): String = stickerModels.clipOps.textStr

    override fun setTextContent(text: String) {
        // Clearing the text while the default text is in use pushes one extra copy with the
        // default flag off before the text update below.
        if (text == "" && stickerModels.clipOps.textTemplateModel.useDefaultText) {
            stickerModels.clipOps.textTemplateModel.useDefaultText = false
            stickerModels.update({ it.copy() }, true)
        }
        stickerModels.clipOps.textTemplateModel.useDefaultText = false
        stickerModels.update({ it.copy(textStr = text) }, true)
    }

    override fun setPlaceholder(text: String) {
        componentView.setPlaceholder(text)
    }

    override fun applyDefaultText(text: String) {
        // Default text is recorded only when the sticker has no text yet, and no update is pushed
        // here.
        if (stickerModels.clipOps.textStr.isEmpty()) {
            stickerModels.clipOps.textTemplateModel.useDefaultText = true
            stickerModels.clipOps.textTemplateModel.defaultText = text
        }
    }

    override fun cancelTextTemplate(keepRichTextRender: Boolean) {
        DebugLogger4.log(
            "inspiration",
            "cancelTextTemplate: isNewTextTemplate=${stickerModels.clipOps.textTemplateModel.enableTextTemplate} " +
                "textStr=${stickerModels.clipOps.textStr} keepRichTextRender=$keepRichTextRender"
        )

        val newTextTemplate = stickerModels.clipOps.textTemplateModel.enableTextTemplate

        // Restoring needs all three: rich text rendering kept, effect rendering forced and a
        // template enabled. Otherwise, with a template enabled, the plain text view is shown again
        // after 200 ms; with none, nothing happens.
        if (keepRichTextRender && stickerModels.clipOps.forceEffectRender && newTextTemplate) {
            val lastTemplateState = lastTemplate
            // The saved style is used only for the same sticker id; for example, a style saved for
            // id 7 is dropped when cancelling on id 9, leaving a plain copy.
            val fontModel = if (lastTemplateState != null && lastTemplateState.id == stickerModels.clipOps.baseStickerModel.id) {
                lastTemplateState
            } else {
                null
            }
            lastTemplate = null

            stickerModels.update({
                if (fontModel != null) {
                    it.copy(
                        color = fontModel.textColor,
                        align = fontModel.textAlign,
                        mode = fontModel.textMode,
                        fontModel = fontModel.textFontModel,
                    )
                } else {
                    it.copy()
                }
            }, true)
            editorContext.templatePanel.notifyChanged(true)
            componentView.closeTemplatePanel()
            engine?.updateSticker(stickerModels.clipOps) {}
            editorContext.textEditor?.getTextPanel()?.onTemplateCancelled()
        } else if (newTextTemplate) {
            MainThreadExecutor4.postDelayed(200L) {
                // 0 is View.VISIBLE.
                ViewUtils.setVisibility(stickerTextView, 0)
            }
            stickerModels.update({ it.copy() }, true)
            componentView.closeTemplatePanel()
        }
    }

    override fun setListener(listener: TextStickerUpdateCallback) {
        this.listener = listener
    }

    /**
     * Lifts the config view higher while the keyboard is shown.
     */
    override fun adjustConfigView(keyboardVisible: Boolean) {
        DebugLogger4.log("inspiration", "adjustConfigView: $keyboardVisible")
        if (keyboardVisible) {
            val view = componentView.configView
            if (view != null) {
                // 80 dp up with the keyboard shown, 60 dp otherwise, rounded to whole pixels and
                // applied as a negative translation.
                ViewUtils.setTranslationY(view, -DimenUtils.dpToPx(80).roundToInt().toFloat())
            }
        } else {
            val view = componentView.configView
            if (view != null) {
                ViewUtils.setTranslationY(view, -DimenUtils.dpToPx(60).roundToInt().toFloat())
            }
        }
    }

    override fun applyTemplate(
        isOverSticker: Boolean,
        activeIndex: Int,
        textTemplateModel: TextTemplateModel,
        fontModel: TextFontModel?,
        valueCallback: (TextTemplateParams) -> Unit,
    ) {
        if (isOverSticker) {
            // Captured only while no template is enabled, so moving from one template to another
            // keeps the style from before any template.
            if (!stickerModels.clipOps.textTemplateModel.enableTextTemplate) {
                lastTemplate = TextTemplateState(
                    id = stickerModels.clipOps.baseStickerModel.id,
                    textColor = stickerModels.clipOps.color,
                    textAlign = stickerModels.clipOps.align,
                    textMode = stickerModels.clipOps.mode,
                    textFontModel = stickerModels.clipOps.fontModel.copy(),
                )
            }

            // Group templates reset their edit state; single templates instead mark font,
            // alignment and color to follow the template defaults.
            if (stickerModels.clipOps.textTemplateModel.isGroupTextTemplates) {
                stickerModels.clipOps.textTemplateModel.editState.resetDefaultState()
            } else {
                stickerModels.clipOps.textTemplateModel.useDefaultFont = true
                stickerModels.clipOps.textTemplateModel.useDefaultAlign = true
                stickerModels.clipOps.textTemplateModel.useDefaultColor = true
            }
            editorContext.templatePanel.refresh()
            if (!textTemplateModel.isNewTextTemplate) {
                stickerModels.update({ it.copy() }, true)
            }
        }

        stickerModels.update({ it.copy() }, true)

        // The default font applies only over a sticker with useDefaultFont set; a passed fontModel
        // wins, otherwise one is built from the template's default font id and path.
        val useDefaultFont = isOverSticker && stickerModels.clipOps.textTemplateModel.useDefaultFont
        val font = if (useDefaultFont) {
            fontModel ?: stickerModels.clipOps.fontModel.copy(
                fontId = textTemplateModel.defaultFontID,
                fontName = b0.LJJZZIII(textTemplateModel.defaultFontPath, "/", ""),
                fontPath = textTemplateModel.defaultFontPath,
            )
        } else {
            stickerModels.clipOps.fontModel.copy()
        }

        stickerModels.update({ it.copy(fontModel = font) }, true)

        val nleEngine = engine
        // Attached once; later calls skip this, so onAttached delivers params only on the first
        // attach.
        if (nleEngine != null && !nleEngine.isAttached()) {
            nleEngine.attach(
                container = container,
                lifecycleOwner = lifecycleOwner,
                stickerModels = stickerModels,
                activeIndex = activeIndex,
                onAttached = { nleEngine.getTemplateParams()?.let(valueCallback) },
            )
            nleEngine.setOnReady {}
        }

        if (isTemplateAttached) {
            val activeEngine = engine
            if (activeEngine != null) {
                activeEngine.setOnParamsReady { valueCallback(it) }
            }
            val readyEngine = engine
            if (readyEngine != null) {
                readyEngine.resume()
            }
            // 4 is View.INVISIBLE.
            ViewUtils.setVisibility(stickerTextView, 4)
            DebugLogger4.log("inspiration", "textStickerView.visibility = View.INVISIBLE2")
            stickerModels.update({ it.copy() }, true)
            // The template model is stored only in this attached case, after the plain copy update
            // above.
            stickerModels.update({ it.copy(textTemplateModel = textTemplateModel) }, true)
        }
    }
}
