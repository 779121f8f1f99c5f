package com.ss.android.ugc.aweme.story.userpanel.ui.mention

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.service.IMentionMixSearchService
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListContainerViewModel
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel
import app.ui.ActualReceiver
import common.AssemOwnerProviders
import common.AttrResolver
import common.CellSelectors
import common.CheckableView
import app.ui.ContextUtils
import app.ui.DarkModeChecker
import app.ui.DmItem
import app.ui.FeatureFlags52
import common.ImServiceHolder
import common.LazyFactory
import app.ui.LifecycleOwnerHolder
import common.ListItem
import app.ui.NewListFactory
import common.NoOpTouchListener
import common.ReceiverHolder
import common.ReceiverProviders
import common.StoryUserListContainerState
import app.ui.SubscribeHelper
import app.ui.ViewInflater2
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import common.ViewUtils
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R
import app.listeners.AxS509S0200000_32_I1
import viewcompat.TouchHelper

class MentionAfterPublishListCell : PowerCell(), ViewModelHost {

    val listMode = FeatureFlags52.listMode

    val mentionServiceLazy = if (listMode < 0) LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(173)) else null

    var mentionSearchService: IMentionMixSearchService? = null

    private val avatarView by LazyFactory.lazy {
        itemView.findViewById<AvatarComponentView>(R.id.abf)
    }

    private val nicknameView by LazyFactory.lazy {
        itemView.findViewById<TextView>(R.id.p7q)
    }

    private val uniqueIdView by LazyFactory.lazy {
        itemView.findViewById<TextView>(R.id.p0y)
    }

    val checkBoxView by LazyFactory.lazy {
        itemView.findViewById<CheckableView>(R.id.hn6)
    }

    var isChecked = false

    val imServiceLazy = if (listMode < 0) LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(171)) else null

    var imService: IIMService? = null

    val viewModelHolder = ViewModelLazy2(StoryUserListViewModel::class, AFwS157S0000000_32_I1.`get$arr$`(172), NewListFactory(), AssemOwnerProviders.ownerOf(this), ReceiverProviders.of(this), AFwS205S0000000_32_I1.`get$arr$`(296), null, null, null)

    fun getViewModel(): StoryUserListViewModel = viewModelHolder.getValue() as StoryUserListViewModel

    override fun getOwnLifecycleOwner(): LifecycleOwner? = this

    override fun getActualReceiver(): ActualReceiver? = this

    override fun getActualLifecycleOwner(): LifecycleOwner? = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder? = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver>? = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getReceiverForHostVM(): ActualReceiver? = null

    val containerViewModelHolder = ViewModelLazy2(StoryUserListContainerViewModel::class, AFwS157S0000000_32_I1.`get$arr$`(170), NewListFactory(), AssemOwnerProviders.ownerOf(this), ReceiverProviders.of(this), AFwS205S0000000_32_I1.`get$arr$`(297), null, null, null)

    fun getContainerViewModel(): StoryUserListContainerViewModel = containerViewModelHolder.getValue() as StoryUserListContainerViewModel

    fun dimItemView() {
        itemView.setClickable(false)
        ViewUtils.setViewAlpha(itemView, 0.34f)
    }

    fun updateCheckState(item: DmItem) {
        val checked = getViewModel().selectedUids.contains(item.user.uid)
        if (checked) {
            isChecked = true
            checkBoxView.setChecked(true)
            dimItemView()
            AttrResolver.resolveAttr(if (DarkModeChecker.isDarkMode(itemView.getContext())) R.attr.a02 else R.attr.zz, checkBoxView.getContext())?.let {
                checkBoxView.setCheckBoxCheckedColor(it)
            }
        } else {
            val user = item.user
            isChecked = (getContainerViewModel().getState() as StoryUserListContainerState).content.value.grafting.find { it.uid == user.uid } != null
            checkBoxView.setChecked(isChecked)
            AttrResolver.resolveAttr(R.attr.a0r, checkBoxView.getContext())?.let {
                checkBoxView.setCheckBoxCheckedColor(it)
            }
        }
    }

    fun updateClickable(item: DmItem) {
        val checked = getViewModel().selectedUids.contains(item.user.uid)
        val disabled = item.isDisabled
        val containerModel = getContainerViewModel()
        val selectedCount = getViewModel().selectedUids.size
        // at most 30 users can be selected in total
        val exceedMaxSize = (containerModel.getState() as StoryUserListContainerState).content.value.grafting.size + selectedCount >= 30
        if (checked) {
            dimItemView()
        } else {
            if (exceedMaxSize && !isChecked) {
                dimItemView()
            } else if (disabled) {
                dimItemView()
            } else {
                itemView.setClickable(true)
                ViewUtils.setViewAlpha(itemView, 1f)
            }
        }
    }

    override fun onBindItemView(listItem: ListItem) {
        val item = listItem as DmItem
        val user = item.user
        val uid = user.uid
        updateCheckState(item)
        updateClickable(item)
        val mentionService = if (listMode < 0) mentionServiceLazy!!.getValue() as IMentionMixSearchService? else (mentionSearchService ?: pluggableSpi(IMentionMixSearchService::class.java).also { mentionSearchService = it })
        if (mentionService?.hasMore() == true) {
            val tagValue = item.tag
            itemView.findViewById<TextView>(R.id.ox7)?.let { tagV ->
                if (tagValue.isEmpty()) {
                    ViewUtils.setViewVisibility(View.GONE, tagV)
                } else {
                    tagV.text = tagValue
                    val argb = when (tagValue) {
                        "SuG" -> 0xCCFF9800.toInt()
                        "relation" -> 0xCC4CAF50.toInt()
                        "local" -> 0xCC2196F3.toInt()
                        else -> Color.GRAY
                    }
                    tagV.setBackgroundColor(argb)
                    ViewUtils.setViewVisibility(View.VISIBLE, tagV)
                }
            }
        }

        avatarView.bindAvatar(this, user, uid, null, false, true)
        val uniqueIdPrefix = if (user.nickname.isEmpty()) "" else user.uniqueId
        val nickname = if (user.nickname.isEmpty()) user.uniqueId else user.nickname
        nicknameView.text = nickname
        uniqueIdView.text = uniqueIdPrefix
        if (item.highlightText.length > 0) {
            val nicknameImService = if (listMode < 0) imServiceLazy!!.getValue() as IIMService? else (imService ?: ImServiceHolder.getService().also { imService = it })
            nicknameImService?.setHighlightText(nicknameView, nickname, item.highlightText)
            val uniqueIdImService = if (listMode < 0) imServiceLazy!!.getValue() as IIMService? else (imService ?: ImServiceHolder.getService().also { imService = it })
            uniqueIdImService?.setHighlightText(uniqueIdView, uniqueIdPrefix, item.highlightText)
        }

        ViewUtils.bindClickListener(AxS509S0200000_32_I1(this, item, 5), itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val activity = ContextUtils.getActivity(parent.getContext())
        if (activity != null) {
            val preloadedView = ViewInflater2.getPreloadedView(R.layout.fk_, activity)
            if (preloadedView != null) {
                return preloadedView
            }
        }
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), R.layout.fk_, parent, false)
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onItemViewCreated() {
        avatarView.setClickable(false)
        checkBoxView.setClickable(false)
        avatarView.getAvatar().setForeground(StateListDrawable())
        checkBoxView.setForeground(StateListDrawable())
        TouchHelper.setTouchInterceptor(checkBoxView, NoOpTouchListener())
        SubscribeHelper.subscribeDefault(this, getContainerViewModel(), CellSelectors.selector, null, AwS597S0100000_32_I1(this, 20), 6)
    }
}
