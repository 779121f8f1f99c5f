/*
 * Shows the playlist management screen. It inflates the layout, attaches the view-tree owners,
 * then loads playlists in a coroutine tied to the view's lifecycle. Local loader records come
 * first; if they are empty, the network feed is fetched on a background dispatcher. The items go
 * to the adapter on the main thread and the title shows their count, while any failure sets the
 * list to its error state.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ViewLifecycleLauncher
import app.ui.ViewUtils

import com.bytedance.ies.foundation.fragment.BaseFragment

import online.lihon.tiktok.R

class ManagePlaylistFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWE+KSstHELIOSLiojJCQ1JSYgPGsBKCEyLyAcJS4qJCw/PQkhKSIhLCEn"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerComponents(arrayOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.e2z, container, false)
        // Any failure while setting the owners is swallowed, and the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // The saved-state registry owner is attached through the view tag, with this
                // fragment as the owner.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewLifecycleLauncher.launch(this) {
            runCatching {
                ManageMixLoader().load().records.map {
                    it.toMixItem()
                }.let { mixItems ->
                    if(mixItems.isNotEmpty()){
                        mixItems.toList().also { data ->

                            // MAIN thread
                            async(MAIN){
                                adapter.setItems(data)
                                // The title template's {theme_size} placeholder gets the item
                                // count, e.g. 5 for five playlists.
                                activity!!.setTitle(WORDS_manage_playlist_title.format("{theme_size}" to data.size))
                            }.await()
                        }
                    }else{
                        // A null or failed response becomes an empty list, so the adapter is
                        // cleared and the title shows 0.
                        async(BACKGROUND){
                            (MixApi.feedRaw().awaitOrNull()?.mixList ?: mutableListOf())
                               .toMutableList()
                               .map{ it.toMixItem()}
                        }.await().also {
                            async(MAIN){
                                adapter.setItems(it)
                                activity!!.setTitle(WORDS_manage_playlist_title.format("{theme_size}" to it.size))
                            }.await()
                        }
                    }
                }
            }.onFailure {
                // Exceptions from loading, mapping or the awaited main-thread updates all end up
                // here.
                wrapPowerList.setState(State.error)
            }
        }
    }
}
