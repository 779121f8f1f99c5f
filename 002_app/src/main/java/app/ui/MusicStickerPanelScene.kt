/*
 * Sticker panel scene for music. It supplies panelScene either from a lazy value, when the
 * lazy-init flag is negative, or as an EffectFilter3 built once and cached. On creation it
 * subscribes to the injected music controller's event stream.
 */
package app.ui

import kotlin.jvm.internal.AwS523S0100000_20_I1
import lambdas.MusicEventObserver

class MusicStickerPanelScene(
    diContainer: DiContainer,
    sceneManager: SceneHost,
    containerId: Int,
) : BaseStickerPanelScene(diContainer, sceneManager, containerId) {
    private var mode = FeatureFlags52.lazyInitMode
    private val musicControllerDelegate = DiProvider.inject(diContainer, MusicControllerApi::class.java, null)
    private var panel: EffectFilter3? = null

    override val panelScene: EffectFilter3
        get() {
            if (mode < 0) {
                return lazyPanel!!.value as EffectFilter3
            }

            return panel
                ?: EffectFilter3(diContainer).also { panel = it }
        }
    /**
     * Non-null exactly when mode was negative, which matches the check in the panelScene getter.
     */
    private val lazyPanel = if (mode < 0) {
        LazyFactory.create(AwS523S0100000_20_I1(this, 367))
    } else {
        null
    }

    private val musicController by musicControllerDelegate

    override fun onCreate() {
        super.onCreate()
        // Subscribes only after the base onCreate has run.
        observeMusic()
    }

    private fun observeMusic() {
        // A new ref is made for each subscription and given to the observer, so anything it stores
        // lasts across that subscription's events.
        val lastEffectIdRef = ValueRef()
        musicController.getMusicEvent().observeEvent(
            this,
            MusicEventObserver(this, lastEffectIdRef, 10)
        )
    }
}
