/*
 * Shows a bottom-sheet dialog for choosing the live cover and wires its cover area, close icon and
 * two option rows to click, touch and select listeners built around this fragment. When the data
 * channel reports screen recording or third-party streaming, it also loads an auto cover widget
 * from the game anchor service into the layout and observes GameAutoCoverChannel. View references
 * are cached in fields while the view exists and dropped in onDestroyView. getLiveType maps the
 * current live mode to a short type string.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.cover

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.ui.DataChannelProvider
import app.ui.DelayedExecutor
import app.ui.DialogParams
import app.ui.ServiceLocator
import app.ui.StatusBarUtils
import app.ui.ViewUtils
import app.ui.WidgetCallbackImpl
import com.bytedance.android.livesdk.broadcast.preview.base.BasePreviewDialogFragment
import com.bytedance.android.livesdk.comp.api.gameanchor.GameAutoCoverChannel
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewChangeCoverDialogSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewComponentsSimplifyTypeSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.widget.WidgetManager
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R
import Y.ACListenerS144S0100000_17_I1
import Y.ACListenerS99S0200000_17_I1

class PreviewCoverSelectDialog : BasePreviewDialogFragment() {

    /**
     * These view fields are filled lazily in onViewCreated and set back to null in onDestroyView,
     * so the fragment keeps no references into a destroyed view hierarchy.
     */
    @JvmField var coverView: View? = null
    @JvmField var closeIcon: TuxIconView? = null
    /**
     * Read from the "autoClose" argument and false when there are no arguments.
     */
    @JvmField var autoClose: Boolean = false
    @JvmField var firstOption: LinearLayout? = null
    @JvmField var secondOption: LinearLayout? = null

    /**
     * Gravity 80 is Gravity.BOTTOM and width -1 is MATCH_PARENT, so the sheet spans the screen
     * width at the bottom over a transparent background, with the content behind dimmed by half.
     */
    override fun createParams(): DialogParams {
        val params = DialogParams(R.layout.gc3)
        params.styleRes = R.style.aip
        params.background = ColorDrawable(0)
        params.gravity = 80
        params.width = -1
        params.dimAmount = 0.5f
        if (LivePreviewComponentsSimplifyTypeSetting.inExperiment()) {
            params.displayMode = 2
        }
        return params
    }

    override fun isSheet(): Boolean = true

    /**
     * Fields are cleared after super so the base class still sees the views during its own
     * teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        coverView = null
        closeIcon = null
        firstOption = null
        secondOption = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the setting is on, the window draws its own system bar backgrounds and makes both
        // bars transparent, so the sheet can extend behind them.
        if (AnchorPreviewChangeCoverDialogSetting.enable()) {
            dialog?.window?.let { StatusBarUtils.setLightStatusBar(it, false) }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = Color.TRANSPARENT
            dialog?.window?.navigationBarColor = Color.TRANSPARENT
        }
        val dataChannel = DataChannelProvider.getChannel(this)
        // Each lookup reuses the cached field if it is set, otherwise finds the view by id and
        // caches it. A missing id leaves the field null and passes null to the binding helper.
        kotlin.run { coverView ?: view?.findViewById<View>(R.id.qnc).also { coverView = it } }.apply {
            ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(this@PreviewCoverSelectDialog, 337), this)
        }
        kotlin.run { closeIcon ?: view?.findViewById<TuxIconView>(R.id.zx6).also { closeIcon = it } }.apply {
            ViewUtils.bindTouchListener(this, ACListenerS144S0100000_17_I1(this@PreviewCoverSelectDialog, 338))
        }
        autoClose = arguments?.getBoolean("autoClose") ?: false
        // Both option rows share one select-click helper. They differ only in the number handed to
        // the listener together with this dialog and the data channel.
        kotlin.run { firstOption ?: view?.findViewById<LinearLayout>(R.id.n5b).also { firstOption = it } }.apply {
            ViewUtils.bindSelectClick(
                this,
                ACListenerS99S0200000_17_I1(this@PreviewCoverSelectDialog, dataChannel, 70),
            )
        }
        kotlin.run { secondOption ?: view?.findViewById<LinearLayout>(R.id.n3v).also { secondOption = it } }.apply {
            ViewUtils.bindSelectClick(
                this,
                ACListenerS99S0200000_17_I1(this@PreviewCoverSelectDialog, dataChannel, 71),
            )
        }
        if (dataChannel != null) {
            // A channel with no live mode returns from onViewCreated here. Nothing follows this
            // block, so only the auto cover setup is skipped.
            val liveMode = dataChannel.get(LiveModeChannel::class.java) ?: return
            // The auto cover widget is only offered for screen recording and third-party streaming.
            if (liveMode == LiveMode.SCREEN_RECORD || liveMode == LiveMode.THIRD_PARTY) {
                val dc = DataChannelProvider.getChannel(this)
                dc?.let {
                    val liveMode = it.get(LiveModeChannel::class.java) as LiveMode? ?: return@let
                    // The manager is tied to this fragment and its root view, so the widget can be
                    // loaded into the R.id.ytr container inside this dialog's layout.
                    val widgetManager = WidgetManager().apply {
                        config(
                            false,
                            this@PreviewCoverSelectDialog,
                            view,
                            this@PreviewCoverSelectDialog.context,
                            DelayedExecutor.DEFAULT
                        )
                    }
                    // The widget is created for the mode's logging streaming type. If the service
                    // returns null, nothing is loaded, but the channel observer below is still
                    // registered.
                    ServiceLocator.getService(IGameAnchorService::class.java).createAutoCoverWidget(liveMode.logStreamingType)?.let { widget ->
                        widget.setWidgetCallback(WidgetCallbackImpl(this))
                        widgetManager.load(R.id.ytr, widget)
                    }
                    it.observe(this, GameAutoCoverChannel::class.java, AwS551S0100000_17_I1(this, 1024))
                }
            }
        }
    }

    override fun requireE2EAdaption(): Boolean = true

    /**
     * For example, THIRD_PARTY gives "third_party" and SCREEN_RECORD gives "screen_share". A null
     * channel, a missing mode or any other mode gives "video_live".
     */
    fun getLiveType(): String {
        val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
        return when (mode) {
            LiveMode.THIRD_PARTY -> "third_party"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "video_live"
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTHELIOSMlLDh9PywoLionZiYjPyohZhU+LDk6LTIPJjk2OhYpJSowPAElKCM8Lw=="
    }
}
