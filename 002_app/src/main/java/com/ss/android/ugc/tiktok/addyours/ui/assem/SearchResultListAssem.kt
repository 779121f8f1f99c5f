/*
 * Shows the search-result list of invitable users by giving InvitableListAssem its
 * SearchResultListViewModel, list view, status view and empty-state model. isListEmpty and
 * hasError read the view model's current state on each access. After the base setup, onViewCreated
 * adds an async subscription with separate error, loading and success handlers.
 */
package com.ss.android.ugc.tiktok.addyours.ui.assem

import android.view.View
import callbacks.ViewModelFactoryLambda
import com.ss.android.ugc.tiktok.addyours.ui.vm.SearchResultListViewModel
import common.AssemConfig
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.LazyBinding
import common.ListExtractor
import app.ui.PowerListView
import common.SearchResultEventConfig
import common.SearchResultListConfig
import common.SearchResultListState
import common.StatusModel
import common.StatusView
import common.SuccessResult
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class SearchResultListAssem : InvitableListAssem<SearchResultListViewModel>() {
  var statusViewCache: StatusView? = null
  /**
   * Created lazily through the lambda. listAssem casts its value to PowerListView on each access.
   */
  val listViewLazy = lazy(AwS527S0100000_24_I1(this, 1176))
  override val viewModel: SearchResultListViewModel by run {
    val vmClass = SearchResultListViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 685), SearchResultListConfig.INSTANCE, null, true
    )
  }
  override val listTag = "addyours_invite_search"
  val emptyStateLazy = LazyBinding.create(AwS527S0100000_24_I1(this, 1175))

  override val listAssem: PowerListView
    get() = listViewLazy.value as PowerListView
  override val isListEmpty: Boolean
    get() {
      // The state must be a SearchResultListState or the cast throws. Both a null item list and an
      // empty one count as empty.
      val state = viewModel.state as SearchResultListState
      val list = ListExtractor.items(state)
      return list == null || list.isEmpty()
    }
  override val hasError: Boolean
    get() {
      val state = viewModel.state as SearchResultListState
      return ListExtractor.loadStatus(state) is SuccessResult
    }
  /**
   * Fixed at true here, while the recommendation list returns false.
   */
  override val isSearchEnabled: Boolean
    get() = true
  override val emptyStateModel: StatusModel?
    get() = emptyStateLazy.value as StatusModel?
  override val statusView: StatusView?
    get() {
      // Kept in its own field, and a null lookup is retried on the next access.
      if (statusViewCache == null) {
        statusViewCache = contentView?.findViewById(R.id.vic)
      }
      return statusViewCache
    }
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    // Registered after super.onViewCreated, so the cell type and the page subscription already
    // exist when these handlers are attached.
    viewModel.asyncSubscribe(
      SearchResultEventConfig.INSTANCE,
      onError = AwS558S0100000_24_I1(this, 506),
      onLoading = AwS527S0100000_24_I1(this, 1177),
      onSuccess = AwS558S0100000_24_I1(this, 507)
    )
  }
}
