/*
 * Inflates the filler-word panel, then in onActivityCreated wires the close, retry and panel click
 * handlers and sets initial visibility from the lazily read enabled value. Two state subscriptions
 * registered afterwards react to sheetOpened and sheetShown and can override that initial
 * visibility.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class CaptionFillerWordFragment : BaseFragment<CaptionFillerWordContentViewState, CaptionFillerWordContentEvent>() {

    private val variant = FeatureFlags.flagValue

    // Cached enabled value, used when the flag value is not negative.
    private var cachedEnabled: Boolean? = null

    /**
     * The delegate is picked once per instance from variant; a negative variant just calls the
     * checker on first access, otherwise the result is also stored in cachedEnabled, which is
     * reused if already set.
     */
    val enabled: Boolean by if (variant < 0) {
        lazy { FeatureChecker.isEnabled() }
    } else {
        lazy {
            cachedEnabled ?: FeatureChecker.isEnabled().also { cachedEnabled = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.y1)
        return inflater.inflate(R.layout.c2c, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(requireView(), savedInstanceState)
        val entanceContainer = requireView().findViewById<FrameLayout>(R.id.dl4)

        anim(entanceContainer) {
            slideBottomToTop()
        }

        requireView().findViewById<TextView>(R.id.title)?.text = requireView().context.getString(2131828717)

        val close = requireView().findViewById<TuxIconView>(R.id.k2r)?.apply {
            onClick { closePanel() }
        }
        val retry = requireView().findViewById<TuxIconView>(R.id.jj7)?.apply {
            onClick { retry() }
        }

        val shadow = requireView().findViewById<View>(R.id.u8l)
        val panel = requireView().findViewById<ConstraintLayout>(R.id.dl2).apply {
            setOnClickListener {
                preloadCaptionList()
            }
        }

        // different entrance based on the feature flag
        if (this@CaptionFillerWordFragment.enabled) {
            // Enabled shows the shadow and panel and hides the entrance container; disabled does
            // the reverse.
            entanceContainer?.hide()
            shadow?.show()
            panel?.show()
        } else {
            entanceContainer?.show()
            shadow?.hide()
            panel?.hide()
        }

        // Both subscriptions are tied to the STARTED lifecycle state; sheetOpened hides close,
        // while sheetShown shows close, panel and retry and hides the entrance container, whatever
        // the flag chose above.
        selectSubscribe(
            stateFlow(),
            CaptionFillerWordContentViewState::sheetOpened,
            Lifecycle.State.STARTED,
        ) {
            close?.hide()
        }

        selectSubscribe(
            stateFlow(),
            CaptionFillerWordContentViewState::sheetShown,
            Lifecycle.State.STARTED,
        ) {
            close?.show()
            panel?.show()
            retry?.show()
            entanceContainer?.hide()
        }
    }
}
