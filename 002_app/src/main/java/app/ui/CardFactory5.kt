/*
 * Builds card views from CardDO descriptions. The card's type string selects a CardDefinition
 * whose factory creates a BaseCard2, the card's JSON data is parsed into the definition's class
 * and passed to setup, and post-init hooks then run. createCardView wraps instantiateCard, turns
 * any failure into null, and then applies size, padding, margin, background and a default click
 * listener to the root view. viewCache and the thread-local nestingDepth are shared state that the
 * init hook reads and updates.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.click.CardClickListener
import com.bytedance.pipo.stellar.base.adapter.internal.GuideDO
import com.bytedance.pipo.stellar.base.card.MynaViewData
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO
import com.bytedance.pipo.stellar.base.model.CarouselDO
import com.bytedance.pipo.stellar.base.model.CarouselV2DO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.bytedance.pipo.stellar.base.model.ErrorStatusDO
import com.bytedance.pipo.stellar.base.model.ExpandableRichTextDO
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO
import com.bytedance.pipo.stellar.base.model.IconTextCardDO
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.pipo.stellar.base.model.PriceDO
import com.bytedance.pipo.stellar.base.model.StellarEmptyDO
import com.bytedance.pipo.stellar.base.model.TextDO
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS24S1400000_32_I1

object CardFactory5 {

    /**
     * Keys are the card id, the card objId and the widget objId. Values are weak, so cached views
     * can be collected. Stale entries are pruned only when a new view is cached under at least one
     * key.
     */
    @JvmField
    val viewCache = mutableMapOf<String, WeakReference<CardView5>>()

    /**
     * Per-thread nesting level. When no value is set on the current thread, it reads as 0 and
     * counts as the top level.
     */
    @JvmField
    val nestingDepth = ThreadLocal<Int>()

    /**
     * Maps a type string to its data class and view factory. A type absent here produces no view.
     * When showKey is set, it names the field passed to the exposure binding in instantiateCard.
     */
    @JvmField
    val cardDefinitions: Map<String, CardDefinition> = mapOf(
        CardType8.CONTAINER_LINE.value to CardDefinition(ContainerCardDO::class.java, { LinearCard() }),
        CardType8.CONTAINER_GRID.value to CardDefinition(ContainerCardDO::class.java, { GridCard() }),
        CardType8.CONTAINER_LIST.value to CardDefinition(ContainerCardDO::class.java, { ListCard() }),
        CardType8.CONTAINER_STACK.value to CardDefinition(ContainerCardDO::class.java, { StackCard() }),
        CardType8.CARD_CAROUSEL.value to CardDefinition(CarouselDO::class.java, { CarouselCard() }),
        CardType8.CARD_CAROUSEL_V2.value to CardDefinition(CarouselV2DO::class.java, { CarouselCardV2() }),
        CardType8.CARD_NAV.value to CardDefinition(NavBarDO::class.java, { NavBar() }),
        CardType8.CARD_TYPE_TEXT.value to CardDefinition(TextDO::class.java, { TextCard() }),
        CardType8.CARD_EXPANDABLE_RICH_TEXT.value to CardDefinition(ExpandableRichTextDO::class.java, { RichText2() }, showKey = "pipo_card_show"),
        CardType8.CARD_IMAGE.value to CardDefinition(ImageDO::class.java, { image.ImageView2() }),
        CardType8.CARD_LOTTIE.value to CardDefinition(LottieDO::class.java, { lottie.LottieView2() }),
        CardType8.CARD_GUIDE.value to CardDefinition(GuideDO::class.java, { ImageLink() }),
        CardType8.CARD_EMPTY.value to CardDefinition(StellarEmptyDO::class.java, { Empty() }),
        CardType8.CONTAINER_COLUMN.value to CardDefinition(ContainerCardDO::class.java, { VerticalContainerCard() }, showKey = "pipo_card_show"),
        CardType8.CAROUSEL_CARD_BANNER.value to CardDefinition(CarouselBannerDO::class.java, { CarouselBanner() }),
        CardType8.CARD_HORIZON_LEFT_RIGHT.value to CardDefinition(HorizonLeftRightDO::class.java, { HorizonLeftRight() }, true, "pipo_card_show"),
        CardType8.CARD_PRICE_TAG.value to CardDefinition(PriceDO::class.java, { PriceTag() }, showKey = "pipo_card_show"),
        CardType8.CARD_BUTTON.value to CardDefinition(ButtonDO::class.java, { ButtonCard() }, showKey = "pipo_button_show"),
        CardType8.CARD_MYNA.value to CardDefinition(MynaViewData::class.java, { MynaCard() }, showKey = "pipo_card_show"),
        CardType8.CARD_TYPE_ICON_WITH_TEXT.value to CardDefinition(IconTextCardDO::class.java, { IconTextCard() }, showKey = "pipo_card_show"),
        CardType8.CARD_ERROR.value to CardDefinition(ErrorStatusDO::class.java, { ErrorCard() }),
    )

    /**
     * Returns null when the type is not registered, cardShow is not "1", or creation throws.
     */
    @JvmStatic
    fun createCardView(
        ctx: Context,
        fc: ActionTrackingContext?,
        card: CardDO,
        fragment: Fragment?,
    ): BaseCard2? {
        // Catching Throwable makes parse or setup failures, including errors, yield null instead
        // of propagating to the caller.
        val cardView = try {
            // For example, a registered type with cardShow "0" fails takeIf, so instantiateCard is
            // never called.
            cardDefinitions[card.type]
                ?.takeIf { card.cardShow == "1" }
                ?.let { instantiateCard(ctx, fc, card, fragment, it) }
        } catch (e: Throwable) {
            null
        }

        // Styling runs only when the card exposes a root view. A card without one is returned
        // unstyled.
        cardView?.rootView?.let { root ->

            // Layout Param
            if (root.layoutParams == null) {
                // Layout params are created only when the root has none, so params already on the
                // view are kept. Width and height use different conversion helpers.
                val width = CardStyleUtils.toPixels(ctx, card.width)
                val height = CardStyleUtils.toHeightPixels(ctx, card.height)
                root.layoutParams = ViewGroup.MarginLayoutParams(width, height)
            }

            // Padding
            card.cardPadding?.let { padding ->
                val paddingStart = padding.start?.parseIntOrNull()?.dpToPx()?.toInt()
                // Each side that is missing or not an integer stays null. Otherwise the value is
                // treated as dp and truncated to whole pixels, e.g. "8" at density 2.0 gives 16.0,
                // then 16.
                val paddingTop = padding.top?.parseIntOrNull()?.dpToPx()?.toInt()
                val paddingEnd = padding.end?.parseIntOrNull()?.dpToPx()?.toInt()
                val paddingBottom = padding.bottom?.parseIntOrNull()?.dpToPx()?.toInt()
                root.setPadding(
                    start = paddingStart,
                    top = paddingTop,
                    end = paddingEnd,
                    bottom = paddingBottom
                )
            }

            // Theme (the comparison result is not used)
            card.theme?.let { theme ->
                val isForceLight = theme == "force_light"
            }

            // Margin
            card.margin?.let { margin ->
                val marginStart = margin.start?.parseIntOrNull()?.dpToPx()?.toInt()
                val marginTop = margin.top?.parseIntOrNull()?.dpToPx()?.toInt()
                val marginEnd = margin.end?.parseIntOrNull()?.dpToPx()?.toInt()
                val marginBottom = margin.bottom?.parseIntOrNull()?.dpToPx()?.toInt()
                root.setMargins(
                    start = marginStart,
                    top = marginTop,
                    end = marginEnd,
                    bottom = marginBottom
                )
            }

            // Background
            card.background?.let { bg ->
                CardStyleUtils.applyBackground(root, bg, null)
            }

            // Click Listener
            if (!root.hasOnClickListeners()) {
                // Attached only when no listener exists, so a listener set during setup is kept.
                root.bindClickListener(CardClickListener(card, root, fc, 1))
            }
        }

        return cardView
    }

    /**
     * Parses the card data, creates the view, runs setup and then the init hook. Returns null if
     * the definition lacks a class or a factory.
     */
    @JvmStatic
    fun instantiateCard(
        ctx: Context,
        fc: ActionTrackingContext?,
        card: CardDO,
        fragment: Fragment?,
        definition: CardDefinition,
    ): BaseCard2? {
        val clazz = definition.clazz as? Class<*> ?: return null
        val factory = definition.factory ?: return null
        // The hook captures card, fragment, fc and definition, and receives the parsed data and
        // the created view.
        val onInit: (Any?, BaseCard2?) -> Unit = { data, cv ->
            var nestingDepth = nestingDepth.get() ?: 0

            // Only on the top nesting level
            if (nestingDepth <= 0) {
                // Link Progress Listener for Carousel V2
                val progressIds = if (data is CarouselV2DO) {
                    // Blank ids are dropped, and a null list becomes empty.
                    data.progressCardIdList?.filter { it.isNotEmpty() }.orEmpty()
                } else {
                    emptyList()
                }

                // The listener is attached only when the view is a CarouselCard and at least one
                // non-blank progress id exists.
                if (progressIds.isNotEmpty() && cv is CarouselCard) {
                    cv.progressListener = DefaultProgressListener
                }
            }

            with(viewCache) {
                // Cache View
                if (cv is CardView5) {
                    // For example, id "a", a null objId and a widget objId "" produce the keys
                    // ["a"].
                    val keys = listOf(card.id, card.objId, (data as? BaseWidgetDO)?.objId)
                        .filterIsInstance<String>()
                        .filter(String::isNotEmpty)

                    if (keys.isNotEmpty()) {
                        // Drop entries whose view is gone
                        entries.removeAll { it.value.get() == null }
                        // The same view is stored under every key, replacing any earlier view
                        // cached under that key.
                        keys.forEach { put(it, WeakReference(cv)) }
                    }
                }
            }

            // Visibility Event
            definition.showKey?.let { field ->
                val widget = data as? BaseWidgetDO ?: return@let
                val view = cv?.rootView

                // Exposure is bound only for BaseWidgetDO data that is visible and has a root
                // view.
                if (widget.isVisible() && view != null) {
                    view.bindExposure(AwS24S1400000_32_I1(fragment, widget, card, fc, field, 1))
                }
            }
        }
        // fromJson may return null, and setup then receives null data.
        val obj = card.cardData.fromJson(clazz)?.apply {
            // A missing objId on rich text is filled from card.objId, falling back to card.id.
            if (this is ExpandableRichTextDO && objId.isNullOrEmpty()) {
                objId = card.objId ?: card.id
            }
        }

        // featureContext is assigned before setup, so it is already in place when setup runs.
        // onInit runs last because it reads the rootView that exists after setup.
        return factory.invoke().apply {
            featureContext = fc
            setup(ctx, obj, card.theme)
            onInit(obj, this)
        }
    }
}
