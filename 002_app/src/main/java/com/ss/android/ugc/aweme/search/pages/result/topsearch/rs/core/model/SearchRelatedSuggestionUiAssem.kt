/*
 * Connects a SearchRelatedSuggestionVM, obtained at activity scope, to view updates that are
 * handed to a SearchRelatedSuggestionViews helper. LJJJJLI subscribes to canLongPress, isBlack and
 * collectState and passes each value to the helper, and onResume pushes the current canLongPress
 * and isBlack values directly. Both overrides are final, so subclasses keep this behaviour.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model

import android.view.View
import app.ActivityScope
import app.AssemViewModelFactory
import app.DefaultVMConfig
import app.SearchRelatedSuggestionState
import app.ui.SearchRelatedSuggestionViews
import app.selectSubscribe
import com.bytedance.assem.arch.view.UIContentAssem
import java.lang.ref.WeakReference

open class SearchRelatedSuggestionUiAssem : UIContentAssem() {
    val vmAssem: SearchRelatedSuggestionVM by run {
        val scope = ActivityScope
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

    final override fun LJJJJLI() {
        super.LJJJJLI()
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::canLongPress) { canLongPress ->
            viewsHelper.bindLongPress(canLongPress, vmAssem)
        }
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::isBlack) { isBlack ->
            viewsHelper.updateBlackState(isBlack)
        }
        selectSubscribe(vmAssem, SearchRelatedSuggestionState::collectState) { collectState ->
            viewsHelper.updateCollectState(collectState)
        }
    }

    final override fun onResume() {
        super.onResume()
        viewsHelper.bindLongPress(
            vmAssem.getState_2().canLongPress,
            vmAssem
        )
        // Only isBlack is reapplied on resume; collectState reaches the helper only through its
        // subscription.
        viewsHelper.updateBlackState(vmAssem.getState_2().isBlack)
    }

    companion object {
        /**
         * Because it sits in the companion object, every instance of this class and its subclasses
         * shares one helper.
         */
        val viewsHelper = SearchRelatedSuggestionViews()
        var viewRef = WeakReference<View>(null)
    }
}
