/*
 * Search-result version of the similar-sounds cell. On bind, the base class fills in the
 * similar-sounds section. If the item has at least one similar sound, a pluralised count is
 * written to countView and a listener is added to itemView. On view bind, a click listener is set
 * on the content view and padding is applied to itemView. The list ViewModel is resolved lazily,
 * and one ViewModel factory per instance is built under a lock and cached.
 */
package com.ss.android.ugc.aweme.music.search.cell

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import ui.ListKeyProvider
import app.ui.MusicCellItem
import app.ui.NoopComponentMarker
import app.ui.ViewListenerUtils
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewPaddingHelper3
import ui.ViewUtils
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel
import app.ui.click.VisibilityLambda
import lambdas.ParamsLambda2
import lambdas.ViewModelLambda2
import kotlin.jvm.internal.AwS389S0200000_24_I1

class SearchMusicCellSimilarSoundsAssem : DefaultSimilarSoundsAssem() {
  /**
   * Resolved on first read, keyed by this assem and the SearchMusicListViewModel class.
   */
  private val listViewModel: SearchMusicListViewModel by ViewModelLazyFactory.create(
    this,
    AssemVMFactory.viewModelKey(this, SearchMusicListViewModel::class),
    NoopComponentMarker,
    DslBuilderHolder.defaultBuilder,
    ViewModelLambda2(SearchMusicListViewModel::class, 334),
    null,
    ListKeyProvider.featureEnabledCache,
  )

  private var viewModelFactoryCache: ViewModelFactoryCache? = null

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
      val defaultFactory = super.defaultViewModelProviderFactory
      val cache = viewModelFactoryCache
      if (cache != null) return cache

      // The check inside the lock repeats the one outside it, so two threads that both saw null
      // still store a single factory.
      synchronized(this) {
        viewModelFactoryCache?.let { return it }
        val restoredFactory = ViewModelFactoryCache(arrayOf(
          SearchMusicListViewModel::class.java,
          ParamsLambda2(this, 19),
        ), defaultFactory)
        viewModelFactoryCache = restoredFactory
        return restoredFactory
      }
    }

  override fun onBind(item: Any) {
    // Any item that is not a MusicCellItem throws a ClassCastException here, before any binding
    // happens.
    item as MusicCellItem
    super.bindSimilarSounds(item)

    // At zero similar sounds, this method neither updates countView nor adds the listener.
    if (item.musicItemModel.similarMusicSize > 0) {
      // The size both selects the plural form and fills the format argument; with 3 similar
      // sounds, the quantity is 3 and the text argument is "3". If assemContext or its resources
      // are null, nothing is set.
      countView?.text = assemContext?.resources?.getQuantityString(
        2131755466,
        item.musicItemModel.similarMusicSize,
        item.musicItemModel.similarMusicSize.toString()
      )

      // Added on every bind that has a positive count, using the item just bound.
      ViewListenerUtils.addListener(itemView, AwS389S0200000_24_I1(item, this, 174))
    }
  }

  override fun onBindView(view: View) {
    super.onBindView(view)
    ViewUtils.setClickListener(VisibilityLambda(this, 21, 42, 42), contentView)
    ViewPaddingHelper3.applyPadding(itemView, 0, 0, 0, 8)
  }
}
