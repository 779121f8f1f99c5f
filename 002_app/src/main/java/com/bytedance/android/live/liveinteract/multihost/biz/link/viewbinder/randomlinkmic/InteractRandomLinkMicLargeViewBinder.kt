package com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic

import Y.HistoryScrollListener
import adapters.PostLayoutRunnable
import adapters.SpotlightToggleListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.CardClickListener
import app.ui.ActionButton3
import app.ui.ArrayUtils
import app.ui.AttachListenerHolder
import app.ui.AutoSizeTitleRunnable
import app.ui.helpers.BaseInviteBinder
import app.ui.helpers.BaseInviteViewHolder
import app.ui.helpers.BaseViewHolder6
import app.ui.helpers.ButtonDelayedAction
import app.ui.helpers.CohostCardModel
import app.ui.helpers.CohostSettings
import app.ui.helpers.CompactLayoutHelper
import app.ui.helpers.ConstraintLayoutParams
import app.ui.CurrentUserProvider2
import app.ui.EventTracker11
import app.ui.helpers.ExposureKey
import app.ui.FlexLayoutHelper
import app.ui.helpers.ImageLoader2
import app.ui.helpers.InviteCardClickHandler
import app.ui.InvitePresenter3
import app.ui.InviteScrollContract
import app.ui.LayoutDirectionUtils
import app.ui.LazyHolder3
import app.ui.helpers.LazyValue
import app.ui.LifecycleDispatcher
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.PerfTracer2
import app.ui.QuickCohostPreferences
import app.ui.helpers.ResourceUtils
import app.ui.RivalAvatarLoadListener
import app.ui.ServiceLocator18
import app.ui.SpanUtils
import app.ui.helpers.StringBuilderUtils
import app.ui.helpers.StyledTextView
import app.ui.TextViewUtils
import app.ui.TuxIconParams
import app.ui.ViewHider2
import app.ui.helpers.ViewHolderTracker
import app.ui.ViewInflater3
import app.ui.helpers.ViewModeFlags
import app.ui.helpers.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.LivingNoticeManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class InteractRandomLinkMicLargeViewBinder(
    val contract: InviteScrollContract,
    val owner: LifecycleOwner,
    val dataChannel: DataChannel,
    val presenter: InvitePresenter3,
) : BaseInviteBinder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder6 {
        val itemView = ViewInflater3.inflate(inflater, parent.context, SpanUtils.layoutId(), parent)
        val holder = InteractRandomLinkMicLargeViewHolder(itemView, contract, owner, dataChannel, presenter)
        ViewHolderTracker.register(holder)
        itemView.setBackgroundResource(if (QuickCohostPreferences.isRollbackEnabled()) R.drawable.e_d else R.drawable.e_c)
        return holder
    }

    override fun getName(): String {
        return "InteractRandomLinkMicLargeViewBinder"
    }

    class InteractRandomLinkMicLargeViewHolder(
        view: View,
        contract: InviteScrollContract,
        owner: LifecycleOwner,
        val channel: DataChannel,
        presenter: InvitePresenter3,
    ) : BaseInviteViewHolder(view, owner, presenter), AttachListenerHolder,
        DefaultLifecycleObserver, GenericLifecycleObserver {

        var inviteList: FlexLayoutHelper? = null
        var attachedCount: Int = 0
        var autoSizeRunnable: AutoSizeTitleRunnable? = null

        @JvmField val recyclerView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 347))
        @JvmField val leftArrow: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 348))
        @JvmField val cardView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 346))
        @JvmField val inviteButton: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 345))
        @JvmField val chevronIcon: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 344))
        @JvmField val editContainer: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 351))
        @JvmField val editIcon: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 352))
        @JvmField val bannerView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 338))
        @JvmField val hintView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 355))
        @JvmField val footerView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 340))
        @JvmField val rivalHeaderView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 353))
        @JvmField val rivalNameView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 354))
        @JvmField val normalAvatarView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 341))
        @JvmField val avatarRippleContainer: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 342))
        @JvmField val rivalAvatarView: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 343))
        @JvmField val spotlightContainer: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 349))
        @JvmField val spotlightIcon: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 350))
        @JvmField val spotlightEditIcon: LazyValue<*> = LazyHolder3.create(AwS531S0100000_28_I1(view, 339))

        override fun bindData(data: Any) {
            val post = data as CohostCardModel
            val contentList =
                post.info.quickCohostContentInfo?.quickCohostContent ?: emptyList()
            if (PerfTracer2.pending().isEmpty()) {
                if (ViewModeFlags.isEnabled()) {
                    if (ViewUtils4.isHidden(normalCardView())) {
                        return
                    }
                    ViewUtils4.hide(updateBellIcon())
                    ViewUtils4.hide(simplifiedCardView())
                    val oldVisibility = normalCardView()?.visibility
                    if (CompactLayoutHelper.isCompact()) {
                        ViewUtils4.hideInstantly(normalCardHeader.value as View?)
                        ViewUtils4.hideInstantly(normalCardView())
                    } else {
                        val hintCount = CohostSettings.rivalHintCount.get()
                        CohostSettings.rivalHintCount.set(
                            minOf((hintCount?.toDouble() ?: 0.0) + 1.0, 3.0),
                        )
                        ViewUtils4.show(normalCardHeader.value as View?)
                        ViewUtils4.show(normalCardView())
                    }
                    if (oldVisibility != null && oldVisibility == 4) {
                        return
                    }
                    (inviteButton.value as View?)?.let {
                        val clickListener = InviteCardClickHandler(
                            false, this, contentList, true, "normal_tag",
                        )
                        ViewUtils.setClickListener(CardClickListener(clickListener, 9, 42), it)
                    }
                    (chevronIcon.value as ImageView?)?.let { chevronView ->
                        val iconLiwu = TuxIconParams()
                        iconLiwu.width = ViewHider2.dp(16)
                        iconLiwu.height = ViewHider2.dp(16)
                        iconLiwu.iconRes = R.raw.icon_chevron_right_ltr
                        iconLiwu.tintAttr = R.attr.f4x
                        chevronView.setImageDrawable(iconLiwu.toDrawable(itemView.context))
                    }
                    if (inviteList == null) {
                        val helper = FlexLayoutHelper()
                        inviteList = helper
                        val recycler = getRecyclerView()
                        val livingNoticeManager = LivingNoticeManager(itemView.context)
                        livingNoticeManager.setOrientation(0)
                        helper.setup(recycler, livingNoticeManager, 0, 6, true)
                        getRecyclerView()?.addOnScrollListener(HistoryScrollListener(this, 2))
                    }
                    val helper = inviteList
                    helper?.submit(ListUtils3.takeFirst(contentList, 3))
                    attachedCount = 0
                    val recycler = getRecyclerView()
                    recycler?.removeOnChildAttachStateChangeListener(this)
                    val recycler2 = getRecyclerView()
                    recycler2?.addOnChildAttachStateChangeListener(this)
                } else {
                    if (ViewUtils4.isHidden(simplifiedCardView())) {
                        return
                    }
                    ViewUtils4.hide(normalCardHeader.value as View?)
                    ViewUtils4.hide(normalCardView())
                    ViewUtils4.hide(updateBellIcon())
                    val oldVisibility = simplifiedCardView()?.visibility
                    if (CompactLayoutHelper.isCompact()) {
                        ViewUtils4.hideInstantly(simplifiedCardView())
                    } else {
                        ViewUtils4.show(simplifiedCardView())
                    }
                    if (oldVisibility != null && oldVisibility == 4) {
                        return
                    }
                    (simplifiedArrowIcon.value as ImageView?)?.let { arrowView ->
                        val iconLiwu = TuxIconParams()
                        iconLiwu.width = ViewHider2.dp(12)
                        iconLiwu.height = ViewHider2.dp(12)
                        iconLiwu.iconRes = R.raw.icon_chevron_right_ltr
                        iconLiwu.tintAttr = R.attr.f4w
                        arrowView.setImageDrawable(iconLiwu.toDrawable(itemView.context))
                    }
                    simplifiedCardView()?.let {
                        val clickListener = InviteCardClickHandler(
                            false, this, contentList, true, "simplified_tag",
                        )
                        ViewUtils.setClickListener(CardClickListener(clickListener, 10, 42), it)
                    }
                }
            } else {
                bindCohostList(contentList, true)
            }
            lifecycleOwner.lifecycle.removeObserver(this)
            lifecycleOwner.lifecycle.addObserver(this)
        }

        override fun bindWithPayload(payloads: List<Any?>, position: Int, item: Any) {
            val post = item as CohostCardModel
            ViewHolderTracker.bind(this, post, payloads)
            updateContent(post, true)
            updateFooter(true)
            val btn = actionButton()
            btn?.let {
                val delayedAction = ButtonDelayedAction(
                    AwS531S0100000_28_I1(this, 372),
                    true,
                    delegatedProperties,
                    it,
                )
                ViewUtils.runWhenReady(it, delayedAction)
            }

            val isRollback = QuickCohostPreferences.isRollbackEnabled()
            val isMultiHost = ServiceLocator18.current().liveSettings().isMultiHost()
            var isTestGroup1 = false
            var isTestGroup2 = false
            val isTestGroup3: Boolean
            if (isRollback && isMultiHost && ServiceLocator18.current().liveSettings().enabledModes().contains(1)) {
                isTestGroup3 = true
                isTestGroup1 = true
            } else if (isRollback && isMultiHost) {
                isTestGroup2 = true
                isTestGroup3 = true
            } else {
                isTestGroup3 = false
            }

            val editContainerView = editContainer.value as View?
            if (editContainerView != null) {
                val editIconView = editIcon.value as ImageView?
                if (editIconView != null) {
                    val iconParams = TuxIconParams()
                    iconParams.width = ViewHider2.dp(10)
                    iconParams.height = ViewHider2.dp(10)
                    iconParams.iconRes = R.raw.icon_pen_fill
                    iconParams.tintAttr = R.attr.f4x
                    editIconView.setImageDrawable(iconParams.toDrawable(itemView.context))
                }
                ViewUtils.setVisibility(if (isTestGroup2) View.VISIBLE else View.GONE, editContainerView)
                ViewUtils.setClickListener(CardClickListener(this, 8, 42), editContainerView)
            }

            val spotlightContainerView = spotlightContainer.value as View?
            if (spotlightContainerView != null) {
                val spotlightEditView = spotlightEditIcon.value as ImageView?
                if (spotlightEditView != null) {
                    val spotlightVisibility = if (isTestGroup1) View.VISIBLE else View.GONE
                    ViewUtils.setVisibility(spotlightVisibility, spotlightContainerView)
                    ViewUtils.setImageVisibility(if (isTestGroup1) View.VISIBLE else View.GONE, spotlightEditView)
                    if (isTestGroup1) {
                        val spotlightIconView = spotlightIcon.value as ImageView?
                        if (spotlightIconView != null) {
                            val iconParams = TuxIconParams()
                            iconParams.width = ViewHider2.dp(10)
                            iconParams.height = ViewHider2.dp(10)
                            iconParams.iconRes = R.raw.icon_music_spotlight
                            iconParams.tintAttr = R.attr.f4u
                            spotlightIconView.setImageDrawable(iconParams.toDrawable(itemView.context))
                        }

                        val editIconParams = TuxIconParams()
                        editIconParams.width = ViewHider2.dp(12)
                        editIconParams.height = ViewHider2.dp(12)
                        editIconParams.iconRes = R.raw.icon_pen_fill
                        editIconParams.tintAttr = R.attr.f4x
                        spotlightEditView.setImageDrawable(editIconParams.toDrawable(itemView.context))

                        val onSpotlightEditClick = SpotlightToggleListener(this, 0x45)
                        ViewUtils.setClickListener(onSpotlightEditClick, spotlightContainerView)
                        ViewUtils.setTouchListener(spotlightEditView, onSpotlightEditClick)
                    }
                }
            }

            val viewYArr: Float = -1.0f

            if (isRollback) {
                val rivalHeaderViewValue = rivalHeaderView.value as View?
                if (rivalHeaderViewValue != null) {
                    ViewUtils4.hide(rivalHeaderViewValue)
                }
                val rivalNameViewValue = rivalNameView.value as View?
                if (rivalNameViewValue != null) {
                    ViewUtils4.hide(rivalNameViewValue)
                }
                (avatarRippleContainer.value as View?)?.let { ViewUtils4.show(it) }

                val rippleWidth = ResourceUtils.dimen(
                    if (isTestGroup3) R.dimen.azg else R.dimen.azh,
                )
                val rippleHeight = ResourceUtils.dimen(
                    if (isTestGroup3) R.dimen.aze else R.dimen.azf,
                )

                val avatarRipple = avatarRippleContainer.value as View?
                avatarRipple?.let {
                    val params = it.layoutParams
                    if (params != null) {
                        params.width = rippleWidth
                        params.height = rippleHeight
                        ViewUtils.updateLayoutParams(it, params)
                    }
                }

                ImageLoader2.loadRipple(
                    rivalAvatarView.value as View?,
                    "tiktok_live_interaction_demand_19",
                    "ttlive_bg_random_linkmic_rival_avatar_ripple.png",
                    ImageView.ScaleType.FIT_CENTER,
                    RivalAvatarLoadListener(this),
                )

                Logger13.debug(
                    "InteractRandomLinkMicLargeViewHolder",
                    "loadRivalAvatarRippleGraphic channel=tiktok_live_interaction_demand_19 file=ttlive_bg_random_linkmic_rival_avatar_ripple.png",
                )

                (rivalAvatarView.value as ImageView?)?.let {
                    ViewUtils.setScaleX(it, if (LayoutDirectionUtils.isRtl(it.context)) viewYArr else 1.0f)
                }

                updateCardMargin(rippleWidth, isRollback)
                (bannerView.value as View?)?.let { ViewUtils4.hide(it) }
                (hintView.value as View?)?.let { ViewUtils4.hide(it) }
                (footerView.value as View?)?.let { ViewUtils4.hide(it) }
            } else {
                (avatarRippleContainer.value as View?)?.let { ViewUtils4.hide(it) }
                (rivalNameView.value as View?)?.let { ViewUtils4.show(it) }
                (rivalHeaderView.value as View?)?.let { ViewUtils4.show(it) }
                ImageLoader2.loadStatic(
                    normalAvatarView.value as View?,
                    "tiktok_live_interaction_normal_1",
                    "ttlive_bg_random_linkmic_rival_avatar.png",
                )
                (normalAvatarView.value as ImageView?)?.let {
                    ViewUtils.setScaleX(it, if (LayoutDirectionUtils.isRtl(it.context)) viewYArr else 1.0f)
                }
                updateCardMargin(0, isRollback)
                (bannerView.value as View?)?.let { ViewUtils4.show(it) }
                (hintView.value as View?)?.let { ViewUtils4.hide(it) }
            }

            val btn2 = actionButton()
            if (btn2 != null) {
                val enabled = btn2.isEnabled
                val isCompact = CompactLayoutHelper.isCompact()
                val targetHeight = if (isRollback) ViewHider2.dp(44) else ViewHider2.dp(36)
                val params = btn2.layoutParams
                if (params != null) {
                    if (params.height != targetHeight) {
                        params.height = targetHeight
                        ViewUtils.applyLayoutParamsChecked(btn2, params)
                    }
                    if (!isRollback) {
                        if (!isCompact) {
                            btn2.setTextAppearance(R.style.aj7)
                            btn2.setText(ResourceUtils.string(2131842373))
                            applyButtonState(btn2, enabled)
                        }
                    } else {
                        if (isCompact) {
                            btn2.setTextAppearance(R.style.aj5)
                        } else {
                            btn2.setTextAppearance(R.style.aj8)
                            btn2.setText(ResourceUtils.string(2131842373))
                        }
                        applyButtonState(btn2, enabled)
                    }
                }
            }

            val btn3 = actionButton()
            if (btn3 != null) {
                val lp = btn3.layoutParams
                if (lp is ConstraintLayoutParams) {
                    val marginTop = if (isRollback && !isTestGroup3) {
                        ResourceUtils.dimen(R.dimen.azd)
                    } else {
                        ResourceUtils.dimen(R.dimen.azc)
                    }
                    if (lp.goneTopMargin != marginTop) {
                        lp.goneTopMargin = marginTop
                        ViewUtils.applyLayoutParamsChecked(btn3, lp)
                    }
                }
            }

            val titleViewValue = titleView()
            if (titleViewValue != null) {
                if (isRollback) {
                    titleViewValue.maxLines = 1
                    applyTitleAutoSize(
                        titleViewValue,
                        ResourceUtils.dimen(R.dimen.azj),
                        ResourceUtils.dimen(R.dimen.azi),
                        0,
                    )
                } else {
                    titleViewValue.maxLines = 2
                    applyTitleAutoSize(titleViewValue, 20, 24, 2)
                }
            }

            if (isTestGroup3) {
                val key = ExposureKey(
                    InteractRandomLinkMicLargeViewBinder::class.java, 0L,
                )
                val action = AFwS152S0000000_28_I1.`get$arr$`(65)
                // Runs the action only once per key; the presenter remembers the key afterwards.
                if (!ViewUtils4.isTrue(presenter?.isRecorded(key))) {
                    action.invoke()
                    presenter?.markRecorded(key)
                }
            }

            ViewHolderTracker.unregister(this)
            afterBind(post)
        }

        fun updateCardMargin(margin: Int, multiHost: Boolean) {
            val card = itemView.findViewById<View>(R.id.e6m) ?: return
            val params = card.layoutParams
            if (params is ConstraintLayoutParams) {
                if (multiHost) {
                    params.endToStart = -1
                    params.endToEnd = 0
                    params.setMarginEnd(margin + ViewHider2.dp(16))
                } else {
                    params.endToEnd = -1
                    params.endToStart = R.id.byy
                    params.setMarginEnd(ViewHider2.dp(8))
                }
                ViewUtils.updateLayoutParams(card, params)
            }
        }

        fun applyTitleAutoSize(titleView: StyledTextView, minSize: Int, maxSize: Int, unit: Int) {
            val runnable = autoSizeRunnable
            if (runnable != null) {
                HandlerHook.viewRemoveCallbacks(titleView, runnable)
            }
            autoSizeRunnable = null
            try {
                TextViewUtils.resetAutoSize(0, titleView)
            } catch (e: IllegalArgumentException) {
                Logger13.error("InteractRandomLinkMicLargeViewHolder", "applyTitleAutoSize: disable autosize failed", e)
            }
            titleView.setTextSize(unit, maxSize.toFloat())
            val pinnedHeight = measureTitleHeight(titleView, maxSize, unit)
            val avatarCard = itemView.findViewById<View>(R.id.e6m)
            // Card width may not be laid out on bind yet, so retry measurement
            // via a posted runnable when we cannot trust the current pass.
            val needsRetry = (avatarCard?.measuredWidth ?: 0) <= 0
            try {
                TextViewUtils.setUniformAutoSize(titleView, minSize, maxSize, 1, unit)
            } catch (e: IllegalArgumentException) {
                Logger13.error(
                    "InteractRandomLinkMicLargeViewHolder",
                    "applyTitleAutoSize: uniform autosize config failed",
                    e,
                )
            }
            if (needsRetry) {
                val retry = AutoSizeTitleRunnable(this, titleView, unit, maxSize, minSize)
                autoSizeRunnable = retry
                HandlerHook.viewPost(titleView, retry)
            }
            Logger13.info(
                "InteractRandomLinkMicLargeViewHolder",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("applyTitleAutoSize: pinned quick-invite title height=")
                        .append(pinnedHeight).append("px at maxSize=").append(maxSize)
                        .append(" maxLines=").append(titleView.maxLines)
                        .append(" deferredUntilLayout=").append(needsRetry),
                ),
            )
        }

        fun measureTitleHeight(titleView: TextView, size: Int, unit: Int): Int {
            val smallImage = itemView.findViewById<View>(R.id.e6m)
            val candidateWidths = ArrayUtils.toList(
                arrayOf(
                    smallImage?.measuredWidth ?: 0,
                    itemView.measuredWidth,
                    (titleView.parent as? View)?.measuredWidth ?: 0,
                    titleView.measuredWidth,
                    titleView.rootView.measuredWidth,
                ),
            )
            val measureWidth = candidateWidths.firstOrNull { width -> (width as Number).toInt() > 0 } as Int? ?: 10000
            val widthSpec = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            titleView.setTextSize(unit, size.toFloat())
            titleView.measure(widthSpec, heightSpec)
            val measuredHeight = titleView.measuredHeight
            val layoutParams = titleView.layoutParams
            if (layoutParams == null) {
                return measuredHeight
            }
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                ViewUtils.applyLayoutParams(titleView, layoutParams)
            }
            titleView.minHeight = measuredHeight
            return measuredHeight
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            val titleViewValue = titleView()
            if (titleViewValue != null) {
                autoSizeRunnable?.let { HandlerHook.viewRemoveCallbacks(titleViewValue, it) }
                autoSizeRunnable = null
            }
            getRecyclerView()?.removeOnChildAttachStateChangeListener(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchResume(this, owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchPause(this, owner)
        }

        override fun onCreate(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchCreate(this, owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchStart(this, owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchStop(this, owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            LifecycleDispatcher.dispatchDestroy(this, owner)
            val helper = inviteList
            if (helper != null && helper.wasShown) {
                PerfTracer2.trace("inviteList_dismiss", helper.dismissedIds())
            }
            val cardType = if (adData) {
                "edit"
            } else if (aimeRepository) {
                "more"
            } else {
                "quit"
            }
            val dismissedIds = ListUtils3.joinToText(
                PerfTracer2.pending(),
                transform = AFwS185S0000000_20_I1.`get$arr$`(15),
            )
            val isHidden = ViewUtils4.isHidden(normalCardView())
            val changed = isRefine != dismissedIds
            EventTracker11.reportCard(
                isHidden,
                "quick_invite_card",
                cardType,
                "big_card",
                delegatedProperties,
                isRefine,
                dismissedIds,
                changed,
            )
        }

        override fun getName(): String {
            return "InteractRandomLinkMicLargeViewHolder"
        }

        override fun getDataChannel(): DataChannel {
            return channel
        }

        override fun onChildViewAttachedToWindow(view: View) {
            attachedCount++
            val count = attachedCount
            val itemCount = getRecyclerView()?.adapter?.itemCount ?: 0
            if (count == itemCount) {
                getRecyclerView()?.removeOnChildAttachStateChangeListener(this)
                getRecyclerView()?.let { CurrentUserProvider2.postOnLayout(it, PostLayoutRunnable(this, 0x4E), false) }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

        fun getRecyclerView(): RecyclerView? {
            return recyclerView.value as RecyclerView?
        }

        fun getCardView(): View? {
            return cardView.value as View?
        }

        fun updateScrollArrows() {
            val recycler = getRecyclerView()
            val layoutManager = recycler?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val llm = layoutManager
                if (llm.findFirstCompletelyVisibleItemPosition() == 0) {
                    ViewUtils4.hide(leftArrow.value as View?)
                } else {
                    if (LayoutDirectionUtils.isRtl(getCardView()?.context)) {
                        (leftArrow.value as View?)?.setBackgroundResource(R.drawable.e_6)
                    } else {
                        (leftArrow.value as View?)?.setBackgroundResource(R.drawable.e_5)
                    }
                    ViewUtils4.show(leftArrow.value as View?)
                }
                val lastPos = llm.findLastCompletelyVisibleItemPosition()
                val itemCount = getRecyclerView()?.adapter?.itemCount ?: 0
                if (lastPos == itemCount - 1) {
                    ViewUtils4.hide(getCardView())
                    return
                }
                if (LayoutDirectionUtils.isRtl(getCardView()?.context)) {
                    getCardView()?.setBackgroundResource(R.drawable.e_5)
                } else {
                    getCardView()?.setBackgroundResource(R.drawable.e_6)
                }
                ViewUtils4.show(getCardView())
            }
        }

        companion object {
            const val DEFAULT_STATE = 0

            @JvmStatic
            fun applyButtonState(button: ActionButton3, enabled: Boolean) {
                val isListEmpty = CurrentUserProvider2.sizeEquals(
                    ServiceLocator18.locator().seatList(true).size, 0,
                )
                button.setEnabled(enabled && !isListEmpty)
                button.refreshDrawableState()
                button.invalidate()
            }
        }
    }

}
