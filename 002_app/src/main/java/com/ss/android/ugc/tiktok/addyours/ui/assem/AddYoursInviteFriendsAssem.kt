/*
 * Sets up the invite-friends screen, which has a search bar, a search-result button and two
 * PowerListView lists, and wires their listeners once the view exists. Both view models are
 * obtained when the assem is constructed. In onViewCreated the assem subscribes to inviteVM for
 * query and focus events, and the text watcher, clear listener and focus listener each receive
 * this assem. The four view getters resolve their views from contentView on first use, and one
 * scroll listener instance is shared by both lists. Whether the lists get extra margins depends on
 * enableMargins in the InviteHierarchyData.
 */
package com.ss.android.ugc.tiktok.addyours.ui.assem

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.ClearClickListener
import Y.ScrollListener2
import callbacks.ViewModelFactoryLambda
import app.ui.click.VisibilityLambda
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.addyours.ui.vm.SearchResultListViewModel
import app.ui.ActionButton2
import common.AssemConfig
import app.ui.AssemVMFactory
import app.ui.ClearableInput
import common.CollectStateLambda
import common.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import common.EditFocusListener
import common.HierarchyDataProvider
import common.InviteHierarchyData
import common.InviteVMConfig
import app.ui.LazyValue3
import app.ui.PowerListView
import app.ui.RtlUtils
import common.SearchFocusEvent
import common.SearchQueryEvent
import common.SearchResultVMConfig
import common.SearchTextWatcher
import common.StateFlowFactory
import app.ui.SubscribeHelper
import common.ViewUtils
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

class AddYoursInviteFriendsAssem : UIContentAssem() {
  /**
   * The value is resolved through HierarchyDataProvider, keyed by the InviteHierarchyData class
   * and a matching string. It is read only in onViewCreated here.
   */
  val inviteHierarchyData = LazyValue3<InviteHierarchyData>(
    checkSupervisorPrepared(),
    HierarchyDataProvider(this, InviteHierarchyData::class.java, "InviteHierarchyData")
  )

  /**
   * run executes once while the assem is constructed, so the factory call happens then and its
   * result serves as the property delegate. The scope comes from AssemVMFactory.scopeOf for this
   * class.
   */
  val searchResultVM: SearchResultListViewModel by run {
    val vmClass = SearchResultListViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 682), SearchResultVMConfig.INSTANCE, null, true
    )
  }
  /**
   * Uses the same construction-time factory pattern as searchResultVM, configured with
   * InviteVMConfig. This is the model that the query and focus subscriptions in onViewCreated
   * attach to.
   */
  val inviteVM: AddYoursInviteFriendsViewModel by run {
    val vmClass = AddYoursInviteFriendsViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 683), InviteVMConfig.INSTANCE, null, true
    )
  }

  // Views are looked up once and cached.
  var searchResultView: ActionButton2? = null
    get() {
      // The lookup is retried on every access while it yields null, whether because contentView is
      // null or the id is absent, so only a found view is kept.
      if (field == null) {
        field = contentView?.findViewById(R.id.cxz)
      }
      return field
    }
    private set
  var searchBar: ClearableInput? = null
    get() {
      if (field == null) {
        field = contentView?.findViewById(R.id.v_y)
      }
      return field
    }
    private set

  private var topRecyclerView: PowerListView? = null
    get() {
      if (field == null) {
        field = contentView?.findViewById(R.id.nhb)
      }
      return field
    }
  private var bottomRecyclerView: PowerListView? = null
    get() {
      if (field == null) {
        field = contentView?.findViewById(R.id.nha)
      }
      return field
    }
  /**
   * One listener instance is attached to both lists in onViewCreated, so any state it keeps is
   * shared between them.
   */
  val scrollListener = ScrollListener2(this, 7)
  /**
   * The collecting coroutine is launched in lifecycleScope while this property initializes, which
   * is during construction and before onViewCreated. The flow starts with a null value.
   */
  val stateFlow = StateFlowFactory.create(null).also {
    CoroutineLauncher.launch(lifecycleScope, null, null, CollectStateLambda(it, this, null), 3)
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    // Reading searchResultView here is its first lookup, so the button must already be in the
    // content view.
    ViewUtils.setClickListener(VisibilityLambda(this, 37, 42, 42), searchResultView)
    SubscribeHelper.subscribe(this, inviteVM, SearchQueryEvent.INSTANCE, null, AwS589S0100000_24_I1(this, 173), 6)
    // The getters return null when contentView or the id is missing. searchBar!! then throws, and
    // casting a null list to RecyclerView also throws, so all four ids must exist by this point.
    searchBar!!.editTextView.addTextChangedListener(SearchTextWatcher(this))
    searchBar!!.setOnClickClearListener(ClearClickListener(this, 125))
    searchBar!!.editTextView.setOnFocusChangeListener(EditFocusListener(this))
    SubscribeHelper.subscribe(this, inviteVM, SearchFocusEvent.INSTANCE, null, AwS589S0100000_24_I1(this, 174), 6)
    (topRecyclerView as RecyclerView).addOnScrollListener(scrollListener)
    (bottomRecyclerView as RecyclerView).addOnScrollListener(scrollListener)
    // Reading inviteHierarchyData.value here requires its provider to be ready by onViewCreated.
    // When enableMargins is false, both lists keep their layout margins.
    if (inviteHierarchyData.value.enableMargins) {
      // 56 dp goes through DpConverter.toPx and is rounded by DimenUtils.round. It is passed as
      // the fourth argument after the view, with the other three left null, and the same value
      // goes to both lists.
      RtlUtils.updateMargins(topRecyclerView, null, null, null, DimenUtils.round(DpConverter.toPx(56)), 23)
      RtlUtils.updateMargins(bottomRecyclerView, null, null, null, DimenUtils.round(DpConverter.toPx(56)), 23)
    }
  }
}
