/*
 * Asks the compliance service for the privacy options of a publish scene, flattens them to
 * permission items with distinct keys, and registers a component for each key it knows into
 * host.registry under host.scope. Registration is skipped entirely when ComponentFeatureGate is
 * off. Each key also has its own condition, so an option from the service yields a component only
 * when both hold. Every registration uses LoadMode.IMMEDIATE and is logged first. Each one gets a
 * fresh ComponentBinder, captured in its factory together with host, the permission item and
 * isEditSticker.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyConfig
import settings.GsonHolder2
import java.util.Collections
import kotlin.jvm.internal.AwS32S0310000_36_I1
import kotlin.jvm.internal.AwS75S0210000_36_I1

/**
 * Registers the permission components offered by the compliance service into a host registry.
 */
object PublishPermissionRegistrar {
    /**
     * Registers one component per distinct permission key that this flow handles.
     *
     * @param host Registry the components are registered into.
     * @param bizScene Scene of the publish flow.
     * @param isEditSticker True for the post-process scene, false for the edit scene.
     * @param isPresetEdit True to skip the AI remix and content reuse permissions.
     */
    fun registerComponents(
        host: ComponentRegistry3,
        bizScene: SceneHost,
        isEditSticker: Boolean = false,
        isPresetEdit: Boolean = false,
    ) {
        if (!ComponentFeatureGate.isEnabled()) {
            return
        }

        // isEditSticker picks the scene string used to query the compliance service: true gives
        // "post_process" and false gives "edit_process".
        val scene = if (isEditSticker) "post_process" else "edit_process"
        val options = ComplianceServiceProvider.complianceService()
            .getPrivacyOptions(bizScene.requireSceneContext(), bizScene, bizScene, scene)

        // Unwrap OptionGroups and retain only PermissionItem entries.
        val permissionItems = mutableListOf<Any>()
        for (option in options) {
            // Only one level of OptionGroup is unwrapped; anything else is passed through as a
            // single-element list.
            val flattened = if (option is OptionGroup) option.items else Collections.singletonList(option)
            ListUtils2.addAll(permissionItems, flattened)
        }

        // The first item for each key wins and order is kept: [comment A, comment B,
        // allow_ai_remix] becomes [comment A, allow_ai_remix], because HashSet.add returns false
        // for a key already seen.
        val uniquePermissions = mutableListOf<Any>().apply {
            val seenKeys = HashSet<String>()
            for (item in mutableListOf<Any>().also { list ->
                for (item in permissionItems) {
                    if (item is PermissionItem) list.add(item)
                }
            }) {
                if (seenKeys.add((item as PermissionItem).key)) {
                    add(item)
                }
            }
        }

        // The cast holds because the inner list only ever received PermissionItem instances.
        for (permission in uniquePermissions as MutableList<PermissionItem>) {
            // The when has no else branch, so permission keys not listed here register nothing.
            when (permission.key) {
                "comment" -> if (!GsonHolder2.commentSwitch.isEnabled) {
                    // The comment component is registered only while commentSwitch is off.
                    val loadMode = LoadMode.IMMEDIATE
                    Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(CommentPermissionComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                    val binder = ComponentBinder()
                    host.registry.register(host.scope, loadMode, null, ApiComponent::class.java, CommentPermissionComponent::class.java,
                        AwS75S0210000_36_I1(binder, host, permission, isEditSticker, 1))
                }
                "publish_permission" -> if (permission is PublishPermissionItem) {
                    // This key also requires the item to be a PublishPermissionItem, and it
                    // registers under PublishPermissionApi instead of ApiComponent.
                    val loadMode = LoadMode.IMMEDIATE
                    Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PublishPermissionComponent::class.java.name).append(" api ").append(PublishPermissionApi::class.java.name)))
                    val binder = ComponentBinder()
                    host.registry.register(host.scope, loadMode, null, PublishPermissionApi::class.java, PublishPermissionComponent::class.java,
                        AwS75S0210000_36_I1(binder, host, permission, isEditSticker, 2))
                }
                "allow_ai_remix" -> if (!isPresetEdit && PrivacyConfig.isAiRemixAllowed()) {
                    // This key and the next two are skipped for preset edits and when their
                    // PrivacyConfig check fails; their factories also capture bizScene.
                    val loadMode = LoadMode.IMMEDIATE
                    Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PrivacyAiRemixComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                    val binder = ComponentBinder()
                    host.registry.register(host.scope, loadMode, null, ApiComponent::class.java, PrivacyAiRemixComponent::class.java,
                        AwS32S0310000_36_I1(binder, host, bizScene, permission, isEditSticker, 1))
                }
                "content_reuse_permission" -> if (!isPresetEdit && PrivacyConfig.isContentReuseAllowed()) {
                    val loadMode = LoadMode.IMMEDIATE
                    Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PrivacyContentReuseComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                    val binder = ComponentBinder()
                    // This has the same shape as the AI remix registration; only the component
                    // class, the config check and the trailing integer argument differ.
                    host.registry.register(host.scope, loadMode, null, ApiComponent::class.java, PrivacyContentReuseComponent::class.java,
                        AwS32S0310000_36_I1(binder, host, bizScene, permission, isEditSticker, 0))
                }
                "story_allow_ai_remix" -> if (!isPresetEdit && PrivacyConfig.isStoryRemixAllowed()) {
                    val loadMode = LoadMode.IMMEDIATE
                    Logger2.log(StringBuilderUtils.build(StringBuilderUtils.obtain().append("register component ").append(PrivacyStoryRemixComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                    val binder = ComponentBinder()
                    host.registry.register(host.scope, loadMode, null, ApiComponent::class.java, PrivacyStoryRemixComponent::class.java,
                        AwS32S0310000_36_I1(binder, host, bizScene, permission, isEditSticker, 2))
                }
            }
        }
    }
}
