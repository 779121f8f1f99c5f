/*
 * Binds one video entry of a horizontal video list inside a bot card: it sizes and styles the
 * cell, loads the cover, fills product or description text, author and like count, and sends a
 * click event. onCreateItemView inflates the layout, onItemViewCreated hooks visibility and attach
 * observers, onBindItemView stores the model in boundItem and drives all view setup, and unBind
 * clears cover state and drops the highlight registration. The cover reaches loadCover directly on
 * bind, later through pendingCoverLoad and tryLoadCover, or from the attach listener in lite mode.
 * Child views are looked up lazily by id and reused across binds.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videolist

import app.ui.AbilityLocator
import app.ui.ArrayUtils
import app.ui.AttachListener
import app.ui.AttachObserver
import app.ui.AttrResolver
import app.ui.AuthorDisplayExperiment
import app.ui.AuthorDisplayState
import app.ui.BackgroundFlags
import app.ui.CardAbilityConfig
import app.ui.CardLayoutDirection
import app.ui.CardStats
import app.ui.CardTypeMapper
import app.ui.CellFlags
import app.ui.CellLayoutConfig
import app.ui.CellLongClickListener
import app.ui.CellTouchListeners
import app.ui.ChatSessionInfo
import app.ui.CornerDrawableFactory
import app.ui.CornerRounding
import app.ui.CountFormatter
import app.ui.CoverBinder
import app.ui.CoverLoadExperiment
import app.ui.CoverSizeConstants
import app.ui.DimenUtils
import app.ui.DisplayTextBase
import app.ui.DpConverter
import app.ui.EdgelessStyle
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyImageView
import app.ui.HighlightAnim
import app.ui.ImageHierarchy
import app.ui.ImageLoadRequest
import app.ui.ImageLoader
import app.ui.ImmersiveFlag
import app.ui.InflateFlags
import app.ui.ItemViewHighlightAnim
import app.ui.LayoutParamsFlag
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.LiteModeCheck
import app.ui.MapOperations
import app.ui.OutlineProviders
import app.ui.PreloadInflater
import app.ui.ProductText
import app.ui.ProtocolRegistry
import app.ui.RankLayoutExperiment
import app.ui.RawKeyframe
import app.ui.SessionRecorder
import app.ui.SessionSignal
import app.ui.SingletonMaps
import app.ui.StringBuilderUtils
import app.ui.TakoEventReporter
import app.ui.TuxIconParams
import app.ui.UnmatchedBranchException
import app.ui.VideoCellModel
import app.ui.VideoTextUtils
import app.ui.ViewHelpers
import app.ui.ViewOutlines
import app.ui.ViewShadow
import app.ui.ViewVisibility
import app.ui.ViewVisibilityObserver

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoHighLightAnimProtocol
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.ProductAnchor
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import scope.FragmentScopes

import kotlin.text.b0

import online.lihon.tiktok.R

class TakoVideoItemCell : PowerCell<ListItem>(), ITakoHighLightAnimProtocol {
    /**
     * Cache used by getCardAbility only when featureFlag is zero or positive; it stays null until
     * a fragment scope exists and the lookup succeeds.
     */
    var cardAbility: TakoCardAbility? = null
    /**
     * Model from the latest onBindItemView. Deferred cover loads read it when they run, so they
     * use the item bound at that moment. unBind does not clear it.
     */
    var boundItem: VideoCellModel? = null
    /**
     * Key of the last cover loaded, built as awemeId, '#', then the first cover URL or nothing.
     * unBind clears it so a rebound cell loads again even for the same cover.
     */
    var lastCoverKey: String? = null
    /**
     * Set when onBindItemView defers the cover. While it is false, tryLoadCover returns at once.
     */
    var pendingCoverLoad = false
    /**
     * Read once per cell. A negative value selects lazyCardAbility, and any other value selects
     * the manual cardAbility cache.
     */
    val featureFlag: Int = CardAbilityConfig.mode
    val trackedKeys: MutableSet<String> = LinkedHashSet()

    // In lite mode the cover is loaded from this listener instead of on bind
    val attachListener: LazyValue = LazyFactory.create {
        // Loads the cover of whatever item is bound when the view attaches. Nothing happens if no
        // item has been bound yet.
        AttachListener { boundItem?.let { loadCover(it) } }
    }

    /**
     * Scratch rect filled by getGlobalVisibleRect on every tryLoadCover check, so no new Rect is
     * made per call.
     */
    val visibleRect = Rect()

    /**
     * Built only when featureFlag is negative, otherwise null. getCardAbility dereferences it only
     * on that same negative branch.
     */
    val lazyCardAbility: LazyValue? = if (featureFlag < 0) LazyFactory.create {
        val scope = FragmentScopes.of(this)
        if (scope == null) null else AbilityLocator.find(scope, TakoCardAbility::class.java, null)
    } else null

    /**
     * Each view lookup below calls findViewById on itemView the first time its value is read. No
     * lookup may be read before onCreateItemView has produced the item view.
     */
    val iconView: LazyValue = LazyFactory.create {
        itemView.findViewById<TuxIconView>(R.id.dur)
    }
    val coverImageView: LazyValue = LazyFactory.create {
        itemView.findViewById<SmartImageView>(R.id.dtq)
    }
    val backgroundView: LazyValue = LazyFactory.create {
        itemView.findViewById<View?>(R.id.dta)
    }
    val titleView: LazyValue = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.ds5)
    }
    val infoView: LazyValue = LazyFactory.create {
        itemView.findViewById<View>(R.id.dux)
    }
    val diggContainer: LazyValue = LazyFactory.create {
        itemView.findViewById<View>(R.id.dtj)
    }
    val productContainer: LazyValue = LazyFactory.create {
        itemView.findViewById<View>(R.id.dug)
    }
    val productLabelView: LazyValue = LazyFactory.create {
        itemView.findViewById<View>(R.id.dsj)
    }
    val productTextView: LazyValue = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.dul)
    }
    val avatarContainer: LazyValue = LazyFactory.create {
        itemView.findViewById<View>(R.id.dsm)
    }
    val avatarImageView: LazyValue = LazyFactory.create {
        itemView.findViewById<SmartImageView>(R.id.dsl)
    }
    val nicknameView: LazyValue = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.dsg)
    }
    val verifyIconView: LazyValue = LazyFactory.create {
        itemView.findViewById<TuxIconView>(R.id.dum)
    }

    override fun getHighlightPosition(): Int {
        return 1000
    }

    /**
     * A message passes the type filter when its mix feed card type is 3 or 13, or when msgType is
     * 3 and the sender is not self. Then the result is true only if highlightPosition equals the
     * bound model's index. For example, card type 3 with highlight 2 and cell index 2 gives true,
     * and a null message gives false.
     */
    override fun shouldHighlight(message: Message?, highlightPosition: Int): Boolean {
        if (message != null) {
            val feed = message.getMixFeed()
            if (feed == null || feed.cardType != 3) {
                val feed1 = message.getMixFeed()
                if ((feed1 == null || feed1.cardType != 13) && (message.msgType != 3 || message.sender.isSelf)) {
                    return false
                }
            }
            // The nullable cast makes a cell with no bound item return false.
            val cellItem = item as VideoCellModel?
            if (cellItem != null && highlightPosition == cellItem.index) {
                return true
            }
        }
        return false
    }

    fun loadCover(cpz: VideoCellModel) {
        // Skip reload if the cover key is unchanged
        if (((CellFlags.SETTING.value as Number).toInt() and 1) != 0) {
            // For example, awemeId "7" with an empty cover URL list gives the key "7#", so a
            // second load of that same item is skipped while the flag bit is set.
            val builder = StringBuilderUtils.obtain().append(cpz.item.awemeId).append('#')
            val firstUrl: String? = ListUtils.firstOrNull(cpz.item.cover.urlList)
            val newKey = StringBuilderUtils.release(builder.append(firstUrl ?: ""))
            if (newKey == lastCoverKey) {
                return
            }
            lastCoverKey = newKey
        }
        // Outside lite mode the old drawable is cleared first, so a recycled cell does not keep
        // showing the previous item's cover while the new one loads.
        if (!LiteModeCheck.isEnabled()) {
            (coverImageView.value as HierarchyImageView).setImageDrawable(null)
        }
        val coverView = coverImageView.value as SmartImageView
        val video: TakoVideoItem = cpz.item
        val ability = getCardAbility()
        // The card type becomes text, or null if the ability, message, mix feed or card type is
        // missing.
        val cardType = ability?.getMessage()?.getMixFeed()?.cardType?.toString()
        val scope = FragmentScopes.of(this)
        // Falls back to an empty map when there is no fragment scope or no context ability.
        val commonParams: Map<String, String> =
            scope?.let { AbilityLocator.find(it, ITakoContextAbility::class.java, null) }?.getCommonParams()
                ?: MapOperations.empty()
        CoverBinder.bind(coverView, video, cardType, commonParams, null, CoverSizeConstants.CARD)
    }

    /**
     * Returns true when nothing is pending or the load was started. It returns false only when not
     * forced and the item view is not shown or has no visible area. In that case pendingCoverLoad
     * stays set, so the view post, the visibility observer or the session callback can retry. The
     * flag is cleared before loading, so later triggers become no-ops.
     */
    fun tryLoadCover(forceLoad: Boolean): Boolean {
        if (!pendingCoverLoad) return true
        if (!forceLoad) {
            if (!itemView.isShown || !itemView.getGlobalVisibleRect(visibleRect)) {
                return false
            }
        }
        pendingCoverLoad = false
        val cpz = boundItem
        if (cpz != null) loadCover(cpz)
        return true
    }

    fun getCardAbility(): TakoCardAbility? {
        if (featureFlag < 0) {
            return lazyCardAbility!!.value as TakoCardAbility?
        }
        // The manual path looks the ability up again on each call while the cache is null and
        // keeps the first non-null result. With no scope it stores null, so the next call tries
        // again.
        var ability = cardAbility
        if (ability == null) {
            val scope = FragmentScopes.of(this)
            if (scope != null) {
                ability = AbilityLocator.find(scope, TakoCardAbility::class.java, null)
            }
            cardAbility = ability
        }
        return ability
    }

    /**
     * Sends the card click event for this video. It returns silently if the scope, context
     * ability, session signal or current session is missing.
     */
    fun withExtraEventParam(cpz: VideoCellModel) {
        val scope = FragmentScopes.of(this) ?: return
        val contextAbility = AbilityLocator.find(scope, ITakoContextAbility::class.java, null) ?: return
        val sessionSignal: SessionSignal<ChatSessionInfo> = contextAbility.getSessionSignal() ?: return
        val q: ChatSessionInfo = sessionSignal.current() ?: return
        val msg: Message? = getCardAbility()?.getMessage()
        val reporter = TakoEventReporter.INSTANCE
        // Missing session strings become empty strings. Because toString is called on a nullable
        // value, botId becomes the text "null" when there is no message.
        val conversationId = q.conversationId ?: ""
        val chatSessionId = q.chatSessionId ?: ""
        val uuid = msg?.uuid ?: ""
        val sourceType = q.sourceType ?: ""
        val entranceId = q.entranceId ?: ""
        val botId = msg?.botId.toString()
        val actionId = msg?.actionId
        val subSessionId = msg?.subSessionId
        val pageSource = q.pageSource
        // For example, key "abc" at index 3 gives "abc_3".
        val itemKey = StringBuilderUtils.release(StringBuilderUtils.obtain().append(cpz.key).append('_').append(cpz.index))
        val awemeId = cpz.item.awemeId
        val index = cpz.index
        val stats: CardStats? = cpz.stats
        val firstMetric = stats?.firstMetric
        val thirdMetric = stats?.thirdMetric
        val cardIndex = getCardAbility()?.getCardIndex()?.toString()
        val cardTypeName = CardTypeMapper.toName(getCardAbility()?.getMessage()?.getMixFeed()?.cardType)
        val coverUrl: String = ListUtils.firstOrNull(cpz.item.cover.urlList) ?: ""
        val answerMode = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default"
        // The answer index is one-based, so selectedAnswerIndex 0 is reported as 1. It is null
        // when the message is not multi-answer.
        val answerIndex: Int? = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) {
            getCardAbility()?.getMessage()?.let { it.selectedAnswerIndex + 1 }
        } else {
            null
        }
        val video = cpz.item
        val awemeType = video.awemeType
        val secondMetric = cpz.stats?.secondMetric
        val itemRequestKey = TakoEventReporter.buildItemKey(q.sourceType, msg?.uuid, video.awemeId)
        val enterFrom = q.enterFrom
        val groupId = cpz.item.awemeId
        // component_type is always sent. group_id is added only when awemeId is non-empty.
        val extraParams: Map<String, String> = if (groupId.length == 0) COMPONENT_PARAMS
        else MapOperations.plus(COMPONENT_PARAMS, Pair("group_id", groupId))
        TakoEventReporter.reportCardClick(reporter, conversationId, chatSessionId, uuid, sourceType, entranceId, enterFrom,
            botId, actionId, subSessionId, pageSource, "video", awemeId, cardIndex, cardTypeName, coverUrl,
            null, null, itemKey, answerMode, answerIndex, index, firstMetric, thirdMetric, null, awemeType, null,
            secondMetric, itemRequestKey, extraParams, false, 0, "tikbot", 0, null, 1157857280, 4)
    }

    override fun getHighlightAnim(highlightPosition: Int): HighlightAnim {
        // The highlight animates the whole item view.
        return ItemViewHighlightAnim(itemView)
    }

    override fun isClosed(): Boolean {
        return true
    }

    override fun onBindItemView(model: ListItem) {
        val cpz = model as VideoCellModel
        this.boundItem = cpz
        // Registers this cell as a highlight protocol in the fragment scope so the card can reach
        // it. unBind removes the registration.
        val scope = FragmentScopes.of(this)
        if (scope != null) {
            ProtocolRegistry.register(scope, ITakoHighLightAnimProtocol::class.java,
                ArrayUtils.asList(arrayOf<ITakoHighLightAnimProtocol>(this)))
        }
        val resolvedCellW = CellLayoutConfig.cellWidth()
        val resolvedCellH = CellLayoutConfig.cellHeight()
        // With the flag off, the existing layout params are overwritten without a null check. With
        // it on, params are created when missing and written only when the size differs.
        if (!(LayoutParamsFlag.SETTING.value as Boolean)) {
            val params = itemView.layoutParams
            params.width = resolvedCellW
            params.height = resolvedCellH
        } else {
            val params = itemView.layoutParams
            if (params == null) {
                ViewHelpers.setLayoutParams(itemView, ViewGroup.LayoutParams(resolvedCellW, resolvedCellH))
            } else if (params.width != resolvedCellW || params.height != resolvedCellH) {
                params.width = resolvedCellW
                params.height = resolvedCellH
            }
        }

        // Uses the configured radius, or the dimension resource when none is configured.
        val cornerRadius: Float = CellLayoutConfig.cornerRadius()
            ?: itemView.context.resources.getDimensionPixelSize(R.dimen.ba).toFloat()

        // The cover itself is rounded only when the rounded-cover config is on. The outline below
        // clips the whole item either way.
        if (CellLayoutConfig.isRoundedCover()) {
            val hierarchy = (coverImageView.value as HierarchyImageView).hierarchy as ImageHierarchy?
            if (hierarchy != null) {
                val rounding = CornerRounding()
                rounding.setRadius(cornerRadius)
                hierarchy.setRounding(rounding)
            }
        }

        ViewShadow.setElevation(itemView, 0f)
        ViewOutlines.apply(itemView, OutlineProviders.roundRect(cornerRadius))
        val edgeless = EdgelessStyle.SETTING.value as Boolean
        val backgroundBuilder = GradientDrawableBuilder()
        // When not edgeless, a 0.5dp stroke is drawn, the background radius grows by that width,
        // and the same inset pads each side so content sits inside the stroke. For example, if
        // 0.5dp converts to 1px, a radius of 8px gives a background radius of 9px and 1px of
        // padding.
        backgroundBuilder.cornerRadius = if (!edgeless) cornerRadius + DpConverter.toPx(0.5) else cornerRadius
        if (!edgeless) {
            backgroundBuilder.strokeColor = AttrResolver.resolveColor(R.attr.a0o, itemView.context)
            backgroundBuilder.strokeWidth = DimenUtils.round(DpConverter.toPx(0.5))
        }
        if (ImmersiveFlag.SETTING.value as Boolean) {
            backgroundBuilder.colorAttr = R.attr.bv
        }
        itemView.background = backgroundBuilder.build(itemView.context)
        val inset = if (edgeless) 0 else DimenUtils.round(DpConverter.toPx(0.5))
        itemView.setPadding(inset, inset, inset, inset)

        // The click reports through withExtraEventParam using the model captured at this bind.
        ViewHelpers.setClickListener(View.OnClickListener {
            withExtraEventParam(cpz)
        }, itemView)

        itemView.setOnTouchListener(CellTouchListeners.PRESS)
        itemView.setOnLongClickListener(CellLongClickListener(this, 31))

        // The icon's visibility follows the model, and its size comes from the layout config.
        if (cpz.iconVisible) {
            ViewVisibility.show(iconView.value as View)
        } else {
            ViewVisibility.hide(iconView.value as View)
        }
        ViewHelpers.setSize(iconView.value as TuxIconView, CellLayoutConfig.iconSize())
        (iconView.value as TuxIconView).LIZJ(!CellLayoutConfig.isRoundedCover())

        // In lite mode nothing loads here, because attachListener loads the cover when the view
        // attaches.
        if (!LiteModeCheck.isEnabled()) {
            if ((CoverLoadExperiment.SETTING.value as Boolean) && SessionRecorder.collecting) {
                // Defer the cover until the cell is visible or the session is ready
                pendingCoverLoad = true
                // After layout the cell tries once, unforced, so the cover loads only if the cell
                // is visible by then.
                HandlerHook.viewPost(itemView, Runnable { tryLoadCover(false) })
                // The session callback passes its argument as forceLoad. Called with true, it
                // loads regardless of visibility.
                val onSessionReady: (Boolean) -> Unit = { forceLoad -> tryLoadCover(forceLoad) }
                if (!SessionRecorder.collecting) {
                    onSessionReady.invoke(true)
                } else {
                    SessionRecorder.pendingCallbacks.add(onSessionReady)
                }
            } else {
                loadCover(cpz)
            }
        }

        // Rank layout: shows the like container and a rank badge and hides product and avatar. It
        // returns early, so the product and author code below does not run.
        if ((RankLayoutExperiment.SETTING.value as Number).toInt() == 1) {
            ViewVisibility.hide(productContainer.value as View)
            ViewVisibility.hide(avatarContainer.value as View)
            ViewVisibility.show(diggContainer.value as View)
            val badgeParams = itemView.findViewById<View>(R.id.cgc).layoutParams
            val badgeSize = 24
            badgeParams.width = DimenUtils.round(DpConverter.toPx(badgeSize))
            badgeParams.height = DimenUtils.round(DpConverter.toPx(badgeSize))
            // The badge shows a one-based rank, so index 0 displays "1".
            itemView.findViewById<TextView>(R.id.cgc).text = (cpz.index + 1).toString()
            val badgeColor = AttrResolver.resolveColorOrNull(R.attr.bp, itemView.context)
            if (badgeColor != null) {
                // A mirrored card swaps which pair of corners gets the 8dp radius. If the colour
                // attribute does not resolve, the badge keeps its current background.
                if (CardLayoutDirection.isMirrored(getCardAbility())) {
                    itemView.findViewById<AppCompatTextView>(R.id.cgc)
                        .setBackgroundDrawable(CornerDrawableFactory.create(0f, DpConverter.toPx(8), 0f, DpConverter.toPx(8), badgeColor))
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.cgc)
                        .setBackgroundDrawable(CornerDrawableFactory.create(DpConverter.toPx(8), 0f, DpConverter.toPx(8), 0f, badgeColor))
                }
            }

            val badgeBg = cpz.displayText
            // The badge is visible only when displayText is non-null and badgeVisible is true.
            if (badgeBg != null) {
                if (cpz.badgeVisible) {
                    ViewVisibility.show(itemView.findViewById<View>(R.id.cgc))
                } else {
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.cgc))
                }
            } else {
                ViewVisibility.hide(itemView.findViewById<View>(R.id.cgc))
            }

            val title = VideoTextUtils.getDescription(cpz.item)
            // The title shows only for a non-empty description, formatted through VideoTextUtils.
            if (title.length > 0) {
                ViewVisibility.show(titleView.value as View)
                (titleView.value as TextView).text = VideoTextUtils.format(itemView.context, title)
            } else {
                ViewVisibility.hide(titleView.value as View)
            }

            itemView.findViewById<TextView>(R.id.cgd).text = CountFormatter.format(cpz.item.diggCount)
            return
        }

        // Outside the rank layout, the info and title views stay hidden, and one line of text goes
        // into the product container instead.
        ViewVisibility.hide(infoView.value as View)
        ViewVisibility.hide(titleView.value as View)

        val video = cpz.item
        val productAnchor: ProductAnchor? = video.productAnchor
        val productName = productAnchor?.productName
        // A product name that is non-null and passes the check takes precedence. Otherwise a
        // non-empty description is used, and if neither applies the result is null.
        val textSeq: DisplayTextBase? = if (productName != null && !b0.LJJJJIZL(productName)) {
            ProductText(productName)
        } else {
            val description = VideoTextUtils.getDescription(video)
            if (description.length > 0) RawKeyframe(description) else null
        }
        // Product text shows the label view. Description text hides the label and is formatted
        // first. With no text, the whole product container is hidden.
        if (textSeq is ProductText) {
            ViewVisibility.show(productContainer.value as View)
            ViewVisibility.show(productLabelView.value as View)
            (productTextView.value as TextView).text = textSeq.name
        } else if (textSeq is RawKeyframe) {
            ViewVisibility.show(productContainer.value as View)
            ViewVisibility.hide(productLabelView.value as View)
            (productTextView.value as TextView).text = VideoTextUtils.format(itemView.context, textSeq.text)
        } else {
            if (textSeq != null) {
                throw UnmatchedBranchException()
            }
            ViewVisibility.hide(productContainer.value as View)
        }

        val authorInfo: TakoUserItem = cpz.item.user
        // A userId of 0 is treated as no author.
        val user: TakoUserItem? = if (authorInfo.userId != 0L) authorInfo else null
        val authorState: AuthorDisplayState
        // Any experiment value other than 1 yields one fixed state. With 1, a missing author gives
        // an all-false state. A present author's flags depend on a non-empty nickname, and the
        // last flag also requires certInfo.isVerify.
        if ((AuthorDisplayExperiment.SETTING.value as Number).toInt() != 1) {
            authorState = AuthorDisplayState(true, false, false, false)
        } else if (user == null) {
            authorState = AuthorDisplayState(false, false, false, false)
        } else {
            val hasNickname = user.nickname.length > 0
            authorState = AuthorDisplayState(false, true, hasNickname, hasNickname && user.certInfo.isVerify)
        }
        // The like count is formatted by CountFormatter and written only when the state asks for
        // it.
        if (authorState.showDigg) {
            ViewVisibility.show(diggContainer.value as View)
            itemView.findViewById<TextView>(R.id.cgd).text = CountFormatter.format(cpz.item.diggCount)
        } else {
            ViewVisibility.hide(diggContainer.value as View)
        }
        // The avatar loads with the default avatar icon as both placeholder and error image.
        // Nickname and verify icon are set only within this branch; visibility 8 is View.GONE and
        // 0 is View.VISIBLE.
        if (authorState.showAvatar && user != null) {
            ViewVisibility.show(avatarContainer.value as View)
            val avatar: BaseImage = user.avatar
            val request: ImageLoadRequest = ImageLoader.load(ImageUrlModel(avatar.imageId, avatar.urlList))
            val placeholderIcon = TuxIconParams()
            placeholderIcon.iconRes = R.raw.icon_color_default_avatar
            request.placeholder(placeholderIcon.build(itemView.context))
            val errorIcon = TuxIconParams()
            errorIcon.iconRes = R.raw.icon_color_default_avatar
            request.error(errorIcon.build(itemView.context))
            request.into(avatarImageView.value as SmartImageView)
            ViewHelpers.submit(request)
            if (authorState.showNickname) {
                ViewVisibility.show(nicknameView.value as View)
                (nicknameView.value as TextView).text = user.nickname
            } else {
                ViewVisibility.hide(nicknameView.value as View)
            }
            ViewHelpers.setVisibility(verifyIconView.value as TuxIconView, if (!authorState.showVerify) 8 else 0)
            return
        }
        // Without an avatar to show, the avatar container is hidden.
        ViewVisibility.hide(avatarContainer.value as View)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        // When bit 4 of the inflate flags is set, the preload inflater is used. Both paths pass
        // false for attaching, so the list adds the view itself.
        if ((InflateFlags.get() and 4) == 4) {
            return PreloadInflater.inflate(group.context, R.layout.ft7, group, false)
        }
        return ViewHelpers.inflate(ViewHelpers.layoutInflaterFrom(group.context), R.layout.ft7, group, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Each visibility change retries a pending cover without forcing it.
        ViewVisibilityObserver.observe(itemView) { tryLoadCover(false) }
        // When bit 8 of the background flags is set, the background view is made fully opaque and
        // given a fixed drawable.
        if ((BackgroundFlags.get() and 8) != 0) {
            val background = backgroundView.value as View?
            if (background != null) {
                ViewHelpers.setViewAlpha(background, 1.0f)
                background.setBackgroundResource(R.drawable.dhi)
            }
        }
        // In immersive mode two layers of the cover hierarchy are cleared, once at creation rather
        // than on every bind.
        if (ImmersiveFlag.SETTING.value as Boolean) {
            val hierarchy = (coverImageView.value as HierarchyImageView).hierarchy as ImageHierarchy?
            hierarchy?.setLayerDrawable(null, 1)
            val hierarchy1 = (coverImageView.value as HierarchyImageView).hierarchy as ImageHierarchy?
            hierarchy1?.setLayerDrawable(null, 5)
        }
        // Lite mode relies on this listener for covers, since onBindItemView skips loading then.
        if (LiteModeCheck.isEnabled()) {
            AttachObserver.attach(itemView, attachListener.value as AttachListener)
        }
    }

    override fun unBind() {
        super.unBind()
        // Clearing both fields turns any deferred trigger that fires after unbinding into a no-op.
        // It also makes a later bind reload even an identical cover.
        lastCoverKey = null
        pendingCoverLoad = false
        val scope = FragmentScopes.of(this)
        if (scope != null) {
            ProtocolRegistry.unregister(scope, ITakoHighLightAnimProtocol::class.java, this)
        }
    }

    companion object {
        /**
         * Base parameters shared by every click event from this cell; withExtraEventParam adds
         * group_id on top.
         */
        @JvmField
        val COMPONENT_PARAMS: Map<String, String> =
            SingletonMaps.of(Pair("component_type", "horizontal_video_scroll"))
    }
}
