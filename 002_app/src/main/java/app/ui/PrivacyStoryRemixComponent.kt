/*
 * Drives the story remix privacy switch. On release it copies allowStoryRemix into the transient
 * post page model, and onStoryRemixClicked copies it back and updates the switch. initPresenter
 * wires a StoryRemixEditModelProvider and a PrivacyStoryRemixListener into layoutTabs. Geofencing
 * and visibility observers registered on release refresh the items, and areOptionsEnabled uses
 * injected visibility or local rules plus geofencing.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import app.ui.SubmitEffectSubmitType

class PrivacyStoryRemixComponent(
    diContainer: DiContainer,
    val scene: Scene,
    optionApi: PrivacySwitchOptions,
    newUI: Boolean
) : PrivacySwitchComponent(diContainer, optionApi, newUI) {

    private val optionType: PrivacyOptionType = SubmitEffectSubmitType.ALLOW_STORY_REMIX

    /**
     * Null when diContainer has no binding; resolved on first access.
     */
    private val permissionOptionApi: PlayerController7? by
    ContextProviders.lazyDiProvide(this.diContainer, PlayerController7::class.java, null)

    val geoFencingOptionApi: PublishPageInfo? by
    ContextProviders.lazyDiProvide(this.diContainer, PublishPageInfo::class.java, null)

    private val publishVisibilityRadioApi: PublishVisibilityRadioOptionApi? by
    ContextProviders.lazyDiProvide(this.diContainer, PublishVisibilityRadioOptionApi::class.java, null)

    override fun initPresenter() {
        layoutTabs.editModelProvider = createOptionApi()
        layoutTabs.listener = PrivacyStoryRemixListener(this)
    }

    override fun createRenderer(): PrivacyOptionType {
        return optionType
    }

    override fun createOptionApi(): PublishEditModelProvider {
        return StoryRemixEditModelProvider(this)
    }

    /**
     * Saves the current flag before the base release runs. For example, after setStoryRemixAllowed
     * the saved value is 2.
     */
    override fun onReleaseResources() {
        val storyRemixFlag = editModel.creativeModel.privacySettingModel.allowStoryRemix
        editModel.creativeModel.transientPostPageModel.storyRemixFlag = storyRemixFlag
        super.onReleaseResources()
        geoFencingOptionApi?.observe { updatePrivacyItems() }
        permissionOptionApi?.liveState?.observe(this, Lifecycle.State.STARTED) {
            updatePrivacyItems()
        }
        // The radio API is bound only in the absence of PlayerController7, so there is only one
        // visibility source.
        if (permissionOptionApi == null) {
            publishVisibilityRadioApi?.bind(hostActivity()) { updatePrivacyItems() }
        }
    }

    fun setStoryRemixAllowed() {
        postToModel { updatePrivacyItems() }
        // The refresh is requested, then allowStoryRemix is set to 2.
        editModel.creativeModel.privacySettingModel.allowStoryRemix = 2
    }

    fun areOptionsEnabled(): Boolean {
        // True when the visibility value is 4, from the injected API or from
        // resolvePublishVisibility if that is null, or when regions are configured.
        return (permissionOptionApi?.resolveVisibility() ?: resolvePublishVisibility()) == 4 ||
            isGeoFencingConfigured()
    }

    // Restores the story remix setting saved in the transient post page model
    fun onStoryRemixClicked() {
        val storyRemixFlag = editModel.creativeModel.transientPostPageModel.storyRemixFlag
        editModel.creativeModel.privacySettingModel.allowStoryRemix = storyRemixFlag
        // Continuing that example, a saved 2 is written back and passed to updateSwitchChecked on
        // the model queue.
        postToModel { updateSwitchChecked(storyRemixFlag) }
    }

    private fun isGeoFencingConfigured(): Boolean {
        val geoFencingApi = geoFencingOptionApi
        if (geoFencingApi != null) {
            if (geoFencingApi.selectedRegions().isEmpty()) {
                return false
            }
        } else {
            // A null or empty editModel geofencingSetting counts as unconfigured when no API is
            // injected.
            val geofencingSetting = editModel.geofencingSetting ?: return false
            if (geofencingSetting.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun resolvePublishVisibility(): Int {
        val model = editModel
        // The config is loaded before the rules are checked. Forced-private or subscribe-only
        // returns 4; anything else returns editModel.isPrivate.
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
