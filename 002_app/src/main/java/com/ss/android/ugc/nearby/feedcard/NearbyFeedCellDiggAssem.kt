/*
 * Drives the like button and like count on a nearby feed card. onViewCreated finds the views,
 * picks a presenter implementation from a feature flag, and wires the click and relation-button
 * handlers. Each bind passes the item's position and Aweme to the presenter, then paints the
 * selection and formatted count straight from the Aweme. showDiggState renders a DiggState and
 * animates the button only when the change came from a user click.
 */
package com.ss.android.ugc.nearby.feedcard

import android.view.View
import android.widget.LinearLayout
import app.ui.AssemBindable
import app.ui.CountFormatUtils
import app.ui.DiggButton
import app.ui.DiggFeatureFlag
import app.ui.DiggPayload
import app.ui.DiggPresenter
import app.ui.DiggPresenterLegacy
import app.ui.DiggPresenterNew
import app.ui.DiggState
import app.ui.FeedItem
import app.ui.FragmentFinder
import app.ui.PowerItemHolder
import app.ui.RelationButtonBinder
import app.ui.RelationViewModelHolder
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import app.ui.click.CapturedAction
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS620S0100000_25_I1
import online.lihon.tiktok.R

class NearbyFeedCellDiggAssem : ReusedUIContentAssem<NearbyFeedCellDiggAssem>(), AssemBindable {
    var diggLayout: LinearLayout? = null
    var diggButton: DiggButton? = null
    var diggCountView: TuxTextView? = null
    var diggPresenter: DiggPresenter? = null

    override fun canBind(item: PowerItemHolder): Boolean {
        return true
    }

    /**
     * The cast is unchecked, and canBind accepts every holder, so a holder that is not a FeedItem
     * throws ClassCastException here.
     */
    override fun onBind(item: PowerItemHolder) {
        val feedItem = item as FeedItem
        val aweme = feedItem.aweme
        diggPresenter?.modify(feedItem.position, aweme)
        updateDiggFromAweme(aweme)
    }

    /**
     * With null or empty payloads, or a first payload that is not a DiggPayload, only the full
     * bind runs; payloads after the first are never inspected.
     */
    override fun onBindWithPayloads(item: PowerItemHolder, payloads: MutableList<Any>?) {
        val feedItem = item as FeedItem
        onBind(feedItem)
        // A digg payload refreshes the digg state once more after the full bind.
        if (!payloads.isNullOrEmpty() && ListProtector.get(payloads, 0) is DiggPayload) {
            diggPresenter?.modify(feedItem.position, feedItem.aweme)
            updateDiggFromAweme(feedItem.aweme)
        }
    }

    override fun unBind() = Unit

    override fun onRecycled() = Unit

    override fun onViewCreated(contentView: View) {
        diggLayout = contentView.findViewById(R.id.g6j)
        diggButton = contentView.findViewById(R.id.l4w)
        diggCountView = contentView.findViewById(R.id.tvw_like_counts)

        // The flag is read once per view creation, so a change applies only to cells created
        // later; both presenters take their host through a WeakReference.
        diggPresenter = if (DiggFeatureFlag.enabled.value) {
            DiggPresenterNew(WeakReference(FragmentFinder.findFragment(this)), AwS620S0100000_25_I1(this, 22))
        } else {
            DiggPresenterLegacy(WeakReference(context), AwS620S0100000_25_I1(this, 23))
        }

        ViewUtils.bindClickListener(CapturedAction(this, 39, 42), contentView)
        RelationButtonBinder.bind(contentView, RelationViewModelHolder.defaultConfig.value)
    }

    override fun onContentSet(attachState: Any?) = Unit

    fun showDiggState(state: DiggState?, fromUserClick: Boolean) {
        // A null state leaves every view as it was.
        if (state == null) return
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("showDiggState show=").append(state.isShown)
                .append(", selected=").append(state.isSelected)
                .append(", fromUserClick=").append(fromUserClick)
                .append(", diggCount=").append(state.diggCount)
        )

        // Visibility 4 is View.INVISIBLE, so the hidden layout keeps its space; the count text
        // changes only while it is shown.
        if (!state.isShown) {
            diggLayout?.let { ViewUtils.setVisibility(4, it) }
        } else {
            diggLayout?.let { ViewUtils.setVisibility(0, it) }
            diggCountView?.let { it.text = state.diggCount }
        }

        // Only user clicks animate, while other updates set the selection directly.
        if (fromUserClick) {
            diggButton?.setSelectedAnimated(state.isSelected)
        } else {
            diggButton?.isSelected = state.isSelected
        }
    }

    /**
     * A null Aweme keeps the previous item's state on a reused cell; missing statistics show as a
     * count of 0.
     */
    fun updateDiggFromAweme(aweme: Aweme?) {
        if (aweme == null) return
        diggButton?.isSelected = aweme.isLike
        diggCountView?.text = CountFormatUtils.formatCount(aweme.statistics?.diggCount ?: 0L)
    }
}
