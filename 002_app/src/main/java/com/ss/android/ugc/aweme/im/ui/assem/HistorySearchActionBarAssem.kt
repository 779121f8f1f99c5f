/*
 * Drives the search bar of a history search: once the view exists, onViewCreated wires the back
 * button, clear button, editor action, text watcher, keyboard layout listener and focus listener
 * on the ClearButtonHost2 view. It registers itself with AbilityLocator and answers lookups for
 * HistorySearchKeyWordAbility through provideAbility. showSearchHistory drops focus and hides the
 * soft keyboard, and onPause also calls it. resultVM comes from AssemVMFactory, keyed by this
 * assem and the HistorySearchResultVM class.
 */
package com.ss.android.ugc.aweme.im.ui.assem

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.lambda.ObjectFactoryLambda
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.Ability2
import app.ui.AccountService2
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.ClearButtonHost2
import app.ui.EditorActionListener
import app.ui.KeyboardLayoutListener
import app.ui.SearchFocusListener
import app.ui.SearchTextWatcher5
import app.ui.SearchVMSelector
import app.ui.VMStoreStrategies
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.ability.HistorySearchKeyWordAbility
import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class HistorySearchActionBarAssem : UIContentAssem(), HistorySearchKeyWordAbility, AbilityProvider {

    /**
     * Does nothing when the content view is not a ClearButtonHost2, because the safe cast yields
     * null.
     */
    override fun showSearchHistory() {
        (getContentView() as? ClearButtonHost2)?.apply {
            editText.clearFocus()
            // The window token belongs to the ClearButtonHost2, since apply makes it the receiver.
            ViewUtils.getSystemService(AccountService2.getApplication().applicationContext, "input_method")
                    .let { it as InputMethodManager }
                    .hideSoftInputFromWindow(windowToken, 0)
        }
    }

    // The ability key is matched by its hash code only.
    override fun provideAbility(symbol: String): Ability2? {
        // For any other hash the lookup gets null, so this assem answers for a single key.
        if (symbol.hashCode() != -439846157) {
            return null
        }
        // The assem serves as the ability itself.
        return this
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        with(view.findViewById<ClearButtonHost2>(R.id.u06)) {
            setBackBtnListener(AwS524S0100000_21_I1(this@HistorySearchActionBarAssem, 509))
            // Registered after the view is found, so provideAbility can answer later lookups.
            AbilityLocator.register(this@HistorySearchActionBarAssem)
            setOnClearClick(AwS524S0100000_21_I1(this@HistorySearchActionBarAssem, 510))
            // Inside run the receiver is the edit text, so KeyboardLayoutListener gets the edit
            // text, while the other listeners get the assem through the labeled this.
            editText.run {
                setOnEditorActionListener(EditorActionListener(this@HistorySearchActionBarAssem))
                addTextChangedListener(SearchTextWatcher5(this@HistorySearchActionBarAssem, 6))
                ViewUtils.adjustTopMargin(viewTreeObserver, KeyboardLayoutListener(this))
                onFocusChangeListener = SearchFocusListener(this@HistorySearchActionBarAssem)
            }
        }
    }

    /**
     * Returns false, to match the onPause override below.
     */
    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onPause() {
        super.onPause()
        // Pausing leaves the edit text unfocused and the soft keyboard hidden.
        showSearchHistory()
    }

    // region View Model
    private val resultVM: HistorySearchResultVM by AssemVMFactory.assemViewModel(
        this,
        AssemVMFactory.assemKeyFactory(this, HistorySearchResultVM::class),
        AssemVMScope,
        VMStoreStrategies.DEFAULT,
        ObjectFactoryLambda(HistorySearchResultVM::class, 338),
        SearchVMSelector,
        null,
        true
    )

    // endregion
}
