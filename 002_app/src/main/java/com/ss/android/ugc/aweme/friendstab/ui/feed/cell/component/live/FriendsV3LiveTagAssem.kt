package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live

import android.view.View
import android.widget.TextView
import app.ui.AwemeHolder
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.LiveTagEventHandler
import app.ui.LiveTagStateProvider
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3LiveCellViewModel
import java.util.Locale
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsV3LiveTagAssem : BaseFriendsV3CellContentAssem() {

    private val rootView = LazyFactory.create(AwS529S0100000_26_I1(this, 477))
    private val titleView = LazyFactory.create(AwS529S0100000_26_I1(this, 476))
    private val hotTagView = LazyFactory.create(AwS529S0100000_26_I1(this, 475))
    private val countText = LazyFactory.create(AwS529S0100000_26_I1(this, 478))

    private val liveCellVM =
        ViewModelLazyFactory.create(this, FriendsV3LiveCellViewModel::class, LiveTagStateProvider.INSTANCE)

    override fun onViewCreated(view: View) {
        (rootView.value as View).clipToOutline = true
    }

    override fun onBind(data: Any?) {
        val room = (data as AwemeHolder).aweme.roomFeedCellStruct?.newLiveRoomData
        if (room != null) {
            val circleCount = room.user_count
            ViewUtils.setViewVisibility(hotTagView.value as TuxTextView, View.GONE)
            // Viewer count, truncated to one decimal with a K/M/B suffix
            (countText.value as TextView).text = if (circleCount < 1000) circleCount.toString()
            else if (circleCount < 1000000) StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(ViewUtils.format(Locale.US, "%.1f", *arrayOf<Any>(circleCount * 10 / 1000 * 0.1F)))
                    .append('K'))
            else if (circleCount < 1000000000) StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(ViewUtils.format(Locale.US, "%.1f", *arrayOf<Any>(circleCount * 10 / 1000000 * 0.1F)))
                    .append('M'))
            else StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(ViewUtils.format(Locale.US, "%.1f", *arrayOf<Any>(circleCount * 10 / 1000000000L * 0.1F)))
                    .append('B'))
            ViewUtils.setViewVisibility(countText.value as TuxTextView, View.VISIBLE)
        }

        SubscribeHelper.subscribe(
            this, liveCellVM.value, LiveTagEventHandler.INSTANCE, null,
            AFwS241S0000000_26_I1.`get$arr$`(176), 6)
    }

    override fun hasItems(list: List<Any>?): Boolean {
        return !ListUtils.isNullOrEmpty(list)
    }
}
