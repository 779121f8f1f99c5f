package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * Sticker panel adapter.
 *
 * - Builds holders from the item type.
 * - Derives item width, padding and spacing from the container width.
 */
class StickerListAdapter2(
  lifecycleOwner: LifecycleOwner,
  override val diContainer: DiContainer,
  val containerWidth: Int,
) : BaseStickerAdapter(lifecycleOwner), DiContainerOwner {
  // A negative value selects the lazily initialized values.
  @JvmField val adapterStateFlag = FeatureFlags52.initMode
  var cachedItemWidth: Int? = null
  var cachedPaddingPx: Int? = null
  var spacingPx: Int? = null
  val lazyItemWidth: LazyValue<*>? =
      if (adapterStateFlag >= 0) {
        null
      } else {
        LazyFactory.create(AwS526S0100000_23_I1(this, 663))
      }
  val lazyPadding: LazyValue<*>? =
      if (adapterStateFlag >= 0) {
        null
      } else {
        LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(401))
      }
  val lazySpacing: LazyValue<*>? =
      if (adapterStateFlag >= 0) {
        null
      } else {
        LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(402))
      }

  override fun createViewHolder(itemType: StickerConfig2): AigcItemHolder {
    // Fixed items first, then descriptor type 1800, then the regular holder.
    return when {
      itemType.itemType == PanelType10.FIXED ->
        VideoEditToolbarHolder(lifecycleOwner, diContainer, DimenUtils.round(DpConverter.dpToPx(44)), resolvePadding(), resolveSpacing(), true)
      itemType.descriptor.type == 1800 ->
        StickerAddHolder(lifecycleOwner, diContainer, computeItemWidth(), resolvePadding(), resolveSpacing())
      else ->
        VideoEditToolbarHolder(lifecycleOwner, diContainer, computeItemWidth(), resolvePadding(), resolveSpacing(), false)
    }
  }

  fun computeItemWidth(): Int {
    if (adapterStateFlag < 0) {
      return lazyItemWidth?.value as Int
    }
    val cached = cachedItemWidth
    if (cached != null) {
      return cached
    }
    val slideItems = items?.count { it.selectable && it.itemType == PanelType10.SLIDE }
    val resolved =
        if (AiLiveExclusionChecker.isActive()) {
          if (slideItems != null && slideItems <= 6) {
            val ratio = (containerWidth - DimenUtils.round(DpConverter.dpToPx(31))).toFloat() / slideItems
            kotlin.math.floor(ratio).toInt().let { width ->
              val min = DimenUtils.round(DpConverter.dpToPx(48))
              if (width >= min) width else min
            }
          } else {
            val ratio = (containerWidth - DimenUtils.round(DpConverter.dpToPx(29))).toDouble() / 7.5
            kotlin.math.floor(ratio).toInt().let { width ->
              val min = DimenUtils.round(DpConverter.dpToPx(48))
              if (width >= min) width else min
            }
          }
        } else if (slideItems != null && slideItems <= 6) {
          val ratio = (containerWidth - DimenUtils.round(DpConverter.dpToPx(26))).toFloat() / slideItems
          kotlin.math.floor(ratio).toInt().let { width ->
            val min = DimenUtils.round(DpConverter.dpToPx(48))
            if (width >= min) width else min
          }
        } else {
          val ratio = (containerWidth - DimenUtils.round(DpConverter.dpToPx(20))).toDouble() / 6.5
          kotlin.math.floor(ratio).toInt().let { width ->
            val min = DimenUtils.round(DpConverter.dpToPx(52))
            if (width >= min) width else min
          }
        }
    cachedItemWidth = resolved
    return resolved
  }

  fun resolvePadding(): Int {
    if (adapterStateFlag < 0) {
      return lazyPadding?.value as Int
    }
    val cached = cachedPaddingPx
    if (cached != null) return cached
    val resolved =
        DimenUtils.round(
            DpConverter.dpToPx(
                if (AiLiveExclusionChecker.isActive()) 26 else 28,
            ),
        )
    cachedPaddingPx = resolved
    return resolved
  }

  fun resolveSpacing(): Int {
    if (adapterStateFlag < 0) {
      return lazySpacing?.value as Int
    }
    val cached = spacingPx
    if (cached != null) return cached
    val resolved =
        DimenUtils.round(
            DpConverter.dpToPx(
                if (AiLiveExclusionChecker.isActive()) 3 else 2,
            ),
        )
    spacingPx = resolved
    return resolved
  }
}
