/*
 * Renders the header row of a comment list: the author's avatar and name, the post description, an
 * optional ad label, a strip of anchor chips and a tagged-people view. onCreateItemView inflates
 * the layout, and onItemViewCreated caches the child views and wires their click handlers once.
 * onBindItemView then fills them from each DescCellItem and builds a fresh anchor group on the
 * anchor view's controller. onViewAttachedToWindow styles that group, posts show events and
 * subscribes the tagged-people view; onViewDetachedFromWindow and onDestroy undo the subscription,
 * and onDestroy also clears the anchor controller's store. The cell is its own lifecycle owner and
 * receiver, so view-model subscriptions are tied to it.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.powercell

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.addGlobalLayoutListenerSafely
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM
import com.ss.android.ugc.aweme.currentPage
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import common.AccessibilityHelper
import common.AccessibilityRole
import common.AccountService
import common.ActivityChecks
import common.AdLabelClickListener
import common.AdLabelConfig
import common.AdLabelModel
import common.AdLabelView
import common.AnchorEvent
import common.AnchorEventCenters
import common.AnchorEvents
import common.AnchorGroups
import common.AnchorItemBinder
import common.AnchorItemViewFactory
import common.AnchorLayoutListener
import common.AnchorMessageResolver
import app.ui.AnchorParams
import common.AnchorStyleExperiment
import common.AnchorStyles
import common.AssemEventBinder
import common.AssemReceiver
import common.AssemSubscriber
import common.AsyncResult
import common.AttrResolver
import common.AvatarClickListener
import common.AvatarImageView
import common.AvatarUrlMapper
import common.AwemeTypes
import common.Callback3
import common.Callback4
import common.Callback5
import common.Callback6
import common.CardActionType
import common.CardShowType
import common.CellContextProvider
import common.CellHostProvider
import common.CellLifecycleOwnerProvider
import common.CellReceiverProvider
import common.CellStoreOwnerProvider
import common.CellVmArgsProvider
import common.CellVmClassProvider
import common.CellVmScope
import common.ClickGuardConfig
import common.CollectionHelpers
import common.CommentAnchorView
import common.CommentCardRules
import app.ui.CommentDescWidget
import app.ui.CommentTracker
import common.CommonUtils
import app.ui.ContextUtils
import app.ui.DarkModeChecker
import common.DescCellItem
import common.Dimens
import common.DpUtils
import common.EmptyVmArgs
import common.EventDispatcher
import common.EventSubscribers
import common.FeedEvent
import common.FontExperiment
import app.ui.FragmentFinder
import common.GenericHierarchy
import common.ImageLoader
import common.ImageOptions
import common.LazyFactory
import common.LifecycleHolder
import common.ListVmKeyProvider
import common.ListVmStateInitializer
import common.MainScheduler
import app.ui.NameFormatter
import app.ui.NicknameBinder
import common.Pair2
import common.ParentContextProvider
import common.ParentHostProvider
import common.ParentLifecycleOwnerProvider
import common.ParentReceiverProvider
import common.ParentStoreOwnerProvider
import common.ParentVmArgsProvider
import common.ParentVmClassProvider
import common.ParentVmScope
import common.Quad
import common.Quint
import common.ReceiverHolder
import common.RootContextProvider
import common.RootLifecycleOwnerProvider
import common.RootReceiverProvider
import common.RootStoreOwnerProvider
import common.RootVmArgsProvider
import common.RootVmClassProvider
import common.RootVmScope
import common.SharedContextProvider
import common.SharedHostProvider
import common.SharedLifecycleOwnerProvider
import common.SharedOwnerFallback
import common.SharedOwnerResolver
import common.SharedParentProvider
import common.SharedReceiverProvider
import common.SharedStoreOwnerProvider
import common.SharedVmClassProvider
import common.SharedVmScope
import common.SourceFinder
import common.StateProperty
import common.SubscriptionHandle
import common.TaggedPeopleView
import common.TextStyles
import common.TitleClickListener
import common.Triple2
import common.UnitConverter
import app.ui.VerifyBadgeBinder
import common.ViewHelpers
import common.ViewInjectionState
import common.ViewInjector
import common.ViewModelState
import common.ViewMoreClickListener
import common.ViewTreeOwners
import guard.ClickGuardWrapper
import online.lihon.tiktok.R
import org.json.JSONObject
import app.click.TrackedClickListener

/**
 * Each AssemSubscriber method forwards to AssemEventBinder with this cell as the receiver, and
 * every owner lookup at the end of the class resolves to the cell itself or to null.
 */
