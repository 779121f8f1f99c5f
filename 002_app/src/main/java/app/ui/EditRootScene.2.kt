package app.ui

import com.bytedance.als.BackHandler2
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

@FeatureGate(featureKey = "tiktok_creation_edit")
class EditRootScene(
  diContainer: DiContainer
) : AiLiveHostContext(), BackPressable, DiContainerOwner {

  companion object {
    @JvmStatic
    fun logMessage(message: String) {
      TLog.init(message)
    }
  }

  // Most lazy holders below are only created when this value is negative.
  val featureFlag = ABTester.flagValue

  val diContainerRef = diContainer

  val adapterDelegate = DiInjector.inject(diContainer, EditAdapterApi::class.java, null)
  val lazyStateA = LazyFactory.create(AwS526S0100000_23_I1(this, 448))
  val lazyStateB = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 523)) else null
  var exportComponent: MemeAudioCaptionApi? = null
  val editorEvents = ActivityEventType<EditorEvent>()
  val backToEditEvents = ActivityEventType<BackToEditEvent>()
  val eventChannel = FirstLaunchEventChannel<EditorEvent, BackToEditEvent>()
  val lazyStateC = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 698)) else null
  val editEventLive = LazyFactory.create(AwS526S0100000_23_I1(this, 691))
  val editPageLive = BackHandler2<EditToolbarView>(null)
  val lazyStateE = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 565)) else null
  val lazyStateF = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 444)) else null
  val editPageAccessor = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 438)) else null
  val captionLive = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 433)) else null
  val cachedPanelLazy = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 445)) else null
  val lazyStateG = LazyFactory.create(AwS526S0100000_23_I1(this, 390))
  val lazyStateH = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 515)) else null
  val lazyStateL = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 516)) else null
  val lazyStateM = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 521)) else null
  val lazyStateN = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 522)) else null
  val lazyStateO = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 690)) else null
  val disposableA = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 642)) else null
  val disposableB = DiInjector.inject(diContainer, EditPreviewApi::class.java, null)
  val editConfigLazy = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 439)) else null
  val lazyStateR = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 436)) else null
  val lazyStateS = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 567)) else null
  val cacheLazy = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 447)) else null
  val lazyStateT = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 585)) else null
  val lazyStateV = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 440)) else null
  val contextLazy = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 514)) else null
  val composeNodesLazy = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 564)) else null
  val lazyStateY = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 566)) else null
  val disposableE = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 695)) else null
  val lazyStateAa = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 532)) else null
  val lazyStateAb = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 534)) else null
  val modelProvider = DiInjector.injectAsLazy(diContainer, ResultLoader::class.java, null)
  val presenterProvider = DiInjector.inject(diContainer, EditLogger2::class.java, null)
  val eventProvider = DiInjector.inject(diContainer, BaseMediaScene::class.java, null)

  val pendingTasks = mutableListOf<ImageSynthesisHost>()
  val taskQueue = LinkedBlockingQueue<Runnable>()
  val disposableF = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 535)) else null
  var isActive = true
  var isVisible = true
  val disposables = DisposableBag()
  val lazyStateQ = if (featureFlag < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(363)) else null
  val eventSubscriber = CoroutineFactory.getScope(AppDispatchers.SharedMain)
  val backgroundSubscriber = CoroutineFactory.newScope()
  val disposableG = if (featureFlag < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(329)) else null
  val controllerLazy = if (featureFlag < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 379)) else null
  var editCurrentPage = CaptionCache()
  val requestQueue = BackHandler2(CaptionCache())
  val stickerHost = EffectEventBus()
  val cacheHelper = LifecycleHook2()
  val editResultFlow = BackHandler2<ClickEventReporter2?>(null)
  val listenerHolder = FeatureFlagHolder2(this)
  var hasInitialized = true
  val lazyStateAg = LazyFactory.create(AwS518S0100000_15_I1(this, 1035))
  val lazyHandler = if (featureFlag < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 430)) else null
  val lazyStateAi = AwS526S0100000_23_I1(this, 434)
  val callbackHolder = CallbackHolder(this)
  val resetHelper = ResetHelper()
  val editParams = mutableMapOf<String, String>()
  val lazyStateAj = LazyFactory.create(AwS526S0100000_23_I1(this, 443))

}
