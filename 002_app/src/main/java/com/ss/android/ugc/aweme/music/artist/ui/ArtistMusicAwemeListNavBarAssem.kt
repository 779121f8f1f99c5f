/*
 * Builds a navigation bar with a secondary cancel button on the left, a title, and a primary
 * button with id "save" on the right, separated by a divider. Both buttons forward their clicks to
 * the bound view model. onViewCreated configures the bar first and then subscribes to the view
 * model's loading, error and empty states. Every label comes from a string resource and falls back
 * to empty text when the bar has no context.
 */
package com.ss.android.ugc.aweme.music.artist.ui

import app.ui.AssemVMFactory
import app.ui.ButtonStyle4
import app.ui.DefaultVMScope
import app.ui.EmptyStateKey
import app.ui.ErrorStateKey
import app.ui.FlagNode
import app.ui.LoadingStateKey
import app.ui.NavActionsBuilder
import app.ui.NavBarContract
import app.ui.NavBarStateHolder
import app.ui.NavBarVMArgs
import app.ui.NavTitle
import app.ui.defaultVMStoreProvider
import app.ui.subscribe

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicAwemeListNavBarViewModel

class ArtistMusicAwemeListNavBarAssem : UIContentAssem(), NavBarContract {
    /**
     * The view is looked up by id only on first access, so it must not be read before the view
     * exists; onViewCreated is the first place this class reads it.
     */
    val navBarLazy = lazy<TuxNavBar> { findViewById(R.id.nav_bar) }

    private val navBar: TuxNavBar
        get() = navBarLazy.value

    // View model bound to this assem, keyed by the view model's class name
    val vm: ArtistMusicAwemeListNavBarViewModel by run {
        val vmClass = ArtistMusicAwemeListNavBarViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            DefaultVMScope,
            defaultVMStoreProvider,
            { vmClass.java.name },
            NavBarVMArgs,
            null,
            true,
        )
    }

    /**
     * Passes the "save" id of the right-hand button built in setupNavBar, together with an empty
     * callback; LLJIJIL makes the same call.
     */
    override fun LLF() {
        navBar.LJJ({ }, "save")
    }

    override fun LLJIJIL() {
        navBar.LJJ({ }, "save")
    }

    override fun Et(): NavBarStateHolder = NavBarStateHolder()

    override fun onViewCreated(view: View) {
        setupNavBar()
        observeViewModel()
    }

    private fun setupNavBar() {
        val bar = navBar
        bar.LJIIZILJ(true)
        val actions = NavActionsBuilder()
        val cancelBtn = FlagNode().apply {
            // If the bar has no context or resources, the label becomes empty text instead of the
            // call failing.
            title = bar.context?.resources?.getString(R.string.edp) ?: ""
            isOriginal = true
            buttonStyle = ButtonStyle4.SECONDARY
            clickListener { vm.onCancelClick() }
        }
        actions.leftActions(cancelBtn)
        actions.title = NavTitle().apply {
            primaryTitle = bar.context?.resources?.getString(R.string.ef4) ?: ""
        }
        val saveBtn = FlagNode().apply {
            // LLF and LLJIJIL pass this same id to LJJ, so a change here must also be made there.
            id = "save"
            title = bar.context?.resources?.getString(R.string.edo) ?: ""
            isOriginal = false
            buttonStyle = ButtonStyle4.PRIMARY
            clickListener { vm.onSaveClick() }
        }
        actions.rightActions(saveBtn)
        // All pieces are set on the builder before it is handed to the bar in one setNavActions
        // call.
        actions.hasDivider = true
        bar.setNavActions(actions)
    }

    private fun observeViewModel() {
        subscribe(vm, LoadingStateKey) { }
        subscribe(vm, ErrorStateKey) { }
        subscribe(vm, EmptyStateKey) { }
    }

    override fun LIZ(): String? = null
}
