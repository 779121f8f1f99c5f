/*
 * Shows a repost card around a photo post inside a friends-feed cell, binds the author row and
 * gives the card a rounded 10dp frame. Once the view exists it registers itself with the gesture
 * handler as a touch interceptor and publishes itself on the ability host as
 * FriendsV3RepostCardAbility; onBeforeDestroy removes that binding. A touch inside the card but
 * outside the title opens the detail through the detail bridge at index 0, with the card-mode flag
 * taken from the shared cell-area view model, while touches on the title or outside the card are
 * left to other handlers.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card

import android.view.MotionEvent
import android.view.View
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3RepostCardAbility
import common.AbilityHost
import common.AbilityLazy
import common.AbilityLocator
import common.AssemLayoutLoader
import common.AssemTouchHelper
import common.AttrResolver
import app.ui.AuthorInfoCompactView
import app.ui.AwemeFeedItem
import common.AwemeHolder
import common.DetailCallbacks
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedUiUtils
import common.FriendsV3CellAreaState
import common.PayloadUtils
import app.ui.PlayCell
import app.ui.PlayerManager
import common.TouchInterceptor
import common.ViewModelDelegates
import online.lihon.tiktok.R

class FriendsV3RepostCardPhotoAssem : BaseFriendsV3CellUISlotAssem(), TouchInterceptor, DetailCallbacks,
    FriendsV3RepostCardAbility {
    /**
     * Every ability here is resolved lazily and may come back null, which is why each use goes
     * through a safe call.
     */
    private val detailBridge by AbilityLazy.create { findAbility(FriendsV3DetailBridgeAbility::class.java) }
    private val gestureHandle by AbilityLazy.create { findAbility(IFriendsV3GestureHandleAbility::class.java) }
    private val playerManager by AbilityLazy.create { findAbility(PlayerManager::class.java) }
    private val contentView by lazy { mView.findViewById<View>(R.id.e2o) }
    private val repostCardView by lazy { mView.findViewById<View>(R.id.dsj) }
    private val playCell by AbilityLazy.create { findAbility(PlayCell::class.java) }
    private val titleView by lazy { mView.findViewById<View>(R.id.lz7) }
    /**
     * The only reason for this view model is its isCardMode flag, read when the detail is opened.
     */
    private val cardState by ViewModelDelegates.assemViewModel(this, FriendsV3CellAreaViewModel::class) {
        FriendsV3CellAreaViewModel::class.java.name
    }
    private val authorInfoView by lazy { mView.findViewById<AuthorInfoCompactView>(R.id.ike) }
    private val abilityHost by AbilityLazy.create { findAbility(AbilityHost::class.java) }
    private val radiusLayout by lazy { mView.findViewById<RadiusLayout>(R.id.radius_layout) }

    override fun onBind(item: AwemeHolder) {
        authorInfoView.bindAuthor(this, item.aweme)
    }

    override fun getLayoutId() = R.layout.cdo

    /**
     * Base initialisation waits for the loader callback, and the loader is given the same layout
     * that getLayoutId reports.
     */
    override fun initLayout() {
        // 异步加载布局，回调中交给父类完成初始化
        AssemLayoutLoader.load(this, R.layout.cdo) { super.initLayout() }
    }

    override fun onViewCreated(view: View) {
        radiusLayout.setRadius(DimenUtils.round(DpConverter.dp(10)))

        // Receives the value resolved from the theme attribute, or 0 when it does not resolve,
        // followed by 1dp rounded to pixels and two zeros.
        radiusLayout.LIZIZ(
            AttrResolver.resolve(R.attr.a0p, view.context) ?: 0,
            DimenUtils.round(DpConverter.dp(1)), 0, 0
        )

        gestureHandle?.registerInterceptor(this)
        // Publishing the card ability lets other components reach repostCardView; with no host
        // nothing is bound, and onBeforeDestroy undoes the binding.
        abilityHost?.let { AbilityLocator.bind(it, this, FriendsV3RepostCardAbility::class.java, null, null) }
        AssemTouchHelper.disableTouchIntercept(this, null) { }
    }

    override fun onBeforeDestroy() {
        abilityHost?.let { AbilityLocator.unbind(it, FriendsV3RepostCardAbility::class.java, null) }
    }

    override fun attached(i: Int) {
    }

    /**
     * The position is ignored, so every position maps to contentView.
     */
    override fun findViewByPosition(position: Int): View? = contentView

    override fun getRepostCardView(): View? = repostCardView

    /**
     * Accepts the payloads, returning true, unless PayloadUtils marks them to be ignored.
     */
    override fun handlePayloads(payloads: List<Any?>): Boolean {
        return !PayloadUtils.shouldIgnore(payloads)
    }

    /**
     * Checks run in order: a null event or a touch outside the card returns false, a touch on the
     * title returns false, and any other touch inside the card is consumed.
     */
    override fun onInterceptMotion(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        if (!FeedUiUtils.isTouchInView(ev, repostCardView)) return false

        if (FeedUiUtils.isTouchInView(ev, titleView)) {
            return false
        } else {
            val hostView = contentView
            detailBridge?.showDetail(
                bindingHolder?.item as AwemeFeedItem?,
                playerManager,
                null,
                hostView,
                (cardState.getState_2() as FriendsV3CellAreaState).isCardMode == true,
                0,
                this,
                playCell
            )
            return true
        }
    }
}
