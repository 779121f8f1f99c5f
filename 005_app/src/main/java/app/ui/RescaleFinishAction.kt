/*
 * Runs when a rescale finishes, for a given dispatch layout and background fragment. It applies
 * the layout target when that is enabled and, on the first rescale, sets initial bounds if
 * allowed. It then reads the target rect and undoes a pending scale reset. The fragment's
 * isFirstRescale and needResetScale flags are shared state: clearing them here makes later calls
 * skip those steps. On the first rescale, the target rect goes to the transition helper only if
 * the root fragment reports that it is showing a result.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2

class RescaleFinishAction(
    private val dispatchLayout: SheetAnimator,
    private val backgroundFragment: VisualSearchBackgroundFragmentV2
) : FunctionReferenceBase(
    0,
    RescaleFinishHandler::class.java,
    "onRescaleFinish",
    "rescaleAndTranslateBackgroundToLayoutTarget\$onRescaleFinish(Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/widget/VisualSearchDispatchLayout;Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/fragment/VisualSearchBackgroundFragmentV2;)V",
    0
), Function0<Unit> {
    override fun invoke() {
        val layout = dispatchLayout
        val fragment = backgroundFragment
        if (VisualSearchLayoutConfig.isLayoutTargetEnabled()) {
            layout.applyLayoutTarget(fragment.layoutTarget)
        }
        // Initial bounds are set only on the first rescale with the enter animation enabled, and
        // only when there is no enter source or box select is disabled.
        if (VisualSearchAnimationConfig.isEnterAnimationEnabled() && fragment.isFirstRescale &&
            (fragment.getEnterSource() == null || !VisualSearchBoxConfig.isBoxSelectEnabled())
        ) {
            layout.setInitialBounds(fragment.initialBounds)
        }
        // The rect is read after the layout target and initial bounds are applied, so it reflects
        // both.
        val targetRect = layout.getTargetRect()
        if (fragment.needResetScale) {
            // The reset uses the fragment's own dispatchLayout. If that is null, needResetScale
            // stays true and a later call tries again.
            val resetLayout = fragment.dispatchLayout
            if (resetLayout != null) {
                fragment.needResetScale = false
                val view = resetLayout.contentView
                if (view is BackgroundImageView) {
                    // 0 is View.VISIBLE.
                    ViewHelper.setVisibility(0, view)
                } else if (view is BackgroundAnimView) {
                    view.reset()
                }
                // Scale 1.0, with the offset computed for scale 1.0 and 0.0, returns the content
                // to its untransformed position.
                resetLayout.updateTransform(1.0f, resetLayout.computeOffset(1.0f, 0.0f), 0.0f)
            }
        }
        if (fragment.isFirstRescale) {
            // The flag is cleared before the lookup, so the notification is tried at most once per
            // fragment, even when there is no root fragment.
            fragment.isFirstRescale = false
            val rootFragment = fragment.rootFragment
            val isShowingResult = if (rootFragment != null) {
                (AbilityFinder.find(
                    AbilityOwners.from(rootFragment, null),
                    IVisualSearchRootFragmentAbility::class.java,
                    null
                ) as IVisualSearchRootFragmentAbility?)?.isShowingResult()
            } else {
                null
            }
            // A null result, from a missing root fragment or ability, counts as not showing.
            if (isShowingResult == true) {
                fragment.transitionHelper?.onTargetRectReady(
                    targetRect?.let {
                        // toInt truncates the float edges toward zero; for example, a left of 10.7
                        // becomes 10.
                        Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
                    }
                )
            }
        }
    }
}
