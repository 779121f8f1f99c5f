/*
 * A live-preview widget that fills a guessing panel with show info: one avatar and one nickname
 * per anchor, then a dash and the show introduction. startMarquee checks that show info is
 * available, resets the panel and posts the rebuild to the main thread. stopMarquee halts the
 * panel's marquee only while the overdraw setting is on, and onUnbind hides the whole content
 * view. Every method that touches the panel finds it by the same id.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget

import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AvatarView2
import app.ui.ClassRefs
import app.ui.DensityUtils
import app.ui.GuessingPanelView
import app.ui.ImageLoader
import app.ui.LiveInfoType
import app.ui.LiveOverdrawOptSetting
import app.ui.Logger13
import app.ui.ShowInfoChecker
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import app.ui.WidgetScope
import Y.ACListenerS161S0100000_34_I1
import Y.ARunnableS85S0200000_34_I1
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.model.live.ShowInfo
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class ShowInfoWidget: LiveWatchPreviewWidget() {

    companion object {
        @JvmField
        val programmedLiveInfo = LiveInfoType.PROGRAMMED_LIVE_INFO
    }

    @JvmField
    val feedLiveViewModel = ClassRefs.of(FeedLiveViewHolderVM::class.java).let { viewModelClass ->
        provideViewModelDelegate(this, viewModelClass, WidgetScope.WIDGET, AwS537S0100000_34_I1(viewModelClass, 439),
                getDefaultViewModelProviderFactoryProducer(this), WidgetWithoutSyncConfig.initVmWithoutSync)
    }
    /**
     * Work posted here runs on the main looper, whatever thread startMarquee is called from.
     */
    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.dm0
    }

    override fun onInit(args: Array<Any?>?) {

    }

    override fun onLoad(args: Array<Any?>?) {
        super.onLoad(args)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onUnload() {
    }

    override fun onUnbind() {
        // Hides the content view on unbind; none of the code shown here makes it visible again.
        ViewUtils.setViewVisibility(View.GONE, contentView)
    }

    override fun startMarquee(position: Int) {
        // Returns early when show info is not available; a null context, aweme or missing panel
        // further down also ends the call with no change.
        if (!ShowInfoChecker.isShowInfoAvailable(getAwemeContext())) {
            return
        }
        val awemeContext = getAwemeContext()
        if (awemeContext != null) {
            val aweme = awemeContext.aweme
            if (aweme != null) {
                val guessingPanelView = findViewById<GuessingPanelView>(R.id.t7l)
                guessingPanelView?.let {
                    // The order is: stop the marquee, record the removal point with the NPE
                    // checker, clear the children, and only then post the rebuild. This leaves the
                    // panel empty until the posted runnable runs on a later main-thread pass.
                    it.stopMarquee()
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(guessingPanelView, null)
                    guessingPanelView.removeAllViews()
                    ViewUtils.postToHandler(mainHandler, ARunnableS85S0200000_34_I1(this, aweme, 53))
                }
            }
        }
    }

    override fun stopMarquee() {
        // With the setting off this method does nothing, and the marquee keeps running.
        if (LiveOverdrawOptSetting.ENABLED.value) {
            val guessingPanelView = findViewById<GuessingPanelView>(R.id.t7l)
            guessingPanelView?.let {
                it.stopMarquee()
                Logger13.log("live_overdraw_opt", "onViewHolderUnSelected and stopMarquee")
            }
        }
    }

    fun bindShowInfo(guessingData: ShowInfo) {
        val guessPanelView = findViewById<ViewGroup>(R.id.t7l)

        // Null or empty anchors hide the content view, but the method goes on, so an introduction
        // is still added to the panel.
        if (guessingData.anchors == null || guessingData.anchors.isEmpty()) {
            ViewUtils.setViewVisibility(View.GONE, contentView)
        }
        guessingData.anchors?.let {
            // Each anchor adds two children. For example, three anchors give six views, and a
            // non-empty introduction adds two more, eight in all.
            for (user in it) {
                val avatarView = AvatarView2(guessPanelView.context)
                val nameView = TuxTextView(guessPanelView.context)
                // The avatar is a fixed 16dp square and the nickname wraps its text at full
                // height; both have a 4dp end margin.
                val layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(16.0), DensityUtils.dpToPx(16.0))
                val p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.marginEnd = DensityUtils.dpToPx(4.0)
                p.marginEnd = DensityUtils.dpToPx(4.0)
                nameView.text = user.nickname
                nameView.setTextColorRes(R.attr.er)
                guessPanelView.addView(avatarView, layoutParams)
                guessPanelView.addView(nameView, p)
                ViewUtils.setAvatarClickListener(avatarView, ACListenerS161S0100000_34_I1(this, 141))
                ViewUtils.setTextClickListener(nameView, ACListenerS161S0100000_34_I1(this, 142))
                // The avatar image is requested only when a thumbnail is present; otherwise the
                // avatar view stays without an image.
                user.avatarThumb?.let { avatarThumb ->
                    val imageRequest = ImageLoader.load(UrlModelConverter.convert(avatarThumb))
                    imageRequest.into(avatarView)
                    ViewUtils.submitImageRequest(imageRequest)
                }
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the dash and introduction are
        // added only when there is real text.
        if (!TextUtils.isEmpty(guessingData.showIntroduction)) {
            val dashPointView = TuxTextView(guessPanelView.context)
            dashPointView.text = "-"
            dashPointView.setTextColorRes(R.attr.er)
            val dashPointLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dashPointLp.marginEnd = DensityUtils.dpToPx(4.0)
            guessPanelView.addView(dashPointView, dashPointLp)
            val guessContentView = TuxTextView(guessPanelView.context)
            guessContentView.text = guessingData.showIntroduction
            guessContentView.setTextColorRes(R.attr.er)
            val contentLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentLp.marginEnd = DensityUtils.dpToPx(4.0)
            guessPanelView.addView(guessContentView, contentLp)
            // The introduction gets its own click listener, separate from the avatar and nickname
            // listeners set for each anchor.
            ViewUtils.setTextClickListener(guessContentView, ACListenerS161S0100000_34_I1(this, 143))
        }
    }
}
