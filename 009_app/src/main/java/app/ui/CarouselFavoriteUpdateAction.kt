/*
 * Builds an EffectClickInfo from the request, the view model's current categories and its play
 * mode, sends it to the categories' click tracker, and only after that dispatches the update in
 * the view model's assemVMScope.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.IMFullWidthEffectCarouselVM

/** Tracks the carousel effect click and then [dispatches](dispatchUpdate) the request to the dock. */
class CarouselFavoriteUpdateAction(
  val vm: IMFullWidthEffectCarouselVM,
  val request: EffectRequest3
) : () -> Unit {

  override fun invoke() {
    val repository = vm.categories()
    val index = CategoryEffectRepository.categoryIndexOf(repository) ?: -1
    // Each lookup falls back to -1, either when the repository gives no category index or when it
    // has no favorite category.
    val categoryIndex = CategoryEffectRepository.findCategory(repository, "sticker_category:favorite")?.index ?: -1
    val effect = request.effect

    val categoryName = if (request.source == "carousel_fav") {
      EffectPredicates.favoriteKey(effect) ?: "fav_effect"
    } else {
      null
    }
    // For source "carousel_fav", the favorite category's index and a favorite key are tracked. Any
    // other source uses the general index with a null category name.
    val clickIndex = if (categoryName != null) categoryIndex else index
    vm.categories().clickTracker().track(
      EffectClickInfo(
        effect,
        clickIndex,
        request.position,
        false,
        effect.parentId?.isNotEmpty() ?: false,
        vm.playMode.value == ModeType.AUTO,
        true,
        "full_width_scroll_carousel",
        request.source,
        request.extra,
        categoryName
      )
    )
    vm.dock().dispatchUpdate(request, vm.assemVMScope)
  }
}
