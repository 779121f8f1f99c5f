/*
 * Builds and drives a recommended-user card in a profile header. onCreate registers this component
 * as an ability and forwards profile events and platform header, tab and user callbacks into the
 * view model. It then subscribes to the view model's properties and may consume one pending
 * auto-expand request from platform state. The card view is built the first time the show property
 * fires. It is bound whenever a bind signal arrives after a user has been stored, and it is hidden
 * and reset on reset signals. The auto-expand methods read header and tab components from the
 * profile ability and use the tips type to choose between the default card and an expansion.
 */
package com.ss.android.ugc.profile.business.ur.platform

import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AbilityInitConfig
import app.ui.AccountProxy
import app.ui.AssemViewModels
import app.ui.AutoJumpHomepageOpt
import app.ui.DefaultAssemScope
import app.ui.DefaultAssemVMFactory
import app.ui.DimenUtils
import app.ui.FeatureFlagHorizontal
import app.ui.FragmentUtils
import app.ui.IAccountUserService
import app.ui.LayoutParamsHook
import app.ui.Logger
import app.ui.NumberUtils
import app.ui.PendingNone
import app.ui.PendingUser
import app.ui.ProfileEventBus
import app.ui.ProfileEventDispatcher
import app.ui.ProfileEventType
import app.ui.ProfilePlatformState
import app.ui.RecommendUserCardView
import app.ui.SubscribeConfig
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.TabNameMapper
import app.ui.TabletFlag
import app.ui.UninterestedState
import app.ui.UrExpandTabSettings
import app.ui.UserCardBindProp
import app.ui.UserCardEventProp
import app.ui.UserCardLoadingProp
import app.ui.UserCardResetProp
import app.ui.UserCardSettings
import app.ui.UserCardShowProp
import app.ui.UserCardUserProp
import app.ui.UserCardVMArgs
import app.ui.UserCardVisibilityProp
import app.ui.ViewMargins
import app.ui.ViewVisibility
import app.ui.VisibilityHooks

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.UserProfileUserCardVM
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility

import online.lihon.tiktok.R

