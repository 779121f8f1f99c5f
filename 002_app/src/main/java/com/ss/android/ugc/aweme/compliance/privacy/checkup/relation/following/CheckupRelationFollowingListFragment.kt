/*
 * Shows the following list of the privacy checkup relation page. A per-fragment view model gets
 * the entry source and page name in onCreate, before any view exists. onCreateView inflates the
 * layout and attaches lifecycle, view model and saved-state owners to its root. onViewCreated
 * hands content loading to loadContent, and onResume reports whether more rows lie below the
 * visible area. The recycler and container views are looked up lazily, cached, and cleared in
 * onDestroyView.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AssemConfig
import app.ui.BulletinRecyclerView
import app.ui.DefaultScope
import app.ui.FragmentHostProducer
import app.ui.FragmentOwnerProducer
import app.ui.FragmentParentProducer
import app.ui.FragmentScope
import app.ui.FragmentStateProducer
import app.ui.FragmentStoreProducer
import app.ui.IdentityFunction
import app.ui.ListPageCallback
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import app.ui.loadContent

import lambdas.ObjectLambda
import lambdas.ObserverLambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.CheckupRelationViewModel

import kotlin.jvm.internal.AwS397S0200000_32_I1

import online.lihon.tiktok.R

class CheckupRelationFollowingListFragment : Fragment(), ListPageCallback {

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9ODclPy4wMWsvISowIzA8Zz02HELIOSJCQ4ICA9ZiMjJSM8PywiLmEQICAvIjojGiAgKDs6JysKJiM/JzIlJygfITY4Dz0yLygpJzs="
  }

  // The scope is fixed to the default one, so only the first branch runs.
  private val listViewModel: CheckupRelationFollowingViewModel by run {
    val scope: Any = DefaultScope
    val viewModelClass = CheckupRelationFollowingViewModel::class
    val keyProducer = ObjectLambda(viewModelClass, 47)
    val initializer = IdentityFunction
    if (scope == scope) {
      AssemVMLazy(
        ViewModelStoreProvider.classProducer(this, viewModelClass), keyProducer, AssemConfig(),
        FragmentStoreProducer(this, true), FragmentOwnerProducer(this, true), ObjectLambda(this, 48),
        initializer, FragmentHostProducer(this, true), FragmentParentProducer(this, true),
        FragmentStateProducer(this, true)
      )
    } else if (scope is FragmentScope) {
      val ownerProducer = ObjectLambda(this, 49)
      ViewModelLazyFactory.create(
        this, scope, ViewModelStoreProvider.classProducer(this, viewModelClass), keyProducer,
        ownerProducer, initializer, null, null, null
      )
    } else {
      if (scope != ActivityScope) {
        throw IllegalArgumentException("Do not support this scope here.")
      }
      AssemVMLazy(
        ViewModelStoreProvider.classProducer(this, viewModelClass), keyProducer, AssemConfig(),
        ViewModelStoreProvider.activityStoreProducer(this), ViewModelStoreProvider.activityOwnerProducer(this),
        ObjectLambda(this, 50), initializer, FragmentHostProducer(this, false),
        FragmentParentProducer(this, false), FragmentStateProducer(this, false)
      )
    }
  }
  private var recyclerView: BulletinRecyclerView? = null
  private var containerLayout: FrameLayout? = null

  override fun getPageName() = "following"

  /**
   * The container is looked up on first call and cached. If the view is not created yet, nothing
   * happens.
   */
  override fun setContainerHeight(height: Int) {
    containerLayout = containerLayout ?: view?.findViewById(R.id.f5_)
    containerLayout?.apply {
      // Existing params are resized in place. A view without params gets new FrameLayout params
      // with full width and the given height.
      layoutParams?.let {
        it.height = height
      } ?: run {
        ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
      }
      // Changing the height on existing params does not trigger a relayout by itself, so a
      // relayout is requested here.
      requestLayout()
    }
  }

  /**
   * Posts a pair of this fragment and a flag to the activity-scoped CheckupRelationViewModel. The
   * flag is false when the recycler is missing or not visible, or when it does not use a
   * LinearLayoutManager.
   */
  override fun notifyHasMore() {
    // Returns early while the fragment is not attached, so no value is posted without an activity.
    host ?: return
    activity?.let {
      ViewModelProviders
        .of(it)
        .get(CheckupRelationViewModel::class.java)
        .hasMoreLiveData.postValue(
          Pair(
            this,
            findRecyclerView()?.takeIf { it.visibility == View.VISIBLE }?.run {
              val lm = layoutManager
              if (lm is LinearLayoutManager) {
                // True when rows remain below the last fully visible one. With 10 items and row 7
                // fully visible, 7 < 9 gives true. With row 9 visible, it gives false.
                lm.findLastCompletelyVisibleItemPosition() < state.getItems().size - 1
              } else {
                false
              }
            } ?: false
          )
        )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing enter_from argument becomes an empty string, so the view model never holds null
    // here.
    listViewModel.enterFrom = arguments?.getString("enter_from") ?: ""
    listViewModel.pageType = getPageName()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return ViewUtils.inflate(inflater, R.layout.beu, container, false).let {
      // Any failure while wiring the owners is caught and ignored, and the inflated view is still
      // returned.
      runCatching {
        if (it is View) {
          ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
          ViewTreeViewModelStoreOwner.set(it, this)
          it.setTag(R.id.view_tree_saved_state_registry_owner, this)
          ActivityHostBinder.bind(activity as? ActivityHost)
        }
      }
      it
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so a recreated view is looked up again and the old views are not kept alive.
    recyclerView = null
    containerLayout = null
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the has-more flag is refreshed when the page comes back into view.
    notifyHasMore()
    listViewModel.messageLiveData.observe(viewLifecycleOwner, ObserverLambda(this, 3))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    loadContent(block = AwS397S0200000_32_I1(this, view, 28))
  }

  // Looks the list up once and keeps it until the view is destroyed.
  fun findRecyclerView(): BulletinRecyclerView? {
    recyclerView = recyclerView ?: view?.findViewById(R.id.ngm)
    return recyclerView
  }
}
