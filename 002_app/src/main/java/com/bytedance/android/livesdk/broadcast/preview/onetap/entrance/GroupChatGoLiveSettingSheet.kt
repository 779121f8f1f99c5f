/*
 * Runs a bottom sheet with go-live settings for a group chat. It shows a camera preview or a
 * static live icon, keeps the visible-scope and auto-approve rows in sync with a DataChannel, and
 * seeds default channel values on first use. currentTag must be set before onViewCreated, because
 * the DataChannel is built from it. While livePlayer is null, every observe, put and update call
 * is skipped. The selected scope is kept in isFirstShow, which is also the default seeded for
 * accounts that are not private.
 */
package com.bytedance.android.livesdk.broadcast.preview.onetap.entrance

import app.ui.BooleanTypeTokenD2
import app.ui.ColorUtils3
import app.ui.ConstraintSetBuilder
import app.ui.DataChannelFactory
import app.ui.DescriptionData2
import app.ui.EnterFromKey
import app.ui.FragmentManagerKey
import app.ui.LiveCacheManager
import app.ui.LivePreviewView
import app.ui.OutlineClipHelper
import app.ui.PreviewConfig
import app.ui.ResourceUtils
import app.ui.ResumeHandle
import app.ui.RoundCornerView
import app.ui.ServiceLocator7
import app.ui.SheetConfig4
import app.ui.StyledTextView
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.ViewUtils2

import app.ui.listener.ViewClickListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.dataChannel.GroupChatGoLiveAutoApproveSwitch
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGroupGoLiveOptSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel

import app.ui.click.PoiSettingRowClickHandler
import app.ui.click.PrivateAccountClickListener

import online.lihon.tiktok.R

