/*
 * Binds a bulletin poll item to a list cell by handing it to a BulletinPollHolder built over a
 * ViewStub in the item view. The holder is created at most once, by whichever of initLazyWidgets
 * or updateAbilityViews runs first. It receives the poll view model, the list view model, the
 * common ability and the interaction ability found through the cell's ability host. Full binds
 * pass the item straight to the holder, while partial binds with a DiffPayload either bind it or
 * only park it as pendingItem. On destroy the holder's countdown timer is cancelled and dropped.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import abilities.AbilityHosts
import android.view.ViewStub
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import common.AbilityLocator
import common.BulletinPollCellHost
import common.BulletinPollHolder
import common.BulletinPollItem
import common.CellRoundingHolder
import common.DiffPayload
import common.Dimens
import common.Pixels
import common.ThemeAttrs
import online.lihon.tiktok.R

class BulletinPollCell : BulletinBaseCell<BulletinPollItem>() {
    private val pollVM: BulletinPollViewModel by assemViewModel()
    /**
     * Null until the first of initLazyWidgets or updateAbilityViews builds it; every bind call is
     * skipped while it is null.
     */
    private var pollState: BulletinPollHolder? = null

    override fun initLazyWidgets() {
        super.initLazyWidgets()
        if (pollState == null) {
            val vs = itemView.findViewById<ViewStub>(R.id.d7f)
            // The interaction ability argument is null when the cell has no ability host.
            pollState = BulletinPollHolder(
                vs, isIdentityCreator(), pollVM, BulletinPollCellHost(this),
                getListViewModel(), getCommonAbility(),
                AbilityHosts.of(this)?.let { AbilityLocator.find(it, BulletinInteractionAbility::class.java, null) }
            )
        }
    }

    override fun updateAbilityViews() {
        super.updateAbilityViews()
        if (pollState == null) {
            val vs = itemView.findViewById<ViewStub>(R.id.d7f)
            pollState = BulletinPollHolder(
                vs, isIdentityCreator(), pollVM, BulletinPollCellHost(this),
                getListViewModel(), getCommonAbility(),
                AbilityHosts.of(this)?.let { AbilityLocator.find(it, BulletinInteractionAbility::class.java, null) }
            )
        }
    }

    override fun onBindItemView(item: BulletinPollItem) {
        super.onBindItemView(item)
        pollState?.bind(item)
    }

    override fun bindEmojiWidget(holder: CellRoundingHolder, item: BulletinBaseItem) {
        getContentView()?.apply {
            holder.roundingParams?.let { setRoundingParams(it) }
            // The same 12 dp value, rounded to whole pixels, is applied to all four sides.
            setPadding(
                Pixels.round(Dimens.dp(12)), Pixels.round(Dimens.dp(12)),
                Pixels.round(Dimens.dp(12)), Pixels.round(Dimens.dp(12))
            )
            val color = ThemeAttrs.resolveColor(R.attr.a08, context)
            // A color that does not resolve falls back to 0.
            setBackgroundColor(color ?: 0)
        }
    }

    override fun onBindItemView(item: BulletinPollItem, list: List<Any>) {
        super.onBindItemView(item, list)
        // Only the first payload entry is read; an empty list, or a first entry that is not a
        // DiffPayload, leaves the view as the superclass bound it.
        val payload = list.getOrNull(0) as? DiffPayload ?: return
        when {
            // Only remember the new item; the holder applies it later.
            payload.deferBind -> pollState?.let { it.pendingItem = item }
            else -> pollState?.bind(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pollState?.let {
            // Setting the field to null after cancelling means a later destroy finds no timer and
            // does nothing.
            it.countDownTimer?.cancel()
            it.countDownTimer = null
        }
    }
}
