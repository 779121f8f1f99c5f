/*
 * Opens a profiling section and collects the hero image flow into a HeroImageViewCollector. A null
 * flow ends the section and returns early.
 */
package app.ui

class LOADHEROIMAGETASK(val imageView: AvatarDuoIntroImageView) {

    public suspend fun execute() {
        CpuMaxTask.beginSection("AvatarDuoIntroImageView@5cc9.loadHeroImage\$1")
        val flow = HeroImageProvider.getHeroImageFlow() ?: run {
            CpuMaxTask.endSection("AvatarDuoIntroImageView@5cc9.loadHeroImage\$1")
            return
        }
        flow.collect(HeroImageViewCollector(imageView))
    }
}
