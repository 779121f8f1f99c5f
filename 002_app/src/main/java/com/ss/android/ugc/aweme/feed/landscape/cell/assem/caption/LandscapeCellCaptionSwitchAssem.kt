/*
 * Shows a caption switch icon on a landscape feed cell and keeps it in step with the video's
 * caption state. Each bind cancels the previous caption job. For a video with captions enabled, it
 * then combines the caption, translation and toggle flows and launches them in the lifecycle
 * scope, keeping the job so the next bind can cancel it. getCaptionIcon picks the icon from two
 * checks on the aweme. The icon is picked again on every CaptionEvent, which the component
 * receives between its register in onCreate and its unregister in onBeforeDestroy.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption

import Y.ACListenerS153S0100000_26_I1
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AttrResolver
import app.ui.AwemeBubbleHelper
import app.ui.CancellableJob
import app.ui.CaptionEvent
import app.ui.CaptionHelper
import app.ui.CaptionSwitchConfig
import app.ui.CaptionToggleSelector
import app.ui.CaptionToggleStateSuspend
import app.ui.ChannelFlowWrapper
import app.ui.CombinedFlow
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBusRegistry
import app.ui.FlagProvider
import app.ui.FlowAdapter
import app.ui.FlowLauncher
import app.ui.LazyFactory
import app.ui.OnEachFlow
import app.ui.ServiceHub
import app.ui.Subscribe
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewAttachHelper
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

/**
 * 横屏标准流字幕开关按钮
 *
 */
class LandscapeCellCaptionSwitchAssem : FeedBaseContentAssem() {

    lateinit var translationAbility: TranslationAbility

    // IconView，用于根据视频字幕状态展示不同icon
    lateinit var iconView: TuxIconView

    /**
     * Holds the collection started by the most recent bind that had captions enabled, so the next
     * bind can stop it before the cell shows another video.
     */
    var captionJob: CancellableJob? = null

    /**
     * Read once when the component is built; it decides whether the two lazy states below exist.
     */
    val switchMode: Int = CaptionSwitchConfig.mode

    // Only created when the switch mode is negative
    val captionEnabledState = if (switchMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 362)) else null

    val captionFilledState = if (switchMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 363)) else null

    /**
     * Pairs with the register in onCreate, so a destroyed component stops receiving CaptionEvent.
     */
    override fun onBeforeDestroy() {
        EventBusRegistry.unregister(this)
    }

    override fun onBind(data: VideoItemParams) {

        // Cancelled before any new work, so the flow of the previously bound video cannot keep
        // driving this cell.
        captionJob?.cancel(null)

        // The aweme comes from paramsHolder rather than from data, so the flow setup follows
        // whatever params the holder carries.
        val aweme = (paramsHolder?.params as VideoItemParams).aweme
        if (aweme != null && CaptionHelper.isCaptionEnabled(aweme)) {
            // 获取字幕flow，是否开启字幕的flow
            val captionFlow = ServiceHub.get().captionFlow()
            val translationFlow = ServiceHub.get().translationFlow()
            val toggleSelector = CaptionToggleSelector(this, null)
            // Caption, translation and toggle state are merged into one stream, and
            // CaptionToggleStateSuspend runs on each emission before it passes on.
            val combinedFlow = CombinedFlow(captionFlow, translationFlow, toggleSelector)
            val distinctFlow = ChannelFlowWrapper(FlowAdapter(combinedFlow))
            val wrapperFlow = OnEachFlow(CaptionToggleStateSuspend(this, null), distinctFlow)

            // The collection is tied to lifecycleScope, so it also ends with the lifecycle and not
            // only on the next bind.
            captionJob = FlowLauncher.launchIn(lifecycleScope, wrapperFlow)
        }

        // The icon is set on every bind, including videos without captions, which get the outline
        // icon.
        iconView.setTuxIcon(getCaptionIcon(data.aweme))
        // The icon is shown only when all three checks pass; otherwise its visibility is left
        // unchanged, since this branch never hides it.
        if (AwemeBubbleHelper.of(data.aweme).isVisible() && !FlagProvider.INSTANCE.get().isOffline() && ViewAttachHelper.INSTANCE.isAttached()) {
            ViewUtils.setIconVisibility(iconView, View.VISIBLE)
        }
    }

    /**
     * 字幕开关事件，用于控制字幕icon展示
     */
    @Subscribe
    fun onCaptionToggleEvent(event: CaptionEvent) {
        // The event's contents are ignored; the icon is worked out again from the currently bound
        // aweme.
        iconView.setTuxIcon(getCaptionIcon((paramsHolder?.params as VideoItemParams).aweme))
    }

    override fun onCreate() {
        super.onCreate()
        EventBusRegistry.register(this)
    }

    override fun onViewCreated(view: View) {
        iconView = view.findViewById(R.id.zac)

        ViewUtils.setIconClickListener(iconView, ACListenerS153S0100000_26_I1(this, 70))
    }

    /**
     * The cases are checked in order. Captions off gives the outline icon tinted by attr ev.
     * Enabled but not filled gives the outline icon tinted by attr er. Filled gives the filled
     * icon tinted by er. Width and height both come from 20 passed through DpConverter and then
     * DimenUtils. The tint is null when there is no context.
     */
    fun getCaptionIcon(aweme: Aweme): TuxIconParams {
        val iconSize = 20
        val context = context
        return when {
            !CaptionHelper.isCaptionEnabled(aweme) -> TuxIconParams().apply {
                iconRes = R.raw.icon_closed_captions
                tintColor = if (context != null) AttrResolver.resolveColor(R.attr.ev, context) else null
                widthDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
                heightDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
            }
            !CaptionHelper.isCaptionFilled(aweme) -> TuxIconParams().apply {
                iconRes = R.raw.icon_closed_captions
                tintColor = if (context != null) AttrResolver.resolveColor(R.attr.er, context) else null
                widthDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
                heightDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
            }
            else -> TuxIconParams().apply {
                iconRes = R.raw.icon_closed_captions_fill
                tintColor = if (context != null) AttrResolver.resolveColor(R.attr.er, context) else null
                widthDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
                heightDp = DimenUtils.toPx(DpConverter.toPx(iconSize))
            }
        }
    }

    /**
     * Does nothing when there is no context or no activity can be found from it.
     */
    fun showMessage(message: Int) {
        context?.let { ctx ->
            ContextUtils.findActivity(ctx)?.let { activity ->
                val toast = ToastBuilder(activity)
                toast.setTextRes(message)
                toast.show()
            }
        }
    }
}
