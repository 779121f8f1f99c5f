/*
 * Hosts a hub page for topics: it reads its route arguments, registers itself as the
 * AddYoursHubAbility for its own scope, builds the navigation bar and seeds the tab view model
 * with tab entries. The entries depend on whether the uid argument belongs to the signed-in
 * account: two entries for one's own hub, one for anyone else's. When show_topic_detail is 1 and
 * topic_id is at least 0, it also opens a topic detail right after setup. currentUser stays null
 * until updateUser is called, and buildHubParams and resolveNickname read it at call time. navBar
 * is looked up from the view on first use and cleared when the view is destroyed.
 */
package com.ss.android.ugc.tiktok.addyours.hub

import common.AbilityLocator
import common.AbilityScope
import app.ui.ActivityBinder
import common.ActivityVMScope
import app.ui.AssemVMFactory
import common.AssemVMScopes
import common.DefaultArgs
import common.EventBuilderFactory
import app.ui.FragmentHost
import common.FragmentVMScope
import common.FragmentVisibility
import common.HierarchyVMLazy
import common.HierarchyVMScope
import common.HostActivity
import common.HubItemPosition
import app.ui.HubItemState
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.PerformanceTracer
import app.ui.PowerHostDispatcher
import common.ScreenUtils
import common.ServiceLocator
import common.AccountUserService
import common.UserInfoHolder
import common.VMContextProducer
import common.VMLifecycleProducer
import common.VMOwnerProducer
import common.VMSavedStateProducer
import common.VMStoreProducer
import app.ui.ViewInflater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.addyours.hub.ability.AddYoursHubAbility
import com.ss.android.ugc.tiktok.addyours.hub.viewmodel.AddYoursHubTabViewModel

import java.util.Collections

import online.lihon.tiktok.R

@PageAnnotation
public class AddYoursHubFragment : BaseFragment(), FragmentHost, AddYoursHubAbility {
  /**
   * Cached on its first lookup in onViewCreated and reset in onDestroyView, so a recreated view
   * gets a fresh lookup instead of a stale bar.
   */
  private var navBar: TuxNavBar? = null

  /**
   * Only updateUser writes this, so until it is called buildHubParams passes null and
   * resolveNickname falls back to the nick_name argument.
   */
  private var currentUser: User? = null

  /**
   * Resolved lazily, and first read in onViewCreated when the tabs are seeded.
   */
  private val hubTabViewModel: AssemVMLazy<AddYoursHubTabViewModel>

  init {
    // The tab view model is bound to the scope selected here; only the known scopes are supported.
    val scope: Any = FragmentVMScope
    val viewModelClass = AddYoursHubTabViewModel::class
    val keyFactory = { viewModelClass.java.name }
    val argumentsAcceptor = DefaultArgs
    // With scope fixed to FragmentVMScope above, only the last branch runs, taking owner and store
    // from the AssemVMScopes producers for this fragment and passing false to the lifecycle,
    // saved-state and context producers.
    hubTabViewModel = if (scope == ActivityVMScope) {
      AssemVMLazy(AssemVMScopes.viewModelClass(this, viewModelClass), keyFactory, AssemVMFactory(),
          VMOwnerProducer(this, true), VMStoreProducer(this, true), { arguments }, argumentsAcceptor,
          VMLifecycleProducer(this, true), VMSavedStateProducer(this, true), VMContextProducer(this, true))
    } else if (scope is HierarchyVMScope) {
      val argumentsProducer = { arguments }
      HierarchyVMLazy.create(this, scope, AssemVMScopes.viewModelClass(this, viewModelClass), keyFactory,
          argumentsProducer, argumentsAcceptor, null, null, null)
    } else {
      // Any other scope value fails at construction with IllegalArgumentException.
      if (scope != FragmentVMScope) {
        throw IllegalArgumentException("Do not support this scope here.")
      }
      AssemVMLazy(AssemVMScopes.viewModelClass(this, viewModelClass), keyFactory, AssemVMFactory(),
          AssemVMScopes.ownerProducer(this), AssemVMScopes.storeProducer(this), { arguments }, argumentsAcceptor,
          VMLifecycleProducer(this, false), VMSavedStateProducer(this, false), VMContextProducer(this, false))
    }
  }

