package com.ss.android.ugc.aweme.video.hashtag.feedback

import X._02qe
import X._02qf
import X._02qg
import app.ui.Accessory
import app.ui.AccessoryHost
import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AsyncResult
import app.ui.CheckAccessory
import app.ui.DefaultScope
import app.ui.EmptyLazyProvider
import app.ui.FeedbackSelector
import app.ui.FlowScope
import app.ui.FragmentScope
import app.ui.HashtagFeedbackItem
import app.ui.ItemDisplayAware
import app.ui.LifecycleHolder
import app.ui.ListItem
import app.ui.MainScheduler
import app.ui.OnAccessoryToggle
import app.ui.OnPresenterClick
import app.ui.Pair2
import app.ui.ParentScope
import app.ui.Quad
import app.ui.QuickReplyPresenter
import app.ui.Quint
import app.ui.Receiver
import app.ui.ReceiverHolder
import app.ui.SixArgFunction
import app.ui.SubscriptionHandle
import app.ui.ToggleAccessory
import app.ui.Triple2
import app.ui.ViewModelState
import app.ui.ViewUtils
import lambdas.PairCaptureLambda
import lambdas.SingleCaptureLambda

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.config.FeedbackOptionValue

import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

import online.lihon.tiktok.R

class HashtagFeedbackCell : PowerCell<ListItem>(), ItemDisplayAware {
  @JvmField
  val vmLazy: AssemVMLazy<HashtagFeedbackViewModel>

  init {
    // Picks the view-model lazy matching the cell's view-model scope
    val scope: Any = DefaultScope.INSTANCE
    val viewModelClass = HashtagFeedbackViewModel::class
    val keyProducer = AwS536S0100000_33_I1(viewModelClass, 1086)
    val argumentsAcceptor = AFwS207S0000000_33_I1.`get$arr$`(411)
    val viewModelLazy: AssemVMLazy<HashtagFeedbackViewModel>
    if (scope == ActivityScope.INSTANCE) {
      viewModelLazy = AssemVMLazy(AwS536S0100000_33_I1(viewModelClass, 1096), keyProducer, AFwS158S0000000_33_I1.`get$arr$`(352),
        AwS536S0100000_33_I1(this, 1079), AwS536S0100000_33_I1(this, 1081),
        SingleCaptureLambda(this, 375), argumentsAcceptor, AwS536S0100000_33_I1(this, 1083), null,
        AwS536S0100000_33_I1(this, 1084))
    } else if (scope is ParentScope) {
      val ownerProducer = AwS536S0100000_33_I1(this, 1080)
      val hostProducer = SingleCaptureLambda(this, 374)
      val classProducer = AwS536S0100000_33_I1(viewModelClass, 1082)
      val parentHolder = lazy(PairCaptureLambda(scope, ownerProducer, 14))
      val parentFirst = SingleCaptureLambda(parentHolder, 376)
      val parentSecond = SingleCaptureLambda(parentHolder, 377)
      val parentThird = SingleCaptureLambda(parentHolder, 378)
      val parentFourth = SingleCaptureLambda(parentHolder, 379)
      val parentFifth = SingleCaptureLambda(parentHolder, 380)
      viewModelLazy = AssemVMLazy(classProducer, keyProducer, EmptyLazyProvider(), parentFirst, parentSecond, hostProducer,
        argumentsAcceptor, parentThird, parentFourth, parentFifth)
    } else if (scope == DefaultScope.INSTANCE) {
      viewModelLazy = AssemVMLazy(AwS536S0100000_33_I1(viewModelClass, 1085), keyProducer, AFwS158S0000000_33_I1.`get$arr$`(350),
        AwS536S0100000_33_I1(this, 1087), AwS536S0100000_33_I1(this, 1088),
        SingleCaptureLambda(this, 381), argumentsAcceptor, AwS536S0100000_33_I1(this, 1089), null,
        AwS536S0100000_33_I1(this, 1090))
    } else {
      if (scope != FragmentScope.INSTANCE) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      viewModelLazy = AssemVMLazy(AwS536S0100000_33_I1(viewModelClass, 1091), keyProducer, AFwS158S0000000_33_I1.`get$arr$`(351),
        AwS536S0100000_33_I1(this, 1092), AwS536S0100000_33_I1(this, 1093),
        AwS536S0100000_33_I1(this, 1094), argumentsAcceptor, null, null,
        AwS536S0100000_33_I1(this, 1095))
    }
    this.vmLazy = viewModelLazy
  }

  val vm: HashtagFeedbackViewModel by vmLazy

