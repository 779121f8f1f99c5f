/*
 * Handles the outcome of a thought publish started from the panel fragment. On success it shows a
 * toast and, when ThoughtFeature is off, sends click tracking. On failure it shows a plain failure
 * toast unless EmptyTextCheck is on, the host is a BaseActivity and the draft is non-empty. In
 * that case it builds a retry toast whose button listener receives the draft, places it above the
 * bottom tab bar and reports it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.IHomePageService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment
import online.lihon.tiktok.R

class ThoughtRetryCallback(
    private val fragment: SocialThoughtPanelFragment,
    private val trackingSink: ThoughtTrackingSink?,
    private val pageType: String,
    private val pageSource: String,
    private val isSelfThought: Boolean,
) : ThoughtCallback {
    override fun onStart() {}

    override fun onThoughtAdded(info: ThoughtInfo) {
        // The toast is shown before the feature check, so it appears whether or not tracking runs.
        SocialThoughtPanelFragment.showToast(fragment, allowToast = false, resId = R.string.cys)
        if (ThoughtFeature.isEnabled()) return
        // Null fields from the fragment or thought info are sent as empty strings.
        trackingSink?.trackClick(
            enterFrom = fragment.enterFrom ?: "",
            enterMethod = fragment.enterMethod ?: "",
            pageType = pageType,
            pageSource = pageSource,
            thoughtId = info.thoughtId ?: "",
            isSelfThought = isSelfThought,
        )
    }

    override fun onPublishFailed(info: ThoughtInfo) {
        if (!EmptyTextCheck.isEnabled()) {
            SocialThoughtPanelFragment.showToast(fragment, allowToast = false, resId = R.string.cyj)
            return
        }
        val draft = info.textContent ?: ""
        val hasExistingThought = fragment.hasThought ?: false
        // A null at any step leaves hostActivity null, which fails the BaseActivity check below.
        val hostActivity = ActivityProvider2.currentHolder()?.activity()?.let { ActivityResolver.resolve(it) }
        if (hostActivity !is BaseActivity || draft.isEmpty()) {
            SocialThoughtPanelFragment.showToast(fragment, allowToast = false, resId = R.string.cyj)
            return
        }

        // May be null when the service is absent; it is still passed to the retry listener, and
        // the final report is then skipped.
        val reporter = pluggableSpi(SocialThoughtService::class.java)?.thoughtReporter()
        val draftLength = draft.length
        val toastBuilder = ToastBuilder2(hostActivity)
        toastBuilder.params.toastType = 1
        toastBuilder.setMessage(hostActivity.getString(R.string.cy3))
        toastBuilder.params.buttonType = 2
        toastBuilder.params.buttonText = hostActivity.getString(R.string.cy5)
        toastBuilder.setStyle(R.style.y1)

        val margin = RoundUtils.round(DimenUtils.dp(8))
        val decorView = hostActivity.window?.decorView
        // Used only when it is attached and laid out with a positive height; otherwise the
        // fallback offset below applies.
        val bottomTabView = pluggableSpi(IHomePageService::class.java)
            ?.getHomeTabHost(hostActivity)
            ?.bottomTabView()
            ?.takeIf { it.isAttachedToWindow && it.height > 0 }

        // Keep the toast above the part of the screen covered by the bottom tab bar.
        val coveredHeight = if (decorView != null && bottomTabView != null) {
            val decorLocation = IntArray(2)
            decorView.getLocationOnScreen(decorLocation)
            val decorBottom = decorLocation[1] + decorView.height
            val tabLocation = IntArray(2)
            bottomTabView.getLocationOnScreen(tabLocation)
            // Example: a decor view at y 0 with height 2000 and a tab bar top at 1850 give a
            // covered height of 150 pixels.
            decorBottom - tabLocation[1]
        } else {
            0
        }
        // With coverage, the offset is the covered height plus the margin minus TOAST_OFFSET;
        // otherwise it is the navigation bar height (negatives taken as 0) plus the tab bar
        // height. Both are clamped at zero.
        val bottomOffset = if (coveredHeight > 0) {
            (coveredHeight + margin - SocialThoughtPanelFragment.TOAST_OFFSET).coerceAtLeast(0)
        } else {
            (maxOf(BottomBarMetrics.navigationBarHeight(hostActivity), 0) +
                RoundUtils.round(DimenUtils.dp(BottomBarMetrics.TAB_BAR_HEIGHT_DP)) +
                margin - SocialThoughtPanelFragment.TOAST_OFFSET).coerceAtLeast(0)
        }
        toastBuilder.setBottomOffset(bottomOffset)
        toastBuilder.params.buttonClickListener = ToastRetryClickListener(
            reporter = reporter,
            hasExistingThought = hasExistingThought,
            pageType = pageType,
            draftLength = draftLength,
            hostActivity = hostActivity,
            draft = draft
        )
        toastBuilder.show()

        // Logged after show, with the draft length and whether the user already had a thought.
        reporter?.reportToast(draftLength, "toast", "fail_publish_retry_button", pageType, "bottom_toast", hasExistingThought)
    }
}
