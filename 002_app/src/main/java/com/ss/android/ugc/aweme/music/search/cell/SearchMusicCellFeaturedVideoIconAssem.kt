/*
 * Search-result version of the featured-video icon cell. On bind it stores the music id in the
 * featured-videos icon ViewModel. On view bind it sets click handlers on whichever icon views
 * exist and subscribes to that ViewModel. togglePlayback either plays the bound cell item or stops
 * its music through MusicPlayViewModel. If the current user is an accurate private account, it
 * shows a toast and does neither. As in the base assem, one ViewModel factory per instance is
 * built under a lock and cached.
 */
package com.ss.android.ugc.aweme.music.search.cell

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AssemVMFactory
import app.ui.AvatarUrlBuilder
import app.ui.DslBuilderHolder
import ui.EventKeyProvider
import ui.FeedKeyProvider
import app.ui.MusicCellItem
import app.ui.NoopComponentMarker
import app.ui.ParamsResolver
import ui.PlayKeyProvider
import app.ui.SubscribeHelper
import ui.ToastBuilder
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import ui.ViewUtils
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultFeaturedVideoIconAssem
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFeaturedVideosIconViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import lambdas.ParamsLambda
import lambdas.ViewClickBinder
import lambdas.ViewModelLambda
import kotlin.jvm.internal.AwS605S0100000_40_I1

class SearchMusicCellFeaturedVideoIconAssem : DefaultFeaturedVideoIconAssem() {
  /**
   * Scoped with ViewModelScope, unlike playViewModel, which uses NoopComponentMarker; both are
   * resolved on first read.
   */
  private val featuredVideosIconViewModel: MusicCellFeaturedVideosIconViewModel by ViewModelLazyFactory.create(
    this,
    AssemVMFactory.viewModelKey(this, MusicCellFeaturedVideosIconViewModel::class),
    ViewModelScope,
    DslBuilderHolder.defaultBuilder,
    ViewModelLambda(MusicCellFeaturedVideosIconViewModel::class, 706),
    null,
    FeedKeyProvider.featureEnabledCache,
  )

  private val playViewModel: MusicPlayViewModel by ViewModelLazyFactory.create(
    this,
    AssemVMFactory.viewModelKey(this, MusicPlayViewModel::class),
    NoopComponentMarker,
    DslBuilderHolder.defaultBuilder,
    ViewModelLambda(MusicPlayViewModel::class, 707),
    null,
    PlayKeyProvider.featureEnabledCache,
  )

  /**
   * Null until the first read of defaultViewModelProviderFactory; after that it holds the single
   * cached factory.
   */
  private var viewModelFactoryCache: ViewModelFactoryCache? = null

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
      val defaultFactory = super.defaultViewModelProviderFactory
      val cache = viewModelFactoryCache
      if (cache != null) return cache

      // Double-checked locking: the check outside the lock is the fast path, and the check inside
      // it makes sure only one factory is ever stored.
      synchronized(this) {
        viewModelFactoryCache?.let { return it }
        val restoredFactory = ViewModelFactoryCache(arrayOf(
          MusicPlayViewModel::class.java,
          ParamsLambda(this, 1),
        ), defaultFactory)
        viewModelFactoryCache = restoredFactory
        return restoredFactory
      }
    }

  override fun onBind(item: MusicCellItem) {
    super.onBind(item)
    // super.onBind runs first, so the base cell is bound before this item's music id is written
    // into the icon ViewModel.
    featuredVideosIconViewModel.featureEnabledCache = item.musicModel.musicId
  }

  fun togglePlayback(isLeftIcon: Boolean) {
    // This check comes before both branches, so such a user never starts or stops playback and
    // only sees the toast.
    if (AvatarUrlBuilder.currentUser()?.isAccuratePrivateAccount() == true) {
      val toast = ToastBuilder(itemView)
      toast.setTextRes(2131835323)
      toast.show()
    } else {
      // true plays the bound item with params resolved from this assem; false stops that item's
      // music. For example, togglePlayback(false) on a bound cell calls stopMusic with its
      // musicModel.
      when(isLeftIcon) {
        // The safe cast gives playItem null when no holder or item is bound.
        true -> playViewModel.playItem(
          contentHolder?.featureEnabledCache as MusicCellItem?,
          ParamsResolver.resolve(this),
          true,
          null
        )
        else -> {
          // Resolves the view model before the static call
          playViewModel
          // Unlike the play branch, this cast is non-null, so calling it with no bound
          // MusicCellItem throws.
          MusicPlayViewModel.stopMusic((contentHolder?.featureEnabledCache as MusicCellItem).musicModel)
        }
      }
    }
  }

  override fun onBindView(view: View) {
    super.onBindView(view)
    // Each icon gets a handler only if its view exists; a missing view is skipped with no error.
    iconView?.let { ViewUtils.setClickHandler(it, ViewClickBinder(this, 20)) }
    secondaryIconView?.let { ViewUtils.setClickHandler(it, ViewClickBinder(this, 21)) }
    // Subscribes after super.onBindView, so the base view setup is done before updates from
    // featuredVideosIconViewModel arrive.
    SubscribeHelper.subscribe(this, featuredVideosIconViewModel, EventKeyProvider.featureEnabledCache, null, AwS605S0100000_40_I1(this, 26), 6)
  }
}
