/*
 * Fills and styles the timestamp row of a friends feed cell for FriendsFeedItem entries. The
 * layout is picked from FriendsNewStyleSetting twice, in initLayout and in getLayoutResId, so the
 * two choices have to stay the same. onBind sets or hides the tv_timestamp view for each bound
 * item. onViewCreated registers an observer and adjusts paddings and margins for the new or
 * compact style. Both settings are read again on each call rather than cached, so a setting that
 * changed between calls would make these methods disagree.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive

import common.AppContextHolder
import app.ui.AssemUtils
import app.ui.AwemeFeedItem
import common.AwemeHolder
import common.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FriendsCompactSetting
import app.ui.FriendsFeedItem
import common.FriendsNewStyleSetting
import common.LayoutPreloader
import common.RelativeTimeFormatter
import app.ui.RtlUtils
import common.TimeFormatter
import app.ui.TypefaceFactory
import app.ui.VersionGate
import common.ViewUtils
import common.ViewVisibility

import android.text.TextUtils
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem

import kotlin.jvm.internal.AwS12S0120000_26_I1

import online.lihon.tiktok.R

class FriendsNormalInteractiveAssem : BaseFriendsV3CellUISlotAssem() {
    
    /**
     * Inflation goes through LayoutPreloader, and the base layout setup runs inside the callback
     * passed to it.
     */
    override fun initLayout() {
        LayoutPreloader.inflate(
            this, 
            if (FriendsNewStyleSetting.isEnabled()) R.layout.cd6 else R.layout.cd5
        ) {
            super.initLayout()
        }
    }
    
    /**
     * Only FriendsFeedItem entries are handled here, while FriendsRepostCommentInteractAssem takes
     * RepostFeedItem entries.
     */
    override fun acceptsItem(item: Any): Boolean {
        return item is FriendsFeedItem
    }
    
    override fun getLayoutResId(): Int {
        return if (FriendsNewStyleSetting.isEnabled()) R.layout.cd6 else R.layout.cd5
    }
    
    /**
     * Returns false for a null or empty payload list and true for any list with at least one
     * entry.
     */
    override fun hasValidPayload(payloads: List<Any>): Boolean {
        return !CollectionUtils.isNullOrEmpty(payloads)
    }
    
    override fun onBind(item: AwemeFeedItem) {
        // The cast is not guarded, so the bound item must also be an AwemeHolder, but aweme itself
        // may still be null.
        val awemeItem = item as AwemeHolder
        val aweme = awemeItem.aweme
        val timeTextView = getSlotView().findViewById<TuxTextView>(R.id.tv_timestamp)
        // A layout without a tv_timestamp view leaves nothing to fill, so binding stops here.
        if (timeTextView == null) {
            return
        }
        
        // In the new or compact style the timestamp is removed from the layout and no time text is
        // computed.
        if (FriendsNewStyleSetting.isEnabled() || FriendsCompactSetting.isEnabled()) {
            ViewVisibility.gone(timeTextView)
            return
        }
        
        var timestamp: String? = null
        // Time is formatted only for a non-null aweme with a positive createTime that is not a
        // scheduled video; in any other case timestamp stays null and the view is hidden below.
        if (aweme != null && aweme.createTime > 0L && !isScheduleVideo(aweme)) {
            // createTime is treated as seconds and the formatters receive milliseconds, so 90
            // becomes 90000.
            val createTimeMillis = aweme.createTime * 1000L
            // VersionGate chooses the relative formatter; otherwise TimeFormatter formats with the
            // application context.
            timestamp = if (VersionGate.isEnabled()) {
                RelativeTimeFormatter.format(createTimeMillis)
            } else {
                TimeFormatter.format(createTimeMillis, AppContextHolder.getContext())
            }
        }
        
        // A null result and an empty result both take the hide branch, so a blank time never
        // leaves a visible empty view.
        if (!TextUtils.isEmpty(timestamp) && timestamp != null) {
            timeTextView.setTypeface(TypefaceFactory.create(0.0f, 450, 0.0f, 0.0f, null, 0.0f, 0, null, 253))
            // Visibility 0 is View.VISIBLE, which undoes a hide left by an earlier bind.
            ViewUtils.setVisibility(0, timeTextView)
            timeTextView.setText(timestamp)
        } else {
            ViewVisibility.hide(timeTextView)
        }
    }
    
    override fun onViewCreated(rootView: View) {
        // shouldUseNewStyle is true for either the new or the compact style, and isNewLayout only
        // for the new style. Both are handed to the observer registered below.
        val shouldUseNewStyle = FriendsNewStyleSetting.isEnabled() || FriendsCompactSetting.isEnabled()
        val isNewLayout = FriendsNewStyleSetting.isEnabled()
        
        AssemUtils.observe(
            this, 
            null, 
            AwS12S0120000_26_I1(this, shouldUseNewStyle, isNewLayout, 0)
        )
        
        // Each view lookup is optional, so an id missing from the layout is skipped without error.
        if (FriendsNewStyleSetting.isEnabled()) {
            // Only the start padding is cleared, and top, end and bottom keep their current
            // values.
            getSlotView().findViewById<View>(R.id.ikp)?.let { descView ->
                descView.setPaddingRelative(
                    0, 
                    descView.paddingTop, 
                    descView.paddingEnd, 
                    descView.paddingBottom
                )
            }
            // iks, iju and inl each get 20dp in the same position, the third margin argument of
            // updateMarginsRelative.
            getSlotView().findViewById<View>(R.id.iks)?.let { avatarView ->
                RtlUtils.updateMarginsRelative(
                    avatarView, 
                    null, 
                    null, 
                    DimenUtils.roundToInt(DpConverter.dp(20)), 
                    null, 
                    false, 
                    27
                )
            }
            getSlotView().findViewById<View>(R.id.iju)?.let { nameView ->
                RtlUtils.updateMarginsRelative(
                    nameView, 
                    null, 
                    null, 
                    DimenUtils.roundToInt(DpConverter.dp(20)), 
                    null, 
                    false, 
                    27
                )
            }
            getSlotView().findViewById<View>(R.id.inl)?.let { timeView ->
                RtlUtils.updateMarginsRelative(
                    timeView, 
                    null, 
                    null, 
                    DimenUtils.roundToInt(DpConverter.dp(20)), 
                    null, 
                    false, 
                    27
                )
                // inl is made visible in both styled paths, here after its margin change.
                ViewVisibility.show(timeView)
            }
            // tv_more_op is adjusted only in the new style, with 8dp in the first margin argument.
            getSlotView().findViewById<View>(R.id.tv_more_op)?.let { moreOpView ->
                RtlUtils.updateMarginsRelative(
                    moreOpView, 
                    DimenUtils.roundToInt(DpConverter.dp(8)), 
                    null, 
                    null, 
                    null, 
                    false, 
                    30
                )
            }
            // Returning here keeps the compact path below from overwriting these values when both
            // settings are on.
            return
        }
        
        // Compact style without the new style clears the same start padding, but puts 0 rather
        // than 20dp in the third margin argument and leaves tv_more_op alone. With neither setting
        // on, only the observer registration takes effect.
        if (shouldUseNewStyle) {
            getSlotView().findViewById<View>(R.id.ikp)?.let { descView ->
                descView.setPaddingRelative(
                    0, 
                    descView.paddingTop, 
                    descView.paddingEnd, 
                    descView.paddingBottom
                )
            }
            getSlotView().findViewById<View>(R.id.iks)?.let { avatarView ->
                RtlUtils.updateMarginsRelative(
                    avatarView, 
                    null, 
                    null, 
                    0, 
                    null, 
                    false, 
                    27
                )
            }
            getSlotView().findViewById<View>(R.id.iju)?.let { nameView ->
                RtlUtils.updateMarginsRelative(
                    nameView, 
                    null, 
                    null, 
                    0, 
                    null, 
                    false, 
                    27
                )
            }
            getSlotView().findViewById<View>(R.id.inl)?.let { timeView ->
                ViewVisibility.show(timeView)
            }
            return
        }
    }
}
