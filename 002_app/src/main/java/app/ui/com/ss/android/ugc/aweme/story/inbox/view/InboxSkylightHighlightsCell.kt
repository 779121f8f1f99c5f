/*
 * Builds and binds the inbox top-list cell for a highlights collection. It shows the collection
 * author's avatar and formatted name, plus two cover drawables whose look depends on whether the
 * author has an active status in the social-publish status service. onItemViewCreated runs once
 * per view: it sets up impression binding, configures the avatar, wires click and long-click
 * listeners and registers socPubStatusListener with the service. onBindItemView then tracks the
 * bound collection id and calls bindAuthor. bindAuthor loads the avatar, looks up the status,
 * pushes it into eventTracker and finally calls updateCoverDrawable. featureValue, read at
 * construction, decides whether the status service comes from a lazy factory or from a cached
 * plugin lookup.
 */
package com.ss.android.ugc.aweme.story.inbox.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AccessibilityHelper2
import app.ui.AttrResolver
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.AvatarLongPressListener
import app.ui.AwemeUtils
import app.ui.CellState
import app.ui.ChatSourceProvider
import app.ui.ClickBinder
import app.ui.ClickHandler
import app.ui.ConfigApplier
import app.ui.CoverDrawableView
import app.ui.CoverLoadListener
import app.ui.CoverViewFactory
import app.ui.DescriptionProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentGate3
import app.ui.ExperimentManager
import app.ui.FeatureFlags52
import app.ui.GradientCoverFactory
import app.ui.GradientDrawableBuilder
import app.ui.HighlightsSubtitleAction
import app.ui.HighlightsTitleAction
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import app.ui.InboxSkylightTracker
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ListUtils2
import app.ui.LongClickListener
import app.ui.LongClickSetup
import app.ui.LongPressHandler
import app.ui.MapUtils2
import app.ui.MenuType
import app.ui.NodeClickListener
import app.ui.NoopHandler
import app.ui.NotificationTopCellInitializer
import app.ui.PlaceholderFactory
import app.ui.RtlUtils
import app.ui.SocPubEvent
import app.ui.SocPubServiceFactory
import app.ui.StatusCellState
import app.ui.StatusFactory
import app.ui.StoryLogger
import app.ui.StoryPreviewProvider
import app.ui.TrayFactory
import app.ui.TuxIconParams
import app.ui.UserNameFormatter
import app.ui.ViewUtils
import app.ui.ViewerInsightBridge
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.skylight.LongClickAbilitySkylightCell
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import online.lihon.tiktok.R

class InboxSkylightHighlightsCell : LongClickAbilitySkylightCell() {
    // Read once; a negative value switches to the lazily created instances below
    @JvmField
    val featureValue = FeatureFlags52.value
    /**
     * This is null whenever featureValue is zero or positive, so every access needs the same
     * featureValue check that getSocPubService makes.
     */
    @JvmField
    val trayLazy = if (featureValue < 0) LazyFactory.create(TrayFactory(this)) else null

    @JvmField
    var highlightHelper: View? = null
    /**
     * Holds the collection id of the last bound item; onBindItemView compares the next id with it
     * to decide whether lastBoundSecondaryKey is stale.
     */
    @JvmField
    var lastBoundKey: String? = null
    /**
     * Only ever cleared here, whenever the bound collection id changes.
     */
    @JvmField
    var lastBoundSecondaryKey: String? = null
    @JvmField
    val avatarView = LazyFactory.create(HighlightsTitleAction(this))
    @JvmField
    val coverView = LazyFactory.create(CoverViewFactory(this))
    @JvmField
    val gradientCoverView = LazyFactory.create(GradientCoverFactory(this))
    @JvmField
    val nameTextView = LazyFactory.create(HighlightsSubtitleAction(this))
    @JvmField
    val statusLazy = if (featureValue < 0) LazyFactory.create(StatusFactory(this)) else null
    @JvmField
    val placeholderLazy = if (featureValue < 0) LazyFactory.create(PlaceholderFactory()) else null
    /**
     * getSocPubService reads this with a non-null assertion, which holds because it is built under
     * exactly the same featureValue < 0 condition.
     */
    @JvmField
    val socPubServiceLazy = if (featureValue < 0) LazyFactory.create(SocPubServiceFactory()) else null
    /**
     * Caches the plugin lookup used on the non-negative featureValue path of getSocPubService.
     */
    @JvmField
    var socPubStatusService: ISocPubStatusRepoService? = null
    @JvmField
    var viewerInsightBridge: ViewerInsightBridge? = null
    @JvmField
    val socPubStatusListener = SocPubEvent(this)
    /**
     * bindAuthor writes status into this only when it is a StatusCellState; null or any other
     * state is skipped.
     */
    @JvmField
    var eventTracker: CellState? = null
    @JvmField
    var socialAvatarAccess: SocialAvatarAccess? = null

