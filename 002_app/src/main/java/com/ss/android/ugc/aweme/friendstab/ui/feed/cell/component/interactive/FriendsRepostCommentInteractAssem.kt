/*
 * Fills the timestamp row for repost entries in a friends feed, showing the repost time taken from
 * the repost model. Layout choice, observer registration and view adjustments follow
 * FriendsNormalInteractiveAssem. It differs in the item type it accepts, its payload check, where
 * the time comes from and how the timestamp is hidden.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive

import common.AppContextHolder
import app.ui.AssemUtils
import app.ui.AwemeFeedItem
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FriendsCompactSetting
import common.FriendsNewStyleSetting
import common.LayoutPreloader
import common.RelativeTimeFormatter
import app.ui.RepostFeedItem
import app.ui.RtlUtils
import common.TimeFormatter
import app.ui.TypefaceFactory
import app.ui.VersionGate
import common.ViewUtils

import android.text.TextUtils
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem

import kotlin.jvm.internal.AwS12S0120000_26_I1

import online.lihon.tiktok.R

class FriendsRepostCommentInteractAssem : BaseFriendsV3CellUISlotAssem() {
    
    override fun initLayout() {
        LayoutPreloader.inflate(
            this, 
            if (FriendsNewStyleSetting.isEnabled()) R.layout.cd6 else R.layout.cd5
        ) {
            super.initLayout()
        }
    }
    
    /**
     * Only RepostFeedItem entries are accepted, which matches the safe cast in onBind.
     */
    override fun acceptsItem(item: Any): Boolean {
        return item is RepostFeedItem
    }
    
    override fun getLayoutResId(): Int {
        return if (FriendsNewStyleSetting.isEnabled()) R.layout.cd6 else R.layout.cd5
    }
    
    /**
     * Every payload list is accepted, including an empty one, whereas the normal cell rejects null
     * or empty lists.
     */
    override fun hasValidPayload(payloads: List<Any>): Boolean {
        return true
    }
    
    override fun onBind(item: AwemeFeedItem) {
        // With a safe cast, any other item type makes onBind do nothing.
        val repostItem = item as? RepostFeedItem
        repostItem?.let {
            val timeTextView = getSlotView().findViewById<TuxTextView>(R.id.tv_timestamp)
            if (timeTextView == null) {
                // Because let is inline, this return leaves onBind itself, so a layout without
                // tv_timestamp gets no changes.
                return
            }
            
            if (FriendsNewStyleSetting.isEnabled() || FriendsCompactSetting.isEnabled()) {
                // Visibility 8 is View.GONE, so in the new or compact style the time takes no
                // space.
                ViewUtils.setVisibility(8, timeTextView)
            } else {
                var timeText: String? = null
                // repostTime may be null; a null, zero or negative value leaves timeText null and
                // the view gone.
                val createTime = repostItem.getRepostModel().repostTime
                if (createTime != null && createTime > 0L) {
                    // Seconds become milliseconds for the formatters, so 120 turns into 120000.
                    val timeMillis = createTime * 1000L
                    timeText = if (VersionGate.isEnabled()) {
                        RelativeTimeFormatter.format(timeMillis)
                    } else {
                        TimeFormatter.format(timeMillis, AppContextHolder.getContext())
                    }
                }
                
                // A time is shown only when the text is non-empty; the hidden state here is GONE,
                // unlike the hide call the normal cell uses.
                if (!TextUtils.isEmpty(timeText) && timeText != null) {
                    timeTextView.setTypeface(TypefaceFactory.create(0.0f, 450, 0.0f, 0.0f, null, 0.0f, 0, null, 253))
                    ViewUtils.setVisibility(0, timeTextView)
                    timeTextView.setText(timeText)
                } else {
                    ViewUtils.setVisibility(8, timeTextView)
                }
            }
        }
    }
    
    override fun onViewCreated(rootView: View) {
        // enableNewDesign covers the new or compact style, and tintEnabled only the new one. The
        // observer gets 1 as its last argument, where the normal cell passes 0.
        val enableNewDesign = FriendsNewStyleSetting.isEnabled() || FriendsCompactSetting.isEnabled()
        val tintEnabled = FriendsNewStyleSetting.isEnabled()
        
        AssemUtils.observe(
            this, 
            null, 
            AwS12S0120000_26_I1(this, enableNewDesign, tintEnabled, 1)
        )
        
        // The else-if makes the two styled paths exclusive, so when both settings are on the new
        // style values win.
        if (FriendsNewStyleSetting.isEnabled()) {
            getSlotView().findViewById<View>(R.id.ikp)?.let {
                it.setPaddingRelative(0, it.paddingTop, it.paddingEnd, it.paddingBottom)
            }
            getSlotView().findViewById<View>(R.id.iks)?.let {
                RtlUtils.updateMarginsRelative(it, null, null, DimenUtils.roundToInt(DpConverter.dp(20)), null, false, 27)
            }
            getSlotView().findViewById<View>(R.id.iju)?.let {
                RtlUtils.updateMarginsRelative(it, null, null, DimenUtils.roundToInt(DpConverter.dp(20)), null, false, 27)
            }
            // inl gets the 20dp margin first and is then set visible.
            getSlotView().findViewById<View>(R.id.inl)?.let {
                RtlUtils.updateMarginsRelative(it, null, null, DimenUtils.roundToInt(DpConverter.dp(20)), null, false, 27)
                ViewUtils.setVisibility(0, it)
            }
            getSlotView().findViewById<View>(R.id.tv_more_op)?.let {
                RtlUtils.updateMarginsRelative(it, DimenUtils.roundToInt(DpConverter.dp(8)), null, null, null, false, 30)
            }
        } else if (enableNewDesign) {
            // The compact-only path clears the same start padding, puts 0 in the third margin
            // argument and leaves tv_more_op unchanged.
            getSlotView().findViewById<View>(R.id.ikp)?.let {
                it.setPaddingRelative(0, it.paddingTop, it.paddingEnd, it.paddingBottom)
            }
            getSlotView().findViewById<View>(R.id.iks)?.let {
                RtlUtils.updateMarginsRelative(it, null, null, 0, null, false, 27)
            }
            getSlotView().findViewById<View>(R.id.iju)?.let {
                RtlUtils.updateMarginsRelative(it, null, null, 0, null, false, 27)
            }
            // inl is made visible in the compact path too, without a margin change.
            getSlotView().findViewById<View>(R.id.inl)?.let {
                ViewUtils.setVisibility(0, it)
            }
        }
    }
}
