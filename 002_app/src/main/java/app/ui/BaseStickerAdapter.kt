package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * Base sticker panel adapter that holds the item list, a lookup cache by
 * descriptor type and the stream of update events.
 */
abstract class BaseStickerAdapter(
  val lifecycleOwner: LifecycleOwner,
) : DiffUpdateCallback {
  // A negative value selects the lazily initialized subject.
  val stateFlag = FeatureFlags52.initMode
  var eventSubject: EventSubject<Any?>? = null
  var items: List<StickerConfig2>? = null
  val selectionCache = LinkedHashMap<Int, Pair<Int, StickerConfig2>?>()
  val lazySubject: LazyValue<*>? =
      if (stateFlag >= 0) {
        null
      } else {
        LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(792))
      }

  override fun observeEvents(): ObservableWrapper<Any?> {
    return if (stateFlag >= 0) {
      ObservableWrapper(eventSubject ?: EventSubject<Any?>().also { eventSubject = it })
    } else {
      ObservableWrapper(lazySubject?.value as Observable2<Any?>)
    }
  }

  override fun currentItems(): List<StickerConfig2>? {
    return items
  }

  override fun onUpdateFinished() {
    items?.let { applyUpdate(it, animate = false, transitionOpts = null) }
  }

  /**
   * Find the first item whose descriptor type is 1800.
   * Uses a small selection cache so repeated lookups return consistent objects.
   */
  fun findAddItem(): StickerConfig2? {
    val snapshot = items ?: return null
    val cached = selectionCache[1800]
    if (cached != null) {
      return cached.second
    }
    var foundIndex: Int? = null
    var foundItem: StickerConfig2? = null
    for ((index, item) in snapshot.withIndex()) {
      if (item.descriptor.type == 1800) {
        foundIndex = index
        foundItem = ListProtector.get(snapshot, index)
        break
      }
    }
    if (foundIndex != null) {
      selectionCache[1800] = Pair(foundIndex, foundItem!!)
    }
    return foundItem
  }

  fun updateItemByType(targetType: Int, transform: (StickerConfig2) -> StickerConfig2) {
    val snapshot = items ?: return
    var match = selectionCache[targetType]
    if (match == null) {
      match = snapshot.withIndex().firstOrNull { it.value.descriptor.type == targetType }?.let {
        Pair(it.index, ListProtector.get(snapshot, it.index))
      }
      selectionCache[targetType] = match
    }
    if (match == null) return
    val updated = transform(match.second)
    if (updated == ListProtector.get(snapshot, match.first)) return
    ListProtector.set(snapshot, match.first, transform(match.second))
    selectionCache[targetType] = Pair(match.first, updated)
    applyUpdate(snapshot, animate = false, transitionOpts = null)
  }

  override fun applyUpdate(list: List<StickerConfig2>, animate: Boolean, transitionOpts: TransitionHolder?) {
    if (items != list) {
      items = ArrayList(list)
      selectionCache.clear()
    }
    val subject =
        if (stateFlag < 0) {
          lazySubject?.value as EventSubject<Any?>
        } else {
          eventSubject ?: EventSubject<Any?>().also { eventSubject = it }
        }
    subject.onNext(StickerChangeEvent(list, animate, transitionOpts))
  }
}
