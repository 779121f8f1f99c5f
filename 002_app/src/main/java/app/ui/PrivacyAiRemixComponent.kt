/*
 * Drives the AI remix privacy switch. initPresenter attaches an AiRemixEditModelProvider and a
 * PrivacyAiRemixListener to layoutTabs. onReleaseResources applies the remix setting to editModel
 * and subscribes to the geofencing and visibility sources, and each change reruns
 * updatePrivacyItems. areOptionsEnabled combines a visibility value, either injected or resolved
 * locally, with the geofencing state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyUtils
import app.ui.SubmitEffectSubmitType

class PrivacyAiRemixComponent(diContainer: DiContainer, val scene: Scene, optionApi: PrivacySwitchOptions, newUI: Boolean):
    PrivacySwitchComponent(diContainer, optionApi, newUI) {

    private val optionType: PrivacyOptionType = SubmitEffectSubmitType.ALLOW_AI_REMIX

    /**
     * Each dependency is resolved lazily from diContainer and may be null, so every use is
     * null-checked.
     */
    private val permissionOptionApi: PlayerController7? by
        ContextProviders.lazyDiProvide(this.diContainer, PlayerController7::class.java, null)

    val geoFencingOptionApi: PublishPageInfo? by
        ContextProviders.lazyDiProvide(this.diContainer, PublishPageInfo::class.java, null)

    private val publishVisibilityRadioApi: PublishVisibilityRadioOptionApi? by
        ContextProviders.lazyDiProvide(this.diContainer, PublishVisibilityRadioOptionApi::class.java, null)

    override fun initPresenter() {
        layoutTabs.editModelProvider = createOptionApi()
        layoutTabs.listener = PrivacyAiRemixListener(this)
    }

    override fun createRenderer(): PrivacyOptionType {
        return optionType
    }

    override fun createOptionApi(): PublishEditModelProvider {
        return AiRemixEditModelProvider(this)
    }

    /**
     * Applies the remix setting before the base release runs, then registers refresh callbacks for
     * geofencing and visibility changes.
     */
    override fun onReleaseResources() {
        PrivacyUtils.applyRemix(editModel)
        super.onReleaseResources()

        geoFencingOptionApi?.observe { updatePrivacyItems() }
        permissionOptionApi?.liveState?.observe(this, Lifecycle.State.STARTED) {
            updatePrivacyItems()
        }
        // The radio API is bound only when no PlayerController7 exists, so a single visibility
        // source triggers refreshes.
        if (permissionOptionApi == null) {
            publishVisibilityRadioApi?.bind(hostActivity()) { updatePrivacyItems() }
        }
    }

    fun onAiRemixClicked() {
        postToModel { updatePrivacyItems() }
    }

    fun setAiRemixAllowed() {
        postToModel { updatePrivacyItems() }
        // Stores 2 in allowAIRemix after requesting the item refresh.
        editModel.creativeModel.privacySettingModel.allowAIRemix = 2
    }

    fun areOptionsEnabled(): Boolean {
        // True when visibility equals 4 or regions are set. The injected API is asked first, and a
        // null result falls back to resolvePublishVisibility.
        return (permissionOptionApi?.resolveVisibility() ?: resolvePublishVisibility()) == 4 ||
            isGeoFencingConfigured()
    }

    private fun isGeoFencingConfigured(): Boolean {
        val geoFencingApi = geoFencingOptionApi
        if (geoFencingApi != null) {
            if (geoFencingApi.selectedRegions().isEmpty()) {
                return false
            }
        } else {
            // Without the injected API, a null or empty geofencingSetting means not configured.
            val geofencingSetting = editModel.geofencingSetting ?: return false
            if (geofencingSetting.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun resolvePublishVisibility(): Int {
        val model = editModel
        // The config is loaded before the rule check. Forced-private and subscribe-only both yield
        // 4; otherwise editModel.isPrivate is returned.
        PublishPrivacyConfig.ensureLoaded()
        if (PublishPrivacyRules.isForcedPrivate(model)) {
            return 4
        }
        if (editModel.creativeModel.privacySettingModel.isSubscribeOnly) {
            return 4
        }
        return editModel.isPrivate
    }
}