  override val actualLifecycleOwner: LifecycleOwner
    get() = this

  override val actualLifecycleOwnerHolder: LifecycleHolder
    get() = this

  override val actualReceiver: Receiver
    get() = this

  override val actualReceiverHolder: ReceiverHolder<Receiver>
    get() = this

  override val hostLifecycleOwner: LifecycleOwner?
    get() = null

  override val ownLifecycleOwner: LifecycleOwner
    get() = this

  override val receiverForHostVM: Receiver?
    get() = null

  override val uniqueOnlyDefault: Boolean
    get() = true

  override fun onBindItemView(item: ListItem) {
    val feedbackItem = item as HashtagFeedbackItem
    val titleHost = itemView.findViewById<AccessoryHost>(R.id.toz)
    val option: FeedbackOptionValue? = feedbackItem.option
    titleHost.setTitle(option?.description)
    itemView.findViewById<QuickReplyPresenter>(R.id.h5m).clearItems()
    itemView.findViewById<QuickReplyPresenter>(R.id.h5m).setOnItemClickListener(OnPresenterClick(this, feedbackItem))
    val accessory: Accessory? = itemView.findViewById<AccessoryHost>(R.id.toz).accessory
    if (accessory is CheckAccessory) {
      val toggle = accessory as ToggleAccessory?
      toggle?.setOnToggleListener(OnAccessoryToggle(this, feedbackItem))
    }

    AssemEventBinder.`bindSingle$default`(this, vm, FeedbackSelector.INSTANCE, null, AwS459S0200000_33_I1(this, feedbackItem, 29), 6)
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.d11, parent, false)
  }

  override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, prop2: FlowScope<S, out B>, prop3: FlowScope<S, out C>, prop4: FlowScope<S, out D>, prop5: FlowScope<S, out E>, mainScheduler: MainScheduler<Quint<A, B, C, D, E>>, onError: (Throwable) -> Unit, onNext: SixArgFunction<in Receiver, in A, in B, in C, in D, in E, Unit>): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeQuint(this, viewModel, prop1, prop2, prop3, prop4, prop5, mainScheduler, onError, onNext)
  }

  override fun <S : ViewModelState, A, B, C, D> selectSubscribe(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, prop2: FlowScope<S, out B>, prop3: FlowScope<S, out C>, prop4: FlowScope<S, out D>, mainScheduler: MainScheduler<Quad<A, B, C, D>>, onError: (Throwable) -> Unit, onNext: _02qg<in Receiver, in A, in B, in C, in D, Unit>): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeQuad(this, viewModel, prop1, prop2, prop3, prop4, mainScheduler, onError, onNext)
  }

  override fun <S : ViewModelState, A, B, C> selectSubscribe(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, prop2: FlowScope<S, out B>, prop3: FlowScope<S, out C>, mainScheduler: MainScheduler<Triple2<A, B, C>>, onError: (Throwable) -> Unit, onNext: _02qf<in Receiver, in A, in B, in C, Unit>): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeTriple(this, viewModel, prop1, prop2, prop3, mainScheduler, onError, onNext)
  }

  override fun <S : ViewModelState, A, B> selectSubscribe(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, prop2: FlowScope<S, out B>, mainScheduler: MainScheduler<Pair2<A, B>>, onError: (Throwable) -> Unit, onNext: _02qe<in Receiver, in A, in B, Unit>): SubscriptionHandle {
    return AssemEventBinder.selectSubscribePair(viewModel, this, mainScheduler, onError, onNext, prop1, prop2)
  }

  override fun <S : ViewModelState, A> selectSubscribe(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, mainScheduler: MainScheduler<AsyncResult<A>>, onError: (Throwable) -> Unit, onNext: (Receiver, A) -> Unit): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeSingle(this, viewModel, prop1, mainScheduler, onError, onNext)
  }

  override fun <S : ViewModelState, A> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, prop1: FlowScope<S, out A>, mainScheduler: MainScheduler<AsyncResult<A>>, onError: (Throwable) -> Unit, onNext: (Receiver, A) -> Unit): SubscriptionHandle {
    return AssemEventBinder.selectSubscribeOnAsync(this, viewModel, prop1, mainScheduler, onError, onNext)
  }

  override fun <S : ViewModelState> subscribe(viewModel: AssemViewModel<S>, mainScheduler: MainScheduler<S>, onError: (Throwable) -> Unit, onNext: (Receiver, S) -> Unit): SubscriptionHandle {
    return AssemEventBinder.subscribe(this, viewModel, mainScheduler, onError, onNext)
  }
}
