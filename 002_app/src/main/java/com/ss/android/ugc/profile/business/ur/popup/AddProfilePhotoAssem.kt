/*
 * Shows the add-profile-photo popup from a ViewStub and keeps it in step with the shared
 * AvatarAndNicknamePopupViewModel. Construction sets up a lazy view model and, when the holder
 * mode is negative, a lazy popup holder. onViewCreated then attaches an inflate listener to the
 * stub, subscribes the view to a selected slice of view-model state, and subscribes this assem to
 * PopupEvent. popup() hands out the dialog holder, and onDestroy cancels any stored subscription.
 */
package com.ss.android.ugc.profile.business.ur.popup

import app.lambda.ViewModelFactoryLambda
import app.ui.AddPhotoInflateListener
import app.ui.AddPhotoPopupHandler
import app.ui.AddPhotoStateSelector
import app.ui.AddPhotoVmLambda
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemViewModelFactory
import app.ui.EventSubscriber
import app.ui.FragmentFinder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PopupEvent
import app.ui.PopupHolderConfig
import app.ui.PopupType
import app.ui.PromptDialogHolder
import app.ui.PropertyDescriptor
import app.ui.PropertyRefImpl
import app.ui.ReflectionHelper
import app.ui.Subscription
import app.ui.SubscriptionUtils

import android.view.View
import android.view.ViewStub

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy

import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class AddProfilePhotoAssem : UIContentAssem() {

  /**
   * Filled by popup() on its first call when holderMode is zero or more, and reused after that.
   */
  @JvmField
  var cachedPopup: PromptDialogHolder? = null

  @JvmField
  var subscription: Subscription? = null

  /**
   * Read once when the assem is built, so it picks lazyPopup or cachedPopup for the assem's whole
   * life.
   */
  @JvmField
  val holderMode: Int = PopupHolderConfig.MODE

  @JvmField
  val viewModelLazy: AssemVMLazy

  /**
   * Non-null exactly when holderMode is negative, which is why popup() can use !! on it.
   */
  @JvmField
  val lazyPopup: LazyValue<*>?

  init {
    val config = AssemConfig.DEFAULT
    val viewModelClass = ReflectionHelper.classOf(AvatarAndNicknamePopupViewModel::class.java)
    val lazyConfig = AssemLazyConfigs.DEFAULT
    val keyFactory = ViewModelFactoryLambda(viewModelClass, 375)
    val stateFactory = AddPhotoVmLambda.INSTANCE
    viewModelLazy = AssemViewModelFactory.createLazy(
      this, AssemViewModelFactory.keyOf(this, viewModelClass), config, lazyConfig, keyFactory, stateFactory, null, true)
    // A negative mode keeps the popup holder in a lazy value instead of the cached field.
    lazyPopup = if (holderMode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 1046)) else null
  }

  /**
   * The parent runs its teardown first, then the subscription is cancelled only if one was stored.
   */
  override fun onDestroy() {
    super.onDestroy()
    val current = subscription
    if (current != null) {
      SubscriptionUtils.cancel(current, null)
    }
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    (view as ViewStub).setOnInflateListener(AddPhotoInflateListener(this))

    // Reading viewModelLazy.value here creates or fetches the view model, and the state callback
    // captures this view.
    AssemEventBinder.selectSubscribe(this, viewModelLazy.value, AddPhotoStateSelector.INSTANCE, null, AwS580S0100000_15_I1(view, 139), 6)

    EventSubscriber.subscribe(this, ReflectionHelper.classOf(PopupEvent::class.java), AddPhotoPopupHandler.INSTANCE, AwS549S0100000_15_I1(this, 503))
  }

  /**
   * With holderMode -1 the lazy value's result is returned. With 0, the first call binds a new
   * PROMPT holder to the host activity and fragment and later calls return that same instance.
   */
  fun popup(): PromptDialogHolder? {
    if (holderMode < 0) {
      return lazyPopup!!.value as PromptDialogHolder?
    }
    var holder = cachedPopup
    if (holder == null) {
      val activity = FragmentFinder.findActivity(this)
      val fragment = FragmentFinder.findFragment(this)
      holder = PromptDialogHolder()
      holder.bind(activity, fragment, PopupType.PROMPT.value, null)
      cachedPopup = holder
    }
    return holder
  }

  companion object {
    /**
     * Holds one descriptor for the "vm" property, with the signature of its getter.
     */
    @JvmField
    val delegatedProperties: Array<PropertyDescriptor<Any>> = arrayOf<PropertyDescriptor<Any>>(
      PropertyRefImpl(AddProfilePhotoAssem::class.java, "vm",
        "getVm()Lcom/ss/android/ugc/profile/business/ur/popup/AvatarAndNicknamePopupViewModel;", 0)
    )
  }

}
