package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.lambda.ObserverLambda
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * Scene that hosts the sticker delete area.
 */
class EditStickerScene(
  override val diContainer: DiContainer,
  val isCompact: Boolean,
) : Scene(), EffectComponentApi2, DiContainerOwner {
  // A negative value selects the lazily initialized values.
  val stateFlag = FeatureFlags52.initMode
  var stickerView: StickerDeleteView? = null
  var dismissEvent: MutableLiveData<Unit>? = null

  init {
    DiProvider.inject(diContainer, EditStickerApi::class.java, null)
  }

  val lazyEvents: LazyValue<*>? =
      if (stateFlag >= 0) {
        null
      } else {
        LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(328))
      }
  val modelProperty = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
  private val model by modelProperty

  override fun requestDismiss() {
    if (isCompact) {
      val event = requireDismissEvent()
      event.value = Unit
    } else {
      stickerView!!.dismiss()
    }
  }

  override fun getDeleteRect(): Rect? {
    return stickerView!!.getDeleteRect()
  }

  override fun hide() {
    stickerView!!.hide()
  }

  // Registers the sticker API factory, or hands a callback to an existing API.
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (!AutoCutFeatureChecker2.of(diContainer).enabled) {
      val modelValue = model
      val componentRegistry: ComponentRegistry4
      val registration: AwS557S0100000_23_I1
      if (AutoCutFeatureChecker2.of(diContainer).registerEnabled) {
        componentRegistry = diContainer.resolve(ComponentRegistry4::class.java, null)
        registration = AwS557S0100000_23_I1(this, 324)
      } else {
        if (!EditModelChecker2.isSupported(modelValue)) {
          val api = diContainer.resolveOrNull(null, EditStickerApi::class.java) as EditStickerApi?
          api?.addCallback(AwS526S0100000_23_I1(this, 442))
          return
        }
        componentRegistry = diContainer.resolve(ComponentRegistry4::class.java, null)
        registration = AwS557S0100000_23_I1(this, 325)
      }
      componentRegistry.register(EditStickerApi::class.java, registration)
      return
    }
    diContainer.resolve(ComponentRegistry4::class.java, null).register(
        EditStickerApi::class.java,
        AwS557S0100000_23_I1(this, 326),
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    stickerView = createStickerView()
    if (AiLiveExclusionChecker.matches(model)) {
      stickerView!!.setContainerYOffset(LayoutSpacing.containerYOffset())
    }
    val eventSource = requireDismissEvent()
    eventSource.observe(this, ObserverLambda(this, 129))
    return stickerView
  }

  override fun getContainerOffset(
    currentY: Int,
    top: Int,
    isEditing: Boolean,
    refresh: Boolean,
  ): Int {
    return stickerView!!.computeContainerOffset(currentY, top, isEditing, refresh)
  }

  private fun requireDismissEvent(): MutableLiveData<Unit> {
    return if (stateFlag >= 0) {
      ensureDismissEvent()
    } else {
      lazyEvents?.value as MutableLiveData<Unit>
    }
  }

  private fun ensureDismissEvent(): MutableLiveData<Unit> {
    val existing = dismissEvent
    if (existing != null) return existing
    val event = MutableLiveData<Unit>()
    dismissEvent = event
    return event
  }

  private fun createStickerView(): StickerDeleteView? {
    if (FeatureFlags101.isEnabled()) {
      val ctx = requireSceneContext()
      val composeSurface =
          StickerEditViewCompat(
              ctx,
          )
      val params = FrameLayout.LayoutParams(StickerSize.WIDTH, StickerSize.HEIGHT)
      params.gravity = 81
      params.bottomMargin = DimenUtils.round(DpConverter.dpToPx(if (NavBarChecks.isActive(ctx)) 8 else 56))
      ViewUtils2.prepare(composeSurface)
      composeSurface.layoutParams = params
      return composeSurface
    }

    val ctx: Context = requireSceneContext() ?: return null
    val deleteView = StickerDeleteView(ctx)
    val sizePx = DensityUtils3.toPx(72f, ctx).toInt()
    val params = FrameLayout.LayoutParams(sizePx, sizePx)
    params.topMargin = ScreenUtils.getStatusBarHeight(ctx)
    ViewUtils2.prepare(deleteView)
    deleteView.layoutParams = params
    params.gravity = 49
    ViewUtils2.prepare(deleteView)
    deleteView.layoutParams = params
    return deleteView
  }
}
