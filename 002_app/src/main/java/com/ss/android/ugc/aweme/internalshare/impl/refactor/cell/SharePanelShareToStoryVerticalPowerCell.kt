package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import android.widget.TextView
import app.ui.AvatarView3
import app.ui.AwemeShareSender
import app.ui.FeatureFlags52
import common.LazyFactory
import common.ListItem
import app.ui.ListUtils3
import app.ui.ServiceLocator3
import app.ui.ShareToStoryItem
import app.ui.UrlModelConverter
import app.ui.UserService2
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.ViewClickListener
import online.lihon.tiktok.R

class SharePanelShareToStoryVerticalPowerCell : AbsSharePanelPowerCell() {
    val mode:Int=FeatureFlags52.mode
    val avatarView=LazyFactory.lazy(AwS532S0100000_29_I1(this,786))
    val titleView=LazyFactory.lazy(AwS532S0100000_29_I1(this,787))
    var delegate:AwemeShareSender?=null
    val placeholderIcon=if(mode< 0) LazyFactory.lazy(AFwS154S0000000_29_I1.`get$arr$`(254)) else null
    val avatarIconKey="avatar_story_icon"
    override fun isAggregation():Boolean=true
    override fun getLayoutId():Int=R.layout.cr2
    override fun onBindItemView(item:ListItem) {
        item as ShareToStoryItem
        val service=ServiceLocator3.getAccountUserService()
        val avatarThumb=(service as UserService2?)?.curUser?.avatarThumb
        if(avatarThumb!=null)(avatarView.value as AvatarView3).loadImage(UrlModelConverter.convert(avatarThumb))else (avatarView.value as AvatarView3).loadImage(R.raw.icon_color_default_avatar)
        (titleView.value as TextView).text=itemView.context.getText(R.string.d2q)
        itemView.apply {
            ViewUtils.bindClickListener(ViewClickListener(this@SharePanelShareToStoryVerticalPowerCell, 141),this)
        }
        updateEnabledState(item)
        val sharePackage=sharePanelSource?.sharePackage
        sharePackage?.extras?.apply {
            ViewUtils.putStringExtra("share_to_story_entrance_icon",avatarIconKey,this)
            ViewUtils.putStringExtra("share_to_story_enter_method","click_share_button",this)
        }
        sharePanelBinder.bindService(item.sharePackage,"SHARE_PANEL",AwS532S0100000_29_I1(this,1158))
    }

    override fun onBindItemView(item:ListItem,payloads:MutableList<Any?>) {
        item as ShareToStoryItem
        if(payloads.isNotEmpty()){
            val payload= ListUtils3.firstOrNull(payloads)
            if(payload=="payload_ui_state")updateEnabledState(item)
        }
    }

    fun updateEnabledState(item:ShareToStoryItem) {
        val shareItemState=item.state
        val disabled=shareItemState.restriction.restricted||!shareItemState.enabled
        val alpha=if(disabled)0.34f else 1f
        ViewUtils.setAvatarAlpha(this@SharePanelShareToStoryVerticalPowerCell.avatarView.value as AvatarView3,alpha)
        ViewUtils.setTuxAlpha(titleView.value as TuxTextView,alpha)
        itemView.isClickable=!disabled
    }
}
