/*
 * Switches a feed item's overlay between its normal and cleared layouts. applyVisibility is the
 * entry point: it shows or fades the current ad view, then walks the feed container's direct
 * children, hiding and saving or restoring every child not in the set from getIdsToHide, and
 * passing those in the set to updateViewLayout for layout-only changes; animateView finally
 * toggles the ad feed container. savedVisibility is shared between calls, so a hide pass must
 * precede the restore pass for saved states to be used. CachedSettings values 1 and 3 change both
 * the id set and the layout of c7u.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.children
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import java.util.Locale
import online.lihon.tiktok.R

object FeedViewVisibility {

    /**
     * Maps child view id to its visibility before it was hidden; filled on a hide pass, read on
     * the next restore pass.
     */
    val savedVisibility: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Read once, on first access of durationMs.
     */
    val adRateLimitMs = lazy { Holder.getFeedAdMinIntervalMs() }

    /**
     * Only c7u and r8j get changes here; any other id falls through untouched.
     */
    fun updateViewLayout(view: View, shouldShow: Boolean, idsToHide: Set<Int>) {
        when (view.id) {
            R.id.c7u -> {

                val viewLayoutParams = view.layoutParams
                (viewLayoutParams as? RelativeLayout.LayoutParams)?.apply {
                    // Bottom margin is reset to 0dp whatever shouldShow is.
                    val marginBottomPx = DensityUtils.dpToPx(0.0)
                    bottomMargin = marginBottomPx
                }
                ViewUtils.setLayoutParams(view, viewLayoutParams)

                // The wq4 adjustments only apply when the cached setting is 1 or 3, the same
                // values that put wq4 into the hide set.
                if (
                    view is ViewGroup &&
                        (CachedSettings.getCachedValue() == 1 ||
                            CachedSettings.getCachedValue() == 3)
                ) {
                    val layoutParams = view.findViewById<View>(R.id.wq4)
                    val wq4LayoutParams = layoutParams.layoutParams
                    if (wq4LayoutParams is RelativeLayout.LayoutParams) {
                        val margin = DensityUtils.dpToPx(4.0)
                        wq4LayoutParams.bottomMargin = margin
                        // Centered horizontally in the shouldShow layout; the rule is removed
                        // otherwise.
                        when (shouldShow) {
                            true -> wq4LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            else -> wq4LayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        ViewUtils.setLayoutParams(layoutParams, wq4LayoutParams)
                    }

                    if (layoutParams is ViewGroup) {
                        val distance = layoutParams.getChildAt(0)
                        if (distance != null) {
                            val childLayoutParams = distance.layoutParams
                            if (childLayoutParams is FrameLayout.LayoutParams) {
                                when (shouldShow) {
                                    true -> {
                                        val px = DensityUtils.dpToPx(12.0)
                                        childLayoutParams.rightMargin = px
                                        childLayoutParams.leftMargin = px
                                    }
                                    else -> {
                                        val language =
                                            ViewUtils.getLanguage(Locale.getDefault())
                                        // For ar, iw and ur, right-to-left locales, the 72dp gap
                                        // goes on the left, otherwise on the right; the margin on
                                        // the other side keeps whatever it had.
                                        when (language) {
                                            "ar",
                                            "iw",
                                            "ur" -> {
                                                val leftWidth = DensityUtils.dpToPx(72.0)
                                                childLayoutParams.leftMargin = leftWidth
                                            }
                                            else -> {
                                                val rightWidth = DensityUtils.dpToPx(72.0)
                                                childLayoutParams.rightMargin = rightWidth
                                            }
                                        }
                                    }
                                }
                                ViewUtils.setLayoutParams(distance, childLayoutParams)
                            }
                        }
                    }
                }
                // Children of c7u outside the hide set turn INVISIBLE, keeping their space, when
                // shouldShow is true and VISIBLE otherwise.
                if (view.id == R.id.c7u && view is ViewGroup) {
                    view.children.filter { it.id !in idsToHide }.forEach {
                        child ->
                        ViewUtils.setVisibility(
                            if (shouldShow) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            },
                            child,
                        )
                    }
                }
            }
            // r8j is only touched while visible; with shouldShow it is pinned to the parent's
            // bottom.
            R.id.r8j ->
                if (view.visibility == View.VISIBLE) {

                    val r8jLayoutParams = view.layoutParams
                    (r8jLayoutParams as? RelativeLayout.LayoutParams)?.apply {
                        when (shouldShow) {
                            true -> addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            else -> removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                    }
                    ViewUtils.setLayoutParams(view, r8jLayoutParams)
                }
        }
    }

    /**
     * The call from applyVisibility passes byEnableHideRule as isInitial and its own !isInitial as
     * isNew, so the fade runs only for hide-rule changes and is delayed 200ms when
     * applyVisibility's isInitial is false.
     */
    fun animateView(
        adView: View?,
        shouldShow: Boolean,
        isInitial: Boolean,
        isNew: Boolean,
    ) {
        adView ?: return
        when (shouldShow) {
            // shouldShow false makes the view visible at alpha 0, then fades to 1 over 300ms when
            // isInitial holds and animations are on, or jumps to 1 otherwise.
            false -> {
                ViewUtils.setAlpha(adView, 0f)
                ViewUtils.setVisibility(View.VISIBLE, adView)
                when {
                    isInitial && !AnimationConfig4.isAnimationDisabled ->
                        adView
                            .animate()
                            .alpha(1f)
                            .setDuration(300L)
                            .setStartDelay(
                                when (isNew) {
                                    true -> 200L
                                    else -> 0L
                                },
                            )
                            .start()
                    else -> ViewUtils.setAlpha(adView, 1f)
                }
            }
            // shouldShow true hides it and leaves alpha at 0, ready for the next fade-in.
            true -> {
                ViewUtils.setVisibility(View.GONE, adView)
                ViewUtils.setAlpha(adView, 0f)
            }
        }
    }

    /**
     * With shouldShowFeed true the current ad view is shown while ordinary children and
     * adFeedContainer are hidden; with false the reverse happens.
     */
    fun applyVisibility(
        feedContainer: ViewGroup?,
        adFeedContainer: ViewGroup?,
        currentAdView: View?,
        shouldShowFeed: Boolean,
        byEnableHideRule: Boolean,
        aweme: Aweme?,
        isInitial: Boolean,
    ) {
        // Photo-mode or image-type items get a 24dp bottom margin on the ad view instead of 12dp.
        val hasWallpaper =
            aweme != null && (isPhotoMode(aweme) || AwemeTypeChecker.isImageType(aweme))

        // True for a null item or one that is neither photo mode nor keepsInfoPanel; it is passed
        // to getIdsToHide as isImageMode.
        val disableAdHide =
            aweme == null || !(isPhotoMode(aweme) || AwemeStyleChecker.keepsInfoPanel(aweme))

        currentAdView?.let {
            view ->
            when (shouldShowFeed) {
                false -> {
                    when {
                        // Only hide-rule changes with animations on fade out over 300ms; GONE is
                        // set when the fade ends, so the view stays laid out until then.
                        byEnableHideRule && !AnimationConfig4.isAnimationDisabled -> {
                            view.animate().alpha(0f).setDuration(300L)
                                .withEndAction { ViewUtils.setVisibility(View.GONE, view) }
                                .start()
                        }
                        else -> {
                            ViewUtils.setAlpha(view, 0f)
                            ViewUtils.setVisibility(View.GONE, view)
                        }
                    }
                }
                true -> {
                    ViewUtils.setAlpha(view, 1f)
                    ViewUtils.setVisibility(View.VISIBLE, view)
                }
            }

            val viewLayoutParams = view.layoutParams
            (viewLayoutParams as? RelativeLayout.LayoutParams)?.apply {
                bottomMargin =
                    DensityUtils.dpToPx(
                        when (hasWallpaper) {
                            true -> 24.0
                            else -> 12.0
                        },
                    )
            }
            // Params are written back even when they are not RelativeLayout params, just without
            // the margin change.
            if (viewLayoutParams != null) {
                ViewUtils.setLayoutParams(view, viewLayoutParams)
            }
        }

        feedContainer?.let {
            container ->
            try {
                // An exception anywhere in this block ends the pass silently; children handled
                // before it keep their new state, while later ones and adFeedContainer stay as
                // they were.
                when (shouldShowFeed) {
                    false -> {
                        // keep saved states while any of them is VISIBLE
                        if (savedVisibility.values.all { it != View.VISIBLE }) {
                            savedVisibility.clear()
                        }
                    }
                    true -> {
                        // A hide pass starts from an empty map and refills it below.
                        savedVisibility.clear()
                    }
                }

                val idsToHide = getIdsToHide(disableAdHide)

                for (i in 0 until container.childCount) {
                    val view = container.getChildAt(i)
                    when (view.id) {
                        in idsToHide -> {
                            updateViewLayout(
                                view,
                                shouldShowFeed,
                                idsToHide,
                            )
                        }
                        else -> {
                            when {
                                shouldShowFeed -> {
                                    // Visibility is saved before being overwritten, and each
                                    // change is passed to ViewPropertyTracker with
                                    // ClearModeTracking's change source before it is made.
                                    savedVisibility.apply {
                                        put(view.id, view.visibility)
                                    }
                                    val changeSource = ClearModeTracking.changeSourceLazy
                                    ViewPropertyTracker.track(view, ViewPropertyType.V_VISIBLITY, changeSource.value)
                                    ViewPropertyTracker.track(view, ViewPropertyType.V_ALPHA, changeSource.value)
                                    ViewUtils.setVisibility(View.GONE, view)
                                    ViewUtils.setAlpha(view, 0f)
                                }
                                else -> {
                                    // Children with no saved entry, or whose map was cleared, come
                                    // back VISIBLE.
                                    savedVisibility.containsKey(view.id)
                                        .let {
                                            ViewUtils.setVisibility(
                                                when (it) {
                                                    true ->
                                                        savedVisibility[view.id]
                                                            ?: View.VISIBLE
                                                    else -> View.VISIBLE
                                                },
                                                view,
                                            )
                                        }
                                    ViewPropertyTracker.track(
                                        view,
                                        ViewPropertyType.V_ANIMATE,
                                        ClearModeTracking.changeSourceLazy.value,
                                    )

                                    when {
                                        AnimationConfig4.isAnimationDisabled ->
                                            ViewUtils.setAlpha(view, 1f)
                                        else ->
                                            view.animate().alpha(1f).setDuration(300L)
                                                .setStartDelay(
                                                    when {
                                                        // The fade-in waits 200ms only for hide-rule changes
                                                        // when isInitial is false.
                                                        byEnableHideRule && !isInitial ->
                                                            200L
                                                        else -> 0L
                                                    },
                                                ).start()
                                    }
                                }
                            }
                        }
                    }
                }
                animateView(
                    adFeedContainer,
                    shouldShowFeed,
                    byEnableHideRule,
                    !isInitial,
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Minimum ad interval from Holder, widened to Long; the first read fixes it for the process.
     */
    val durationMs: Long
        get() = adRateLimitMs.value.toLong()

    /**
     * lie, r8j and aa8 are always in the set; c7u is added unless isImageMode is true and the
     * cached setting is not 1 or 3, wq4 only with setting 1 or 3, and mtj when FeatureSwitchGate
     * is on. Example: setting 2 with isImageMode true gives lie, r8j, aa8; setting 3 adds c7u and
     * wq4 either way.
     */
    fun getIdsToHide(isImageMode: Boolean): Set<Int> =
        mutableSetOf<Int>().apply {
            add(R.id.lie)

            var shouldHideImages = false

            when (CachedSettings.getCachedValue()) {
                1, 3 -> {
                    shouldHideImages = true
                }
            }

            when {
                isImageMode && !shouldHideImages -> Unit
                else -> {
                    add(R.id.c7u)

                    when (shouldHideImages) {
                        true -> add(R.id.wq4)
                        else -> Unit
                    }
                }
            }

            add(R.id.r8j)
            add(R.id.aa8)

            if (FeatureSwitchGate.isEnabled()) add(R.id.mtj)
        }
}
