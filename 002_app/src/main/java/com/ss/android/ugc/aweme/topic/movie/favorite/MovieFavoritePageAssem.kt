/*
 * Sets up the movie favorites list view and supplies its title and subtitle to the base list
 * assem. When the view is created, it gives the list a top margin, registers MovieFavoriteItemCell
 * as its row type and uses a vertical linear layout. It then subscribes to the listState and
 * albumResponse fields of the view model's state. The view model comes from a DefaultScope lazy,
 * which is also what getListViewModel returns.
 */
package com.ss.android.ugc.aweme.topic.movie.favorite

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemViewModelFactory
import app.ui.DefaultLazyConfig
import app.ui.DefaultScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.FavoriteListState
import app.ui.FeedItemHolder
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoriteListAssem
import online.lihon.tiktok.R

class MovieFavoritePageAssem : BaseFavoriteListAssem<FavoriteListState, FeedItemHolder, Long>() {

    /**
     * Keyed by the class name, like the page's and the cell's lazies, with DefaultScope and the
     * default lazy config.
     */
    private val vm: MovieFavoriteListVM by MovieFavoriteListVM::class.let { vmClass ->
        AssemViewModelFactory.createLazy(
            this,
            AssemViewModelFactory.vmClassProvider(this, vmClass),
            DefaultScope,
            DefaultLazyConfig,
            { vmClass.java.name },
            { },
            null,
            true,
        )
    }

    override fun getListViewModel(): MovieFavoriteListVM {
        return vm
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        getListView().apply {
            // Only a top margin is applied; the left, right and bottom margins are 0.
            DrawableUtils.applyMargins(this, 0, DensityUtils.dp(DimensionUtils.dimen(8)), 0, 0, true)
            // Each row of this list is drawn by MovieFavoriteItemCell.
            addCell(MovieFavoriteItemCell::class.java)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        val onListChanged: () -> Unit = { }
        getListViewModel().apply {
            // Both fields run the same callback, so a change to either the list parameters or the
            // latest page response triggers it.
            asyncSubscribe(FavoriteListState::listState, onSuccess = { onListChanged() })
            asyncSubscribe(FavoriteListState::albumResponse, onSuccess = { onListChanged() })
        }
    }

    /**
     * The strings are read on first request and then cached, so containerView must already exist
     * when the title or subtitle is first asked for.
     */
    private val subtitleLazy = lazy { containerView.context.getString(R.string.hw4) }

    private val titleLazy = lazy { containerView.context.getString(R.string.bmn) }

    override fun getPageSubtitle(): String {
        return subtitleLazy.value
    }

    override fun getPageTitle(): String {
        return titleLazy.value
    }

}
