/*
 * Collects the carousel view model's effectsFlow into an EffectCarouselStateCollector for the
 * component, bracketed by a named trace section.
 */
package app.ui

class EffectCarouselMobInitializer(
    private val component: FullWidthEffectCarouselMobComponent
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("FullWidthEffectCarouselMobComponent@6774.init$1")
        component.carouselViewModel.effectsFlow().collect(EffectCarouselStateCollector(component))
        TraceLogger.endSection("FullWidthEffectCarouselMobComponent@6774.init$1")
    }
}
