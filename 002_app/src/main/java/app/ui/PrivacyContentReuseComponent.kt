/*
 * Drives the content reuse privacy switch. initPresenter installs a ContentReuseEditModelProvider
 * and a PrivacyContentReuseListener on layoutTabs. onReleaseResources applies visibility to
 * editModel, subscribes to the geofencing and visibility sources so that each change calls
 * updatePrivacyItems, and runs a compliance privacy check tagged "publish". areOptionsEnabled uses
 * the same visibility-or-geofencing rule as the other remix components.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyUtils
import app.ui.SubmitEffectSubmitType

class PrivacyContentReuseComponent(
    diContainer: DiContainer,
    val scene: Scene,
    optionApi: PrivacySwitchOptions,
    newUI: Boolean
) : PrivacySwitchComponent(diContainer, optionApi, newUI) {

    private val optionType: PrivacyOptionType = SubmitEffectSubmitType.CONTENT_REUSE

    /**
     * Lazily resolved from diContainer; null when the container does not provide it.
     */
    private val permissionOptionApi: PlayerController7? by
    ContextProviders.lazyDiProvide(this.diContainer, PlayerController7::class.java, null)

    val geoFencingOptionApi: PublishPageInfo? by
    ContextProviders.lazyDiProvide(this.diContainer, PublishPageInfo::class.java, null)

    private val publishVisibilityRadioApi: PublishVisibilityRadioOptionApi? by
    ContextProviders.lazyDiProvide(this.diContainer, PublishVisibilityRadioOptionApi::class.java, null)

    override fun initPresenter() {
        layoutTabs.editModelProvider = createOptionApi()
        layoutTabs.listener = PrivacyContentReuseListener(this)
    }

    override fun createRenderer(): PrivacyOptionType {
        return optionType
    }

    override fun createOptionApi(): PublishEditModelProvider {
        return ContentReuseEditModelProvider(this)
    }

    /**
     * PrivacyUtils.applyVisibility runs on editModel before the base release; the observers
     * registered afterwards refresh the items on later changes.
     */
    override fun onReleaseResources() {
        PrivacyUtils.applyVisibility(editModel)
        super.onReleaseResources()

        geoFencingOptionApi?.observe { updatePrivacyItems() }
        permissionOptionApi?.liveState?.observe(this, Lifecycle.State.STARTED) {
            updatePrivacyItems()
        }
        // The radio API is bound only when no PlayerController7 exists, which avoids two
        // visibility sources both refreshing.
        if (permissionOptionApi == null) {
            publishVisibilityRadioApi?.bind(hostActivity()) { updatePrivacyItems() }
        }
        // Passes the host activity, its checkActive result for this scene, and the "publish" tag
        // to the compliance privacy service.
        ComplianceServiceProvider.privacyService().checkPrivacy(
            hostActivity(), hostActivity().checkActive(scene), "publish"
        )
    }

    fun areOptionsEnabled(): Boolean {
        // Returns true if the visibility resolved by the injected API, or locally when that is
        // null, equals 4, or if geofencing regions exist.
        return (permissionOptionApi?.resolveVisibility() ?: resolvePublishVisibility()) == 4 ||
            isGeoFencingConfigured()
    }

    fun setContentReuseAllowed() {
        postToModel { updatePrivacyItems() }
        // The refresh is requested before contentReusePermission is set to 2.
        editModel.creativeModel.privacySettingModel.contentReusePermission = 2
    }

    fun onStoryRemixClicked() {
        // Only refreshes the items; no setting is changed here.
        postToModel { updatePrivacyItems() }
    }

    private fun isGeoFencingConfigured(): Boolean {
        val geoFencingApi = geoFencingOptionApi
        if (geoFencingApi != null) {
            if (geoFencingApi.selectedRegions().isEmpty()) {
                return false
            }
        } else {
            // With no injected geofencing API, a missing or empty editModel setting returns false.
            val geofencingSetting = editModel.geofencingSetting ?: return false
            if (geofencingSetting.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun resolvePublishVisibility(): Int {
        val model = editModel
        // Loading comes first so that isForcedPrivate reads the loaded config; forced-private or
        // subscribe-only models give 4, and all others give isPrivate.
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
