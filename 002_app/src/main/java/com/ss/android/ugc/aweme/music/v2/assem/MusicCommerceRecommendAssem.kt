/*
 * Serves the page as a CommerceRecommendAbility and as a player controller. Instead of a layout it
 * binds its own ViewStub. On view creation it registers itself in the fragment's ability
 * container, merging with any implementation already there through a dynamic proxy. It then
 * subscribes to the commerce state and records the player's play state. The panel, header, footer
 * and divider lazy values exist only when the feature flag value is negative. resumePlayIfNeeded
 * and pausePlayback use the recorded state, and bindMusic stores the chosen music in the
 * fragment-scoped MusicCommerceRecommendViewModel before starting a shoot.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AssemVMOwners
import app.ui.AssemVMScope
import app.ui.CommerceRecommend
import app.ui.CommerceStateProp
import app.ui.CommerceVMStateFactory
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlayerControlListener
import app.ui.ViewUtils
import lambdas.VMClassFunctions
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.ViewModelProviders
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCommerceRecommendViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import java.lang.reflect.Proxy
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

class MusicCommerceRecommendAssem : DynamicAssem(),
    PlayerControlListener,
    CommerceRecommendAbility {
  @JvmField
  var musicId: String? = null

  @JvmField
  var commerceViewModel: MusicCommerceRecommendViewModel? = null

  @JvmField
  var pageName: String? = null

  @JvmField
  var authorId: String? = null

  /**
   * Read once at construction; a flag of -1 creates the lazy view values below, while 0 or more
   * leaves them null.
   */
  @JvmField
  val flagValue: Int = FeatureFlags52.value

  @JvmField
  val lazyRecommendPanel: LazyValue<*>? =
    if (flagValue < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 400)) else null

  @JvmField
  val lazyHeaderView: LazyValue<*>? =
    if (flagValue < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 401)) else null

  @JvmField
  val lazyFooterView: LazyValue<*>? =
    if (flagValue < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 398)) else null

  val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.keyOf(this, viewModelClass),
      AssemVMScope.INSTANCE,
      AssemVMOwners.DEFAULT,
      VMClassFunctions(viewModelClass, 367),
      CommerceVMStateFactory.INSTANCE,
      null,
      true
    )
  }

  @JvmField
  val lazyDivider: LazyValue<*>? =
    if (flagValue < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 404)) else null

  /**
   * Starts at 0 and is replaced in onViewCreated by the player's state, becoming null when no
   * player is found.
   */
  @JvmField
  var lastPlayerState: Int? = 0

  @JvmField
  val lazyPlayer: LazyValue<IPlayerComponentAbility?> = LazyFactory.create(AwS527S0100000_24_I1(this, 403))

  /**
   * Returned as is by getCommerceRecommend.
   */
  @JvmField
  val lazyCommerceAbility: LazyValue<CommerceRecommend?> = LazyFactory.create(AwS527S0100000_24_I1(this, 399))

  override fun getLayoutId(): Int {
    // No layout id; the view comes from the stub bound in attachStub.
    return 0
  }

  override fun attachStub() {
    // Without a fragment context no stub is bound and super.attachStub is not called.
    val mContext = fragmentContext ?: return
    val stub = ViewStub(mContext)
    // Width wrap-content (-2), height match-parent (-1).
    ViewUtils.applyLayoutParams(stub, ViewGroup.LayoutParams(-2, -1))
    bindStub(stub)
    super.attachStub()
  }

  override fun onViewCreated(view: View) {
    onPrepareView()
    // With no fragment, nothing is registered or subscribed.
    val fragment = FragmentUtils3.getFragment(this) ?: return
    val container = FragmentUtils2.getAbilityContainer(fragment, null)
    val musicCommerceAbility = AbilityLocator.find(container, CommerceRecommendAbility::class.java, null)
    if (musicCommerceAbility == null) {
      // First implementation on this page: register this assem directly.
      AbilityLocator.register(container, this, CommerceRecommendAbility::class.java, null, null)
    } else {
      try {
        // Java's getInvocationHandler throws IllegalArgumentException for a non-proxy object, so
        // both that case and a foreign handler fall into the catch.
        val handler = Proxy.getInvocationHandler(musicCommerceAbility)
        if (handler !is AbilityInvokeHandler<*>) {
          throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
        }
        @Suppress("UNCHECKED_CAST")
        (handler as AbilityInvokeHandler<Any>).targets.add(this)
      } catch (e: IllegalArgumentException) {
        // The registered ability is not a multi-target proxy yet: wrap both targets in a new one.
        val newHandler = AbilityInvokeHandler<CommerceRecommendAbility>()
        newHandler.targets.add(this)
        // This assem is added before the previously registered implementation.
        newHandler.targets.add(musicCommerceAbility)
        val proxy = Proxy.newProxyInstance(
          CommerceRecommendAbility::class.java.classLoader,
          arrayOf<Class<*>>(CommerceRecommendAbility::class.java),
          newHandler
        ) as CommerceRecommendAbility
        // Registers the new proxy under the same ability type.
        AbilityLocator.register(container, proxy, CommerceRecommendAbility::class.java, null, null)
      }
    }
    // Fragment-scoped view model, the same instance bindMusic later writes to.
    val model = ViewModelProviders.of(fragment).get(MusicCommerceRecommendViewModel::class.java)
    this.musicDetailVM.asyncSubscribe(
      CommerceStateProp.INSTANCE,
      onError = AwS527S0100000_24_I1(this, 402),
      onSuccess = AwS389S0200000_24_I1(model, this, 54)
    )
    // Taken once here; later pause and resume calls compare against this snapshot.
    lastPlayerState = lazyPlayer.value?.currentPlayState()
  }

  override fun resumePlayIfNeeded() {
    if (musicDetailVM.promptText) {
      // Acts only when promptText is true and the recorded state is not 3; with lastPlayerState 3
      // nothing happens.
      if (lastPlayerState != 3) {
        lazyPlayer.value?.tryResumePlay()
      }
    }
  }

  override fun pausePlayback() {
    if (musicDetailVM.promptText) {
      // Same guard as resumePlayIfNeeded.
      if (lastPlayerState != 3) {
        lazyPlayer.value?.tryPausePlay()
      }
    }
  }

  override fun bindMusic(data: MusicModel) {
    // Without a fragment the music is not stored and no shoot starts.
    val uiFragment = FragmentUtils3.getFragment(this) ?: return
    val vm = ViewModelProviders.of(uiFragment).get(MusicCommerceRecommendViewModel::class.java)
    data.musicId
    vm.selectedMusic = data.music
    vm.musicSelected = true
    // Starts shooting only if a ShootAbility is registered in the container.
    AbilityLocator.find(FragmentUtils2.getAbilityContainer(uiFragment, null), ShootAbility::class.java, null)?.startShoot()
  }

  override fun getCommerceRecommend(): CommerceRecommend? {
    return lazyCommerceAbility.value
  }

  override fun onRecommendClosed() {}

  companion object
}
