/*
 * Renders the video area of a repost card: it inflates its layout, binds the author row from the
 * feed item's aweme, and rounds and borders a RadiusLayout once the view exists. Views, abilities
 * and the cell-area view model are resolved lazily on first use. After onViewCreated registers it
 * with the gesture ability, onInterceptMotion claims taps that fall inside the touch target but
 * outside the detail view. It passes the cell item, player info, play view, anchor view and
 * visibility flag to the detail bridge.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card

import app.ui.AbilityLazies
import app.ui.AssemLayoutUtils
import app.ui.AttrResolver
import app.ui.AuthorInfoCompactView
import app.ui.AwemeFeedItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FriendsCellItem
import app.ui.FriendsV3CellAreaState
import app.ui.LayoutVisibility
import app.ui.LazyFactory
import app.ui.PayloadChecker
import app.ui.PlayCell
import app.ui.TouchInterceptor
import app.ui.TouchUtils
import app.ui.VideoCardAreaViewModelKey
import app.ui.ViewModelLazyFactory

import android.view.MotionEvent
import android.view.View

import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility

import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3RepostCardVideoAssem : BaseFriendsV3CellUISlotAssem(), TouchInterceptor {

    /**
     * The view lazies are cast to non-null types, while the lazies from AbilityLazies are always
     * cast to nullable types, so every caller must handle a missing ability.
     */
    private val cardBinderLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 555))
    private val gestureAbilityLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 561))
    private val playerAbilityLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 563))

    /**
     * Read only at tap time; the isVisible flag of its current state decides the flag passed to
     * showDetail.
     */
    private val cellAreaViewModelLazy = ViewModelLazyFactory.create(
        this,
        FriendsV3CellAreaViewModel::class,
        VideoCardAreaViewModelKey.INSTANCE,
    )

    private val touchTargetLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 565))

    private val hostAbilityLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 557))
    private val playCellLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 558))
    private val detailViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 556))
    private val detailAnchorLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 559))
    private val radiusLayoutLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 564))

    private val detailBridgeLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 560))

    override fun onInterceptMotion(ev: MotionEvent?): Boolean {
        ev ?: return false
        // Returning false leaves the event unconsumed for other handlers.
        if (!TouchUtils.isInside(ev, touchTargetLazy.value as View)) return false
        // Touches inside the detail view are left to that view.
        if (!TouchUtils.isInside(ev, detailViewLazy.value as View)) {
            val anchorView = detailAnchorLazy.value as View
            val detailBridge = detailBridgeLazy.value as FriendsV3DetailBridgeAbility?
            if (detailBridge != null) {
                val holder = contentHolder
                val item = holder?.item as FriendsCellItem?
                val playerAbility = playerAbilityLazy.value as FriendsV3PlayerAbility?
                val playerInfo = playerAbility?.getPlayerInfo()
                val hostAbility = hostAbilityLazy.value as FriendsV3CellPlayHostAbility?
                val cellAreaState =
                    (cellAreaViewModelLazy.value as FriendsV3CellAreaViewModel).getState_2() as FriendsV3CellAreaState
                detailBridge.showDetail(
                    item,
                    playerInfo,
                    hostAbility?.getPlayView(),
                    anchorView,
                    cellAreaState.isVisible == true,
                    null,
                    null,
                    playCellLazy.value as PlayCell?,
                )
            }
            return true
        }
        return false
    }

    override fun initLayout() {
        // The layout id here must stay equal to getLayoutId, and super.initLayout runs inside the
        // inflation callback rather than before it.
        AssemLayoutUtils.inflate(this, R.layout.cdo) { super.initLayout() }
    }

    override fun getLayoutId(): Int = R.layout.cdo

    /**
     * Binding is skipped when PayloadChecker treats the payload list as ignorable.
     */
    override fun shouldBind(list: List<*>): Boolean = !PayloadChecker.isIgnorable(list)

    override fun onBind(item: Any) {
        // Any item that is not an AwemeFeedItem throws a ClassCastException here.
        val feedItem = item as AwemeFeedItem
        (cardBinderLazy.value as AuthorInfoCompactView).bindAuthor(this, feedItem.aweme)
    }

    override fun onViewCreated(view: View) {
        (radiusLayoutLazy.value as RadiusLayout).radius = DimenUtils.dpToPx(DpConverter.valueOf(10))
        val radiusLayout = radiusLayoutLazy.value as RadiusLayout
        // A null color from the theme attribute falls back to 0 below.
        val borderColor = AttrResolver.resolveColor(R.attr.a0p, view.context)
        radiusLayout.LIZIZ(
            borderColor ?: 0,
            DimenUtils.dpToPx(DpConverter.valueOf(1)),
            0,
            0,
        )
        (gestureAbilityLazy.value as IFriendsV3GestureHandleAbility?)?.addInterceptor(this)
        LayoutVisibility.doOnVisible(this, null, AwS560S0100000_26_I1(this, 24))
    }
}
