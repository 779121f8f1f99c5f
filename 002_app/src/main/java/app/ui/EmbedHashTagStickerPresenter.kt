/*
 * Shows and edits an embedded hashtag sticker inside the editor's parent layout. The presenter
 * builds one EmbedHashTagStickerView the first time a sticker is bound and reuses it on every
 * later bind, pushing the new model into two state holders. The primary holder drives an editable,
 * clickable content view inside the sticker container. The secondary holder drives a hidden
 * display view added straight onto the embed view. copyWithZIndex turns a model into a hidden
 * embedded copy with a new id and an image path under StickerPaths.directory.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import java.io.File
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class EmbedHashTagStickerPresenter(
    context: Context,
    parentLayout: FrameLayout,
    overlayLayout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    stickerDataManager: EditorSession,
    serviceLocator: AbilityProvider4
) : StickerViewFactory2<EmbedHashTagStickerModel>(
    context,
    parentLayout,
    overlayLayout,
    lifecycleOwner,
    stickerDataManager,
    serviceLocator
) {
    /**
     * Fetched once at construction; copyWithZIndex needs it for the editor state when a model is
     * not yet prepared.
     */
    val editService: EditService2 = serviceLocator.getService(EditService2::class)
    /**
     * Created on the first bindStickerView call and reused afterwards; the isInitialized check
     * there decides whether to build or refresh it.
     */
    lateinit var embedView: EmbedHashTagStickerView

    /**
     * Layers are built from a visible copy of the model, so the caller's model object is not
     * changed.
     */
    override fun createStickerView(
        model: EmbedHashTagStickerModel,
        callbacks: StickerCallbacks3,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerView3<EmbedHashTagStickerModel> = EmbedHashTagStickerLayer(
        context,
        model.copy(visible = true),
        overlayLayout,
        StickerCallbacks3.withFlags(callbacks, false, false, false, false, true, false, null, false, false, 2097087),
        lifecycleOwner,
        serviceLocator
    )

    override fun bindStickerView(
        stickerItem: StickerItem7?,
        isEditMode: InspirationAction?,
        callback: StickerBindInfo?,
        creationId: String?,
        interactStickerPositionHandler: Function1<*, Unit?>?
    ) {
        // A null item or null model falls back to a blank model with empty content text; a model
        // of any other type makes the cast throw ClassCastException.
        val standaloneHashtagStickerModel = (stickerItem?.stickerModel
            ?: EmbedHashTagStickerModel(BaseStickerModel(), 0L, "", false, false, true)) as EmbedHashTagStickerModel
        // When the creation id passes isStickerEntrance, the source on the base model is set to
        // "2" before any copy is taken, so every holder below sees it.
        if (creationId.isStickerEntrance()) {
            standaloneHashtagStickerModel.baseStickerModel.stickerSource = "2"
        }
        if (!::embedView.isInitialized) {
            // First bind: create and attach the view, then set up its state holders and content views.
            embedView = EmbedHashTagStickerView(context)
            parentLayout.addView(
                embedView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            Point(
                (overlayLayout.left + overlayLayout.right) / 2,
                (overlayLayout.top + overlayLayout.bottom) / 2
            )
            val view = embedView
            val owner = lifecycleOwner
            // The view gets its own copy of the base model as well, so later edits through
            // hashTagModel do not reach the caller's base object.
            view.hashTagModel = standaloneHashtagStickerModel.copy(
                baseStickerModel = standaloneHashtagStickerModel.baseStickerModel.copy()
            )
            // Both holders start from the same data but opposite flags: the primary one is
            // editable, clickable and shown, the secondary one is none of these.
            view.primaryStateHolder = StateHolder(
                standaloneHashtagStickerModel.copy(editable = true, clickable = true, visible = true)
            )
            view.secondaryStateHolder = StateHolder(
                standaloneHashtagStickerModel.copy(editable = false, clickable = false, visible = false)
            )
            view.lifecycleOwner = owner
            ViewUtils.inflateLayout(R.layout.cfe, ViewUtils.layoutInflater(view.context), view)
            view.rootContainer = view.findViewById(R.id.k05)
            view.backgroundView = view.findViewById(R.id.z9g)
            view.stickerContainer = view.findViewById(R.id.x9v)
            val editableView = EmbedHashTagContentView(14, view.context, null)
            editableView.observeState(view.lifecycleOwner, view.primaryStateHolder)
            view.editableContentView = editableView
            val editableParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            editableParams.gravity = Gravity.CENTER
            view.stickerContainer.addView(view.editableContentView, editableParams)
            val displayView = EmbedHashTagContentView(14, view.context, null)
            displayView.observeState(view.lifecycleOwner, view.secondaryStateHolder)
            view.displayContentView = displayView
            val displayParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            displayParams.gravity = Gravity.CENTER
            view.addView(view.displayContentView, displayParams)
            // A tap on the root container, outside the sticker content, dismisses the embed view.
            ViewUtils.setClickListener(view.rootContainer, View.OnClickListener { view.dismiss() })
        } else {
            val view = embedView
            view.hashTagModel = standaloneHashtagStickerModel.copy(
                baseStickerModel = standaloneHashtagStickerModel.baseStickerModel.copy()
            )
            // On a rebind only the base model, hashtag id and content text are replaced, so each
            // holder keeps its own editable, clickable and visible flags.
            view.primaryStateHolder.setState({
                it.copy(
                    baseStickerModel = standaloneHashtagStickerModel.baseStickerModel,
                    hashtagId = standaloneHashtagStickerModel.hashtagId,
                    contentText = standaloneHashtagStickerModel.contentText
                )
            }, true)
            view.secondaryStateHolder.setState({
                it.copy(
                    baseStickerModel = standaloneHashtagStickerModel.baseStickerModel,
                    hashtagId = standaloneHashtagStickerModel.hashtagId,
                    contentText = standaloneHashtagStickerModel.contentText
                )
            }, true)
        }
        // Rebuilt on every bind so that edits report to this call's callback, item and position
        // handler.
        embedView.stickerEditListener = StickerEditListener(
            StickerType.PICTURE_HASHTAG_EMBED,
            interactStickerPositionHandler,
            callback,
            stickerItem
        )
        val view = embedView
        // The old visibility is read before assignment so the hook is told both the previous and
        // the new value.
        val oldVisibility = view.visibility
        view.visibility = View.VISIBLE
        VisibilityHook.onVisibilityChanged(oldVisibility, View.VISIBLE, view)
        // With no text yet, the editable layer is forced visible and the display layer hidden, so
        // the user starts in editing.
        if (view.hashTagModel.contentText.isEmpty()) {
            view.primaryStateHolder.setState({ it.copy(visible = true) }, true)
            view.secondaryStateHolder.setState({ it.copy(visible = false) }, true)
        }
        // focus() runs 300 ms after posting, not during this bind.
        HandlerHook.viewPostDelay(view, Runnable { view.focus() }, 300L)
    }

    override fun getStickerType(): StickerType? = StickerType.PICTURE_HASHTAG_EMBED

    // Returns a hidden copy with the given id, marked as embedded and given a fresh PNG compile path.
    override fun copyWithZIndex(model: EmbedHashTagStickerModel, newId: Int): EmbedHashTagStickerModel {
        // Preparation uses the current editor state and happens only once per base model.
        if (!StickerModelHelper.isPrepared(model.baseStickerModel)) {
            StickerModelHelper.prepare(model.baseStickerModel, editService.editorState())
        }
        val baseStickerModel = model.baseStickerModel
        val directory = StickerPaths.directory
        val separator = File.separator
        // A separator is added only when missing, e.g. "/x/stickers" becomes "/x/stickers/", while
        // "/x/stickers/" is kept as it is.
        val folder = if (directory.endsWith(separator)) StickerPaths.directory else "${StickerPaths.directory}$separator"
        // The file name is the current time in milliseconds, e.g. "/x/stickers/1234.png".
        val compilePath = "$folder${System.currentTimeMillis()}.png"
        return model.copy(
            baseStickerModel = baseStickerModel.copy(id = newId, isEmbed = true, compilePath = compilePath),
            visible = false
        )
    }
}
