/*
 * A dialog fragment that lets the viewer pick a live stream definition from a list that
 * DefinitionItemFactory builds out of the data channel and SelectionAdapter2 shows in a
 * RecyclerView. The orientation read under DataChannelKey2, together with the landscape experiment
 * flag, decides the theme, window gravity, size and layout. In that experiment, onStart posts a
 * delayed runnable carrying true. Dismiss, stop and destroy cancel that runnable or replace it, so
 * that DefinitionDialogVisibilityChannel ends up false. The fields pendingRunnable, pendingVisible
 * and released track this handshake. onCreate sends a page-show event and subscribes to live-end,
 * dismiss and resolution events.
 */
package com.bytedance.android.livesdk.definition

import app.ui.ChargeIdKey
import app.ui.CloseRequestListener
import app.ui.DataChannelKey2
import app.ui.DefinitionHelper
import app.ui.DefinitionItemFactory
import app.ui.DefinitionLabels
import app.ui.DialogParams2
import app.ui.DialogProxy
import app.ui.EventFactory
import app.ui.LandscapeDialogProxy
import app.ui.LayoutInflaterHelper
import app.ui.LiveModeUtils
import app.ui.Logger13
import app.ui.ResourceUtils
import app.ui.SelectionAdapter2
import app.ui.StyledTextView
import app.ui.TouchSwipeListener
import app.ui.UnknownStateException
import app.ui.UserInfo
import app.ui.ViewUtils
import app.ui.ViewUtils4

import Y.ACListenerS149S0100000_22_I1
import Y.ARunnableS23S0110000_22_I1
import Y.ATListenerS29S0301000_22_I1

import android.os.Bundle
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogDismissEvent
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.GameLiveAbrNewResolution
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.GameLiveVideoQualityOptV2EnableSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler

import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

/**
 * 清晰度选择弹窗
 */
class LiveDefinitionSelectionDialog: LiveDialogFragment(), CloseRequestListener {
    
    /**
     * Looked up in every layout, including the experiment one, and hosts the definition list.
     */
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * This view and the ones down to divider are looked up only outside the landscape experiment,
     * so they stay null inside it and every use of them is null-guarded.
     */
    @JvmField
    var contentView: StyledTextView? = null
    @JvmField
    var closeButton: ImageView? = null
    @JvmField
    var titleView: StyledTextView? = null
    @JvmField
    var sideView: StyledTextView? = null
    @JvmField
    var spacer: Space? = null
    @JvmField
    var footerView: View? = null
    @JvmField
    var divider: View? = null
    /**
     * Created in onViewCreated; onDestroyView clears the messages queued on its uiHandler.
     */
    @JvmField
    var adapter: SelectionAdapter2? = null
    /**
     * Set only by the experiment layout. onStop removes its touch listener and drops the
     * reference.
     */
    @JvmField
    var touchOverlay: View? = null
    /**
     * Main-looper handler that queues the delayed visibility runnable; clearPendingState removes
     * the callback from it.
     */
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * The single outstanding delayed update. Every post is preceded by clearPendingState, so at
     * most one is ever queued.
     */
    @JvmField
    var pendingRunnable: ARunnableS23S0110000_22_I1? = null
    /**
     * The value handed to the queued runnable: true after onStart, false after finishDismiss
     * schedules a hide, and null when nothing is pending.
     */
    @JvmField
    var pendingVisible: Boolean? = null
    /**
     * Becomes true once the visibility revert has been done or scheduled. onStart resets it so
     * that a restarted dialog can release again.
     */
    @JvmField
    var released = false

    /**
     * Needs DataChannelKey2 to hold exactly false. A missing value counts as portrait, which
     * matches the `?: true` default used elsewhere, so the experiment never applies when the
     * orientation is unknown.
     */
    fun isLandscapeDefinitionExp(): Boolean {
        val portrait = this.dataChannel?.get<Boolean>(DataChannelKey2::class.java)
        return portrait == false && GameLandscapeExperienceConfigSetting.isLandDefinitionExp()
    }

