/*
 * Opens a profiling section and collects the hero image flow into a HeroImageSheetCollector for
 * the fragment. When the provider returns no flow, it closes the section and returns at once.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment

class LOADFRAGMENTHEROIMAGETASK(val fragment: AvatarDuoIntroSheetFragment) {

    public suspend fun execute() {
        CpuMaxTask.beginSection("AvatarDuoIntroSheetFragment@7cbc.loadHeroImage\$1")
        val flow = HeroImageProvider.getHeroImageFlow() ?: run {
            CpuMaxTask.endSection("AvatarDuoIntroSheetFragment@7cbc.loadHeroImage\$1")
            return
        }
        flow.collect(HeroImageSheetCollector(fragment))
    }
}