    override fun getMenuType(): MenuType = MenuType.MUTE_STORIES

    override fun getNameView(): View {
        return nameTextView.getValue() as View
    }

    override fun getAuthor(): User? {
        val item = getItem() as SkylightHighlightsItem?
        return item?.highlightCollection?.author
    }

    override fun getExtraParams(): Map<String, String> {
        return MapUtils2.mapOf(
            Pair("enter_from", "notification_page"),
            Pair("head_type", "story")
        )
    }

    override fun getAvatarView(): View =
        getAvatarComponent()

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val manager = ImpressionManager
        val provider = ChatSourceProvider.INBOX_TOP_LIST
        // The avatar and name views are obtained from their lazy holders here, so they exist
        // before the avatar config is edited below.
        val params = ImpressionParams(itemView, getAvatarComponent(), null, getNameView())
        manager.bind(provider, params, ExperimentGate3.current())
        val avatarConfigItem = AvatarConfigItem(
            source = provider,
            params = AvatarConfigParams(
                previewProvider = StoryPreviewProvider(this),
                arrayHandler = NoopHandler(),
                clickHandler = ClickHandler(this),
                longPressHandler = LongPressHandler(this)
            )
        )
        val wrapper = AvatarConfigWrapper(avatarConfigItem)
        val view = getAvatarComponent()
        val config = view.getConfig()
        // The style, component and decorator are all changed on the same config object before
        // applyConfig, so the new settings take effect in one pass.
        ConfigApplier(this).invoke(config.style)
        config.addComponent(wrapper)
        config.addDecorator(NotificationTopCellInitializer())
        view.applyConfig(view.getConfig())
        // Stores the avatar component on the item view under R.id.ky9, so code holding only
        // itemView can reach it.
        itemView.setTag(R.id.ky9, getAvatarComponent())
        ViewUtils.setClickListener(ClickBinder(this), itemView)
        // Long-click is wired only when enabled. One LongClickSetup instance backs both the avatar
        // long-press and the item-view long-click, so both trigger the same action.
        if (isLongClickEnabled()) {
            val setup = LongClickSetup(this)
            getAvatarComponent().setLongPressListener(3, AvatarLongPressListener(setup))
            itemView.setOnLongClickListener(LongClickListener(setup))
        }
        getAvatarComponent().getClickListener().setOnNodeClickListener(NodeClickListener(this))
        InboxSkylightTracker.bindCell(this)
        // When the service resolves to null, no listener is registered and status changes are not
        // observed.
        getSocPubService()?.registerListener(socPubStatusListener)
    }

    /**
     * Returns the lazily built service when featureValue is negative. Otherwise it resolves the
     * service through pluggableSpi on first use and reuses the cached result.
     */
    fun getSocPubService(): ISocPubStatusRepoService? {
        if (featureValue < 0) {
            return socPubServiceLazy!!.getValue() as ISocPubStatusRepoService?
        }
        var service = socPubStatusService
        if (service == null) {
            // A null lookup result is not cached as such, so the lookup is retried on the next
            // call.
            service = pluggableSpi(ISocPubStatusRepoService::class.java)
            socPubStatusService = service
        }
        return service
    }

    fun getAvatarComponent(): AvatarComponentView =
        avatarView.getValue() as AvatarComponentView

    fun bindAuthor(item: SkylightHighlightsItem) {
        val author = item.highlightCollection?.author
        // With no author, the name is null, so the text view gets null text and the accessibility
        // description is built from null.
        val name = author?.let { UserNameFormatter.format(it, true) }
        (nameTextView.getValue() as TextView).setText(name)
        AccessibilityHelper2.setAccessibilityInfo(itemView, DescriptionProvider(name))
        if (author != null) {
            val avatarUrl = author.avatar300
            val uid = author.uid
            val imageUrlList = ImageUrlList(avatarUrl.urlList)
            val builder = ImageLoader.load(imageUrlList)
            builder.placeholder(R.drawable.bix)
            val request = builder.build()
            // The load listener is attached only when build returns a request, but loadImage is
            // still called with whatever build returned.
            if (request != null) {
                request.listener = CoverLoadListener(uid, this)
            }
            getAvatarComponent().getAvatar().loadImage(request)
        }
        val manager = getSocPubService()
        // Only true when an author exists, the service is available and hasActiveStatus returns
        // true for that uid; the same flag later picks the cover style.
        val isStarred = author != null && manager?.hasActiveStatus(author.uid) == true
        // 2 when the author has an active status, 1 otherwise
        val statusInt = if (manager != null) {
            if (isStarred) 2 else 1
        } else {
            1
        }
        val tracker = eventTracker
        if (tracker is StatusCellState) {
            // Only the numeric status is meaningful here; the two string arguments are passed as
            // empty strings.
            tracker.updateStatus(statusInt, "", "")
        }
        updateCoverDrawable(isStarred)
    }

    /**
     * Sets a plain attr-colored cover and a second cover made of a 12dp star icon layered with a
     * background. The background is a solid color when starred and a three-color gradient
     * otherwise.
     */
    fun updateCoverDrawable(isStarred: Boolean) {
        val context = itemView.context
        val coverDrawable = GradientDrawableBuilder().apply {
            this.colorAttr = R.attr.a04
        }.build(context)
        (coverView.getValue() as CoverDrawableView).setCoverDrawable(coverDrawable)
        // An unresolved attribute falls back to 0, which as an ARGB color int is fully
        // transparent.
        val startColor = AttrResolver.resolveColor(R.attr.au6, context)?.toInt() ?: 0
        val endColor = AttrResolver.resolveColor(R.attr.au7, context)?.toInt() ?: 0
        val middleColor = AttrResolver.resolveColor(R.attr.au8, context)?.toInt() ?: 0
        val tuxIcon = TuxIconParams().apply {
            // dpToPx is scaled by screen density, so at a density of 2.0 this gives 24px before
            // rounding.
            this.width = DimenUtils.round(DpConverter.dpToPx(12))
            this.height = DimenUtils.round(DpConverter.dpToPx(12))
            this.iconRes = R.raw.icon_star_fill
            this.tintColorAttr = R.attr.a00
        }.build(context)
        val gradientDrawable = if (isStarred) {
            GradientDrawableBuilder().apply {
                this.colorAttr = R.attr.a0o
            }.build(context)
        } else {
            // Colors are spaced evenly in array order from top-left to bottom-right: au6 at the
            // start, au7 halfway and au8 at the far corner.
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(startColor, endColor, middleColor)
            )
        }
        val layerDrawable = RtlUtils.layerDrawables(tuxIcon, gradientDrawable)
        (gradientCoverView.getValue() as CoverDrawableView).setCoverDrawable(layerDrawable)
    }

    override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        super.onBindItemView(item, payloads)
        val skylightItem = item as SkylightHighlightsItem
        val collectionKey = AwemeUtils.getCollectionId(skylightItem.highlightCollection)
        // A different collection id invalidates the secondary key, while rebinding the same
        // collection keeps it.
        if (lastBoundKey != collectionKey) {
            lastBoundSecondaryKey = null
        }
        lastBoundKey = collectionKey
        // An empty payload list means a full bind. With payloads present, the first payload is
        // fetched but not used, and bindAuthor runs exactly as in the empty case.
        if (payloads.isEmpty()) {
            bindAuthor(skylightItem)
            return
        }
        ListUtils2.getOrNull(0, payloads)
        bindAuthor(skylightItem)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        // The view is inflated against the parent for layout params but not attached, leaving
        // attachment to the list.
        return ExperimentManager.instance.getInflater().inflate(
            context, null, R.layout.fim, parent, false
        )
    }

    override fun getLayoutId(): Int = R.layout.fim

    /**
     * Logs a highlight click with the label "plus" for the cover or "head" for the avatar. The
     * position is zero-based, so a tracker rank of 1 is logged as index 0.
     */
    fun reportHighlightClick(isCover: Boolean) {
        val rank = InboxSkylightTracker.getRank(this)
        val clickLabel = if (isCover) "plus" else "head"
        val reporter = StoryLogger.instance.getReporter()
        val index = rank - 1
        val item = getItem() as SkylightHighlightsItem?
        var authorId = ""
        item?.let { highlightsItem ->
            highlightsItem.highlightCollection?.author?.uid?.let { authorId = it }
        }
        reporter.logClick(
            index,
            "notification_page",
            null,
            "story_highlight",
            clickLabel,
            authorId,
            null,
            null
        )
    }
}