  /**
   * Each argument falls back to its default when absent: uid "", show_topic_detail 0, topic_id -1,
   * enter_from "", nick_name "", enter_method "", is_from_qa false.
   */
  private val uidArg: Lazy<String> =
      RouteArgExtension.optionalArgNotNull(this, { "" }, "uid", String::class.java)

  private val showTopicDetailArg: Lazy<Int> =
      RouteArgExtension.optionalArgNotNull(this, { 0 }, "show_topic_detail", Int::class.javaObjectType)

  /**
   * The -1 default fails the topic_id >= 0 check in onViewCreated, so no detail opens without an
   * explicit id.
   */
  private val topicIdArg: Lazy<Long> =
      RouteArgExtension.optionalArgNotNull(this, { -1L }, "topic_id", Long::class.javaObjectType)

  private val enterFromArg: Lazy<String> =
      RouteArgExtension.optionalArgNotNull(this, { "" }, "enter_from", String::class.java)

  private val nickNameArg: Lazy<String> =
      RouteArgExtension.optionalArgNotNull(this, { "" }, "nick_name", String::class.java)

  private val enterMethodArg: Lazy<String> =
      RouteArgExtension.optionalArgNotNull(this, { "" }, "enter_method", String::class.java)

  private val isFromQaArg: Lazy<Boolean> =
      RouteArgExtension.optionalArgNotNull(this, { false }, "is_from_qa", Boolean::class.javaObjectType)

  public override fun buildHubParams(): UserInfoHolder {
    return UserInfoHolder(currentUser,uidArg.value,enterFromArg.value,enterMethodArg.value)
  }

  public override fun onVisibilityChanged(isVisible: Boolean) {
  }

  public override fun onHostSaveInstanceState(bundle: Bundle?) {
  }

  public override fun onAttachActivity(activity: Activity) {
  }

  /**
   * A non-null nickname on currentUser wins; if the user or its nickname is null, the nick_name
   * argument is returned, giving "" when that was absent.
   */
  public override fun resolveNickname(): String? {
    val name = currentUser?.nickname
    if (name != null)  {
      return name
    }
    return nickNameArg.value
  }

  /**
   * The back icon in the nav bar also ends here, so both back paths go through
   * PowerHostDispatcher.
   */
  public override fun onBackPressed() {
    PowerHostDispatcher.dispatchBackPressed(this)
  }

  public override fun onActivityFinish() {
  }

