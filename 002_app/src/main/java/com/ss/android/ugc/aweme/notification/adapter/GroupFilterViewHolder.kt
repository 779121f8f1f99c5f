/*
 * Renders one row of the notice filter list, either a notice group or a channel, and checks it
 * when it matches the selected group held in the shared FilterViewModel. The observer registered
 * at view creation rebinds the current item whenever the selection changes. onBindItemView binds
 * from the current value, or from NoticeGroup.DEFAULT_GROUP when none is set. A click posts the
 * row's group as the new selection and posts the clicked item to the view model's item LiveData,
 * whose source depends on the view model's mode.
 */
package com.ss.android.ugc.aweme.notification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.LogoImageView
import app.ui.LogoLoader
import app.ui.NoticeGroup
import app.ui.TabIndexHelper
import app.ui.VisibilityAnimator
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeChannelInfo
import online.lihon.tiktok.R

/**
 * 支持两种类型的 view：1）分组 2）业务类型
 */
class GroupFilterViewHolder : PowerCell<GroupFilterStruct>(), View.OnClickListener {

    lateinit var foregroundView: View
    lateinit var groupIcon: TuxIconView
    var badgeView: LogoImageView? = null
    lateinit var titleView: TextView
    lateinit var checkIcon: TuxIconView
    lateinit var redDot: ImageView

    /**
     * Resolved once per cell on first use. If it is null, observing, click posting and reading the
     * selection all do nothing, and binding falls back to DEFAULT_GROUP.
     */
    val viewModelLazy: Lazy<FilterViewModel?> =
        lazy { getViewModel<FilterViewModel>() }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aax, parent, false)

        foregroundView = view.findViewById(R.id.e65)
        groupIcon = view.findViewById(R.id.kee)
        badgeView = view.findViewById(R.id.mdf)
        titleView = view.findViewById(R.id.tv_notification_group)
        checkIcon = view.findViewById(R.id.kef)
        redDot = view.findViewById(R.id.mdg)

        foregroundView.foreground =
            foregroundView.context.getDrawable(R.drawable.aj3)

        view.setOnClickListener(this)

        // 监听选中的分组
        val lifecycle = currentLifecycleOwner
        // Without a lifecycle owner no observer is registered, so the row's check state changes
        // only when the row is rebound.
        if (lifecycle != null) {
            viewModelLazy.value?.getFilterGroupLiveData()?.observe(lifecycle, Observer {
                // The observer outlives single binds, so it reads the cell's current item at each
                // change and sends rows with channelInfo to the channel layout.
                val currentInfo = item ?: return@Observer
                val info = currentInfo.channelInfo
                if (info != null) {
                    bindChannelItem(info, it)
                    return@Observer
                }
                // bind group item
                bindGroupItem(currentInfo, it)
            })
        }

        return view
    }

    override fun onBindItemView(item: GroupFilterStruct) {
        val selectedPos =
            viewModelLazy.value?.getFilterGroupLiveData()?.value ?: NoticeGroup.DEFAULT_GROUP
        val info = item.channelInfo
        if (info != null) {
            bindChannelItem(info, selectedPos)
            return
        }
        bindGroupItem(item, selectedPos)
    }

    fun bindGroupItem(struct: GroupFilterStruct, selectedPos: Int) {
        groupIcon.visibility = View.VISIBLE
        // 频道badge不可见
        if (badgeView != null) {
            // The previous visibility is kept so VisibilityAnimator gets both the from and the to
            // state.
            val beforeVisible = badgeView!!.visibility
            badgeView!!.visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(beforeVisible, View.GONE, badgeView!!)
        }
        groupIcon.setIconRes(struct.groupIconId)

        titleView.text = itemView.context.getString(struct.titleResId)

        if (struct.noticeGroup == selectedPos) {
            checkIcon.visibility = View.VISIBLE
            redDot.visibility = View.GONE
        } else {
            checkIcon.visibility = View.GONE
            // 对应业务类型是否有新消息
            if (if (struct.filterType == Int.MIN_VALUE) TabIndexHelper.hasNewNotice(struct.noticeGroup)
                else (TabIndexHelper.getInstance().getNoticeCount(struct.filterType) > 0))
                redDot.visibility = View.VISIBLE
            else
                redDot.visibility = View.GONE
        }
    }

    fun bindChannelItem(info: NoticeChannelInfo, selectedPos: Int) {
        groupIcon.visibility = View.INVISIBLE // groupIcon 在这里不准备显示，占位就可以了
        // 频道badge
        if (badgeView != null) {
            val beforeVisible = badgeView!!.visibility
            badgeView!!.visibility = View.VISIBLE
            VisibilityAnimator.onVisibilityChanged(beforeVisible, View.VISIBLE, badgeView!!)
            LogoLoader.load(badgeView!!, info.logo)
        }
        titleView.text = info.name

        // Channels are matched by their group, so every channel of the selected group shows the
        // check.
        if (info.group == selectedPos) {
            checkIcon.visibility = View.VISIBLE
            redDot.visibility = View.GONE
        } else {
            checkIcon.visibility = View.GONE
            // 是否有新消息
            if (info.hasRead) {
                redDot.visibility = View.GONE
            } else {
                redDot.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        // postValue is asynchronous, so observers, including this cell's own, see the new group
        // only after this click returns.
        item?.let {
            viewModelLazy.value?.getFilterGroupLiveData()
                ?.postValue(it.noticeGroup)
        }
        item?.let { clicked ->
            viewModelLazy.value?.let { viewModel ->
                val itemData = if (viewModel.mode < 0) {
                    // A negative mode means init created lazyGroupData, so the non-null assertion
                    // holds. Otherwise the item LiveData is created here on the first click and
                    // stored in the view model.
                    viewModel.lazyGroupData!!.value
                } else {
                    viewModel.itemLiveData ?: MutableLiveData<GroupFilterStruct>().also {
                        viewModel.itemLiveData = it
                    }
                }
                itemData.postValue(clicked)
            }
        }
    }
}
