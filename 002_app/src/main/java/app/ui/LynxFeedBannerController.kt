/*
 * Shows a Lynx-rendered feed banner in a ViewStub slot and reports its lifecycle. bind looks up
 * the banner for a plan key and the picture for the view type. It inflates the stub once and
 * reuses that view later, and it reports any lookup failure and records it in a flag. onDisplayed
 * and onScrolled forward appear and disappear events to the preloaded card found by the picture's
 * jsSource. hideAll resets the slot before each bind.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import online.lihon.tiktok.R

class LynxFeedBannerController : FeedBannerSlot {
    private var context: Context? = null
    private var bannerView: View? = null
    private var bannerContainer: FrameLayout? = null
    private var textView: View? = null
    private var bottomView: View? = null
    private var extraView: View? = null
    private var actionView: View? = null
    private var failed = false
    private var picture: LynxFeedBannerPicture? = null

    /**
     * hideAll runs first, so a rebind starts from a reset slot and failed reflects only the
     * outcome of this bind.
     */
    override fun bind(viewStub: ViewStub, planKey: String, context: Context?, viewType: Int, bottomView: View?, textView: View?, actionView: View?, extraView: View?, valueState: String) {
        hideAll()
        if (context == null) {
            return
        }
        val banner = ReferralFeedRepository.forPlan(valueState).findBanner(planKey)
        if (banner == null) {
            "lynx referralFeedBanner null".let { errMsg ->
                FeedErrorReporter.reportError(101, 100, errMsg)
            }
            failed = true
            return
        }
        // viewType is used as the index into the banner's pictures; a null pictures list leaves
        // picture null and takes the 102 path below.
        picture = banner.pictures?.let { pictures ->
            ListUtils.getItem(viewType, pictures) as LynxFeedBannerPicture?
        }
        if (picture == null) {
            FeedErrorReporter.reportError(102, 100, "lynx ".plus("LynxFeedBannerPicture null"))
            failed = true
            return
        }
        this.context = context
        // A ViewStub inflates only once, so this layout takes effect only on the first bind; later
        // binds reuse bannerView.
        viewStub.layoutResource = R.layout.g4h
        this.textView = textView
        this.bottomView = bottomView
        this.extraView = extraView
        this.actionView = actionView
        var bannerView = this.bannerView
        if (bannerView == null) {
            bannerView = ViewUtils.inflateStub(viewStub)
            this.bannerView = bannerView
            bannerContainer = bannerView?.findViewById<FrameLayout>(R.id.zoa)
            bannerView?.let { view ->
                ViewUtils.bindClickListener(BannerClickHandler.INSTANCE, view)
            }
            bannerView?.setOnLongClickListener(BannerLongClickHandler.INSTANCE)
        } else {
            // A reused view gets 0, the value isShowing treats as visible, because hideAll passed
            // 8 to it.
            ViewUtils.setVisibility(0, bannerView)
        }
        // APPEAR is sent only if PreloadManager6 already holds a card for picture's jsSource; see
        // reportEvent.
        SafeExecutor.runSafely {
            reportEvent(true, BannerEvent3.APPEAR)
        }
    }

    /**
     * After a failed bind, this posts the delayed error report and does not touch any card.
     */
    override fun onDisplayed() {
        if (failed) {
            FeedErrorReporter.postReport(100)
            return
        }
        // Only a card in ShownState moves to DisplayedState; cards in any other state keep it.
        PreloadManager6.getInstance().getPreloadInstance(picture?.jsSource ?: "")?.let { instance ->
            if (instance.displayState == ShownState) {
                instance.displayState = DisplayedState
            }
        }
        reportEvent(true, BannerEvent3.SCROLLED)
    }

    /**
     * Called at the start of every bind. It detaches the Lynx container, passes 8 to the banner
     * view and 0 to the text, extra, action and bottom views, then clears failed.
     */
    override fun hideAll() {
        bannerContainer?.let { container ->
            ViewUtils.detachView(container)
        }
        bannerView?.let { view ->
            ViewUtils.setVisibility(8, view)
        }
        textView?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
        extraView?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
        actionView?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
        bottomView?.let { view ->
            ViewUtils.setVisibility(0, view)
        }
        failed = false
    }

    override fun onScrolled() {
        reportEvent(false, BannerEvent3.SCROLLED)
    }

    /**
     * True only when the banner has been inflated and its visibility is 0, View.VISIBLE.
     */
    override fun isShowing(): Boolean {
        return bannerView?.let {
            it.visibility == 0
        } ?: false
    }

    /**
     * isSuccess chooses the card's appear event name over its disappear name, and the BannerEvent3
     * type travels in the map under type; for example, onScrolled sends disappearEvent with type
     * SCROLLED. Nothing is sent when no card matches or no context was bound.
     */
    fun reportEvent(isSuccess: Boolean, event: BannerEvent3) {
        val instance = PreloadManager6.getInstance().getPreloadInstance(picture?.jsSource ?: "") ?: return
        if (context == null) {
            return
        }
        val instanceDisplayEvent = if (isSuccess) {
            instance.appearEvent
        } else {
            instance.disappearEvent
        }
        val map = MapUtils2.mapOfPairs(Pair("type", event.type))
        if (isSuccess) {
            SafeExecutor.runSafely { map }
        }
        if (context != null) {
            SafeExecutor.runSafely {
                LynxCardEvents.send(instance, instanceDisplayEvent, map)
            }
        }
    }
}
