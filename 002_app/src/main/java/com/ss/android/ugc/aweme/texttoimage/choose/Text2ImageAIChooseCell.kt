/*
 * Renders one AI-generated text-to-image choice, extending the base choose cell with a progress
 * and error overlay and a cover that switches from a remote image to a local file.
 * onItemViewCreated styles the overlay container and caches its progress text and error icon. A
 * full bind loads the remote image and a blurred preview request, records the address in lastUrl,
 * then updates the overlay and selection border. A payload bind only reruns updateStateView, so
 * state changes refresh the overlay without reloading the remote image; lastUrl is shared between
 * the two binds.
 */
package com.ss.android.ugc.aweme.texttoimage.choose

import android.view.View
import android.view.ViewGroup
import app.ui.AttrResolver
import app.ui.BlurPostprocessor
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.ItemState
import app.ui.LocalFile
import app.ui.StringBuilderUtils
import app.ui.Text2ImageAIItem
import app.ui.ViewUtils
import app.ui.applyCornerRadii
import app.ui.observeExposure
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class Text2ImageAIChooseCell : Text2ImageBaseChooseCell<Text2ImageAIItem>() {
    var errorIcon: TuxIconView? = null
    var progressContainer: ViewGroup? = null
    var progressText: TuxTextView? = null
    /**
     * Address most recently loaded into coverImage; the completed-state branch compares against it
     * so the same local file is not requested again on every payload bind.
     */
    var lastUrl: String = ""

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The container is found first because progressText and errorIcon are looked up inside it,
        // and it is later cast to ViewGroup.
        val container = itemView.findViewById<View>(R.id.t8c)
        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.color = GRADIENT_COLOR
        backgroundBuilder.cornerRadius = DpConverter.dp(8)
        container.background = backgroundBuilder.build(itemView.context)
        progressText = container.findViewById(R.id.t8r)
        errorIcon = container.findViewById(R.id.kzt)
        // All four corners get CORNER_RADIUS_DP (3 dp), separate from the 8 dp radius given to the
        // background drawable.
        container.applyCornerRadii(DimenUtils.toPx(DpConverter.dp(CORNER_RADIUS_DP)), DimenUtils.toPx(DpConverter.dp(CORNER_RADIUS_DP)), DimenUtils.toPx(DpConverter.dp(CORNER_RADIUS_DP)), DimenUtils.toPx(DpConverter.dp(CORNER_RADIUS_DP)))
        progressContainer = container as ViewGroup
    }

    /**
     * Replaces the base listener, which only reports Text2ImageTextItem; here the show event is
     * keyed by itemKey and skipped when the item or its key is null.
     */
    override fun initClickListener() {
        itemView.observeExposure { _ ->
            val current = item
            val key = current?.itemKey
            if (current != null && key != null) {
                getViewModel()?.trackShow(current, adapterPosition, key)
            }
            true
        }
    }

    /**
     * The overlay is refreshed only when payloads are present, the selection border always, and
     * the image is never reloaded on this path.
     */
    override fun onBindItemView(item: Text2ImageAIItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            updateStateView(item)
        }
        updateSelectionBackground(item)
    }

    override fun onBindItemView(item: Text2ImageAIItem) {
        var previewUrl = ""
        // Cleared first so a later completed-state update loads the local cover even if that file
        // was shown by a previous bind of this cell.
        lastUrl = ""
        val current = this.item
        if (current != null) {
            val imageUrl = current.imageUrl
            if (imageUrl != null) {
                val request = ImageLoader.loadUrl(imageUrl)
                request.into(coverImage)
                request.width = IMAGE_WIDTH
                request.height = IMAGE_HEIGHT
                val displayOptions = ImageDisplayOptions()
                displayOptions.cornerRadius = DpConverter.dp(8)
                displayOptions.borderWidth = DpConverter.dp(1)
                // A missing context gives border color 0; otherwise the color comes from theme
                // attribute a0q.
                displayOptions.borderColor = itemView.context?.let { context -> AttrResolver.resolveColorAttr(R.attr.a0q, context) } ?: 0
                request.options = displayOptions.build()
                ViewUtils.submit(request)
                this.item?.previewUrl?.let { url -> previewUrl = url }
                // The blurred request uses the item's previewUrl at the same 300 x 400 size and is
                // started without a target view.
                val blurRequest = ImageLoader.loadUrl(previewUrl)
                blurRequest.width = IMAGE_WIDTH
                blurRequest.height = IMAGE_HEIGHT
                blurRequest.postprocessor = BlurPostprocessor(25, 3)
                blurRequest.start()
                // Set only after a remote image was requested; with no imageUrl, lastUrl stays
                // cleared.
                lastUrl = imageUrl
            }
        }
        updateStateView(item)
        updateSelectionBackground(item)
    }

    /**
     * Chooses overlay visibility by item.state: PENDING fills in the progress text, ERROR gives
     * the text and error icon the opposite values, and any other state sets the container to 8 and
     * swaps the cover to the local file in coverUrl.
     */
    fun updateStateView(item: Text2ImageAIItem) {
        when (item.state) {
            ItemState.PENDING -> {
                progressText?.let { textView ->
                    ViewUtils.setViewVisibility(0, textView)
                    val progress = item.progress
                    val progressLabel = if (progress != null) {
                        // The label is the progress value followed by '%', e.g. progress 42 gives
                        // "42%"; a null progress or a null build result gives "0%".
                        StringBuilderUtils.toStringOrNull(StringBuilderUtils.newBuilder().append(progress).append('%')) ?: "0%"
                    } else {
                        "0%"
                    }
                    textView.setText(progressLabel)
                }
                progressContainer?.let { ViewUtils.setViewVisibility(0, it) }
                errorIcon?.let { ViewUtils.setViewVisibility(8, it) }
            }

            ItemState.ERROR -> {
                progressContainer?.let { ViewUtils.setViewVisibility(0, it) }
                // The container keeps the same value as in PENDING, while the text gets 8 and the
                // error icon 0.
                progressText?.let { ViewUtils.setViewVisibility(8, it) }
                errorIcon?.let { ViewUtils.setViewVisibility(0, it) }
            }

            else -> {
                progressContainer?.let { ViewUtils.setViewVisibility(8, it) }
                // With no coverUrl the cover is left unchanged; when it equals lastUrl the file is
                // already loaded, so repeated payload binds skip the request.
                val localFile = this.item?.coverUrl ?: return
                if (localFile == lastUrl) {
                    return
                }
                val request = ImageLoader.loadFile(LocalFile(localFile))
                request.into(coverImage)
                ViewUtils.submit(request)
                lastUrl = localFile
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.aej)
    }

    companion object {
        private const val CORNER_RADIUS_DP = 3
        private const val GRADIENT_COLOR = 0x66000000

        /**
         * Decode size shared by the cover and blurred preview requests in onBindItemView.
         */
        private const val IMAGE_HEIGHT = 400
        private const val IMAGE_WIDTH = 300
    }
}
