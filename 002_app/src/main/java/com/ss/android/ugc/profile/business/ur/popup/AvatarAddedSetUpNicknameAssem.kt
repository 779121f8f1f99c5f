/*
 * Shows the nickname set-up popup that follows an added avatar, using a ViewStub and the shared
 * AvatarAndNicknamePopupViewModel. The constructor builds the lazy view model, and a lazy popup
 * holder only when the holder mode is negative. onViewCreated sets the inflate listener,
 * subscribes the view to selected state through getVm(), and subscribes this assem to PopupEvent.
 * onResume resumes a stored subscription if there is one, and onDestroy detaches the inflate
 * listener from the stub.
 */
package com.ss.android.ugc.profile.business.ur.popup

import app.lambda.ViewModelFactoryLambda
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemViewModelFactory
import app.ui.EventSubscriber
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NicknameInflateListener
import app.ui.NicknamePopupHandler
import app.ui.NicknameStateSelector
import app.ui.NicknameVmLambda
import app.ui.PopupEvent
import app.ui.PopupHolderConfig
import app.ui.PromptDialogHolder
import app.ui.PropertyDescriptor
import app.ui.PropertyRefImpl
import app.ui.ReflectionHelper
import app.ui.ResumeHelper
import app.ui.Subscription

import android.view.View
import android.view.ViewStub

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy

import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class AvatarAddedSetUpNicknameAssem : UIContentAssem() {

  @JvmField
  var cachedPopup: PromptDialogHolder? = null

  @JvmField
  var subscription: Subscription? = null

  /**
   * Fixed at construction, and a negative value means lazyPopup is created.
   */
  @JvmField
  val holderMode: Int = PopupHolderConfig.MODE

  @JvmField
  val viewModelLazy: AssemVMLazy

  @JvmField
  val lazyPopup: LazyValue<*>?

  init {
    val config = AssemConfig.DEFAULT
    val viewModelClass = ReflectionHelper.classOf(AvatarAndNicknamePopupViewModel::class.java)
    val lazyConfig = AssemLazyConfigs.DEFAULT
    val keyFactory = ViewModelFactoryLambda(viewModelClass, 377)
    val stateFactory = NicknameVmLambda.INSTANCE
    viewModelLazy = AssemViewModelFactory.createLazy(
      this, AssemViewModelFactory.keyOf(this, viewModelClass), config, lazyConfig, keyFactory, stateFactory, null, true)
    // A negative mode keeps the popup holder in a lazy value instead of the cached field.
    lazyPopup = if (holderMode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 1048)) else null
  }

  /**
   * Returns false to the base class's empty-onResume query, which fits the work done in onResume.
   */
  override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }

  /**
   * The parent tears down first, then the stub's inflate listener is set to null. The cast throws
   * if LJJIZ() is not a ViewStub.
   */
  override fun onDestroy() {
    super.onDestroy()
    (LJJIZ() as ViewStub).setOnInflateListener(null)
  }

  /**
   * A null subscription is skipped, so resuming before any subscription is stored does nothing.
   */
  override fun onResume() {
    super.onResume()
    val current = subscription
    if (current != null) {
      ResumeHelper.resume(current)
    }
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    (view as ViewStub).setOnInflateListener(NicknameInflateListener(this))

    // getVm() triggers the lazy creation of the view model the first time it is called.
    AssemEventBinder.selectSubscribe(this, getVm(), NicknameStateSelector.INSTANCE, null, AwS580S0100000_15_I1(view, 141), 6)

    EventSubscriber.subscribe(this, ReflectionHelper.classOf(PopupEvent::class.java), NicknamePopupHandler.INSTANCE, AwS549S0100000_15_I1(this, 505))
  }

  /**
   * Casts the lazily resolved value, so if the holder gives a different type this throws instead
   * of returning null.
   */
  fun getVm(): AvatarAndNicknamePopupViewModel? {
    return viewModelLazy.value as AvatarAndNicknamePopupViewModel?
  }

  companion object {
    /**
     * Describes the "vm" property by the getVm signature above.
     */
    @JvmField
    val delegatedProperties: Array<PropertyDescriptor<Any>> = arrayOf<PropertyDescriptor<Any>>(
      PropertyRefImpl(AvatarAddedSetUpNicknameAssem::class.java, "vm",
        "getVm()Lcom/ss/android/ugc/profile/business/ur/popup/AvatarAndNicknamePopupViewModel;", 0)
    )
  }

}
