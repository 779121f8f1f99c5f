package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.ActionButton2
import app.ui.ActivityBinder
import common.ActivityVMScope
import app.ui.AssemVMFactory
import app.ui.AvatarLogger
import common.CustomScopeVMFactory
import common.CustomVMScope
import common.DefaultVMFactory
import common.ExperimentManager
import common.ExtrasProducer
import common.HostActivity
import app.ui.LifecycleBinder
import common.LifecycleOwnerProducer
import app.ui.LoadingView
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.PowerListView
import common.SavedStateOwnerProducer
import common.ScreenUtils
import common.SelfVMScope
import common.StoreOwnerProducer
import common.StyleLoadingState
import common.StyleReadyState
import common.ViewModelFactoryProducer
import common.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar

import kotlin.jvm.internal.AFwS192S0000000_24_I1

import online.lihon.tiktok.R

@PageAnnotation
class ProfileAigcChooseStyleFragment : BaseFragment() {

  companion object {

    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTHELIOSdiKCY0K2scOyA1ISkpCCY0KwYkJiAgLRY4MCM2DjctLiI2JjE="
  }

  // The lazy is built according to the scope the view model is bound to.
  val vm: ProfileAigcStyleViewModel by run {
    val scope: Any = SelfVMScope
    val viewModelClass = ProfileAigcStyleViewModel::class
    val keyFactory = { viewModelClass.java.name }
    if (scope == ActivityVMScope) {
      AssemVMLazy<ProfileAigcStyleViewModel>(AssemVMFactory.resolveViewModelClass(this, viewModelClass), keyFactory,
          DefaultVMFactory(), StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), { arguments },
          { it }, SavedStateOwnerProducer(this, true), ViewModelFactoryProducer(this, true),
          ExtrasProducer(this, true))
    } else if (scope is CustomVMScope) {
      CustomScopeVMFactory.create(this, scope, AssemVMFactory.resolveViewModelClass(this, viewModelClass), keyFactory,
          { arguments }, { it }, null, null, null)
    } else {
      if (scope != SelfVMScope) {
        throw IllegalArgumentException("Do not support this scope here.")
      }
      AssemVMLazy<ProfileAigcStyleViewModel>(AssemVMFactory.resolveViewModelClass(this, viewModelClass), keyFactory,
          DefaultVMFactory(), AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
          { arguments }, { it }, SavedStateOwnerProducer(this, false), ViewModelFactoryProducer(this, false),
          ExtrasProducer(this, false))
    }
  }

  var optionsView: LoadingView? = null

  var listView: PowerListView? = null

  var containerLayout: FrameLayout? = null

  var navBar: TuxNavBar? = null

  var placeholderView: ActionButton2? = null

  val placeholderViewDynamic: ActionButton2?
    get() {
      if (placeholderView == null) {
        placeholderView = view?.findViewById(R.id.ci0)
      }
      return placeholderView
    }

  val optionsViewDynamic: LoadingView?
    get() {
      if (optionsView == null) {
        optionsView = view?.findViewById(R.id.oae)
      }
      return optionsView
    }

  val navBarDynamic: TuxNavBar?
    get() {
      if (navBar == null) {
        navBar = view?.findViewById(R.id.prm)
      }
      return navBar
    }

  override fun onDestroyView() {
    super.onDestroyView()
    optionsView = null
    listView = null
    containerLayout = null
    navBar = null
    placeholderView = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    registerComponents(AFwS192S0000000_24_I1.`get$arr$`(407))
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    optionsViewDynamic!!.showLoading()
    val imgView = view.findViewById<View>(R.id.x5o)
    val context = imgView.context
    if (context != null) {
      imgView.layoutParams.height = ScreenUtils.getStatusBarHeight(context)
    }
    val icon = NavIconAction().apply {
      applyDefaultStyle()
      iconRes = R.raw.icon_chevron_left_ltr
      setOnClick {
        requireActivity().finish()
      }
    }
    val bar = navBarDynamic
    val actions = NavActionsBuilder().apply {
      setStartAction(icon)
      title = NavTitle().apply {
        text = resources.getString(2131820649)
      }
    }
    bar!!.setNavActions(actions)

    val count =
        if (SettingsManager.getInstance().getBooleanValue("aigc_creative_slow_max_limit_period_daily", true)) {
          SettingsManager.getInstance().getIntValue("aigc_creative_slow_max_limit_count_daily", 1)
        } else {
          SettingsManager.getInstance().getIntValue("aigc_creative_slow_max_limit_count_weekly", 1)
        }
    val stringId = if (ExperimentManager.getInstance().getIntValue(31744, 0, "aigc_avatar_setting", true) == 1) {
      if (SettingsManager.getInstance().getBooleanValue("aigc_creative_slow_max_limit_period_daily", true))
        2131755011
      else
        2131755012
    } else {
      if (SettingsManager.getInstance().getBooleanValue("aigc_creative_slow_max_limit_period_daily", true))
        2131755014
      else
        2131755015
    }
    ViewUtils.setActionText(placeholderViewDynamic) {
      getString(stringId, count)
    }
    vm.observeState(StyleLoadingState) { loaded ->
      if (loaded) {
        optionsViewDynamic?.hideLoading()
      }
    }
    LifecycleBinder.bind(this) {
    }
    vm.observeState(StyleReadyState) {
    }
    if (listView == null) {
      listView = this.view?.findViewById(R.id.f64)
    }
    (listView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
    })
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    activity?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        requireActivity().finish()
      }
    })
    AvatarLogger.log(null, "show")
    val root = ViewUtils.inflate(inflater, R.layout.eiy, container, false) as? View
    runCatching {
      if (root != null) {
        ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(root, this)
        root.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? HostActivity)
      }
    }
    return root
  }
}