class DescCell : PowerCell<DescCellItem>(), AssemSubscriber {
    var avatarView: AvatarImageView? = null
    var titleView: TuxTextView? = null
    var descWidget: CommentDescWidget? = null
    var hintView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var labelView: TuxTextView? = null
    var taggedPeopleView: TaggedPeopleView? = null
    var anchorView: CommentAnchorView? = null
    var adLabelView: AdLabelView? = null
    /**
     * Avatar edge in pixels, set once in onItemViewCreated from 32 and used as both decode width
     * and height for the avatar request in onBindItemView.
     */
    var avatarSizePx: Int = 0
    /**
     * Author shown in the header for the current bind. It is replaced by the account service's
     * User when the uids match, so the header can show that object instead of the one on the
     * comment.
     */
    var user: User? = null
    /**
     * Built on the first bind that finds a fragment for itemView, then kept for later binds. It
     * stays null, and is retried on the next bind, when no fragment is found; the tagged-people
     * view receives it either way.
     */
    var dataCenter: DataCenter? = null
    /**
     * Recomputed on every bind and passed to the description widget; false when itemView has no
     * context.
     */
    var darkMode: Boolean = false
    /**
     * Memo for getContextSource. Once it holds a value it is never looked up again for this cell.
     */
    var cachedContextSource: CommentContextSource? = null