class GroupChatGoLiveSettingSheet : LiveSheetFragment() {
    /**
     * Holds the DataChannel, despite its name; it stays null until onViewCreated builds it from
     * currentTag.
     */
    var livePlayer: DataChannel? = null
    var pageName: String? = null
    /**
     * Holds the selected visible scope from each channel emission after the first. It is also the
     * value seeded into the channel for accounts that are not private.
     */
    var isFirstShow: DescriptionData2? = null
    var currentTag: ViewModelStoreOwner? = null
    var resultCallback: ((Int, Boolean, ResumeHandle<*>) -> Unit)? = null
    var viewPager: Boolean = false

    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveAttrColor(R.attr.f4i, context)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.gwv, container, false)
    }

    override fun createSheetConfig(): SheetConfig4 {
        val sheetConfig = SheetConfig4()
        sheetConfig.cancelable = false
        return sheetConfig
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.setBackground(0, null)
        sheetOptions.cornerRadius = ResourceUtils.dpToPx(26.0f).toInt()
        return sheetOptions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chevronIcon = view.findViewById<ImageView>(R.id.dxb)
        if (chevronIcon != null) {
            val chevronParams = TuxIconParams()
            // The chevron points in the reading direction: left in right-to-left layouts, right
            // otherwise.
            chevronParams.resId = if (ResourceUtils.isRtl()) R.raw.icon_chevron_left_slim_thin_ltr else R.raw.icon_chevron_right_slim_thin_ltr
            chevronParams.tintId = R.attr.f4u
            chevronIcon.setImageDrawable(chevronParams.build(view.context))
        }
        val owner = currentTag
        if (owner != null) {
            livePlayer = DataChannelFactory.create(ViewModelProvider(owner), this)
        }
        val closeIcon = view.findViewById<ImageView>(R.id.jn6)
        if (closeIcon != null) {
            val closeParams = TuxIconParams()
            closeParams.resId = R.raw.icon_x_mark_small
            closeParams.tintId = R.attr.f4x
            closeIcon.setImageDrawable(closeParams.build(view.context))
            ViewUtils.setClickAction(closeIcon, ViewClickListener(this, 116))
        }
        val previewContainer = view.findViewById<FrameLayout>(R.id.jn7)
        if (previewContainer != null) {
            // The container is cleared first, so creating the view again does not stack a second
            // preview or icon.
            ViewUtils.removeAllViews(previewContainer)
            if (LinkMicGroupGoLiveOptSetting.needPreview()) {
                val previewConfig = PreviewConfig()
                previewConfig.type = 1
                previewConfig.enabled = true
                previewConfig.title = null
                previewConfig.subtitle = null
                previewConfig.hint = null
                previewConfig.showPreview = true
                val cacheManager = LiveCacheManager.create()
                val previewView = LivePreviewView(view.context, previewConfig, cacheManager)
                val previewParams = FrameLayout.LayoutParams(-1, -1)
                ViewUtils2.initPreview(previewView)
                previewView.layoutParams = previewParams
                // Center the preview vertically with a fixed aspect ratio inside the constraint parent
                val parent = previewContainer.parent
                // The constraints are changed only when the container sits directly in a
                // ConstraintLayout; otherwise it keeps its placement from the layout XML. Bias
                // 0.32 puts it about a third of the way down the free space, and ratio 0.8 makes
                // its width 0.8 of its height.
                if (parent is ConstraintLayout) {
                    val constraintSet = ConstraintSetBuilder()
                    constraintSet.clone(parent)
                    constraintSet.connectTop(previewContainer.id, 0)
                    constraintSet.connectBottom(previewContainer.id, 0)
                    constraintSet.setVerticalBias(0.32f, previewContainer.id)
                    constraintSet.setDimensionRatio(previewContainer.id, "0.8")
                    constraintSet.applyTo(parent)
                }
                previewContainer.addView(previewView)
                previewView.startPreview()
                // Rounds the container's corners to 14dp after the preview is added.
                OutlineClipHelper.setClipRadius(ResourceUtils.dpToPx(14.0f).toInt(), previewContainer)
            } else {
                // If no preview is needed, a 64dp live icon is centered in the container instead
                // (0x11 is Gravity.CENTER).
                val iconSize = ResourceUtils.dpToPx(64.0f).toInt()
                val iconParams = FrameLayout.LayoutParams(iconSize, iconSize)
                iconParams.gravity = 0x11
                val liveIconView = LiveIconView(view.context, null)
                ViewUtils.applyLayoutParams(liveIconView, iconParams)
                val liveIconParams = TuxIconParams()
                liveIconParams.resId = R.raw.icon_color_multi_live_fill
                liveIconView.setImageDrawable(liveIconParams.build(view.context))
                previewContainer.addView(liveIconView)
            }
        }
        // Read once per view creation; the same value drives the private-account row's click
        // handler, the scope text's enabled state and which scope default is seeded.
        val privateAccount = ServiceLocator7.getService(IHostAction::class.java).isPrivateAccount()
        val privateAccountRow = view.findViewById<View>(R.id.dxa)
        if (privateAccountRow != null) {
            ViewUtils.bindClickListener(PrivateAccountClickListener(this, privateAccount, 0), privateAccountRow)
        }
        val scopeText = view.findViewById<StyledTextView>(R.id.dxd)
        val autoApproveText = view.findViewById<StyledTextView>(R.id.dx_)
        // A null or false value shows the auto-approve text as unselected.
        livePlayer?.observe(this, GroupChatGoLiveAutoApproveSwitch::class.java) { autoApprove ->
            autoApproveText.isSelected = autoApprove == true
        }
        // Captured by the observer below; because the observer is registered before the seeding
        // update, whichever value arrives first is skipped, whether it was already in the channel
        // or seeded here.
        var isFirstScopeUpdate = true
        livePlayer?.observe(this, VisibleScopeSelectedChannel::class.java) { scope ->
            // The first emission is the initial value, later ones are user selections
            if (isFirstScopeUpdate) {
                isFirstScopeUpdate = false
            } else {
                isFirstShow = scope
            }
            // Runs on every emission, so the scope text stays disabled for private accounts.
            scopeText.isEnabled = !privateAccount
        }
        val channel = livePlayer
        // Defaults are seeded only when the channel has no scope yet. For example, on a fresh
        // channel a private account gets DescriptionData2(null, null, null, 3, 30), while any
        // other account gets isFirstShow, which may still be null.
        if (channel == null || channel.get(VisibleScopeSelectedChannel::class.java) == null) {
            livePlayer?.put(EnterFromKey::class.java, "chat_live")
            livePlayer?.put(BooleanTypeTokenD2::class.java, false)
            if (privateAccount) {
                livePlayer?.update(VisibleScopeSelectedChannel::class.java, DescriptionData2(null, null, null, 3, 30))
            } else {
                livePlayer?.update(VisibleScopeSelectedChannel::class.java, isFirstShow)
            }
        }
        // Unlike the seeded values, the fragment manager is put into the channel on every view
        // creation.
        livePlayer?.put(FragmentManagerKey::class.java, parentFragmentManager)
        // The same dxc view is rounded to 22dp here and given the PoiSettingRowClickHandler below.
        view.findViewById<RoundCornerView>(R.id.dxc).setRadius(ResourceUtils.dpToPx(22.0f).toInt())
        val confirmButton = view.findViewById<View>(R.id.dxc)
        ViewUtils.bindClickListener(PoiSettingRowClickHandler(this, 10), confirmButton)
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDHELIOSh9JyspPS4jZiAiPT0yJiYpZwghJzA8CicyPAIjBSYlLRYpPTs6JiIfISo2PA=="
    }
}
