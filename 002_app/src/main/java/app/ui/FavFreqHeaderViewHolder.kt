/*
 * Binds the header row of a gift panel's favorite and frequently-used section. Depending on the
 * state inside the bound item, it shows an add button, a featured gifts area or a frequently-used
 * area. Each bind first hides every section view and then shows only what the current state needs,
 * so nothing carries over from the previous bind. Guide animations and hints are gated by
 * per-holder flags and persisted AppSettings4 flags so they do not replay on every bind. The
 * previously bound item is remembered to choose the title animation and to decide whether to send
 * show events.
 */
package app.ui

import Y.MergedClickListener
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R

/**
 * Delegate ViewHolder for the favorite/frequent section header.
 * Displays featured gift area, frequently-used area, and their add-gift buttons.
 */
class FavFreqHeaderViewHolder(view: View) : BaseGiftPanelViewHolder(view) {

    override val logTag: String get() = "LiveGiftFavFreqHeaderViewHolder"

    val featuredContainer: View = view.findViewById(R.id.i6b)
    val rootView: View = view
    val featuredAddButton: View = view.findViewById(R.id.hg4)
    private val featuredIcon: StyledTextView = view.findViewById(R.id.hfu)
    val featuredArea: View = view.findViewById(R.id.q32)
    val favoriteTitle: StyledTextView = view.findViewById(R.id.q2v)
    val titleSwitcher: TextSwitcher = view.findViewById(R.id.q3g)
    val headerBackground: View = view.findViewById(R.id.q3f)
    val frequentArea: View = view.findViewById(R.id.q3c)
    val freqTitle: StyledTextView = view.findViewById(R.id.q3e)
    val freqDivider: View = view.findViewById(R.id.q3d)

    /**
     * Each holder is created on first access to value, so an animator is only built when its
     * branch in bindGift actually starts it.
     */
    val featuredAnimator = lazy(AwS525S0100000_22_I1(this, 720))
    val featuredIconHolder = lazy(AwS525S0100000_22_I1(this, 721))
    val frequentIconHolder = lazy(AwS525S0100000_22_I1(this, 722))

    /**
     * Set only after the featured add guide animation starts; while it is false, each
     * EmptyGiftListState bind checks the persisted guide flag again.
     */
    var hasLoadedFeatured = false
    var currentItem: GiftItem2<*>? = null
    var previousItem: GiftItem2<*>? = null
    var hasShownFeaturedAdd = false
    var hasShownFreqAdd = false

    init {
        // Once the frequently used area has been seen, its guide no longer needs to be shown
        val frequentGuideShown = AppSettings4.frequentGuideShown
        // The frequentAreaShown flag is written by the GiftIdsState branch of bindGift, so this
        // takes effect for holders constructed after the frequent area has been bound once.
        if (frequentGuideShown.get() != true && AppSettings4.frequentAreaShown.get() == true
            && frequentGuideShown.get() != true
        ) {
            frequentGuideShown.set(true)
        }
        ViewClickHelper.setOnClick(featuredIcon, MergedClickListener(this, 328))
        ViewClickHelper.setOnClick(favoriteTitle, MergedClickListener(this, 329))
        ViewClickHelper.setOnClickForAll(MergedClickListener(this, 330), freqDivider)
        titleSwitcher.setFactory(TitleViewFactory(this))
        // If the context is null or the theme attribute does not resolve, the drawable keeps its
        // default paint color.
        headerBackground.background = HeaderBackgroundDrawable().also { bg ->
            val context = view.context ?: return@also
            AttrResolver.resolveColor(R.attr.caw, context)?.let { bg.paint.setColor(it) }
        }
        featuredIcon.applyStyle(R.style.a9p)
        favoriteTitle.applyStyle(R.style.a9p)
    }

