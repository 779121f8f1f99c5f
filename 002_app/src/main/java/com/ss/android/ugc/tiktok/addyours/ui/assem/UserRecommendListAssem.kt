/*
 * Shows the recommended-users list on the invite screen, built on InvitableListAssem with
 * UserRecommendListViewModel. On top of the base setup it reads InviteHierarchyData. Any initial
 * invitees are pushed into both this list's model and the invite view model, and a topic id from
 * the extras is stored on the list model. It then subscribes, in order, to invite-state events, to
 * the recommendation state with error, loading and success handlers, and to recommendation query
 * events.
 */
package com.ss.android.ugc.tiktok.addyours.ui.assem

import android.view.View
import callbacks.ViewModelFactoryLambda
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.addyours.ui.vm.UserRecommendListViewModel
import common.AssemConfig
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import common.HierarchyDataProvider
import common.InviteHierarchyData
import common.InviteStateEvent
import app.ui.LazyBinding
import app.ui.LazyValue3
import common.ListExtractor
import app.ui.PowerListView
import common.RecommendInviteVMConfig
import common.RecommendQueryEvent
import common.RecommendStateEvent
import common.StatusModel
import common.StatusView
import app.ui.SubscribeHelper
import common.SuccessResult
import app.ui.UserRecommendState
import common.UserRecommendVMConfig
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

class UserRecommendListAssem : InvitableListAssem<UserRecommendListViewModel>() {
  var statusViewCache: StatusView? = null
  /**
   * Obtained at construction like viewModel but configured with RecommendInviteVMConfig. It
   * receives the initial invitees, and its InviteStateEvent updates go to this assem.
   */
  val addYoursInviteVM: AddYoursInviteFriendsViewModel by run {
    val vmClass = AddYoursInviteFriendsViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 686), RecommendInviteVMConfig.INSTANCE, null, true
    )
  }
  /**
   * Resolved the same way as in AddYoursInviteFriendsAssem. It is read twice in onViewCreated,
   * once for the invitees and once for the extras.
   */
  val inviteHierarchyData = LazyValue3<InviteHierarchyData>(
    checkSupervisorPrepared(),
    HierarchyDataProvider(this, InviteHierarchyData::class.java, "InviteHierarchyData")
  )
  val listViewLazy = lazy(AwS527S0100000_24_I1(this, 1179))
  override val viewModel: UserRecommendListViewModel by run {
    val vmClass = UserRecommendListViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 687), UserRecommendVMConfig.INSTANCE, null, true
    )
  }
  override val listTag = "addyours_invite_rcmd"
  val emptyStateLazy = LazyBinding.create(AwS527S0100000_24_I1(this, 1178))

  override val isSearchEnabled: Boolean
    get() = false
  override val isListEmpty: Boolean
    get() {
      // The state must be a UserRecommendState or the cast throws. Both a null item list and an
      // empty one count as empty.
      val state = viewModel.state as UserRecommendState
      val list = ListExtractor.items(state)
      return list == null || list.isEmpty()
    }
  override val hasError: Boolean
    get() {
      val state = viewModel.state as UserRecommendState
      return ListExtractor.loadStatus(state) is SuccessResult
    }
  override val listAssem: PowerListView
    get() = listViewLazy.value as PowerListView
  override val emptyStateModel: StatusModel?
    get() = emptyStateLazy.value as StatusModel?
  override val statusView: StatusView?
    get() {
      if (statusViewCache == null) {
        // Uses a different id from the search list's status view, is kept in its own field, and is
        // retried while the lookup returns null.
        statusViewCache = contentView?.findViewById(R.id.ttm)
      }
      return statusViewCache
    }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    SubscribeHelper.subscribe(this, addYoursInviteVM, InviteStateEvent.INSTANCE, null, AwS589S0100000_24_I1(this, 176), 6)
    // Both models are seeded only when invitees exist. Each withState call passes its own model
    // and the same invitees list into the lambda.
    val initialInvitees = inviteHierarchyData.value.invitees
    if (initialInvitees != null) {
      val model = viewModel
      model.withState(AwS389S0200000_24_I1(model, initialInvitees, 12))
      val inviteModel = addYoursInviteVM
      inviteModel.withState(AwS389S0200000_24_I1(inviteModel, initialInvitees, 10))
    }
    // as? Long yields null when extras is null, the key is missing or the value is not a Long. For
    // example, {"topic_id": 42L} gives 42, while an Int 42 or the string "42" gives null. The
    // value is assigned before the subscriptions below are registered.
    viewModel.topicId = inviteHierarchyData.value.extras?.get("topic_id") as? Long
    viewModel.asyncSubscribe(
      RecommendStateEvent.INSTANCE,
      onError = AwS558S0100000_24_I1(this, 508),
      onLoading = AwS527S0100000_24_I1(this, 1180),
      onSuccess = AwS558S0100000_24_I1(this, 509)
    )
    // Subscribed last, after topicId and any initial invitees are already in place.
    SubscribeHelper.subscribe(this, viewModel, RecommendQueryEvent.INSTANCE, null, AwS589S0100000_24_I1(this, 177), 6)
  }
}
