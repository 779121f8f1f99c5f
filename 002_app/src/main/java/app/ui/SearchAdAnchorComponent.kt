/*
 * Shows a search ad anchor for the first product of the ad's search info, but only when that
 * product has a non-empty title. bindView picks a layout by the anchor style from bind(). The
 * image style shows the title, a bottom label and a cover image in a clipped view, while the text
 * style and any unknown style show only the title. The built view gets a click listener, and the
 * listener's anchor container gets bottom padding sized from the agent. The view then starts fully
 * transparent. Without a titled product, bindView does nothing beyond the base binding.
 */
package app.ui

import listeners.AnchorClickListener

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel

import online.lihon.tiktok.R

class SearchAdAnchorComponent(
    model: AnoleComponentModel,
    data: AdComponentData,
    compHost: ComponentHost2,
    context: Context,
    listener: AgentEventListener?
): AnoleComponent2(model, data, compHost, context) {

    val listener: AgentEventListener? = listener
    /**
     * Computed once at construction; bindView reads the anchor style and bottom label from it.
     */
    val componentData = this.bind()

    var anchorText: TextView? = null
    var bottomLabelText: TextView? = null
    var anchorImageView: SmartImageView? = null
    val tag = "SearchAdAnchorComponent,type:${model.type}"
    /**
     * Null when there is no listener, and then no padding is applied.
     */
    val anchorContainer = listener?.getAnchorView()
    /**
     * Null when the sticker view, search info or product list is missing, the list is empty, or
     * the first product's title is empty; later products are never considered.
     */
    val product =
        data.animTextStickerView?.searchAdInfo?.productsInfo?.firstOrNull()?.let {
            val title = it.getTitleOrEmpty()
            if (title.isNotEmpty()) it
            else null
        }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRelease() {
    }

    /**
     * Used both for the text style and as the fallback for unrecognised styles; it sets only the
     * title.
     */
    fun initTextAnchor() {
        addYoursAbility = ViewUtils.inflate(
            ViewUtils.inflaterOf(context),
            R.layout.qi,
            availableWidth,
            false
        )
        anchorText = addYoursAbility?.findViewById(R.id.ttsa_anchor_text)
        anchorText?.text = product?.title
    }

    override fun bindView(parent: ViewGroup, callback: ComponentCallback) {
        super.bindView(parent, callback)
        if (product != null) {
            val style = componentData.anchor_style
            if (style == AnchorStyle.TEXT_ANCHOR.value) {
                initTextAnchor()
            } else if (style == AnchorStyle.IMAGE_ANCHOR.value) {
                addYoursAbility = ViewUtils.inflate(
                    ViewUtils.inflaterOf(context),
                    R.layout.qh,
                    availableWidth,
                    false
                )
                anchorText = addYoursAbility?.findViewById(R.id.ttsa_anchor_text)
                bottomLabelText = addYoursAbility?.findViewById(R.id.ttsa_anchor_bottom_label_text)
                anchorImageView = addYoursAbility?.findViewById(R.id.ttsa_anchor_image)
                anchorText?.text = product?.title
                bottomLabelText?.text = componentData.bottomLabelText

                // Clips the whole anchor view to the outline from RoundOutlineProvider, so the
                // cover image is cut to the same shape.
                addYoursAbility?.apply {
                    clipToOutline = true
                    outlineProvider = RoundOutlineProvider(
                        12
                    )
                }
                // A product without a cover still starts a request, with an empty URL.
                val imageUrl = product?.cover ?: ""
                val request = ImageLoader.load(imageUrl)
                request.into(anchorImageView)
                ViewUtils.load(request)
            } else {
                initTextAnchor()
            }

            "initButtonLayout   searchCTAView$addYoursAbility  anchor_style ${componentData.anchor_style}"

            addYoursAbility?.let {
                // Clicks anywhere on the anchor view go to AnchorClickListener with this component
                // and the code 118.
                ViewUtils.setClickListener(AnchorClickListener(this, 118), it)
            }

            // Bottom padding is the agent height and 8, each run through px and rounded, then
            // summed. With no size or height, only the 8 part remains.
            anchorContainer?.setPaddingValues(
                0, 0, 0,
                (agent.size?.height?.px?.toRoundedInt() ?: 0) + 8.px.toRoundedInt()
            )
            // The anchor starts at alpha 0, and nothing in this class raises it again.
            addYoursAbility?.let { AlphaUtils.setAlpha(it, 0f) }
        }
    }

    override fun onBindData(data: BusinessEvent) {
        super.onBindData(data)
    }

    /**
     * Always ready, even when no product was found and nothing was inflated.
     */
    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }
}
