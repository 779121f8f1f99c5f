/*
 * Shows a related-search suggestion view and updates its visibility, alpha and long-press handling
 * from the state of a SearchRelatedSuggestionVM. LJJJJLI registers three selectSubscribe
 * subscriptions for state changes, and onResume applies the current canLongPress and isBlack
 * values directly. A long press on one of four child views goes to onSuggestionClick, which sets
 * the alpha of LJJIZ() to 0.2f and asks the view model to open its menu. A later collectState
 * change sets the alpha back to 1f, and every view update first checks Wq().
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model

import android.view.View
import app.ActivityScope
import app.AssemViewModelFactory
import app.DefaultVMConfig
import app.FragmentScope
import app.SearchRelatedSuggestionState
import app.ViewReleaseUtil
import app.ViewUtils
import app.selectSubscribe
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService
import online.lihon.tiktok.R

class PhotoModeRelatedSearchUiAssem : UIContentAssem() {
    // The view model scope depends on whether post mode is enabled.
    val vmAssem: SearchRelatedSuggestionVM by run {
        val scope =
            if ((pluggableSpi(IPostModeService::class.java) as IPostModeService?)?.isPostModeEnabled() == true) {
                FragmentScope
            } else {
                ActivityScope
            }
        val vmClass = SearchRelatedSuggestionVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            scope,
            DefaultVMConfig,
            { vmClass.java.name },
            { this },
            null,
            true
        )
    }

    override fun LJJJJLI() {
        super.LJJJJLI()
        // Each subscription watches a single state property, so long-press binding, visibility and
        // alpha update independently of each other.
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::canLongPress) { canLongPress ->
            bindLongPress(canLongPress, vmAssem)
        }
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::isBlack) { isBlack ->
            if (Wq()) {
                // When isBlack is false the view gets visibility 0, the value of View.VISIBLE;
                // when it is true, ViewReleaseUtil hides it.
                if (!isBlack) {
                    ViewUtils.setVisibility(0, LJJIZ())
                } else {
                    ViewReleaseUtil.hide(LJJIZ())
                }
            }
        }
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::collectState) {
            if (Wq()) {
                // Any collectState change, whatever its value, resets alpha to 1f and undoes the
                // 0.2f set in onSuggestionClick.
                ViewUtils.setAlpha(LJJIZ(), 1f)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the current state on resume instead of waiting for the next change, so the views
        // match the view model right away.
        bindLongPress(
            vmAssem.getState_2().canLongPress,
            vmAssem
        )

        val isBlack = vmAssem.getState_2().isBlack
        if (Wq()) {
            if (!isBlack) {
                ViewUtils.setVisibility(
                    0,
                    LJJIZ()
                )
                // Returning here skips the hide call below, so this matches the if/else of the
                // isBlack subscription.
                return
            }
            ViewReleaseUtil.hide(LJJIZ())
        }
    }

    fun onSuggestionClick(
        view: View,
        vm: SearchRelatedSuggestionVM
    ) {
        // With no context there is no menu to show, so the view keeps its alpha.
        val context = view.context ?: return
        if (Wq()) {
            ViewUtils.setAlpha(LJJIZ(), 0.2f)
        }
        // showLongPressMenu also sets canLongPress to true, which can fire the canLongPress
        // subscription and rebind the listeners.
        vm.showLongPressMenu(view, context)
    }

    fun bindLongPress(
        canLongPress: Boolean,
        vm: SearchRelatedSuggestionVM
    ) {
        if (Wq().not()) return
        // The four child views share one handler, and returning true marks the long press as
        // consumed.
        if (canLongPress) {
            LJJIZ().findViewById<View>(R.id.mr8)
                .setOnLongClickListener {
                    onSuggestionClick(it, vm)
                    true
                }
            LJJIZ().findViewById<View>(R.id.kf4)
                .setOnLongClickListener {
                    onSuggestionClick(it, vm)
                    true
                }
            LJJIZ().findViewById<View>(R.id.kf5)
                .setOnLongClickListener {
                    onSuggestionClick(it, vm)
                    true
                }
            LJJIZ().findViewById<View>(R.id.muw)
                .setOnLongClickListener {
                    onSuggestionClick(it, vm)
                    true
                }
        } else {
            // setOnLongClickListener makes a view long-clickable, so setLongClickable(false) has
            // to come after it; in the other order muw would stay long-clickable.
            LJJIZ().findViewById<View>(R.id.gdp)
                .setLongClickable(false)
            LJJIZ().findViewById<View>(R.id.muw)
                .setOnLongClickListener { true }
            LJJIZ().findViewById<View>(R.id.muw)
                .setLongClickable(false)
        }
    }

}