    /**
     * Comment-list view model, created on first access, which happens in onBindItemView when
     * scopeHolder is read. The scope is set to CellVmScope, so the when picks the cell-scoped
     * providers, which take store, lifecycle, receiver, host and context from this cell. A scope
     * matching no branch throws IllegalArgumentException.
     */
    private val listVm: CommentListAssemVM by run {
        val scope: Any = CellVmScope
        val vmClass = CommentListAssemVM::class
        val keyProvider = ListVmKeyProvider(vmClass)
        val stateInitializer = ListVmStateInitializer()
        when {
            scope == ParentVmScope -> AssemVMLazy<CommentListAssemVM>(
                ParentVmClassProvider(vmClass), keyProvider, ParentVmArgsProvider(),
                ParentStoreOwnerProvider(this), ParentLifecycleOwnerProvider(this), ParentReceiverProvider(this),
                stateInitializer, ParentHostProvider(this), null, ParentContextProvider(this)
            )
            // Unlike the other branches, this one passes EmptyVmArgs and a parent provider, and
            // the class and receiver providers are built without the shared owner.
            scope is SharedVmScope -> {
                val ownerFallback = SharedOwnerFallback(this)
                val receiverProvider = SharedReceiverProvider(this)
                val classProvider = SharedVmClassProvider(vmClass)
                // The owner is resolved lazily and shared by all providers below
                val owner = LazyFactory.create(SharedOwnerResolver(scope, ownerFallback))
                val storeOwnerProvider = SharedStoreOwnerProvider(owner)
                val lifecycleOwnerProvider = SharedLifecycleOwnerProvider(owner)
                val hostProvider = SharedHostProvider(owner)
                val parentProvider = SharedParentProvider(owner)
                val contextProvider = SharedContextProvider(owner)
                AssemVMLazy<CommentListAssemVM>(
                    classProvider, keyProvider, EmptyVmArgs(), storeOwnerProvider, lifecycleOwnerProvider,
                    receiverProvider, stateInitializer, hostProvider, parentProvider, contextProvider
                )
            }
            scope == CellVmScope -> AssemVMLazy<CommentListAssemVM>(
                CellVmClassProvider(vmClass), keyProvider, CellVmArgsProvider(),
                CellStoreOwnerProvider(this), CellLifecycleOwnerProvider(this), CellReceiverProvider(this),
                stateInitializer, CellHostProvider(this), null, CellContextProvider(this)
            )
            // The root branch passes neither a host provider nor a parent provider.
            scope == RootVmScope -> AssemVMLazy<CommentListAssemVM>(
                RootVmClassProvider(vmClass), keyProvider, RootVmArgsProvider(),
                RootStoreOwnerProvider(this), RootLifecycleOwnerProvider(this), RootReceiverProvider(this),
                stateInitializer, null, null, RootContextProvider(this)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Finds the CommentContextSource stored under source_default_key on the owner reached from
     * itemView's view tree, casts it and caches it. When the lookup finds nothing, the cache stays
     * null and the next call searches again, so every caller must handle null. onUserClick calls
     * this several times per click; after the first success each call is just a field read.
     */
    fun getContextSource(): CommentContextSource? {
        if (cachedContextSource == null) {
            val wrapper = SourceFinder.findSource(
                ViewTreeOwners.find(itemView, null), "source_default_key", CommentContextSource::class.java, null
            )
            cachedContextSource = if (wrapper != null) wrapper.source as CommentContextSource? else null
        }
        return cachedContextSource
    }

    /**
     * Releases what binding attached: the anchor controller's ViewModel store is cleared and both
     * the store and scope holder references are dropped. The tagged-people view is then removed
     * from its data center and from EventSubscribers, the same removal onViewDetachedFromWindow
     * performs.
     */
    override fun onDestroy() {
        super.onDestroy()
        val anchor = anchorView
        if (anchor != null) {
            val controller = anchor.controller
            val store = controller.viewModelStore
            if (store != null) {
                store.clear()
            }
            // The controller's eventCenter is not reset here; onBindItemView only creates a new
            // one when it is null.
            controller.viewModelStore = null
            controller.scopeHolder = null
        }
        val tagged = taggedPeopleView
        if (tagged != null) {
            val center = tagged.dataCenter
            if (center != null) {
                center.removeObserver("TAGGED_PEOPLE_ACTION", tagged)
            }
            EventSubscribers.unregister(tagged)
        }
    }

    /**
     * Runs once per inflated view, before any bind. It caches the child views by id, sizes the
     * avatar and gives it a thin themed border, attaches the title and avatar click listeners, and
     * sets the label font. onBindItemView reads every field set here and does not look the views
     * up again.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The 32 here matches the 32 dp target size requested when the avatar image is loaded.
        avatarSizePx = Dimens.toPx(itemView, 32.0f)
        avatarView = itemView.findViewById(R.id.blf)
        titleView = itemView.findViewById(R.id.title)
        descWidget = itemView.findViewById(R.id.ej4)
        hintView = itemView.findViewById(R.id.z5j)
        subtitleView = itemView.findViewById(R.id.en8)
        labelView = itemView.findViewById(R.id.ene)
        taggedPeopleView = itemView.findViewById(R.id.y8n)
        anchorView = itemView.findViewById(R.id.pds)
        adLabelView = itemView.findViewById(R.id.a9q)
        val avatar = avatarView
        if (avatar != null) {
            // The border is applied only when the avatar's hierarchy has rounding params;
            // otherwise the avatar keeps its default look.
            val hierarchy = avatar.hierarchy as GenericHierarchy?
            if (hierarchy != null) {
                val roundingParams = hierarchy.roundingParams
                if (roundingParams != null) {
                    // The border width is 0.5 converted by Dimens. When the context is null or the
                    // theme attribute does not resolve, the border color falls back to 0, which is
                    // a fully transparent ARGB color.
                    roundingParams.setBorderWidth(Dimens.toPxFloat(avatar, 0.5f))
                    val context = context
                    val color = if (context != null) AttrResolver.resolveColor(R.attr.ns, context) else null
                    roundingParams.borderColor = color ?: 0
                }
            }
        }
        val title = titleView
        if (title != null) {
            // The click listeners are attached here once per view, not on each bind, and each
            // receives this cell.
            ViewHelpers.attachClickListener(TitleClickListener(this), title)
        }
        val avatarTarget = avatarView
        if (avatarTarget != null) {
            ViewHelpers.attachClickListener(AvatarClickListener(this), avatarTarget)
        }
        val label = labelView
        if (label != null) {
            TextStyles.prepare(label)
            // The experiment flag picks the label font: the scaled font when enabled, otherwise
            // the fixed Tux font id.
            if (FontExperiment.isEnabled()) {
                TextStyles.applyScaledFont(label)
            } else {
                label.setTuxFont(62)
            }
        }
        // Gives screen readers the avatar and username roles for the two header views.
        AccessibilityHelper.setRole(avatarView, AccessibilityRole.AVATAR, 0.0f, null, 12)
        AccessibilityHelper.setRole(titleView, AccessibilityRole.USERNAME, 0.0f, null, 12)
    }

    /**
     * Runs each time the row is attached to the window. It plays a background fade when the list
     * was opened with the desc-click marker cid, subscribes the tagged-people view, and styles the
     * anchor group built by the last bind. It pairs with onViewDetachedFromWindow.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val source = getContextSource()
        if (source != null) {
            val listModel = source.listModel
            if (listModel != null) {
                val insertCid = listModel.insertCid
                // Only the literal marker cid triggers the fade; a null insertCid or any other cid
                // leaves the background untouched.
                if (insertCid != null && TextUtils.equals(insertCid, "bubble_desc_click_faker_cid")) {
                    val highlight = AttrResolver.resolveColor(R.attr.a10, itemView.context)
                    if (highlight != null) {
                        // Fade the highlight out when the panel was opened from the desc bubble
                        val animator = ObjectAnimator.ofInt(itemView, "backgroundColor", highlight, 0)
                        // The fade takes 3000 ms, starts 150 ms after attach and ends at color 0,
                        // which is transparent.
                        animator.duration = 3000L
                        // ArgbEvaluator blends the color channels separately. Plain integer
                        // interpolation between two color ints would pass through unrelated
                        // colors.
                        animator.setEvaluator(ArgbEvaluator())
                        animator.startDelay = 150L
                        animator.start()
                    }
                }
            }
        }
        val tagged = taggedPeopleView
        if (tagged != null) {
            val center = tagged.dataCenter
            if (center != null) {
                // Each attach registers this pair, and onViewDetachedFromWindow and onDestroy
                // remove the same pair.
                center.observe("TAGGED_PEOPLE_ACTION", tagged, false)
            }
            EventSubscribers.register(tagged)
        }
        val anchor = anchorView
        if (anchor != null) {
            val controller = anchor.controller
            val group = controller.anchorGroup
            // The group exists only after onBindItemView has run on this controller; without it
            // nothing is styled.
            if (group != null) {
                val reporter = controller.eventReporter
                // Exceptions thrown while styling are caught by runCatching, so an anchor that
                // fails to style does not stop the attach.
                runCatching {
                    // With the experiment on, every anchor is styled and gets an event_show event
                    // marked as coming from the comment panel. With it off, only the first anchor
                    // is styled and no show event is posted here.
                    if (AnchorStyleExperiment.isEnabled()) {
                        runCatching {
                            for (anchorItem in group.getAnchors()) {
                                val resolver = anchorItem.getSpec().getStyleResolver()
                                // An anchor whose spec resolver is an AnchorMessageResolver
                                // resolves its own style. Any other anchor gets the group style
                                // computed from the first anchor, with the flag true when the
                                // picked anchor's display count exceeds 1. For example, a display
                                // count of 2 gives true, while a count of 1 or no pick gives
                                // false.
                                val style = if (AnchorStyleExperiment.isEnabled() && resolver is AnchorMessageResolver) {
                                    resolver.resolve(anchorItem)
                                } else {
                                    val first = CollectionHelpers.first(group.getAnchors())
                                    val second = CollectionHelpers.pickOrNull(group.getAnchors())
                                    AnchorStyles.compute(group, first, second != null && second.getDisplayCount() > 1)
                                }
                                anchorItem.applyStyle(style)
                                // A null result skips posting. The event goes through the
                                // reporter's event center, which onBindItemView points at the
                                // controller's center.
                                val event = AnchorEvents.create("event_show") as AnchorEvent?
                                if (event != null) {
                                    event.fromComment = true
                                    val center = reporter.eventCenter
                                    if (center != null) {
                                        center.post(event, anchorItem)
                                    }
                                }
                            }
                        }
                    } else {
                        // With the experiment off, the same group-style computation as the
                        // fallback above is applied to the first anchor only.
                        val first = CollectionHelpers.first(group.getAnchors())
                        val second = CollectionHelpers.pickOrNull(group.getAnchors())
                        first.applyStyle(AnchorStyles.compute(group, first, second != null && second.getDisplayCount() > 1))
                        first
                    }
                }
                for (anchorItem in group.getAnchors()) {
                }
            }
        }
    }

    /**
     * Undoes the tagged-people registration made in onViewAttachedToWindow; anchor state is left
     * as it is.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val tagged = taggedPeopleView
        if (tagged != null) {
            val center = tagged.dataCenter
            if (center != null) {
                center.removeObserver("TAGGED_PEOPLE_ACTION", tagged)
            }
            EventSubscribers.unregister(tagged)
        }
    }

    /**
     * Fills the row in a fixed order: data center, author header, description widget, ad label,
     * anchors, tagged people, then the perf hook. Reused views are reset before they are filled,
     * so nothing from the previously bound item carries over.
     */
    override fun onBindItemView(descItem: DescCellItem) {
        val data = descItem.comment
        // The data center is built from the first fragment found for itemView and then reused; the
        // null check keeps later binds from rebuilding it.
        if (dataCenter == null) {
            val fragment = FragmentFinder.find(itemView)
            if (fragment != null) {
                dataCenter = DataCenter.create(ViewModelProviders.of(fragment), fragment)
            }
        }
        // The author is read from the cell's item property, while the rest of the bind reads
        // descItem.
        val current = item
        val currentComment = current?.comment
        user = currentComment?.user
        AccountService.ensureInitialized()
        val curUser = AccountService.instance.userService().curUser
        val uid = curUser.uid
        // When the author is the signed-in account, the account's User replaces the comment's
        // copy. For example, curUser uid 42 and author uid 42 gives curUser, while author uid 7
        // keeps the comment's user. A null author makes user?.uid null, so the swap happens only
        // if curUser.uid is also null.
        if (uid == user?.uid) {
            user = curUser
        }
        val boundUser = user
        // Text for the ad label. It stays empty unless the raw ad carries a label name.
        var labelText = ""
        if (boundUser != null) {
            // The avatar request asks for a 32 dp target, decodes to an avatarSizePx square with
            // resizing on, and is then submitted. With no author, the avatar and title are not
            // touched on this bind.
            val request = ImageLoader.load(AvatarUrlMapper.map(boundUser.avatarThumb))
            request.targetSize(UnitConverter.dpToPx(32.0f, itemView.context))
            request.options(ImageOptions.of(100))
            request.width = avatarSizePx
            request.height = avatarSizePx
            request.resizeEnabled = true
            request.into(avatarView)
            ViewHelpers.submit(request)
            val title = titleView
            if (title != null) {
                val eventType = currentComment?.mobParams?.eventType
                // The display name depends on the comment's event type, taken from its mob params.
                val name = NameFormatter.format(boundUser, eventType, true, true)
                val nameColor = AttrResolver.resolveColor(R.attr.a2d, itemView.context)
                // The primary name color falls back to 0 when the theme attribute does not
                // resolve; the secondary color falls back to the fixed int passed below.
                val color = nameColor ?: 0
                val secondaryColor = AttrResolver.resolveColor(R.attr.a2a, itemView.context)
                NicknameBinder.bind(color, secondaryColor ?: -16777216, title, name)
            }
            // The resource string is formatted with an empty argument and then trimmed, so
            // whitespace around the empty placeholder does not reach the subtitle.
            subtitleView?.text = ViewHelpers.formatString(
                itemView.resources.getString(2131829520), *arrayOf<Any>("")
            ).trim()
            // The verify badge is bound to the title view from the author's custom and enterprise
            // verification fields.
            VerifyBadgeBinder.bind(
                itemView.context, boundUser.customVerify, boundUser.enterpriseVerifyReason, titleView
            )
        }
        val context = itemView.context
        darkMode = context != null && DarkModeChecker.isDarkMode(context)
        val aweme = data.aweme
        val hint = hintView
        if (hint != null) {
            // The hint view is hidden on every bind; 8 is View.GONE.
            ViewHelpers.setViewVisibility(hint, 8)
        }
        val desc = descWidget
        if (desc != null) {
            // Every per-item field of the description widget is reset before bind: collapsed, not
            // animating, unmeasured, at most 4 collapsed lines, collapsible, and no translation or
            // cached text. Without this reset, the expansion and measured heights of the previous
            // post would apply to the new one.
            desc.boundAweme = null
            desc.textWidth = 0
            desc.mobParams = null
            desc.lineCount = 0
            desc.collapsedHeight = 0
            desc.expanded = false
            desc.animating = false
            desc.measured = false
            desc.maxCollapsedLines = 4
            desc.collapsible = true
            desc.hasTranslation = false
            desc.translatedText = null
            desc.originalText = null
            desc.descText = null
            desc.expandedHeight = 0
            desc.startHeight = 0
            desc.toggleView.text = desc.context.getString(2131825402)
            CommonUtils.hideView(desc.translateView)
            desc.setEnableToggle(true)
            desc.setDarkMode(darkMode)
            // The type label is chosen in order: the alternate-desc type first, then photo mode,
            // then the default. A post that matches both of the first two therefore gets the
            // alternate-desc text.
            val typeLabel = if (AwemeTypes.isAltDescType(aweme)) {
                itemView.resources.getString(2131848861)
            } else if (aweme.isPhotoMode()) {
                itemView.resources.getString(2131840988)
            } else {
                itemView.context.getString(2131834754)
            }
            desc.bind(aweme, data.mobParams, typeLabel)
        }
        val adLabel = adLabelView
        if (adLabel != null) {
            // The ad label is shown only for ad-traffic posts whose raw ad reports the right
            // style; otherwise it is hidden. A missing raw ad, label or name only leaves the text
            // empty.
            if (aweme.isAdTraffic() && aweme.awemeRawAd.isRightStyle()) {
                val model = AdLabelModel()
                val config = AdLabelConfig()
                config.model = model
                val rawAd = aweme.awemeRawAd
                if (rawAd != null) {
                    val label = rawAd.label
                    if (label != null) {
                        val labelName = label.labelName
                        if (labelName != null) {
                            labelText = labelName
                        }
                    }
                }
                val backgroundColor = CommonUtils.resolveThemeColor(R.attr.bs, R.color.ak, adLabel.context)
                config.model?.backgroundColor = backgroundColor
                // The label gets a 2 dp corner radius, its text is capped at a max width of 72,
                // and the background comes from the theme with a color-resource fallback.
                val cornerRadius = DpUtils.dpToPxFloat(2)
                config.model?.cornerRadius = cornerRadius
                val textModel = config.model
                if (textModel != null) {
                    textModel.text = labelText
                    textModel.maxWidth = 72
                }
                val themeTextColor = AttrResolver.resolveColor(R.attr.a2d, adLabel.context)
                // The text color comes from the theme attribute when it resolves, otherwise from a
                // fixed color resource.
                val textColor = themeTextColor ?: adLabel.resources.getColor(R.color.di)
                config.model?.textColor = textColor
                val labelModel = config.model
                if (labelModel != null) {
                    CommonUtils.showView(adLabel)
                    adLabel.bind(labelModel)
                    val listener: View.OnClickListener = AdLabelClickListener(aweme, adLabel)
                    // Click handling is layered: AdLabelClickListener, wrapped in
                    // ClickGuardWrapper when ClickGuardConfig.enabled, then wrapped in
                    // TrackedClickListener, which is the listener the view finally gets.
                    val guarded: View.OnClickListener =
                        if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
                    val tracked = TrackedClickListener(guarded)
                    // When the injection state reports offline, the injector handles the label's
                    // listener before the tracked listener is set.
                    if (ViewInjectionState.instance.isOffline()) {
                        ViewInjector.instance.injectViewListener(adLabel)
                    }
                    adLabel.setOnClickListener(tracked)
                } else {
                    CommonUtils.hideView(adLabel)
                }
            } else {
                CommonUtils.hideView(adLabel)
            }
        }
        // The view-more button starts hidden on every bind, before the layout listener below is
        // added.
        anchorView?.setViewMoreVisible(false)
        val anchor = anchorView
        if (anchor != null) {
            // This is the first read of listVm, so it creates the view model. Its scopeHolder is
            // handed to the controller, with the owner found on the anchor's view tree as the
            // fallback when it is null.
            val scopeHolder = listVm.scopeHolder
            anchor.item = data
            val unfolded = !data.isAnchorsFold
            // The tag layout is limited to 1 line only when folding is enabled and the item is
            // folded; otherwise it allows up to 100 lines. For example, foldEnabled true with
            // isAnchorsFold true gives 1, and either one false gives 100.
            if (anchor.foldEnabled && !unfolded) {
                anchor.tagLayout.setMaxTagLines(1)
            } else {
                anchor.tagLayout.setMaxTagLines(100)
            }
            val boundItem = anchor.item
            // anchor.item was just set to data, so this copies data.isAnchorsFold; the true
            // default applies only when item is null.
            anchor.folded = if (boundItem != null) boundItem.isAnchorsFold else true
            val host = ContextUtils.findHostActivity(anchor.context)
            val page = if (host != null) currentPage(host) else null
            val fragment = page as? Fragment
            val service = pluggableSpi(IDetailFeedSafService::class.java)
            val hostFragment = service?.resolveFragment(fragment)
            val layoutListener = AnchorLayoutListener(anchor)
            // When the pluggable service resolves a host fragment, the layout listener is
            // registered through the fragment-aware helper; otherwise it goes straight onto the
            // tag layout's observer.
            if (hostFragment != null) {
                addGlobalLayoutListenerSafely(layoutListener, anchor.tagLayout.viewTreeObserver, hostFragment)
            } else {
                ViewHelpers.addGlobalLayoutListener(anchor.tagLayout.viewTreeObserver, layoutListener)
            }
            if (anchor.foldEnabled) {
                ViewHelpers.setOnClick(anchor.viewMoreButton, ViewMoreClickListener(anchor))
            }
            val controller = anchor.controller
            controller.scopeHolder = scopeHolder ?: ViewTreeOwners.find(anchor, null)
            // The event center is created once per controller and reused on later binds, and the
            // reporter is pointed at it on every bind.
            if (controller.eventCenter == null) {
                controller.eventCenter = AnchorEventCenters.obtain(ViewModelProvider(controller), this)
            }
            controller.eventReporter.eventCenter = controller.eventCenter
            AccessibilityHelper.setRole(anchor.viewMoreButton, AccessibilityRole.BUTTON, 0.0f, null, 12)
            val anchorController = anchor.controller
            // requireNotNull throws IllegalArgumentException when no Activity can be reached from
            // the anchor's context, which aborts the rest of the bind.
            val activity = requireNotNull(ContextUtils.findActivity(anchor.context))
            val anchorAweme = data.aweme
            val eventType = data.mobParams.eventType
            // The log extra carries only the request id from the item's mob params.
            val logExtra = JSONObject().put("request_id", data.mobParams.requestId)
            val params = AnchorParams(anchorAweme, activity, eventType, logExtra, false, null, null, null)
            // A new group is built on every bind under the comment_anchor key and replaces the
            // controller's previous group; onViewAttachedToWindow later reads this group for
            // styling.
            val group = AnchorGroups.create(anchorController.scopeHolder, params, "comment_anchor", null, null)
            data.aweme.aid
            anchorController.anchorGroup = group
            val eventCenter = anchorController.eventCenter
            if (eventCenter != null) {
                // The controller's center is cleared before the new group is bound to it.
                eventCenter.clear()
                group.bindEventCenter(eventCenter)
            }
            val renderController = anchor.controller
            // The anchor view is shown first and hidden again when the group has no anchors; a
            // null group leaves it shown.
            CommonUtils.showView(anchor)
            val renderGroup = renderController.anchorGroup
            if (renderGroup != null) {
                if (renderGroup.getCount() == 0) {
                    CommonUtils.hideView(anchor)
                } else {
                    val reporter = renderController.eventReporter
                    val flowView = anchor.getFlowView()
                    val anchors = renderGroup.getAnchors()
                    val itemViewFactory = AnchorItemViewFactory(anchor)
                    val itemBinder = AnchorItemBinder(renderGroup, reporter)
                    // The flow view is visible only when the anchor list is non-null and
                    // non-empty.
                    if (anchors != null && !anchors.isEmpty()) {
                        ViewHelpers.applyVisibility(0, flowView)
                    } else {
                        ViewHelpers.applyVisibility(8, flowView)
                    }
                    // Children are rebound when the view's tag is not equal to the anchors list.
                    // For example, 3 anchors with 5 existing children rebind children 0 to 2 and
                    // hide 3 and 4. With only 1 existing child, child 0 is rebound and 2 new views
                    // are created, added and bound.
                    if (flowView.tag != anchors && anchors != null) {
                        // Reuse existing children, create missing ones and hide the surplus
                        anchors.forEachIndexed { index, anchorItem ->
                            val child = flowView.getChildAt(index)
                            if (child == null) {
                                val created = itemViewFactory.invoke()
                                flowView.addView(created)
                                itemBinder.invoke(created, anchorItem, index)
                            } else {
                                ViewHelpers.changeVisibility(0, child)
                                itemBinder.invoke(child, anchorItem, index)
                            }
                        }
                        // Surplus children are kept but set to GONE (8), so a longer list later
                        // can reuse them.
                        if (flowView.childCount > anchors.size) {
                            for (index in anchors.size until flowView.childCount) {
                                ViewHelpers.changeVisibility(8, flowView.getChildAt(index))
                            }
                        }
                    } else {
                        flowView.tag = anchors
                    }
                }
            }
        }
        val tagged = taggedPeopleView
        if (tagged != null) {
            // The tagged-people view receives the data center, which is null when no fragment was
            // found.
            tagged.bind(dataCenter, data)
        }
        // The perf monitor is told once the whole bind has finished.
        CommentPerfMonitorUtil.onDescBound()
    }

    /**
     * The row layout is inflated with the parent's context and the parent, and false is passed as
     * the last argument.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        return ViewHelpers.inflate(ViewHelpers.layoutInflater(group.context), R.layout.a3m, group, false)
    }

    /**
     * Opens the profile of the clicked user and reports the click: a head-click event always, plus
     * a card action when the comment rules allow it. It then posts a feed event and may finish the
     * host activity. Nothing happens for a null user or an empty uid.
     */
    fun onUserClick(user: User?, enterFrom: String?) {
        val current = item
        val comment = current?.comment
        if (user == null) {
            return
        }
        if (!TextUtils.isEmpty(user.uid)) {
            val context = itemView.context
            val profileEventType = getContextSource()?.commonModel?.eventType
            CommonUtils.openUserProfile(
                user, context, profileEventType, null, "click_head", CardShowType.RELATION_LABEL,
                "comment_panel", null, null, null, 31628
            )
            // With no comment, shouldReport is null. The head-click report then receives false and
            // the card action is skipped; only an explicit true triggers the card action.
            val shouldReport = if (comment != null) {
                val sourceAweme = getContextSource()?.aweme()
                CommentCardRules.shouldReport(comment, sourceAweme, getContextSource()?.eventType())
            } else {
                null
            }
            val source = getContextSource()
            val reported = shouldReport ?: false
            val cid = comment?.cid
            CommentTracker.reportHeadClick(user, source, reported, "click_head", cid, null)
            if (shouldReport == true) {
                val cardEventType = getContextSource()?.commonModel?.eventType
                val actionType = CardActionType.ENTER_PROFILE
                CommentTracker.reportCardAction(
                    cardEventType, comment, actionType, "click_head", getContextSource()?.aweme()
                )
            }
            // The feed event is posted on every handled click, carrying the source's aweme, which
            // is null when no context source is found.
            EventDispatcher.post(FeedEvent(36, getContextSource()?.aweme()))
            val hostContext = itemView.context
            // When the host context asks to be finished, the activity of the fragment found from
            // itemView is finished after the profile has opened. Without a fragment or an
            // activity, nothing is finished.
            if (hostContext != null && ActivityChecks.shouldFinishHost(hostContext)) {
                val fragment = FragmentFinder.find(itemView)
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * The receiver passed to every variant is this cell; only the two-property variant passes the
     * model before the cell.
     */
    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: MainScheduler<S>,
        onError: ((Throwable) -> Unit)?,
        onChange: AssemReceiver.(S) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(this, model, config, onError, onChange)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, model, prop, config, onError, onChange)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(this, model, prop, config, onError, onChange)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: MainScheduler<Pair2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback3<in AssemReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        // The properties are passed last here, after the callback, unlike the other select
        // variants.
        return AssemEventBinder.selectSubscribePair(model, this, config, onError, onChange, prop1, prop2)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: MainScheduler<Triple2<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback4<in AssemReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, onChange)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: MainScheduler<Quad<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback5<in AssemReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeQuad(
            this, model, prop1, prop2, prop3, prop4, config, onError, onChange
        )
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: MainScheduler<Quint<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeQuint(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChange
        )
    }

    /**
     * The actual lifecycle owner, its holder, the receiver and the receiver holder all resolve to
     * this cell.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }

    override fun getActualReceiver(): AssemReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> {
        return this
    }

    /**
     * No host lifecycle owner is provided, and getReceiverForHostVM below is null too, so there is
     * nothing at host level to bind to.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): AssemReceiver? {
        return null
    }

    /**
     * Returns true for every instance of this cell.
     */
    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }
}