    override fun bindGift(giftItem: GiftItem2<*>, channel: DataChannel?, position: Int) {
        // The item bound before this call is kept for two checks below: its identity against the
        // new item gates show events, and its state chooses the title animation.
        val prevItem = currentItem
        previousItem = prevItem
        currentItem = giftItem

        // Reset visibility
        ViewUtils4.hide(featuredAddButton)
        ViewUtils4.hide(featuredArea)
        ViewUtils4.hide(headerBackground)
        ViewUtils4.hide(frequentArea)
        // Content that is not ActionItem3, or an ActionItem3 state not matched below, leaves all
        // five of these views hidden.
        ViewUtils4.hide(featuredContainer)

        // Bind based on content type
        when (val item = giftItem.content) {
            is ActionItem3 -> {
                when (val state = item.state) {
                    is EmptyGiftListState -> {
                        // Show the featured add button, or its guide the first time
                        if (!hasLoadedFeatured) {
                            // On the first show with the guide unseen, the guide animation plays
                            // instead of the add button; after that, or once the guide is recorded
                            // as seen, the button is shown directly.
                            if (AppSettings4.featuredAddGuideShown.get() != true) {
                                (featuredAnimator.value as GiftAnimator).start()
                                AppSettings4.featuredAddGuideShown.set(true)
                                hasLoadedFeatured = true
                            } else {
                                ViewUtils4.show(featuredAddButton)
                            }
                        } else {
                            ViewUtils4.show(featuredAddButton)
                        }

                        // The items are compared by identity, so rebinding the same item object
                        // sends no second event; for example, binding A, then A again, then B logs
                        // twice.
                        if (prevItem !== currentItem && isFeaturedEnabled()) {
                            val event = EventFactory.create("featured_area_add_button_show")
                            event.appendCommonParams()
                            FeaturedGiftTracker.appendParams(event)
                            event.send()
                        }
                    }
                    is FavoriteArea -> {
                        // Show featured gifts area
                        ViewUtils4.show(featuredArea)

                        // Animate the title if the previous item showed the frequently used area
                        val prevState = (previousItem?.content as? ActionItem3)?.state
                        // Coming from the frequently-used state, the switcher is snapped to that
                        // state's title and setText then fades to the favorite title over 300 ms;
                        // otherwise the title is set without animation.
                        if (prevState is GiftIdsState) {
                            val context = itemView.context
                            val fadeIn =
                                AnimationUtils.loadAnimation(context, R.anim.a4).apply { duration = 300 }
                            val fadeOut =
                                AnimationUtils.loadAnimation(context, R.anim.a2).apply { duration = 300 }
                            val animationSet = Pair(fadeIn, fadeOut)
                            titleSwitcher.setCurrentText(
                                ResourceUtils.getString(R.string.g0x)
                            )
                            titleSwitcher.inAnimation = animationSet.first
                            titleSwitcher.outAnimation = animationSet.second
                            titleSwitcher.setText(ResourceUtils.getString(R.string.gae))
                        } else {
                            titleSwitcher.setCurrentText(ResourceUtils.getString(R.string.gae))
                        }

                        // The hint plays at most once per holder and once per persisted setting,
                        // and only when the state asks for it; its text depends on isPinned.
                        if (!hasShownFeaturedAdd && state.showAddHint
                            && AppSettings4.favoriteAddHintShown.get() != true
                        ) {
                            freqTitle.setText(
                                if (state.isPinned) R.string.g1h else R.string.g1f
                            )
                            (featuredIconHolder.value as GiftAnimator).start()
                            hasShownFeaturedAdd = true
                            AppSettings4.favoriteAddHintShown.set(true)
                        }

                        if (prevItem !== currentItem && isFeaturedEnabled()) {
                            FeaturedGiftTracker.logAreaShow(
                                "featured_area", state.id
                            )
                        }
                    }
                    is GiftIdsState -> {
                        // Show frequently used gifts area
                        ViewUtils4.show(featuredArea)
                        titleSwitcher.setCurrentText(ResourceUtils.getString(R.string.g0x))

                        // While the frequent guide is unseen, the first bind on this holder plays
                        // the icon animation and later binds show the header background instead.
                        if (AppSettings4.frequentGuideShown.get() != true) {
                            if (hasShownFreqAdd) {
                                ViewUtils4.show(headerBackground)
                            } else {
                                (frequentIconHolder.value as GiftAnimator).start()
                                hasShownFreqAdd = true
                            }
                        }

                        if (prevItem !== currentItem && isFeaturedEnabled()) {
                            FeaturedGiftTracker.logAreaShow(
                                "frequently_used_area", state.giftIds
                            )
                        }

                        if (AppSettings4.frequentAreaShown.get() != true) {
                            AppSettings4.frequentAreaShown.set(true)
                        }
                    }
                }
            }
            else -> {}
        }

        // Hide the favorite title when the layout helper applies and the channel value is false
        val isDraft = channel?.Rk0(DataChannelKey2::class.java) as Boolean? ?: true
        // A null channel or a missing value counts as true, so the title is hidden only when
        // PadLayoutHelper is active and the channel holds false.
        if (PadLayoutHelper.isActive() && !isDraft) {
            ViewUtils4.hide(favoriteTitle)
        } else {
            ViewUtils4.show(favoriteTitle)
        }
    }

    companion object {
        /**
         * Gates every show event sent from bindGift; any featuredAreaMode other than 1 disables
         * them.
         */
        @JvmStatic
        fun isFeaturedEnabled(): Boolean = GiftConfigHolder.instance.featuredAreaMode == 1
    }
}