class HeaderRecommendUserCardUserComponent : HeaderRecommendUserCardBaseComponent(),
  IHeaderRecommendUserCardAbility {
  /**
   * The view model is keyed by its class name. bindUser hands the same instance to the card view,
   * so the card and this component share state.
   */
  private val viewModel: UserProfileUserCardVM by UserProfileUserCardVM::class.let { vmClass ->
    AssemViewModels.assemViewModel(
      this,
      AssemViewModels.ownerProvider(this, vmClass),
      DefaultAssemScope,
      DefaultAssemVMFactory,
      { vmClass.java.name },
      UserCardVMArgs,
      null,
      true
    )
  }

  // 卡片是否已经展示
  override val isCardShown: Boolean
    get() = if (!delayInitDone) false else requireCardState().visibility == View.VISIBLE

  // 临时缓存
  private var pendingIndex = 0
  /**
   * Written by the user subscription and by the bind callback. While it is null, bind signals do
   * nothing.
   */
  private var currentUser: User? = null
  private var cardPosition: Int = 0

  // 卡片当前状态
  private var delayInitDone: Boolean = false
  @Volatile
  private var assemInited: Boolean = false

  /**
   * The card view is built only after the first show signal, not in onCreate. delayInitDone is set
   * even when getContext returns null, so later show signals never retry the build.
   */
  private fun delayInit() {
    val t = System.currentTimeMillis()
    getContext()?.also {
      cardState = RecommendUserCardView(it).apply {
        // The card is hidden first, and VisibilityHooks is told both the old and the new value.
        val oldVisibility = visibility
        visibility = View.GONE
        VisibilityHooks.onVisibilityChanged(oldVisibility, View.GONE, this)
        // Full width and a height of dpToPx(0), which rounds to 0 px, so the card starts with no
        // height.
        val params = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          NumberUtils.roundToInt(DimenUtils.dpToPx(0))
        )
        LayoutParamsHook.check(this)
        layoutParams = params
        // The second value is 10 dp on tablets and 16 dp otherwise. The last value is 0 on tablets
        // and 16 dp otherwise.
        ViewMargins.updateMargins(
          this,
          NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
          NumberUtils.roundToInt(DimenUtils.dpToPx(if (TabletFlag.isTablet()) 10 else 16)),
          NumberUtils.roundToInt(DimenUtils.dpToPx(0)),
          if (TabletFlag.isTablet()) 0 else NumberUtils.roundToInt(DimenUtils.dpToPx(16))
        )

        // 左上activityIcon是否显示，只取决于登录状态
        val lhView = findViewById<View>(R.id.l_h)
        ViewVisibility.setVisibility(
          if ((AccountProxy.userService() as IAccountUserService).isLogin()) View.VISIBLE else View.GONE,
          lhView
        )

        // This widget is shown only while the horizontal feature flag is off.
        val horizontalRightWidget = findViewById<View>(R.id.user_card_horizontal_right_widget)
        ViewVisibility.setVisibility(
          if (!FeatureFlagHorizontal.isEnabled()) View.VISIBLE else View.GONE,
          horizontalRightWidget
        )
      }
      // initCard runs only inside the context branch, after cardState has been assigned.
      initCard()
    }
    Logger.info("Profile_RecommendUserCard", "delayInit costTime: ${System.currentTimeMillis() - t}")
    delayInitDone = true
  }

  /**
   * 自动触发上划的逻辑
   */
  override fun autoExpandPost(postId: String?) {
    // Only tips types 2 and 3 lead to an expansion; every other type returns here.
    if (AutoJumpHomepageOpt.getShowTipsType() != 2 &&
      AutoJumpHomepageOpt.getShowTipsType() != 3
    ) return
    val tabData = getProfileAbility()?.getTabComponents()
    val headerComponents = getProfileAbility()?.getHeaderComponents()
    val vm = viewModel
    //bio是否存在
    val bio = headerComponents?.components?.find {
      it.componentName == "bio"
    }?.components?.isNotEmpty() ?: false
    //advanced_feature是否存在
    val shopInfo = headerComponents?.components?.find {
      it.componentName == "advanced_feature"
    }?.components?.isNotEmpty() ?: false
    //更多（post等）是否存在
    val morePost = tabData?.components?.any {
      it.componentName != "profile_tab_public_post"
    }

    if (AutoJumpHomepageOpt.getShowTipsType() == 2
    ) {
      // Example: type 2 with bio false and shop true gives autoExpandTo(public post tab index,
      // postId or "", false, true, false). If both are false, the card is expanded directly
      // instead.
      if (shopInfo || bio) {
        UserProfileUserCardVM.autoExpandTo(
          TabNameMapper.toTabIndex("profile_tab_public_post"), postId ?: "",
          bio, shopInfo, false
        )
      } else {
        vm.expandCard(5, true)
      }
    } else if (AutoJumpHomepageOpt.getShowTipsType() == 3) {
      // Type 3 expands to the public post tab whatever bio and shop are, and always passes false
      // for more posts.
      UserProfileUserCardVM.autoExpandTo(
        TabNameMapper.toTabIndex("profile_tab_public_post"), postId ?: "", bio, shopInfo,
        false
      )
    }
  }

  /**
   * Type 0 shows the default card. Type 1 fails the check below and does nothing at all.
   */
  override fun autoExpandByUser(user: User?, postId: String?) {
    if (AutoJumpHomepageOpt.getShowTipsType() == 0) {
      viewModel.showDefaultCard(postId)
      return
    }
    val tabData = getProfileAbility()?.getTabComponents()
    val headerComponents = getProfileAbility()?.getHeaderComponents()

    val tabNames = tabData?.components?.map { it.componentName }
    val headerComponentNameList = headerComponents?.components?.map { it.componentName }
    val autoExpandInfo =
      "AutoExpand: tab names: $tabNames, headerComponentNameList: $headerComponentNameList,post count: ${user?.postCount}, repost count: ${user?.repostCount}"
    viewModel
    val userId = user?.uid

    if (AutoJumpHomepageOpt.getShowTipsType() != 1) {

      //bio是否存在
      val bio = headerComponents?.components?.find {
        it.componentName == "bio"
      }?.components?.isNotEmpty() ?: false

      //advanced_feature是否存在
      val shopInfo = headerComponents?.components?.find {
        it.componentName == "advanced_feature"
      }?.components?.isNotEmpty() ?: false

      // 更多（post等）是否存在
      val morePost = tabData?.components?.any {
        it.componentName != "profile_tab_public_post"
      } ?: false
      // The first tab that is not the public post tab. If there is none, null is passed to
      // toTabIndex.
      val targetTabName =
        tabData?.components?.find { it.componentName != "profile_tab_public_post" }?.componentName

      val tabIndex = TabNameMapper.toTabIndex(targetTabName)

      // Type 2 skips when neither bio nor shop is present. Any other type except 3 always skips.
      // Type 3 skips only when bio, shop and more posts are all absent; for example, bio false,
      // shop false and morePost true still expands.
      val skipExpand = if (AutoJumpHomepageOpt.getShowTipsType() == 2) {
        !bio && !shopInfo
      } else {
        AutoJumpHomepageOpt.getShowTipsType() != 3 || (!bio && !shopInfo && !morePost)
      }
      if (skipExpand) {
        viewModel.showDefaultCard(postId)
        return
      }

      // Unlike autoExpandPost, this passes the user's uid as the string argument, or "" when it is
      // null.
      UserProfileUserCardVM.autoExpandTo(tabIndex, userId ?: "", bio, shopInfo, morePost)
    }
  }

  override fun onCreate() {
    super.onCreate()
    val t = System.currentTimeMillis()

    // The component is registered as IHeaderRecommendUserCardAbility in the fragment's scope, but
    // only when a fragment is found.
    FragmentUtils.findFragment(this)?.apply {
      AbilityLocator.register(
        AbilityScopes.of(this, null),
        this@HeaderRecommendUserCardUserComponent,
        IHeaderRecommendUserCardAbility::class.java,
        null,
        null
      )
    }

    val ownerVm = viewModel
    val ownerModel = getPlatformViewModel()
    // The scope is captured once here and reused by the event and tab callbacks.
    val ownerScope = AbilityLocator.scopeOf(this)
    ProfileEventBus.observe(
      ownerVm,
      ProfileEventType::class,
      ProfileEventDispatcher
    ) { event ->
      ownerVm.onProfileEvent(event, ownerScope)
    }
    // Platform callbacks are wired only when a platform view model exists.
    if (ownerModel != null) {
      ownerModel.setHeaderCallback { ownerVm.onHeaderChanged(it) }
      ownerModel.setTabCallback { ownerVm.onTabChanged(it, ownerScope) }
      ownerModel.setUserCallback { ownerVm.onUserChanged(it) }
    }

    // The card view is built lazily on the first show signal. The flag check stops it from being
    // rebuilt later.
    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardShowProp,
        SubscribeConfigs.mainConfig()
    ) {
      if (!delayInitDone) {
        delayInit()
      }
    }

    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardVisibilityProp,
        SubscribeConfig<Any?>().apply {
          // The last value is not replayed to this subscription.
          deliverLastValue = false
        }
    ) {
    }

    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardResetProp,
        SubscribeConfig<Any?>().apply {
          // Every reset value is consumed, because the filter accepts all of them, so each reset
          // triggers resetAssem once.
          needConsume = true
          consumeFilter = { true }
        }
    ) {
      resetAssem()
    }

    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardUserProp,
        SubscribeConfigs.defaultConfig()
    ) { user ->
      currentUser = user
    }

    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardEventProp,
        SubscribeConfigs.defaultConfig()
    ) {
    }

    // Binding happens only if a user was stored earlier by the UserCardUserProp subscription.
    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardBindProp,
        SubscribeConfigs.defaultConfig()
    ) { currentUser?.let { bindUser(it) } }

    SubscribeHelper.subscribe(this,
        viewModel,
        UserCardLoadingProp,
        SubscribeConfigs.mainConfig()
    ) {
    }

    // Both the default setting and the platform's expandTab value must enable this path.
    if (UrExpandTabSettings.isEnabled(false)) {
      val platformModel = getPlatformViewModel()
      var pendingVerification: Any? = null
      if (platformModel != null && UrExpandTabSettings.isEnabled(platformModel.expandTabEnabled)) {
        val pendingInfo = (platformModel.state as ProfilePlatformState).pendingInfo
        if (pendingInfo != null) {
          // The pending info is cleared from state before it is dispatched, so the request is
          // handled only once. Values other than PendingUser and PendingNone are ignored.
          platformModel.setStateImmediate { copy(pendingInfo = null) }
          pendingVerification = pendingInfo
        }
      }
      when (pendingVerification) {
        is PendingUser -> {
          autoExpandByUser(pendingVerification.user, pendingVerification.from)
        }

        is PendingNone -> {
          autoExpandPost(pendingVerification.from)
        }
      }
    }
    Logger.info("Profile_RecommendUserCard", "onCreate costTime: ${System.currentTimeMillis() - t}")
  }

  /**
   * This needs the card built by delayInit. The bind callback stores the given user as
   * currentUser.
   */
  fun bindUser(user: User?) {
    requireCardState().bind(
      null,
      FragmentUtils.findFragment(this)
    ) { currentUser = user }
    requireCardState().setSeeAllStyle(View.OnClickListener { })
    requireCardState().attachViewModel(viewModel)
    HandlerHook.viewPost(requireCardState()) { }
  }

  fun resetAssem() {
    Logger.info("UserCard_Assem", "reset assem!")
    ViewVisibility.setVisibility(View.GONE, requireCardState())
    // The card is reset only when assemInited is set and the card is not in UninterestedState.
    if (assemInited && requireCardState().getCurrentState().value !is UninterestedState) {
      requireCardState().reset()
    }
    // When the layout is not kept, alpha, container and heights are restored. When it is kept, the
    // card is only hidden.
    if (!UserCardSettings.isLayoutKept()) {
      setContainerAlpha(1.0f)
      resetContainer()
      setContainerHeight(-2)
      setCardHeight(-2)
    }
  }

  /**
   * When the mode is negative, the lazy lookup is used. Otherwise a cached ability is returned, or
   * it is looked up and cached; a null result leaves the cache empty, so the next call looks it up
   * again.
   */
  private fun getProfileAbility(): IProfileBaseAbility? {
    return if (abilityMode < 0) abilityLazy?.value else _ability ?: AbilityLocator.find(
      AbilityLocator.scopeOf(this),
      IProfileBaseAbility::class.java,
      null
    ).apply {
      _ability = this
    }
  }

  /**
   * The mode is read once, when the component is constructed.
   */
  private val abilityMode: Int = AbilityInitConfig.mode
  private var _ability: IProfileBaseAbility? = null
  /**
   * The lazy holder exists only in negative mode; otherwise it is null.
   */
  private val abilityLazy: Lazy<IProfileBaseAbility?>? =
    if (abilityMode < 0) lazy {
      AbilityLocator.find(AbilityLocator.scopeOf(this), IProfileBaseAbility::class.java, null)
    } else null
}
