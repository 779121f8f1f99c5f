/*
 * Hosts the movie favorites tab, using MovieFavoritePageAssem as its content, and keeps its list
 * in step with collect events. In onCreate it registers on the EventBus and stores a provider for
 * its view model in FunctionCache under the "movies" key. onDestroy undoes both steps. Collect
 * events add a movie at the top of the list or remove the entry with a matching id.
 */
package com.ss.android.ugc.aweme.topic.movie.favorite

import android.os.Bundle
import app.ui.AssemViewModelFactory
import app.ui.CollectEvent
import app.ui.DefaultVmExtras
import app.ui.FeedItemHolder
import app.ui.FunctionCache
import app.ui.NavStyle
import app.ui.SubscribeEvent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoritePage
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class MovieFavoritePage : BaseFavoritePage() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEjOSYwZiHELIOSgjPyY2ZiMtPyAhITEpZwI8PiwpDy4lJzclPSoDKSIp"
    }

    private val assemClass = MovieFavoritePageAssem::class

    private val favoriteTabKey = "movies"

    /**
     * Keyed by the view model's class name and resolved through the factory's owner and host
     * providers for this page.
     */
    private val vm: MovieFavoriteListVM by MovieFavoriteListVM::class.let { vmClass ->
        AssemVMLazy(
            AssemViewModelFactory.vmClassProvider(this, vmClass),
            { vmClass.java.name },
            DefaultVmExtras(),
            AssemViewModelFactory.ownerProvider(this),
            AssemViewModelFactory.hostProvider(this),
            { this },
            { },
        )
    }

    override fun getPageKey(): String = favoriteTabKey

    override fun getPageViewModel(): KClass<MovieFavoritePageAssem> = assemClass

    override fun isListEnabled() = false

    /**
     * Reverses onCreate: the bus registration ends and the cached provider is dropped, so neither
     * outlives the page.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FunctionCache.remove(favoriteTabKey)
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(event: CollectEvent) {
        // Events with no info, or whose info is not a movie, are ignored.
        val data = event.info ?: return
        if (data.type != NavStyle.MOVIE.type) {
            return
        }
        if (event.isAdd) {
            // Added items go to index 0, so a new favorite appears first.
            vm.listAddItemAt(0, FeedItemHolder(info = data))
        } else {
            // Only the first holder with a matching id is removed. If the list is null or has no
            // match, nothing changes.
            vm.listGetAll()
                ?.firstOrNull { it.info.id == data.id }
                ?.let { itemHolder ->
                    vm.listRemoveItem(itemHolder)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // A lambda is stored rather than the view model itself, so the view model is resolved only
        // when a caller invokes it.
        FunctionCache.put(favoriteTabKey, { vm })
        configureList { }
    }
}
