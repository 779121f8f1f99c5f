/*
 * Binds one video tile in the fan spotlight strip. onViewCreated finds the cover and avatar views,
 * and onBind fills them from a FanSpotlightBlockModel's aweme. The cover is first offered to
 * VideoCoverLoader; only if that returns false is it loaded through ImageLoader with rounded
 * corners. The author's avatar always goes through ImageLoader. A lazily built
 * ViewModelFactoryCache lets the assem's view model lookup create OriginMusicListViewModel.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.AvatarHolder
import app.ui.FanSpotlightBlockModel
import app.ui.ImageLoader
import app.ui.ListItem
import app.ui.LongClickListener
import app.ui.PreventRepeatedClickListener
import app.ui.SupervisedLazy
import app.ui.VideoCoverLoader
import app.ui.ViewModelFactoryCache
import app.ui.doOnVisible
import app.ui.toUrlModel
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class FanSpotlightBlockVideoAssem : ReusedUISlotAssem<FanSpotlightBlockVideoAssem>(), AssemBindable {
    private val listViewModel: OriginMusicListViewModel by assemViewModel()

    /**
     * Assigned in onViewCreated; onBind reads these views, so binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coverView: SmartImageView
    lateinit var avatarView: AvatarHolder

    val musicArg = SupervisedLazy<OriginMusicArg>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, OriginMusicArg::class.java, null)
    )

    var viewModelFactory: ViewModelFactoryCache? = null

    // Lazily builds one factory that knows how to create the list view model, falling back to the default one
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                // Re-reading under the lock lets a thread that waited pick up the factory another
                // thread just built instead of building a second one.
                factory = viewModelFactory
                if (factory == null) {
                    // Pairs the view model class with a lambda that constructs it.
                    val creators = arrayOf<Any>(OriginMusicListViewModel::class.java, { OriginMusicListViewModel() })
                    return ViewModelFactoryCache(creators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Non-null here, either from the first read or from the re-read inside the lock.
        return factory!!
    }

    override fun getLayoutId(): Int = R.layout.end

    override fun onBind(data: Any?) {
        // canBind accepts any data, so this cast is the only type check; any other type throws
        // ClassCastException.
        val model = data as FanSpotlightBlockModel
        // Views are reused across items, so the listener must be cleared when a non-long-clickable
        // model follows a long-clickable one.
        if (model.longClickable) {
            coverView.setOnLongClickListener(LongClickListener(this, model))
        } else {
            coverView.setOnLongClickListener(null)
        }

        if (!VideoCoverLoader.loadCover(
                coverView,
                model.aweme.video,
                "FanSpotlightVideos"
            )
        ) {
            // Fallback path: the video or its cover may be null, and toUrlModel is called on that
            // nullable value.
            val video: Video? = model.aweme.video
            ImageLoader.load(video?.cover.toUrlModel()).apply {
                into(coverView)
                roundCorner = true
                display()
            }
        }

        val author: User? = model.aweme.author
        ImageLoader.load(author?.avatarMedium.toUrlModel()).apply {
            into(avatarView)
            display()
        }
    }

    override fun onViewCreated(view: View) {
        // Views are looked up in contentView, not in the view passed in.
        coverView = contentView.findViewById(R.id.bql)
        avatarView = contentView.findViewById(R.id.bfr)

        coverView.setOnClickListener(
            PreventRepeatedClickListener {
            }
        )

        view.doOnVisible {
        }
    }

    override fun unBind() {
    }

    override fun onBindWithPayloads(holder: ListItem, payloads: MutableList<Any>) {
        onBind(holder)
    }

    override fun onRecycle() {
    }

    override fun onDetach(data: Any?) {
    }

    override fun canBind(data: Any?): Boolean = true
}