    /**
     * Cancels the queued runnable and forgets its value. Callers run this before scheduling, and
     * before flushing, so that a stale update cannot fire later.
     */
    fun clearPendingState() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        pendingVisible = null
    }

    /**
     * Flushes synchronously what a queued hide would have done, because clearPendingState removes
     * that callback and it would otherwise never run. For example, pendingVisible=false means the
     * channel is written false now instead of 100 ms later. A queued show, with the channel still
     * false, is only cancelled.
     */
    fun releaseCanvas() {
        // Both flags are read before clearPendingState wipes pendingVisible.
        val pendingRelease = pendingVisible == false
        val stillSqueezed = this.dataChannel?.get(DefinitionDialogVisibilityChannel::class.java) == true
        clearPendingState()
        if (pendingRelease || stillSqueezed) {
            dataChannel?.put(DefinitionDialogVisibilityChannel::class.java, false)
            Logger13.info(
                "LiveDefinitionSelectionDialog",
                "land_definition_exp canvas release flushed: pendingRelease=$pendingRelease stillSqueezed=$stillSqueezed"
            )
        }
        released = true
    }

    /**
     * 横屏实验下关闭弹窗时回退可见状态。
     */
    fun finishDismiss() {
        // The released guard makes this run at most once per start, even when both dismiss paths
        // or onCloseRequested fire.
        if (isLandscapeDefinitionExp() && !released) {
            released = true
            // The show is still queued, meaning the dialog was dismissed within 100 ms of onStart.
            // The show is cancelled, false is written only if the channel already says true, and
            // nothing new is scheduled.
            val pendingRelease = pendingVisible == true
            clearPendingState()
            if (pendingRelease) {
                if (dataChannel?.get(DefinitionDialogVisibilityChannel::class.java) == true) {
                    dataChannel?.put(DefinitionDialogVisibilityChannel::class.java, false)
                }
                return
            }
            // When the channel shows the dialog as visible, the hide is posted 100 ms later.
            // Recording pendingVisible=false lets releaseCanvas flush it if the fragment is
            // destroyed first.
            if (dataChannel?.get(DefinitionDialogVisibilityChannel::class.java) == true) {
                clearPendingState()
                pendingVisible = false
                pendingRunnable =
                        ARunnableS23S0110000_22_I1(
                                this,
                                false,
                                8,
                        )
                ViewUtils.postDelayed(100L, handler, pendingRunnable!!)
            }
        }
    }

    /**
     * Worked cases: portrait gives theme aip, bottom gravity, width -1 (match parent), height -2
     * (wrap content) and layout gco. Landscape gives theme air, right gravity (left in RTL) and
     * full height. Without the experiment it adds a 375 dp width and layout gcs; with the
     * experiment, width -1 and layout gct.
     */
    override fun createParams(): DialogParams2 {
        val isPortrait = this.dataChannel?.get(DataChannelKey2::class.java) ?: true
        val squeezeRight = isLandscapeDefinitionExp()
        val themeResId: Int
        val gravity: Int
        
        if (isPortrait) {
            // 竖屏：底部弹出
            themeResId = R.style.aip
            gravity = if (isPortrait) {
                Gravity.BOTTOM
            } else {
                if (isPortrait) {
                    throw UnknownStateException()
                }
                if (ResourceUtils.isRtl()) Gravity.LEFT else Gravity.RIGHT
            }
        } else {
            // 横屏：侧边弹出
            themeResId = R.style.air
            gravity = if (ResourceUtils.isRtl()) Gravity.LEFT else Gravity.RIGHT
        }

        // The full-width value in the experiment pairs with the -1/-1 window layout that onStart
        // forces.
        val width = if (isPortrait) {
            -1
        } else if (squeezeRight) {
            -1
        } else {
            ResourceUtils.dp2px(375.0f).toInt()
        }
        val height = if (isPortrait) -2 else -1
        val layoutId = if (isPortrait) {
            R.layout.gco  // 竖屏布局
        } else if (squeezeRight) {
            R.layout.gct  // 横屏实验布局
        } else {
            R.layout.gcs  // 横屏原来的布局
        }

        return DialogParams2(layoutId).apply {
            styleResId = themeResId
            anchorGravity = Gravity.TOP
            windowGravity = gravity
            layoutWidth = width
            layoutHeight = height
        }
    }

    /**
     * Only the experiment wraps the inflater; otherwise the superclass inflater is returned
     * unchanged.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        activity
        return if (isLandscapeDefinitionExp()) LayoutInflaterHelper.wrap(inflater) else inflater
    }

    /**
     * finishDismiss runs before the superclass dismiss, so the visibility revert is decided before
     * the fragment is torn down.
     */
    override fun dismiss() {
        finishDismiss()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        finishDismiss()
        super.dismissAllowingStateLoss()
    }

    /**
     * In the experiment a queued hide is flushed instead of being dropped. Outside it, any queued
     * callback is just removed.
     */
    override fun onDestroy() {
        if (isLandscapeDefinitionExp()) {
            releaseCanvas()
        } else {
            clearPendingState()
        }
        super.onDestroy()
    }

    /**
     * Picks the same landscape layout that createParams chooses, and marks the proxy squeezed only
     * in the experiment.
     */
    override fun genLandscapeDialogProxy(): DialogProxy {
        val landscape = isLandscapeDefinitionExp()
        return LandscapeDialogProxy(if (landscape) R.layout.gct else R.layout.gcs).apply {
            if (landscape) squeezed = true
        }
    }

    /**
     * Edge-to-edge applies in portrait, and also when the orientation value is missing.
     */
    override fun adaptEdgeToEdge(): Boolean {
        return this.dataChannel?.get(DataChannelKey2::class.java) ?: true
    }

    /**
     * Removes every callback and message from the adapter's uiHandler, so none of them runs
     * against views that are being destroyed.
     */
    override fun onDestroyView() {
        adapter?.uiHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * In the experiment, both setLayout and the window attributes are set to -1, which makes the
     * window fill the screen. Then released is reset and a show (true) is posted after 100 ms.
     */
    override fun onStart() {
        super.onStart()
        if (isLandscapeDefinitionExp()) {
            dialog?.window?.let {
                it.setLayout(-1, -1)
                it.attributes = it.attributes.apply {
                    width = -1
                    height = -1
                }
            }
            released = false
            clearPendingState()
            pendingVisible = true
            pendingRunnable = ARunnableS23S0110000_22_I1(this, true, 8)
            ViewUtils.postDelayed(100L, handler, pendingRunnable!!)
        }
        // Registers the fragment as lifecycle, ViewModel store and saved-state owner on the
        // dialog's decor view, so lifecycle-aware views inside the separate dialog window can find
        // them.
        dialog?.window?.decorView?.let {
            ViewTreeLifecycleOwner.set(it, this)
            ViewTreeViewModelStoreOwner.set(it, this)
            it.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    /**
     * In the experiment's unreleased branch, false is written directly and released stays false.
     * When onDestroy later calls releaseCanvas, the channel is already false and pendingVisible is
     * null, so nothing is written again; released simply becomes true.
     */
    override fun onStop() {
        touchOverlay?.setOnTouchListener(null)
        touchOverlay = null
        super.onStop()
        if (isLandscapeDefinitionExp()) {
            if (released) {
                releaseCanvas()
            } else {
                clearPendingState()
                dataChannel?.put(DefinitionDialogVisibilityChannel::class.java, false)
            }
        } else {
            clearPendingState()
        }
    }

    /**
     * Sends the page-show event once per creation and registers observers that are bound to this
     * fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 检测是否为竖屏模式
        val isPortrait = this.dataChannel?.get(DataChannelKey2::class.java) ?: true
        // A missing room value becomes an empty string instead of being left out.
        val channelId = this.dataChannel?.get(ChargeIdKey::class.java)?.toString() ?: ""
        // 从DataChannel获取LiveMode并转换为字符串
        val liveModeStr = this.dataChannel?.get(LiveModeChannel::class.java)?.let { liveMode ->
            LiveModeUtils.getModeName(liveMode)
        } ?: ""

        // The "0"/"1" code only feeds the portrait or landscape label of the event.
        val orientationStr = if (isPortrait) {
            "0"
        } else {
            if (isPortrait) {
                throw UnknownStateException()
            }
            "1"
        }

        // 获取当前清晰度
        val currentQuality = DefinitionHelper.getCurrentDefinition()
        
        // putParam takes the value first and the parameter name second.
        EventFactory.create("livesdk_live_definition_selection_page_show").apply {
            putParam(UserInfo.getAnchorId(), "anchor_id")
            putParam(channelId, "room_id")
            putParam(UserInfo.getUserId(), "user_id")
            putParam(if ("0" == orientationStr) "portrait" else "landscape", "room_orientation")
            putParam(currentQuality, "current_definition")
            putLiveMode(liveModeStr)
            send()
        }
        // 监听直播结束事件
        dataChannel?.observe(this, LiveEndDismissDialogEvent::class.java, AwS556S0100000_22_I1(this, 132))
        if (isLandscapeDefinitionExp()) {
            dataChannel?.observe(this, DefinitionDialogDismissEvent::class.java, AwS556S0100000_22_I1(this, 133))
        }
        // 监听清晰度更新事件
        if (GameLiveVideoQualityOptV2EnableSetting.enable()) {
            dataChannel?.observe(this, GameLiveAbrNewResolution::class.java, AwS556S0100000_22_I1(this, 134))
        }
    }


    /**
     * The experiment layout skips the close button and the header views, so their setup below does
     * nothing there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isPortrait = this.dataChannel?.get(DataChannelKey2::class.java) ?: true
        val squeezeRight = isLandscapeDefinitionExp()

        recyclerView = view.findViewById(R.id.zxb)

        if (!squeezeRight) {
            closeButton = view.findViewById<ImageView>(R.id.zx_)
            closeButton?.let { ViewUtils.setViewVisibility(0, it) }
            contentView = view.findViewById(R.id.zxd)
            titleView = view.findViewById(R.id.zxc)
            sideView = view.findViewById(R.id.zx7)
            spacer = view.findViewById(R.id.zx9)
            footerView = view.findViewById(R.id.zxa)
            divider = view.findViewById(R.id.zx8)

            // 根据开关调整布局
            if (DefinitionHelper.isNewStyleEnabled()) {
                // 开启时：显示title和sideView，contentView宽度为match_parent，高度为wrap_content
                titleView?.let { ViewUtils.setTextViewVisibility(it, View.VISIBLE) }
                sideView?.let { ViewUtils.setTextViewVisibility(it, View.VISIBLE) }
                spacer?.let { ViewUtils.setSpaceVisibility(it, View.VISIBLE) }
                divider?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
                
                // 设置contentView宽度为match_parent，高度为wrap_content
                contentView?.let {
                    it.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.requestLayout()
                    it.invalidate()
                }
                
                contentView?.let {
                    ViewUtils4.applyMargin(ResourceUtils.dp2px(8f).toInt(), it)
                }
                footerView?.let {
                    ViewUtils4.applyMargin(ResourceUtils.dp2px(9f).toInt(), it)
                }      
            } else {
                // 关闭时：隐藏title和sideView，设置contentView宽度为match_parent，高度为52dp
                titleView?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
                sideView?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
                spacer?.let { ViewUtils.setSpaceVisibility(it, View.GONE) }
                divider?.let { ViewUtils.updateVisibility(View.GONE, it) }
                
                // 设置contentView宽度为match_parent，高度为52dp
                contentView?.let {
                    it.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams?.height = ResourceUtils.dp2px(52.0f).toInt()
                    it.requestLayout()
                    it.invalidate()
                }
                contentView?.let {
                    ViewUtils4.applyMargin(ResourceUtils.dp2px(0f).toInt(), it)
                }
                footerView?.let {
                    ViewUtils4.applyMargin(ResourceUtils.dp2px(0f).toInt(), it)
                }
            }
        }


        // 获取当前选中的清晰度
        val currentQuality = DefinitionHelper.getCurrentDefinition()

        closeButton?.let {
            ViewUtils.setOnClickListener(
                it,
                ACListenerS149S0100000_22_I1(this, 41)
            )
        }
        // The root click listener is bound only outside the experiment; the experiment uses the
        // touch overlay bound below.
        if (!isLandscapeDefinitionExp()) {
            ViewUtils.bindClickListener(ACListenerS149S0100000_22_I1(this, 42), view)
        }

        // 设置RecyclerView
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        }

        // 构建清晰度项目列表
        val definitionList = DefinitionItemFactory.build(dataChannel)

        // 如果当前清晰度有对应标签，更新titleView的文本
        if (ViewUtils4.hasText(currentQuality)) {
            // The title starts from the labelMap entry and is replaced by the clarityDesc of any
            // list item whose key matches. If several items match, the last one wins. Without a
            // label, titleView keeps its layout text.
            val labels = DefinitionLabels.labelMap
            if (labels.containsKey(currentQuality)) {
                var headerQualityLabel: Any? = labels[currentQuality]
                // 查找对应的clarityDesc
                for (item in definitionList) {
                    if (item.key == currentQuality) {
                        headerQualityLabel = item.clarityDesc
                    }
                }
                // headerQualityLabel is passed as the format argument of the string resource.
                titleView?.text = ResourceUtils.getString(
                    2131855488,
                    headerQualityLabel
                )
            }
        }

        // 创建并设置适配器
        adapter = SelectionAdapter2(
            recyclerView,
            definitionList,
            isPortrait,
            isLandscapeDefinitionExp(),
            this.dataChannel,
            this
        )
        recyclerView?.adapter = adapter

        // Scrolls so that the selected item is in view; a null position skips the scroll.
        adapter?.selectedPosition?.let { selectedPosition ->
            recyclerView?.scrollToPosition(selectedPosition)
        }

        if (squeezeRight) {
            view.findViewById<View>(R.id.fwc)?.let { touchOverlay ->
                this.touchOverlay = touchOverlay
                ViewUtils.bindClickListener(
                    ACListenerS149S0100000_22_I1(this, 327),
                    touchOverlay
                )
                // The 80 dp threshold is converted to pixels before it is passed on. One two-float
                // array is handed to both the gesture listener and the touch listener, so the two
                // share the same coordinates.
                val thresholdPx = ResourceUtils.dp2px(80.0f).toInt()
                val coordBuffer = FloatArray(2)
                val touchDetector = GestureDetector(requireContext(), TouchSwipeListener(coordBuffer, this))
                touchOverlay.setOnTouchListener(ATListenerS29S0301000_22_I1(touchDetector, coordBuffer, thresholdPx, this, 1))
            }
        }
    }

    /**
     * Goes through dismiss, so finishDismiss still runs.
     */
    override fun onCloseRequested() {
        dismiss()
    }

    override fun isSheet(): Boolean {
        return true
    }


    companion object {
        /**
         * PNS事件页面ID
         */
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LCAqICE6HELIOSPCwjJ2EfITMpDSo1ISslPSY8JhYpJSowPCwjJws6KSkjLg=="
    }
}
