package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder

import common.ATMDateItem
import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.CardFieldState
import common.CardItemCell
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils2
import app.ui.EditItemHolder
import app.ui.EditTextUtils
import common.EncodedText
import common.FiveArgFunction
import common.FourArgFunction
import common.LazyFactory
import app.ui.LifecycleOwnerHolder
import common.LocalVMScope
import common.OwnerVMScope
import common.ReceiverHolder
import common.SharedVMScope
import app.ui.SixArgFunction
import app.ui.StateSelector
import common.StringUtils
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import common.ThreeArgFunction
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import common.ViewBinder
import app.ui.ViewModelHost
import app.ui.ViewState

import callback.ObjectCallback1
import callback.ObjectCallback2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1

class ATMDateViewHolderV2 : PowerCell<ATMDateItem>(), EditItemHolder, ViewModelHost, CardItemCell {
   @JvmField
   var fieldState: Int = 0

   private val viewModelLazy: AssemVMLazy<ATMCardViewModel>

   init {
      // Picks how the card view model is created and shared, depending on the VM scope
      val scope: Any = DefaultVMScope
      val viewModelClass = ATMCardViewModel::class
      val keyFactory = AwS519S0100000_16_I1(viewModelClass, 1094)
      val extraFactory = AFwS179S0000000_16_I1.`get$arr$`(170)
      val vmLazy: AssemVMLazy<ATMCardViewModel>
      if (scope == SharedVMScope) {
         vmLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 1104), keyFactory,
            AFwS137S0000000_16_I1.`get$arr$`(205), AwS519S0100000_16_I1(this, 1087),
            AwS519S0100000_16_I1(this, 1089), ObjectCallback2(this, 477), extraFactory,
            AwS519S0100000_16_I1(this, 1091), null, AwS519S0100000_16_I1(this, 1092))
      } else if (scope is OwnerVMScope) {
         val ownerProvider = AwS519S0100000_16_I1(this, 1088)
         val hostCallback = ObjectCallback2(this, 476)
         val classFactory = AwS519S0100000_16_I1(viewModelClass, 1090)
         val ownerLazy = LazyFactory.create(ObjectCallback1(scope, ownerProvider, 45))
         vmLazy = AssemVMLazy(classFactory, keyFactory, DefaultViewModelFactory(), ObjectCallback2(ownerLazy, 478),
            ObjectCallback2(ownerLazy, 479), hostCallback, extraFactory, ObjectCallback2(ownerLazy, 480),
            ObjectCallback2(ownerLazy, 481), ObjectCallback2(ownerLazy, 482))
      } else if (scope == DefaultVMScope) {
         vmLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 1093), keyFactory,
            AFwS137S0000000_16_I1.`get$arr$`(206), AwS519S0100000_16_I1(this, 1095),
            AwS519S0100000_16_I1(this, 1096), ObjectCallback2(this, 483), extraFactory,
            AwS519S0100000_16_I1(this, 1097), null, AwS519S0100000_16_I1(this, 1098))
      } else {
         if (scope != LocalVMScope) {
            throw IllegalArgumentException("Don't support this VMScope: $scope there")
         }
         vmLazy = AssemVMLazy(AwS519S0100000_16_I1(viewModelClass, 1099), keyFactory,
            AFwS137S0000000_16_I1.`get$arr$`(207), AwS519S0100000_16_I1(this, 1100),
            AwS519S0100000_16_I1(this, 1101), AwS519S0100000_16_I1(this, 1102), extraFactory, null, null,
            AwS519S0100000_16_I1(this, 1103))
      }
      viewModelLazy = vmLazy
   }

   val viewModel: ATMCardViewModel
      get() = viewModelLazy.value

   override val containerView: View?
      get() = throw NullPointerException()
   override val uniqueOnlyDefault: Boolean
      get() = true

   override fun onBindItemView(item: ATMDateItem) {
      super.onBindItemView(item)
      ViewBinder.bindStyle(this.itemView, item.style)
      this.itemView.setPadding(DensityUtils2.dp2px(16), this.itemView.paddingTop, DensityUtils2.dp2px(16),
         this.itemView.paddingBottom)
      val dateState = this.itemView
      if (dateState is CardFieldState) {
         dateState.setATM(true)
         val elementDTO = item.fieldValue.element
         val paymentMethod = item.paymentMethod
         dateState.setFocusChange(AwS381S0200000_16_I1(this, elementDTO, 419))
         dateState.setOnValueChange(AwS96S0400000_16_I1(this, elementDTO, paymentMethod, dateState, 3))
         dateState.setOnVerify(AwS96S0400000_16_I1(dateState, this, elementDTO, item, 4))
         dateState.setOnErrorClear(AwS519S0100000_16_I1(item, 2134))
         val cardViewModel: ATMCardViewModel = this.viewModel
         val id: String? = elementDTO.id
         dateState.bindElement(elementDTO, cardViewModel.resolveLabel(id ?: ""), item.fieldValue.value)
         dateState.editText.imeOptions = item.imeOptions
         dateState.editText.setSingleLine()
      }
   }

   override fun onCreateItemView(parent: ViewGroup): View {
      return CardFieldState(parent.context)
   }

   override fun isInputEmpty(): Boolean {
      val currentItem: ATMDateItem? = this.item
      val value: String? = currentItem?.fieldValue?.value
      if (StringUtils.isNullOrEmpty(value)) {
         return true
      }
      val editText: EditText = this.findEditText() ?: return false
      val editable = EditTextUtils.getText(editText,
         EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl5N7id7IIde9k7qEy4CNx5ct9zhh4ptC5eKh4YtFtTWuM9HzrizdL+SLpw9CcBEmM=",
            null)) ?: return false
      return editable.toString().isEmpty()
   }

   override fun findEditText(): EditText? {
      val dateState = this.itemView
      return if (dateState is CardFieldState) {
         dateState.inputView
      } else {
         null
      }
   }

   override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      b: StateSelector<S, B>,
      c: StateSelector<S, C>,
      d: StateSelector<S, D>,
      e: StateSelector<S, E>,
      config: SubscribeConfig2<Tuple5<A, B, C, D, E>>,
      onError: Function1<Throwable, Unit>,
      callback: SixArgFunction<ActualReceiver, A, B, C, D, E, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribe5(this, model, a, b, c, d, e, config, onError, callback)
   }

   override fun <S : ViewState, A, B, C, D> selectSubscribe(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      b: StateSelector<S, B>,
      c: StateSelector<S, C>,
      d: StateSelector<S, D>,
      config: SubscribeConfig2<Tuple4<A, B, C, D>>,
      onError: Function1<Throwable, Unit>,
      callback: FiveArgFunction<ActualReceiver, A, B, C, D, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribe4(this, model, a, b, c, d, config, onError, callback)
   }

   override fun <S : ViewState, A, B, C> selectSubscribe(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      b: StateSelector<S, B>,
      c: StateSelector<S, C>,
      config: SubscribeConfig2<Tuple3<A, B, C>>,
      onError: Function1<Throwable, Unit>,
      callback: FourArgFunction<ActualReceiver, A, B, C, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribe3(this, model, a, b, c, config, onError, callback)
   }

   override fun <S : ViewState, A, B> selectSubscribe(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      b: StateSelector<S, B>,
      config: SubscribeConfig2<Tuple2<A, B>>,
      onError: Function1<Throwable, Unit>,
      callback: ThreeArgFunction<ActualReceiver, A, B, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribe2(model, this, config, onError, callback, a, b)
   }

   override fun <S : ViewState, A> selectSubscribe(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      config: SubscribeConfig2<AsyncValue<A>>,
      onError: Function1<Throwable, Unit>,
      callback: Function2<ActualReceiver, A, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribe1(this, model, a, config, onError, callback)
   }

   override fun <S : ViewState, A> selectSubscribeOnAsync(
      model: AssemViewModel<S>,
      a: StateSelector<S, A>,
      config: SubscribeConfig2<AsyncValue<A>>,
      onError: Function1<Throwable, Unit>,
      callback: Function2<ActualReceiver, A, Unit>
   ): Subscription2 {
      return SubscribeHelper.selectSubscribeOnAsync(this, model, a, config, onError, callback)
   }

   override fun <S : ViewState> subscribe(
      model: AssemViewModel<S>,
      config: SubscribeConfig2<S>,
      onError: Function1<Throwable, Unit>,
      callback: Function2<ActualReceiver, S, Unit>
   ): Subscription2 {
      return SubscribeHelper.subscribe(this, model, config, onError, callback)
   }

   override fun getActualReceiver(): ActualReceiver {
      return this
   }

   override fun getActualLifecycleOwner(): LifecycleOwner {
      return this
   }

   override fun getReceiverForHostVM(): ActualReceiver? {
      return null
   }

   override fun getOwnLifecycleOwner(): LifecycleOwner {
      return this
   }

   override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
      return this
   }

   override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
      return this
   }

   override fun getHostLifecycleOwner(): LifecycleOwner? {
      return null
   }

   companion object
}
