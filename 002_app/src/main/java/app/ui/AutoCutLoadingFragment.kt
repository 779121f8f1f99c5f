/*
 * Drives the auto-cut loading screen: while the view model is pending it shows a loading overlay,
 * and when loading fails it swaps in an error panel chosen by failure type. Widgets are looked up
 * once in onActivityCreated and kept in nullable fields, so every later use goes through a
 * null-safe call. onShow and onHide start and cancel the animation. One state subscription does
 * three things: pending states show the overlay, error-dialog events raise a toast, and
 * setTemplate2 failures set three texts and the retry and footer visibility. The retry button
 * restores the overlay and asks the view model to reload.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class AutoCutLoadingFragment : BaseFragment2<AutoCutViewModel, AutoCutArgs>() {
    /**
     * Every view field stays null until onActivityCreated fills it. Before that point, the ?.
     * calls in onShow, onHide and the state callback do nothing instead of throwing.
     */
    private var loadingView: View? = null
    private var retryView: View? = null
    private var animationView: AnimationView? = null
    private var titleText: TuxTextView? = null
    private var subtitleText: TuxTextView? = null
    private var detailText: TuxTextView? = null
    private var footerView: View? = null

    /**
     * This only starts playback and onHide cancels it; if it is called before animationView is
     * bound, nothing happens.
     */
    override fun onShow() {
        animationView?.playAnimation()
    }

    override fun onHide() {
        animationView?.cancelAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = requireViewById(R.id.orf)
        retryView = requireViewById(R.id.are)
        animationView = requireViewById(R.id.arc)
        titleText = requireViewById(R.id.arf)
        subtitleText = requireViewById(R.id.arh)
        detailText = requireViewById(R.id.arg)
        footerView = requireViewById(R.id.ash)

        val retryButton = requireViewById<ActionButton2>(R.id.asg)
        retryButton.setButtonStartIcon(R.raw.icon_arrow_clockwise)
        retryButton.setBackground(retryButton.context.getDrawable(R.drawable.amp))
        // The overlay is shown and the retry panel hidden before retryLoad runs, so the old error
        // panel is not left on screen. Whatever the reload produces then arrives through the state
        // subscription below.
        retryButton.setClickAction {
            loadingView?.isVisible = true
            retryView?.isVisible = false
            vm().retryLoad()
        }
        loadingView?.bindClickListener {}
        // The callback quits early while loadingView is still null, so no branch below runs
        // without the overlay it toggles.
        subscribeState { loadingState ->
            val currentLoadingView = loadingView ?: return@subscribeState
            // There is no else branch. A state that matches nothing, such as an Error2 whose
            // failure is not setTemplate2, leaves every view as it was.
            when {
                loadingState is PendingState2 -> currentLoadingView.isVisible = true
                loadingState is AsyncState2 && loadingState.event is ShowErrorDialog2 -> {
                    AppToast.makeShortTimeToast(
                        currentLoadingView.context,
                        (loadingState.event as ShowErrorDialog2).text
                    )
                }
                loadingState is Error2 && loadingState.failure is setTemplate2 -> {
                    val failureType = (loadingState.failure as setTemplate2).getFailureType()
                    val titleStringRes: Int
                    val subtitleStringRes: Int
                    val detailStringRes: Int
                    // Only ERROR_NONETWORK sets this to true; every other failure keeps the
                    // default of false.
                    var showRetryButton = false
                    // Each failure type picks a title, subtitle and detail string. For example,
                    // ERROR_NONETWORK gives dn7, dn8 and dn9 with retry enabled. Title dn4 is
                    // shared by ERROR_INVALIDEVENT, ERROR_APPUNAVAILIABLE and every unlisted type.
                    when {
                        failureType == EditAuthFailureType.ERROR_FORCEOFFLINE -> {
                            titleStringRes = R.string.dn0
                            subtitleStringRes = R.string.dn1
                            detailStringRes = R.string.dn2
                        }
                        failureType == EditAuthFailureType.ERROR_INVALIDEVENT -> {
                            titleStringRes = R.string.dn4
                            subtitleStringRes = R.string.dn5
                            detailStringRes = R.string.dn6
                        }
                        failureType == EditAuthFailureType.ERROR_NONETWORK -> {
                            titleStringRes = R.string.dn7
                            subtitleStringRes = R.string.dn8
                            detailStringRes = R.string.dn9
                            showRetryButton = true
                        }
                        failureType == EditAuthFailureType.ERROR_APPUNAVAILIABLE -> {
                            titleStringRes = R.string.dn4
                            subtitleStringRes = R.string.dn_
                            detailStringRes = R.string.dna
                        }
                        else -> {
                            titleStringRes = R.string.dn4
                            subtitleStringRes = R.string.dnb
                            detailStringRes = R.string.dn3
                        }
                    }
                    currentLoadingView.isVisible = false
                    // The retry panel and the animation are exclusive. For ERROR_NONETWORK the
                    // retry panel shows and the animation hides; for ERROR_FORCEOFFLINE the
                    // animation stays and the retry panel hides.
                    retryView?.isVisible = showRetryButton
                    animationView?.isVisible = !showRetryButton
                    titleText?.setText(titleStringRes)
                    subtitleText?.setText(subtitleStringRes)
                    detailText?.setText(detailStringRes)
                    // Footer visibility comes from the setTemplateFailFeature2 switch, not from
                    // the failure type.
                    footerView?.isVisible = setTemplateFailFeature2.INSTANCE.enableStopSmartCutIfTemplateFail()
                    currentLoadingView.isVisible = false
                }
            }
        }
    }

    /**
     * The inflated root is cast to ViewGroup, so a layout whose root is a plain View would throw a
     * ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflater.inflateLayout(R.layout.fzw, container, false) as ViewGroup
    }
}
