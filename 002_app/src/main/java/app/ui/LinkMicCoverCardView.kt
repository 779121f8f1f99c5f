/*
 * Promotional card that shows a photo banner built from goLiveCard's pictures and a title taken
 * from the first one. It schedules hideRunnable on the main-looper handler for 5 seconds after the
 * card is shown. onHide and onUnbind cancel that runnable, and onUnbind also drops the view
 * references so they are not kept after unbinding.
 */
package app.ui

import lambdas.PreloadActionRunnable
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class LinkMicCoverCardView : PromoteCardWidget() {
    var contentView: PhotoBannerView? = null

    var titleView: TuxTextView? = null

    var aiResult: View? = null

    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    val hideRunnable = PreloadActionRunnable(this, 292)

    companion object {
        val cardCompanion: CardCompanion = CardCompanion()
    }

    public override fun onUnbind() {
        super.onUnbind()
        handler.removeCallbacks(hideRunnable)
        contentView = null
        titleView = null
        aiResult = null
    }

    override fun getLayoutId(): Int {
        return R.layout.ht3
    }

    override fun onShow() {
        super.onShow()
        ViewUtils.postDelayed(5000L, handler, hideRunnable)
    }

    override fun onHide() {
        super.onHide()
        handler.removeCallbacks(hideRunnable)
    }

    override fun applyBackgroundColor(view: View) {
        val bgColor: String? = goLiveCard?.pictures?.let { ListUtils2.firstOrNull(it) }?.bgColor
        // A missing or unparsable bgColor yields null, which leaves the background unchanged; the
        // view is still stored in aiResult.
        val colorInt: Int? = runCatching { Color.parseColor(bgColor) }.getOrNull()
        if (colorInt != null) {
            view.setBackgroundColor(colorInt)
        }
        aiResult = view
    }

    public override fun onViewCreated(view: View?, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val adapter = goLiveCard ?: return
        val adapterView = cardView ?: return
        this.contentView = adapterView.findViewById<View?>(R.id.sgq) as PhotoBannerView?
        adapterView.findViewById<TuxTextView?>(R.id.tv_title).also { titleView = it }?.text =
            ListUtils2.firstOrNull(adapter.pictures)?.text
        contentView?.setImgLoadFailedCallback(AwS572S0100000_38_I1(this, 462))
        // Photos are set only when there are three or more pictures; with two pictures, the banner
        // gets no photos.
        if (adapter.pictures.size >= 3) {
            contentView?.setPhotos(
                adapter.pictures.map { it.url }
            )
        }
        // Asks the banner's parent not to intercept touch events, so swipes stay with the banner.
        contentView?.parent?.requestDisallowInterceptTouchEvent(true)
        contentView?.setShowIndexChangeListener(ShowIndexChangeHandler(this))
    }
}
