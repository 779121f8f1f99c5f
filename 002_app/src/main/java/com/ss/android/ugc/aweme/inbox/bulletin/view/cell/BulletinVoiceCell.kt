/*
 * Displays a voice-message bulletin as a chat bubble with a play button, a waveform seek bar and a
 * duration label, and links that bubble to a shared audio player. updateAbilityViews inflates the
 * VoicePlayButtonController and a bubble holder from view stubs. bindItem then styles the bubble
 * background, and onBindItemView(BulletinVoiceItem) loads the item's data into the controller and
 * attaches listeners and progress coroutines. unBind and onDestroy undo that work. voiceController
 * and itemListener are the state these methods share, and both can be null, so each step that uses
 * them does nothing until its stub has been found.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import helpers.AbSettings
import helpers.Abilities
import helpers.AbilityOwners
import helpers.ActivityVMScope
import helpers.AssemScopes
import helpers.BackgroundApplyTask
import helpers.BackgroundLoadCallback
import helpers.BubbleBackgroundDrawable
import helpers.BubbleContainerView
import helpers.BubbleMirror
import helpers.BulletinBubbleHolder
import helpers.BulletinBubbleHolder2
import helpers.BulletinCursor
import helpers.BulletinMediaHelper
import helpers.BulletinMediaType
import helpers.BulletinStateProps
import helpers.CellRoundingHolder
import app.ui.CommentPolicy
import helpers.CoroutineDispatchers
import app.ui.DefaultVMScope
import helpers.DimensionUtils
import helpers.DragPassthroughContainer
import app.ui.FeatureFlags70
import app.ui.FeatureToggles3
import helpers.FragmentArgumentsAcceptor
import helpers.FragmentVMScope
import app.ui.FrontStyle
import helpers.GamePlayGate
import helpers.HostVMScope
import app.ui.ItemListener3
import helpers.LayoutParamsUtils
import app.ui.ListItem2
import helpers.NumberUtils
import app.ui.PlayTracker
import app.ui.PlaybackSession
import helpers.RoundingHelper
import app.ui.RtlUtils
import helpers.SeekView
import helpers.ViewUtils
import app.ui.VoicePlayButtonController
import helpers.VoicePlayStateTask
import helpers.VoiceProgressTask
import listeners.VoiceClickListener

import android.view.View
import android.view.ViewStub

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinVoiceItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility

import java.util.Collections

import kotlin.math.ceil

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class BulletinVoiceCell : BulletinBaseCell() {

    // 语音播放控制器
    @JvmField
    var voiceController: VoicePlayButtonController? = null

    /**
     * Bubble holder chosen in updateAbilityViews. It stays null when the stub is missing or when
     * reaction bulletins and the new comment mode are both on; when present it receives onBind,
     * onBindBackground and release.
     */
    @JvmField
    var itemListener: ItemListener3? = null

    // 气泡附加视图是否已初始化
    @JvmField
    var extraViewsInited = false

    // 按当前的 VMScope 创建 ViewModel 的懒加载对象
    private val _mediaVm: BulletinMediaViewModel by run {
        // The scope is fixed to DefaultVMScope here. The when supplies the AssemVMLazy owner and
        // producer lambdas for each scope kind, and any other scope throws
        // IllegalArgumentException.
        val vmScope: Any = DefaultVMScope
        val vmClass = BulletinMediaViewModel::class
        // The ViewModel is keyed by the JVM name of BulletinMediaViewModel.
        val keyFactory = { vmClass.java.name }
        val defaultStateMapper = { state: Any? -> state }
        when (vmScope) {
            ActivityVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { this@BulletinVoiceCell }, { this@BulletinVoiceCell },
                { this@BulletinVoiceCell }, defaultStateMapper, { this@BulletinVoiceCell }, null,
                { this@BulletinVoiceCell }
            )
            is FragmentVMScope -> {
                // In the fragment case the owner is resolved once, lazily, through
                // vmScope.resolveOwner, and that owner is reused by every producer except the
                // factory.
                val ownerProducer = { this@BulletinVoiceCell }
                val factoryProducer = { this@BulletinVoiceCell }
                val scopeOwner = lazy { vmScope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { vmClass }, keyFactory, FragmentArgumentsAcceptor(),
                    { scopeOwner.value }, { scopeOwner.value },
                    factoryProducer, defaultStateMapper, { scopeOwner.value }, { scopeOwner.value },
                    { scopeOwner.value }
                )
            }
            // The cell itself supplies every owner and producer, and the ninth argument is null.
            DefaultVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { this@BulletinVoiceCell }, { this@BulletinVoiceCell },
                { this@BulletinVoiceCell }, defaultStateMapper, { this@BulletinVoiceCell }, null,
                { this@BulletinVoiceCell }
            )
            // Same as the default case, except that the eighth and ninth arguments are both null.
            HostVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { state: Any? -> state },
                { this@BulletinVoiceCell }, { this@BulletinVoiceCell },
                { this@BulletinVoiceCell }, defaultStateMapper, null, null,
                { this@BulletinVoiceCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    companion object {
        /**
         * Default bubble styling: 12 dp padding on all four sides and a BubbleBackgroundDrawable.
         * When the item has a tail, creators get the tail mirrored to END and others to START;
         * items without a tail use NONE_MIRROR. The controller then applies its color scheme with
         * false, unlike the true that bindItem passes after a cached background succeeds.
         */
        @JvmStatic
        fun applyBubbleStyle(
            item: BulletinVoiceItem,
            cell: BulletinVoiceCell,
            container: BubbleContainerView,
            corners: CellRoundingHolder
        ) {
            val padding = NumberUtils.roundToInt(DimensionUtils.dpToPx(12))
            container.setPadding(padding, padding, padding, padding)
            container.background = BubbleBackgroundDrawable(
                container.context,
                corners,
                if (item.hasBubbleTail) {
                    if (cell.isIdentityCreator()) BubbleMirror.END else BubbleMirror.START
                } else {
                    BubbleMirror.NONE_MIRROR
                },
                cell.isIdentityCreator()
            )
            cell.voiceController?.applyColorScheme(item, false)
            cell.voiceController?.applyContainerStyle(container)
        }
    }

    /**
     * Each long-click state emission from the comment list ViewModel is forwarded to onLongClick.
     */
    override fun subscribeViewModels() {
        super.subscribeViewModels()
        this.getCommentListViewModel().asyncSubscribe(
            BulletinStateProps.longClick,
            this,
            AssemScopes.defaultConfig()
        ) {
            this.onLongClick()
        }
    }

    /**
     * Runs in two phases. The controller is created the first time its stub is found. The holder
     * and ability registration run once per cell, guarded by extraViewsInited.
     */
    override fun updateAbilityViews() {
        super.updateAbilityViews()

        // The media ViewModel is passed as a lambda, so the lazy property is resolved only when
        // the controller invokes it.
        if (voiceController == null) {
            itemView.findViewById<ViewStub?>(R.id.d7f)?.let { stub ->
                voiceController = VoicePlayButtonController(
                    stub,
                    this.isIdentityCreator(),
                    this.getCommonAbility(),
                    { _mediaVm },
                    this.lifecycleScope,
                    this.getListViewModel()
                )

                // 绑定手势回调
                this.bindGestureCallback()

                // 设置拖拽透传的波形控件
                val container = this.getContentView()
                // Only a DragPassthroughContainer receives the waveform view; other content views
                // are left as they are.
                if (container is DragPassthroughContainer) {
                    container.setDragPassthroughView(voiceController?.waveformView)
                }
            }
        }

        // The flag is set before the holder lookup, so a missing stub is not looked up again on
        // later calls.
        if (extraViewsInited) return
        extraViewsInited = true

        // Holder choice: none when both toggles are on, BulletinBubbleHolder with a long-click
        // callback when only reaction bulletins are on, and BulletinBubbleHolder2 otherwise.
        itemListener = if (FeatureToggles3.isReactionBulletinOpen() && CommentPolicy.isNewCommentModeEnabled()) {
            null
        } else {
            itemView.findViewById<ViewStub?>(R.id.d7b)?.let { stub ->
                if (FeatureToggles3.isReactionBulletinOpen()) {
                    BulletinBubbleHolder(
                        stub, this,
                        this.getCommonAbility(),
                        this.getListViewModel(),
                        this.isIdentityCreator()
                    ) { this.onLongClick() }
                } else {
                    BulletinBubbleHolder2(
                        stub, this,
                        this.getListViewModel(),
                        this.getCommonAbility(),
                        AbilityOwners.ownerOf(this)
                    )
                }
            }
        }
        // Touch dispatch is redirected to the holder's view only when a holder exists.
        if (itemListener != null) {
            this.setDispatchTouchView(this.itemView.findViewById(R.id.d7b))
        }

        // 绑定 BulletinCommentAbility
        Abilities.register(
            AbilityOwners.ownerOf(this),
            this,
            BulletinCommentAbility::class.java,
            null,
            null
        )
    }

    /**
     * Casts to BulletinVoiceItem and forwards to the typed overload; a non-voice item throws
     * ClassCastException.
     */
    override fun onBindItemView(item: BulletinBaseItem) {
        this.onBindItemView(item as BulletinVoiceItem)
    }

    /**
     * Corner shapes come from the intercept corner, the tail flag and the layout direction. The
     * background then follows one of three paths: a cached custom image, an asynchronous load, or
     * the default bubble.
     */
    override fun bindItem(n: CellRoundingHolder, item: BulletinBaseItem) {
        val voiceItem = item as BulletinVoiceItem
        val cornerRadius = RoundingHelper.createCorners(
            itemView.context,
            voiceItem.interceptCorner,
            voiceItem.hasBubbleTail,
            RtlUtils.isRtl(itemView.context)
        )
        val container = this.getContentView()

        // Without a content view, styling is skipped, but the holder still receives
        // onBindBackground.
        if (container != null) {
            // A custom background is used only when a resource model exists and at least one of
            // the static or dynamic style gates is on.
            if (voiceItem.style?.backgroundModel?.backgroundResourceModel != null &&
                (GamePlayGate.isStaticStyleEnabled() || GamePlayGate.isDynamicStyleEnabled())
            ) {
                val resId = BulletinMediaHelper.getCachedPath(
                    voiceItem.style?.backgroundModel?.backgroundResourceModel
                )
                // When a cached resource applies synchronously, only the controller's colors and
                // container style change; no bubble drawable is built.
                if (resId != null && FeatureFlags70.applyCachedBackground(container, resId)) {
                    this.voiceController?.applyColorScheme(voiceItem, true)
                    // 设置色系，不执行 applyBubbleStyle
                    this.voiceController?.applyContainerStyle(container)
                } else {
                    // The default bubble is drawn first so the cell has a background while the
                    // image loads on the IO dispatcher. BackgroundApplyTask receives the container
                    // and callback, and the callback receives the message id, item, container and
                    // corners.
                    applyBubbleStyle(voiceItem, this, container, cornerRadius)
                    val onLoaded = BackgroundLoadCallback(
                        this,
                        voiceItem.messageId,
                        voiceItem,
                        container,
                        cornerRadius
                    )
                    // Only the IMAGE media type is requested, and loading runs in the list
                    // ViewModel's Assem scope.
                    BulletinMediaHelper.loadResources(
                        voiceItem.style?.backgroundModel?.backgroundResourceModel,
                        this.getListViewModel().getAssemVMScope(),
                        Collections.singletonList(BulletinMediaType.IMAGE),
                        CoroutineDispatchers.IO,
                        BackgroundApplyTask(container, onLoaded, null)
                    )
                }
            } else {
                // 无背景资源时使用默认气泡样式
                applyBubbleStyle(voiceItem, this, container, cornerRadius)
            }
        }
        this.itemListener?.onBindBackground(voiceItem)
    }

    /** 埋点私参 */
    override fun getDefaultParams(): Map<String, String> {
        // A missing item yields an empty map; otherwise the item's duration is reported as a
        // string.
        val item = this.getItem() as BulletinVoiceItem? ?: return emptyMap()
        return mapOf(
            Pair(
                "total_duration",
                item.duration.toString()
            )
        )
    }

    /**
     * Overload for ListItem2 that also casts to BulletinVoiceItem.
     */
    override fun onBindItemView(u: ListItem2) {
        this.onBindItemView(u as BulletinVoiceItem)
    }

    /**
     * Progress updates are stopped before the controller is released, and the holder is released
     * last.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.voiceController?.let {
            it.stopProgressUpdates()
            it.release()
        }
        this.itemListener?.release()
    }

    /**
     * Walks up the parents until it finds one with id d8m. For example, with the chain
     * RecyclerView then a d8m FrameLayout, the match comes on the second step. Inside that
     * container the controller is switched off once: updates stop and the seek and click listeners
     * are cleared.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        // 处于 d8m 容器内时关闭播放控件的交互
        var parentView = this.itemView.getParent()
        while (parentView != null) {
            if (parentView is View && parentView.id == R.id.d8m) {
                val controller = this.voiceController
                // isInteractionDisabled makes later attaches skip this work; unBind also checks it
                // before pausing playback.
                if (controller != null && !controller.isInteractionDisabled) {
                    controller.isInteractionDisabled = true
                    controller.stopProgressUpdates()
                    controller.waveformView?.setOnSeekListener(null)
                    controller.waveformView?.setOnSeekFinishedListener(null)
                    controller.playIcon?.let { ViewUtils.bindIconClickListener(it, null) }
                    controller.playArea?.let { ViewUtils.bindClickListener(null, it) }
                    controller.statusIcon?.let { ViewUtils.bindIconClickListener(it, null) }
                }
                break
            }
            parentView = parentView.parent
        }
    }

    /** 埋点公参 */
    override fun getCommonParams(): Map<String, String> {
        // Common tracking params always carry content_type voice, plus the duration when an item
        // is bound.
        val item = this.getItem() as BulletinVoiceItem? ?: return emptyMap()
        return mapOf(
            Pair(
                "content_type",
                "voice"
            ),
            Pair("total_duration", item.duration.toString())
        )
    }

    /**
     * Compares the bound item's messageId with the argument. With no bound item, any non-null id
     * counts as different, and a null id counts as the same.
     */
    fun isDifferentItem(bulletinVoice: Long?): Boolean {
        return (this.getItem() as BulletinVoiceItem?)?.messageId != bulletinVoice
    }

    /** 设置数据 */
    fun onBindItemView(item: BulletinVoiceItem) {
        // The base bind runs first. Controller setup is skipped entirely without a controller, but
        // the holder's onBind at the end always runs.
        super.onBindItemView(item)

        this.voiceController?.let { controller ->
            controller.boundItem = item
            // 设置播放 View
            controller.waveformView?.setMode(1)
            controller.waveformView?.setFillWidth(false)

            // 提取波形并绑定到 SeekView
            var waveData = item.waveform

            // An empty waveform falls back to DEFAULT_WAVEFORM, so the size and the bars never
            // come from empty data.
            if (waveData.isEmpty()) {
                waveData = VoicePlayButtonController.DEFAULT_WAVEFORM
            }

            // 计算最大可用宽度：屏幕宽度的 75% 或 85%
            val maxAllowedWidth = (controller.rootView.resources.displayMetrics.widthPixels
                    * (if (controller.isIdentityCreator) 0.75f else 0.85f)).toInt()
            val reservedWidth: Int
            val paddingWidth: Int
            // When this AbSettings boolean is on, the reserve is the icon width plus its margin;
            // otherwise it is LEGACY_RESERVED_WIDTH. Bubble padding is subtracted in both cases.
            if (AbSettings.getInstance().getBooleanValue(31744, "fix_7338312783_bb_voice_duration_clip", true, true)) {
                reservedWidth = VoicePlayButtonController.ICON_WIDTH + VoicePlayButtonController.ICON_MARGIN
                paddingWidth = VoicePlayButtonController.BUBBLE_PADDING
            } else {
                reservedWidth = VoicePlayButtonController.LEGACY_RESERVED_WIDTH
                paddingWidth = VoicePlayButtonController.BUBBLE_PADDING
            }
            // 最大能显示的波形宽度，剩余的
            var maxWaveWidth = maxAllowedWidth - (reservedWidth + paddingWidth)
            // Clamped so that large reserves on narrow screens never produce a negative width.
            if (maxWaveWidth < 0) {
                maxWaveWidth = 0
            }
            // With the same setting on, the measured duration text changes the budget: text 10 px
            // wider than DEFAULT_DURATION_TEXT_WIDTH takes 10 px from the waveform, and narrower
            // text gives the difference back. A width of 0 or less is ignored.
            if (AbSettings.getInstance().getBooleanValue(31744, "fix_7338312783_bb_voice_duration_clip", true, true)) {
                // 按时长文本的实际宽度修正
                val textWidth = controller.getDurationTextWidth()
                if (textWidth > 0) {
                    maxWaveWidth = maxWaveWidth + VoicePlayButtonController.DEFAULT_DURATION_TEXT_WIDTH - textWidth
                    if (maxWaveWidth < 0) {
                        maxWaveWidth = 0
                    }
                }
            }

            // 根据数据点个数计算波形宽度
            val needBinWidth = ceil(waveData.size.coerceAtLeast(1) * SeekView.BAR_WIDTH).toInt()
            var finalWidth = needBinWidth.coerceAtMost(maxWaveWidth)
            controller.waveformView?.let { seekView ->
                seekView.layoutParams?.let { lp ->
                    val targetWidth = finalWidth
                    // Layout params are reassigned only when the width actually changes, with
                    // prepareLayoutChange called first.
                    if (lp.width != targetWidth) {
                        lp.width = targetWidth
                        LayoutParamsUtils.prepareLayoutChange(seekView)
                        seekView.layoutParams = lp
                    }
                }
            }

            // 设置波形数据
            waveData = item.waveform
            if (waveData.isEmpty()) {
                waveData = VoicePlayButtonController.DEFAULT_WAVEFORM
            }
            controller.waveformView?.setWaveformData(waveData)

            // The message id as a string is the key the player, progress snapshot and play state
            // use; a null id becomes an empty string.
            val voiceId = item.messageId?.toString() ?: ""
            // A local message that is still uploading gets a static view: zero progress, full
            // duration, owner-playing set, every listener cleared, jobs stopped and the player
            // stopped if it is playing this id.
            val isItemPlaying = item.isLocalMessage && item.isUploading

            if (isItemPlaying) {
                // 重置进度并移除点击与拖动监听
                controller.waveformView?.setProgress(0f)
                controller.durationText?.text = VoicePlayButtonController.formatDuration(item.duration)

                controller.setOwnerPlaying(true)

                controller.updatePlayState(voiceId, false, false)
                controller.playIcon?.let { ViewUtils.bindIconClickListener(it, null) }
                controller.playArea?.let { ViewUtils.bindClickListener(null, it) }
                controller.statusIcon?.let { ViewUtils.bindIconClickListener(it, null) }
                controller.waveformView?.setOnSeekListener(null)
                controller.waveformView?.setOnSeekFinishedListener(null)

                controller.stopProgressUpdates()
                controller.loadJob?.cancel(null)
                controller.loadJob = null

                controller.getPlayer()?.let { facade ->
                    if (facade.isPlaying(voiceId)) { facade.stop() }
                }
            } else {
                // Idle state is shown for creators, and for other users whenever this voice is not
                // the player's current one.
                controller.showIdleState = controller.isIdentityCreator || !controller.isCurrentVoice(voiceId)
                controller.setOwnerPlaying(false)

                // 初始化 SeekView 进度（从播放器快照，若有）
                val snapshot = controller.getProgress(voiceId)
                // A snapshot with a positive duration restores progress. For example, position
                // 3000 of 12000 gives 0.25 progress and shows 9000 remaining, and the remainder is
                // clamped at 0 if position passes duration. Otherwise progress and duration are
                // reset from the item.
                if (snapshot != null && snapshot.duration > 0) {
                    controller.waveformView?.setProgress(snapshot.position.toFloat() / snapshot.duration)
                    val remaining = (snapshot.duration - snapshot.position).toLong().coerceAtLeast(0L)
                    controller.durationText?.text = VoicePlayButtonController.formatDuration(remaining)
                } else {
                    controller.waveformView?.setProgress(0f)
                    controller.durationText?.text = VoicePlayButtonController.formatDuration(item.duration)
                }
                controller.updatePlayState(voiceId, controller.isCurrentVoice(voiceId), false)

                // After the initial state is set, the player's actual state for this id is fed
                // through onPlayerStateChanged.
                controller.getPlayer()?.let { facade ->
                    controller.onPlayerStateChanged(null, facade.getState(voiceId))
                }

                // One listener handles the play icon, the play area and the status icon.
                val listener = VoiceClickListener(controller, item)
                controller.playIcon?.let { ViewUtils.bindIconClickListener(it, listener) }
                controller.playArea?.let { ViewUtils.bindClickListener(listener, it) }
                controller.statusIcon?.let { ViewUtils.bindIconClickListener(it, listener) }
                // Seek progress is a fraction scaled by item.duration, so 0.5 of 12000 seeks to
                // 6000. If this voice is not current, the seek instead clicks the play icon; only
                // the seek-in-progress callback also marks the state as playing.
                controller.waveformView?.setOnSeekListener { seekProgress ->
                    val seekTime = seekProgress * item.duration
                    controller.getPlayer()?.let { facade ->
                        if (controller.isCurrentVoice(voiceId)) {
                            facade.seekTo(seekTime)
                            controller.updatePlayState(voiceId, true, true)
                        } else {
                            controller.playIcon?.performClick()
                        }
                    }
                }
                controller.waveformView?.setOnSeekFinishedListener { seekFinish ->
                    val seekTime = seekFinish * item.duration
                    controller.getPlayer()?.let { facade ->
                        if (controller.isCurrentVoice(voiceId)) {
                            facade.seekTo(seekTime)
                        } else {
                            controller.playIcon?.performClick()
                        }
                    }
                }

                // Progress and play-state coroutines are relaunched for this voiceId on the
                // controller's scope after stopProgressUpdates.
                controller.stopProgressUpdates()
                controller.progressJob =
                    controller.coroutineScope.launch(block = VoiceProgressTask(controller, voiceId, null))
                controller.playStateJob =
                    controller.coroutineScope.launch(block = VoicePlayStateTask(controller, voiceId, null))

                // 记录该语音首次曝光时的播放会话
                val effectiveId = item.audioId
                // The first exposure of each audioId is recorded in PlayTracker.sessions. The
                // cursor becomes 0 when it is missing or not numeric, the message id becomes 0
                // when null, and the source type becomes INVALID without a common ability.
                // putIfAbsent keeps the earliest session.
                if (effectiveId.isNotEmpty()) {
                    val cursorValue = controller.listViewModel.currentPageInfo()
                        ?.cursor
                        ?.toLongOrNull()
                        ?: 0L
                    val msgIdLong = item.messageId ?: 0L
                    val sourceType = controller.commonAbility?.getSourceType() ?: BulletinCursor.INVALID.value
                    val isCreator = controller.isIdentityCreator

                    if (effectiveId.isNotEmpty()) {
                        val sessions = PlayTracker.sessions
                        if (sessions[effectiveId] == null) {
                            sessions.putIfAbsent(
                                effectiveId,
                                PlaybackSession(
                                    effectiveId,
                                    cursorValue,
                                    msgIdLong,
                                    System.currentTimeMillis(),
                                    isCreator,
                                    sourceType
                                )
                            )
                        }
                    }
                }

                // 本地无文件时预加载语音，已缓存则跳过
                val audioKey = item.audioId
                // Preloading happens only when the item has no local path and a primary or
                // fallback URL exists. It is skipped when the preloader's cached file exists and
                // is not empty, and is tagged "expose".
                if (audioKey.isNotEmpty() && item.localPath.length <= 0) {
                    var fragmentTag = item.primaryUrl
                    if (fragmentTag.isEmpty()) {
                        fragmentTag = item.fallbackUrl
                    }
                    if (fragmentTag.isNotEmpty()) {
                        val model = controller.mediaVmProvider.invoke()
                        if (model != null) {
                            val preloader = model.voicePreloader
                            if (preloader != null) {
                                val cachedFile = preloader.fileCache.getFile(audioKey, item.fileKey)
                                if (!cachedFile.exists() || cachedFile.length() <= 0L) {
                                    preloader.preload(audioKey, item.fileKey, fragmentTag, "expose")
                                }
                            }
                        }
                    }
                }
            }
        }

        this.itemListener?.onBind(item)
    }

    /**
     * Pauses this message if the player is playing it and interaction is still enabled. It then
     * stops jobs and clears all per-item controller fields, including the front-style ones, so a
     * recycled cell starts from empty state. The holder is released last.
     */
    override fun unBind() {
        super.unBind()

        this.voiceController?.let { controller ->
            controller.boundItem?.messageId?.toString().let { bvId ->
                if (!controller.isInteractionDisabled) {
                    controller.getPlayer()?.let { facade ->
                        if (bvId != null && facade.isPlaying(bvId)) {
                            controller.pausePlayback(bvId)
                        }
                    }
                }
            }
            controller.stopProgressUpdates()
            controller.loadJob?.cancel(null)
            controller.loadJob = null
            controller.setOwnerPlaying(false)
            controller.boundItem = null
            controller.currentVoiceId = null
            controller.currentPlayState = null
            controller.isHighlightPlaying = false
            controller.frontStyleInfo = null
            controller.frontStyle = FrontStyle.BULLETIN_FRONT_STYLE_NONE
            controller.frontStyleText = null
            controller.frontStyleIcon = null
            controller.frontStyleColor = null
            controller.frontStyleShown = false
        }

        this.itemListener?.release()
    }
}
