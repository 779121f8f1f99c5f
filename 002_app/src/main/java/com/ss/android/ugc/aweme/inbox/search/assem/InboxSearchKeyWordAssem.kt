/*
 * Drives the search bar and serves the keyword ability to other assems. On view creation it
 * registers itself with the ability locator and wires clear, editor-action, text-change and focus
 * listeners onto the bar's edit text. Keyboard setup then takes one of two paths, chosen by a
 * config flag. setKeyword writes the keyword into the shared InboxSearchVM, both as a field and as
 * state, and mirrors it in the edit text. clearKeyword drops focus and hides the keyboard, and it
 * runs on every pause.
 */
package com.ss.android.ugc.aweme.inbox.search.assem

import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.KeyWordDefaultVMInitializer
import app.ui.KeyWordEditorActionListener
import app.ui.KeyWordFocusChangeListener
import app.ui.KeyWordLayoutListener
import app.ui.KeyWordSearchVMInitializer
import app.ui.KeyboardPopupConfig
import app.ui.KeyboardUtils
import app.ui.SearchBarView
import app.ui.SearchTextWatcher
import app.ui.SharedVMScope
import app.ui.VMStoreProvider
import app.ui.ViewTreeHook
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import lambdas.KClassLambda
import lambdas.RunnableLambda
import online.lihon.tiktok.R

class InboxSearchKeyWordAssem : UIContentAssem(),
    InboxSearchKeyWordAbility, AbilityProvider {

    /**
     * The shared scope gives the same InboxSearchVM type that the result and default assems also
     * request through the shared scope.
     */
    private val vm by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchVM::class),
        SharedVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchVM::class, 366),
        KeyWordSearchVMInitializer.INSTANCE,
        null,
        true
    )

    private val defaultVM by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerOf(this, InboxSearchDefaultVM::class),
        SharedVMScope.INSTANCE,
        VMStoreProvider.DEFAULT,
        KClassLambda(InboxSearchDefaultVM::class, 367),
        KeyWordDefaultVMInitializer.INSTANCE,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Registration lets ability lookups, such as AbilityLocator.find for
        // InboxSearchKeyWordAbility, reach provideAbility below.
        AbilityLocator.register(this)

        val searchBar = view.findViewById<SearchBarView>(R.id.l7a)
        searchBar.setOnClearClick(AwS524S0100000_21_I1(this, 530))

        val editText = searchBar.getEditText()
        editText.setOnEditorActionListener(KeyWordEditorActionListener(this))
        editText.addTextChangedListener(SearchTextWatcher(this, 8))
        editText.setOnFocusChangeListener(KeyWordFocusChangeListener(this))
        // The return makes the two paths exclusive: with the flag on, the runnable runs after 300
        // ms and the layout listener is never added.
        if (KeyboardPopupConfig.POST_DELAYED.value) {
            HandlerHook.viewPostDelay(editText, RunnableLambda(editText, 12), 300L)
            return
        }
        ViewTreeHook.addListener(editText.viewTreeObserver, KeyWordLayoutListener(editText))
    }

    override fun setKeyword(keyword: String) {
        // If the root view is not a SearchBarView, editText is null and only the view model is
        // updated.
        val editText = (view as? SearchBarView)?.getEditText()
        vm.apply {
            this.keyword = keyword
            setState(AwS45S1000000_21_I1(keyword, 31))
        }
        editText?.run {
            // setText also fires the SearchTextWatcher added in onViewCreated, which runs after
            // the view model already holds the keyword.
            setText(keyword)
            // This puts the cursor after the last character; for "cat", the selection index is 3.
            setSelection(keyword.length)
        }
    }

    override fun clearKeyword() {
        val editText = (view as? SearchBarView)?.getEditText()
        // The text itself is left unchanged; only focus and the keyboard are affected.
        editText?.clearFocus()
        editText?.let { KeyboardUtils.hide(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pausing hides any open keyboard and drops focus from the bar.
        clearKeyword()
    }

    override fun provideAbility(key: String): Ability? {
        // Only the keyword ability is served; the key is matched by its hash code.
        if (key.hashCode() != 1464783441) {
            // Any other key yields null, so this provider serves nothing else.
            return null
        }
        return this
    }
}
