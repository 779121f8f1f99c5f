package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import android.widget.TextView
import app.ui.CommentEventTracker
import app.ui.FeatureFlags29
import app.ui.FeatureFlags52
import common.LazyFactory
import common.ListItem
import common.ListUtils2
import app.ui.ListUtils3
import app.ui.LottieAnimView
import common.RepostService
import app.ui.StringResolver2
import app.ui.TuxIconParams
import app.ui.UpvoteCellItem
import common.ViewUtils
import common.ViewUtils2
import com.bytedance.tux.input.TuxTextView
import java.util.Collections
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.ViewClickListener
import online.lihon.tiktok.R

class SharePanelUpvoteVerticalPowerCell : AbsSharePanelPowerCell() {
    val mode:Int=FeatureFlags52.mode
    val animationView=LazyFactory.lazy(AwS532S0100000_29_I1(this,788))
    val titleView=LazyFactory.lazy(AwS532S0100000_29_I1(this,789))
    override fun isAggregation():Boolean=true
    override fun getLayoutId():Int=R.layout.cr8
    val placeholderIcon=if(mode<0) LazyFactory.lazy(AFwS154S0000000_29_I1.`get$arr$`(255))else null
    override fun getColumnCount():Int=5
    var currentState:Int=-1
    var delegate:RepostService?=null

    fun lottieView():LottieAnimView?=animationView.value as LottieAnimView?

    override fun onBindItemView(item:ListItem){
        item as UpvoteCellItem
        sharePanelBinder.bindService(item.sharePackage,"SHARE_PANEL",AwS532S0100000_29_I1(this,1157))
        updateStatus(item.upvoteStatus)
        updateEnabledState(item)
        val shouldPlayAnim=!config.isUpvoteAnimShown()&&item.upvoteStatus==0
        if(shouldPlayAnim){
            config.markUpvoteAnimShown()
            lottieView()?.setRepeatCount(config.getAnimRepeatCount())
            if (!FeatureFlags29.isAnimationDisabled()) {
                lottieView()?.playAnimation()
            }
        }
        val clickListener=ViewClickListener(this,139)
        ViewUtils.bindClickListener(clickListener,itemView)
        lottieView()?.let { ViewUtils.setClickListener(it,clickListener) }
    }

    override fun onBindItemView(item:ListItem,payloads:MutableList<Any?>){
        item as UpvoteCellItem
        if(payloads.isNotEmpty()) {
            val flattened=ArrayList<Any?>()
            for(payload in payloads){
                val strings:List<Any?> =when(payload){
                    is String->Collections.singletonList(payload)
                    is List<*>->payload.filterIsInstance<String>()
                    else->emptyList()
                }
                ListUtils2.addAll(flattened,strings)
            }
            val payloadSet=ListUtils3.toSet(flattened)
            if(payloadSet.contains("payload_key_upvote_status")) updateStatus(item.upvoteStatus)
            if(payloadSet.contains("payload_ui_state"))updateEnabledState(item)
        }
    }

    fun updateEnabledState(item:UpvoteCellItem){
        val shareItemState=item.state
        val disabled=shareItemState.restriction.restricted||!shareItemState.enabled
        val alpha=if(disabled)0.34F else 1.0F
        lottieView()?.apply {
            ViewUtils2.prepareAlpha(this)
            this.alpha=alpha
        }
        ViewUtils.setTuxAlpha(titleView.value as TuxTextView,alpha)
    }

    fun updateStatus(status:Int){
        if(status==currentState) return
        currentState=status
        // 0 and 1 show the animation, any other status shows the static icon
        if(status==0||status==1)
        {
            val animationFile=config.getAnimationFile()
            lottieView()?.setAnimation(animationFile)
            (titleView.value as TextView).text=StringResolver2.getString(config.getAnimTitleRes())
            return
        }
        val imageRes=config.getIconRes()
        lottieView()?.apply {
            val iconParams=TuxIconParams().apply { iconRes=imageRes }
            setImageDrawable(iconParams.createDrawable(context))
        }
        (titleView.value as TextView).text=StringResolver2.getString(config.getIconTitleRes())
    }

    val config:RepostService get() = if(mode<0) placeholderIcon!!.value as RepostService else delegate?:(CommentEventTracker.instance.provideRepostService()).also { delegate = it }
}
