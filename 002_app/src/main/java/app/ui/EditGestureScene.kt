/*
 * Owns a gesture controller scene and the event channels that carry its gesture output to the
 * player side. showGestureScene adds the controller to the parent scene once, and hideGestureScene
 * hides it only if it was added. postTransform and postTime emit scale/position triples and time
 * pairs to LiveEvents unless setEventsEnabled(false) has muted them. The gesture-enabled flag is
 * held separately as a value holder. The filter LiveData is created on the first request and
 * reused after that.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.filter.FilterBean
import kotlin.Pair

class EditGestureScene(
  private val diContainer: DiContainer,
  private val sceneManager: ParentScene,
  private val containerId: Int,
  listener: FilterListener?,
) : BaseComponent(), EditPlayerController, DiContainerOwner {

  // Negative mode means the lazily created holders are used.
  private val lazyMode: Int = LazyInitConfig.mode

  private val gestureSceneLazy: Lazy<GestureController2>? = if (lazyMode < 0) lazy {
    GestureController2(
      getDiContainer().get(GestureInteractor::class.java, null),
      getDiContainer(),
    )
  } else null

  private var gestureSceneCache: GestureController2? = null

  /**
   * Returns the same controller on every call, from the Lazy holder when lazyMode is negative or
   * else from the cached field, so isAdded, add and hide all see one instance.
   */
  private fun getGestureScene(): GestureController2 {
    if (lazyMode < 0) return gestureSceneLazy!!.value
    return gestureSceneCache ?: GestureController2(
      getDiContainer().get(GestureInteractor::class.java, null),
      getDiContainer(),
    ).also { gestureSceneCache = it }
  }

  private val gestureEnabled = BackHandler2<Boolean>(null)
  private val timeEvent = EventLiveData2<Pair<Float, Long>>()
  private val transformEvent = EventLiveData2<Triplet<Float, Float, Float>>()
  /**
   * Gates only postTransform and postTime; it does not change the gesture-enabled state, and
   * events dropped while it is false are not replayed.
   */
  private var eventsEnabled = true
  private var filterLiveData: MutableLiveData<FilterBean>? = null

  private val filterLazy: Lazy<MutableLiveData<FilterBean>>? = if (lazyMode < 0) lazy { MutableLiveData<FilterBean>() } else null

  override fun getFilterLiveData(): MutableLiveData<FilterBean> {
    if (lazyMode < 0) return filterLazy!!.value
    return filterLiveData ?: MutableLiveData<FilterBean>().also { filterLiveData = it }
  }

  fun getContainerId(): Int = containerId

  fun getListener(): FilterListener? = null

  override fun onCreate() {
    super.onCreate()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun showGestureScene() {
    // The isAdded check keeps repeated calls from adding the controller twice under the same tag.
    if (!sceneManager.isAdded(getGestureScene())) {
      sceneManager.add(containerId, getGestureScene() , "EditGestureScene")
    }
  }

  override fun getTimeEvent(): LiveEvent<Pair<Float, Long>> = timeEvent

  override fun getTransformEvent(): LiveEvent<Triplet<Float, Float, Float>> = transformEvent

  override fun setGestureEnabled(enabled: Boolean) {
    gestureEnabled.setValue(enabled)
  }

  override fun getGestureEnabledLive(): ValueHolder3<Boolean> = gestureEnabled

  override fun setEventsEnabled(enabled: Boolean) {
    eventsEnabled = enabled
  }

  override fun postTransform(s: Float, x: Float, y: Float) {
    if (!eventsEnabled) return
    transformEvent.emit(Triplet(s, x, y))
  }

  override fun postTime(s: Float, t: Long) {
    if (!eventsEnabled) return
    timeEvent.emit(Pair(s, t))
  }

  override fun hideGestureScene() {
    if (sceneManager.isAdded(getGestureScene())) {
      sceneManager.hide(getGestureScene())
    }
  }

  override fun getApiComponent(): ApiComponent {
    asEditPlayerController()
    return this
  }

  override fun getDiContainer(): DiContainer = diContainer

  fun asEditPlayerController(): EditPlayerController = this

}