  /**
   * Each key handler returns null for every key code and event.
   */
  public override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
    return null
  }

  public override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
    return null
  }

  public override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
    return null
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    togglePNS { }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    var view: View? = ViewInflater.inflate(getContext(), R.layout.n0, container, false, -1)
    if (view !is View) {
      view = null
    }
    try {
      if (view != null) {
        // These view-tree owners make lookups from this view find the fragment's view lifecycle,
        // view model store and saved-state registry.
        ViewTreeLifecycleOwner.set(view, this.getViewLifecycleOwner())
        ViewTreeViewModelStoreOwner.set(view, this)
        view.setTag(R.id.view_tree_saved_state_registry_owner, this)
        // The activity is passed as null when it is not a HostActivity.
        ActivityBinder.bind(getActivity() as? HostActivity)
      }
      return view
    }
    catch (e: Throwable) {
      // A failed binding still leaves the inflated view to be returned.
    }
    return view
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // The bar belongs to the destroyed view, so the cache is dropped.
    navBar = null
  }

  public override fun onPageFinished() {
  }

  public override fun onResume() {
    super.onResume()
    PerformanceTracer.record(1, 3)
  }

  public override fun onNewIntent(intent: Intent?) {
  }

  public override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
  }

  public override fun updateUser(user: User?) {
    currentUser = user
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    PerformanceTracer.record(1, 2)
    // Sizes the spacer view to the status bar height, or to 0 when the fragment has no context;
    // nothing changes if the view or its layout params are missing.
    val navHeight = view.findViewById<View>(R.id.x5o)
    navHeight?.apply {
      layoutParams?.apply {
        height = this@AddYoursHubFragment.getContext()?.let {
          ScreenUtils.getStatusBarHeight(it)
        } ?: 0
      }
    }

    // Done before the view model is read, so lookups of AddYoursHubAbility in this fragment's
    // scope reach this instance.
    AbilityLocator.bindAbility(AbilityScope.of(this, null), this, AddYoursHubAbility::class.java, null, null)
    // The !! needs the layout to contain the R.id.prm nav bar; without it this throws
    // NullPointerException.
    val navBarContext = (navBar ?: getView()?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.context
    val title = navBarContext.getString(R.string.z05)
    val actionBuilder = NavActionsBuilder()
    val backAction = NavIconAction()
    backAction.applyDefaultStyle()
    backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
    backAction.setOnClick {
        this@AddYoursHubFragment.onBackPressed()
    }
    actionBuilder.setStartActions(backAction)
    val titleBuilder = NavTitle()
    titleBuilder.text = title
    actionBuilder.title = titleBuilder
    (navBar ?: getView()?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.setNavActions(actionBuilder)
    // Reports visibility as the negation of isHidden; onVisibilityChanged itself does nothing
    // here.
    FragmentVisibility.observe(this)  {
        onVisibilityChanged(!this@AddYoursHubFragment.isHidden())
    }
    val viewModel = hubTabViewModel.value
    // The own hub shows two tabs, someone else's hub only one.
    if ((ServiceLocator.userService() as AccountUserService).isCurrentUser(this.uidArg.value))  {
      viewModel.setState { copy(isSelf = true) }
      // Both entries are added in one listAddAll call: id 1 with true at position (0, 0), then id
      // 2 with false at position (2, 0).
      val existHubItemDataList = listOf(HubItemState(1, R.string.z2x, true,
          HubItemPosition(0, 0)), HubItemState(2, R.string.z2g, false,
          HubItemPosition(2, 0)))
      viewModel.listAddAll(existHubItemDataList)
    } else  {
      viewModel.setState { copy(isSelf = false) }
      // For another user's hub only id 1 is added, and at position (1, 0) rather than (0, 0).
      val newHubItemDataList = Collections.singletonList(HubItemState(1,
          R.string.z2x, true, HubItemPosition(1, 0)))
      viewModel.listAddAll(newHubItemDataList)
    }
    val context = getContext()
    // For example, show_topic_detail 1 with topic_id 42 opens the detail, while topic_id -1 or a
    // missing context skips it.
    if ((showTopicDetailArg.value == 1) && (topicIdArg.value >= 0) && (context != null)) {
      val idx0 = context
      // Only the topic id and the is_from_qa flag are set; every other field is null, false, 0 or
      // -1.
      val idx1 = AddYoursTopic(topicIdArg.value, null, null, null, null, null, null, isFromQaArg.value, -1, null,
          false, null, 0)
      val idx2 = isFromQaArg.value
      // is_from_qa takes priority and gives "qa_share" for either hub; otherwise the own hub gives
      // "added" and another user's gives "others_hub".
      val idx3 = if(isFromQaArg.value) "qa_share" else if((ServiceLocator.userService() as AccountUserService)
          .isCurrentUser(this.uidArg.value)) "added" else "others_hub"
      // 2 for one's own hub and 1 otherwise, matching the number of tab entries seeded above.
      val idx5 = if((ServiceLocator.userService() as AccountUserService).isCurrentUser(this.uidArg.value)) 2 else 1
      EventBuilderFactory.openTopicDetail(idx0, idx1, null, null, null, idx2, "add_yours_topic_list_page", idx3,
          idx5, null)
    }
  }

  public companion object {
    public const val _pnsPageId: String =
        "KyohZzwgZiQiLT08ISFiPCgwZjElIjs8I2stLSsqHELIOSJzA+OmE7PSdiCCs3ESo5OzwbPScKOy40JSAiPQ=="
  }
}
