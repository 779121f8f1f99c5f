/*
 * Sets up the collaboration edit page's top bar once the content view exists. The nav bar gets a
 * title and one close action that finishes the hosting activity. The search input below it gets a
 * tall height, a hint and a text watcher built with this assem. Both views are found by id from
 * contentView on first access, so they are read only after super.onViewCreated. The container view
 * model is declared with the same class-name key that the sibling assems use.
 */
package com.ss.android.ugc.aweme.ui.assem.publish

import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel
import online.lihon.tiktok.R
import app.ui.AssemArgsProvider
import shared.AssemConfig
import shared.AssemHost
import app.ui.AssemVMFactory
import shared.LazyFactory
import shared.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.SearchBarHeight
import shared.SearchInputView
import shared.SearchTextWatcher
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider

/**
 * 协作编辑页：头部 Assem。
 *
 * 渲染 [TuxNavBar] 导航栏（标题 + 关闭按钮）以及下方的搜索框。
 */
class CollabEditPageHeaderAssem : UIContentAssem() {

    val containerVm = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        { CollabEditPageContainerViewModel::class.java.name },
        AssemArgsProvider(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemHost(this),
    )

    /**
     * Lazy so the lookup runs on first .value, which happens inside onViewCreated after
     * contentView is set.
     */
    val navBarLazy = LazyFactory.create { contentView.findViewById<TuxNavBar>(R.id.cepHeaderNavBar) }

    val searchBarLazy = LazyFactory.create { contentView.findViewById<SearchInputView>(R.id.cepHeaderSearchBar) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val navBar = navBarLazy.value as TuxNavBar
        val actions = NavActionsBuilder()
        val title = NavTitle()
        // Title text comes from a string resource referenced by its numeric id.
        title.text = contentView.context.getString(2131829263)
        actions.title = title
        val closeIcon = NavIconAction()
        closeIcon.applyDefaults()
        closeIcon.iconRes = R.raw.icon_x_mark
        // If the view's context is not an Activity, the safe cast yields null and the click does
        // nothing.
        closeIcon.onClick {
            (contentView.context as? Activity)?.finish()
        }
        // The close icon is the only action on the bar.
        actions.setActions(arrayOf<NavAction>(closeIcon))
        actions.hideSearch = false
        navBar.setNavActions(actions)
        val searchBar = searchBarLazy.value as SearchInputView
        // The hint, like the title, is read from a string resource given by its numeric id.
        searchBar.setSearchBarHeight(SearchBarHeight.HIGH)
        searchBar.editTextView.hint = contentView.context.getString(2131829262)
        searchBar.editTextView.addTextChangedListener(SearchTextWatcher(this))
    }
}
