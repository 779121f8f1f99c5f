/*
 * Registers the AI live photo components into a component registry, binding each component to the
 * API interface it is resolved by and to a factory lambda that builds it. registerEditComponents
 * covers the video edit page and registerImageEdit covers the image edit scene. In both, remote
 * settings, feature gates and device checks decide which components get registered, and each
 * registration picks a LoadMode. Most factories capture one ComponentRegistryBuilder made for that
 * method's registry name, so the components they build share that builder. The object also offers
 * helpers that show an anchor toast or a confirmation dialog for the edit flow.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.AILiveEditComponent

import online.lihon.tiktok.R

object AiLivePhotoRegistrar {
    /**
     * The tagged logger is created on first access only, through lazy.
     */
    val logger by lazy { ALogger.tag("AiLivePhotoRegistrar") }

    /**
     * Registers the AI live photo components of the edit page.
     */
    fun registerEditComponents(
        scope: ComponentRegistry,
        model: VideoPublishEditModel,
        hostContext: EditActionHost,
        isPersistentWhenEmpty: IsPersistentWhenEmpty,
        loadMode: LoadMode,
        registryHolder: RegistryHolder,
    ) {
        // The builder and the registry name use the same string, and the builder instance is
        // shared by most of the factories below.
        val builder = ComponentRegistryBuilder(scope.registry, "ai_alive")
        val registryName = "ai_alive"
        ComponentLogger.log("register component ${AILiveEditComponent::class.java.name} api ${AiLivePhotoApi::class.java.name}")
        // This component uses a fixed LAZY mode, unlike the root component below, which follows
        // the caller's loadMode.
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLivePhotoApi::class.java,
            AILiveEditComponent::class.java
        ) { context, provider ->
            AILiveEditComponent(context, builder)
        }
        ComponentLogger.log("register slotUIComponent ${AiLivePhotoRootComponent::class.java.name} api ${AiLiveInnerRootApi::class.java.name}")
        // The root component is the only registration that uses the caller's loadMode,
        // registryHolder and isPersistentWhenEmpty, and it also ties a prompt fragment class and a
        // view id to the API. Its factory is one of the few that receive hostContext.
        scope.registry.registerWithHolder(
            registryName,
            loadMode,
            registryHolder,
            AiLiveInnerRootApi::class.java,
            AiLivePhotoRootComponent::class.java,
            AiLivePhotoPromptFragment::class.java,
            R.id.mwf,
            isPersistentWhenEmpty,
            { context, provider -> AiLivePhotoRootComponent(context, builder, hostContext) }
        )
        ComponentLogger.log("register component ${AILivePhotoSheetComponent::class.java.name} api ${AiLiveTemplateApi::class.java.name}")
        // The template sheet is registered with IMMEDIATE mode rather than LAZY.
        scope.registry.register(
            registryName,
            LoadMode.IMMEDIATE,
            null,
            AiLiveTemplateApi::class.java,
            AILivePhotoSheetComponent::class.java
        ) { context, provider -> AILivePhotoSheetComponent(context, builder, hostContext) }
        // The prompt list is registered only when the setting equals exactly 1. Its default is 1,
        // so it is registered when no value is stored, and a stored 0 or 2 skips it.
        if (SettingsManager.instance.getInt(31744, 1, "studio_ai_alive_show_prompt_list", true) == 1) {
            ComponentLogger.log("register component ${AILivePromptComponent::class.java.name} api ${AiLivePromptListApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AiLivePromptListApi::class.java,
                AILivePromptComponent::class.java,
            ) { context, provider -> AILivePromptComponent(context, builder) }
        }
        ComponentLogger.log("register component ${AiLivePhotoEditPresenter::class.java.name} api ${AiLiveApiComponent::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveApiComponent::class.java,
            AiLivePhotoEditPresenter::class.java
        ) { context, provider -> AiLivePhotoEditPresenter(context, builder) }
        ComponentLogger.log("register component ${AiLiveExitGuard::class.java.name} api ${AiLiveProgressApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveProgressApi::class.java,
            AiLiveExitGuard::class.java
        ) { context, provider -> AiLiveExitGuard(context, builder) }
        ComponentLogger.log("register component ${AiLiveDraftComponent::class.java.name} api ${AiLiveDraftApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveDraftApi::class.java,
            AiLiveDraftComponent::class.java
        ) { context, provider -> AiLiveDraftComponent(context, builder) }
        // The quota guard needs both the model-specific policy and the global feature gate; the
        // image edit path below checks only the gate.
        if (AiLiveEditPolicy.isAiLiveEnabled(model) && AiLiveFeatureGate.isEnabled()) {
            ComponentLogger.log("register component ${AiLiveQuotaGuard::class.java.name} api ${AILiveQuotaLogicApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AILiveQuotaLogicApi::class.java,
                AiLiveQuotaGuard::class.java
            ) { context, provider -> AiLiveQuotaGuard(context, builder) }
        }
        // This task dispatcher factory is the only one in this method that receives the edit
        // model.
        ComponentLogger.log("register component ${AILiveDataManager::class.java.name} api ${AiLiveTaskDispatcher::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveTaskDispatcher::class.java,
            AILiveDataManager::class.java
        ) { context, provider -> AILiveDataManager(context, builder, model) }
        // The error-handling setting defaults to 0, so by default the else branch binds
        // AiLiveRetryApi to AiLiveResultTipComponent. Any value above 0 binds it to
        // AiLiveFailHandler and also registers the fallback media chooser. Either way exactly one
        // implementation of AiLiveRetryApi is registered.
        if (SettingsManager.instance.getInt(31744, 0, "studio_ai_alive_error_handle_method", true) > 0) {
            ComponentLogger.log("register component ${AiLiveFailHandler::class.java.name} api ${AiLiveRetryApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AiLiveRetryApi::class.java,
                AiLiveFailHandler::class.java
            ) { context, provider -> AiLiveFailHandler(context, builder) }
            ComponentLogger.log("register component ${AiLiveFallbackComponent::class.java.name} api ${AiLiveChooseMediaApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AiLiveChooseMediaApi::class.java,
                AiLiveFallbackComponent::class.java
            ) { context, provider -> AiLiveFallbackComponent(context, builder, hostContext) }
        } else {
            ComponentLogger.log("register component ${AiLiveResultTipComponent::class.java.name} api ${AiLiveRetryApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AiLiveRetryApi::class.java,
                AiLiveResultTipComponent::class.java
            ) { context, provider -> AiLiveResultTipComponent(context, builder) }
        }
        ComponentLogger.log("register component ${AILiveTaskHandler::class.java.name} api ${AiLiveResultApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveResultApi::class.java,
            AILiveTaskHandler::class.java
        ) { context, provider -> AILiveTaskHandler(context, builder) }
        // From here to the end of the method, registrations use scope.registryName instead of the
        // local name, and the factories receive scope instead of builder.
        if (AiLiveMixCheck.isMixAvailable(model)) {
            ComponentLogger.log("register component ${AiLiveMixPanelComponent::class.java.name} api ${AiLiveMixPanel::class.java.name}")
            scope.registry.register(
                scope.registryName,
                LoadMode.LAZY,
                null,
                AiLiveMixPanel::class.java,
                AiLiveMixPanelComponent::class.java
            ) { context, provider -> AiLiveMixPanelComponent(context, scope) }
        }
        // The view model behind AiLiveMixApi is registered only when the device check reports the
        // device as not supported.
        if (!AiLiveDeviceCheck.isSupported()) {
            ComponentLogger.log("register component ${AiLivePhotoViewModel::class.java.name} api ${AiLiveMixApi::class.java.name}")
            scope.registry.register(
                scope.registryName,
                LoadMode.LAZY,
                null,
                AiLiveMixApi::class.java,
                AiLivePhotoViewModel::class.java
            ) { context, provider ->
                AiLivePhotoViewModel(context, scope, hostContext)
            }
        }
        if (AiLiveSupportCheck.isEnabled()) {
            ComponentLogger.log("register component ${AiLiveShareComponent::class.java.name} api ${UnitLiveDataProvider::class.java.name}")
            scope.registry.register(
                scope.registryName,
                LoadMode.LAZY,
                null,
                UnitLiveDataProvider::class.java,
                AiLiveShareComponent::class.java
            ) { context, provider ->
                AiLiveShareComponent(context, scope, hostContext)
            }
        }

        // The export component is registered unconditionally, with IMMEDIATE mode.
        ComponentLogger.log("register component ${AiLiveExportComponent::class.java.name} api ${AiLiveExportApi::class.java.name}")
        scope.registry.register(
            scope.registryName,
            LoadMode.IMMEDIATE,
            null,
            AiLiveExportApi::class.java,
            AiLiveExportComponent::class.java
        ) { context, provider -> AiLiveExportComponent(context, scope) }
    }

    /**
     * Follows the same pattern for the image edit scene under the "image_ai_alive" name. Its
     * factories receive the scene where the edit page's factories receive hostContext.
     */
    fun registerImageEdit(scope: ComponentRegistry, scene: ImageEditRootScene) {
        val builder = ComponentRegistryBuilder(scope.registry, "image_ai_alive")
        val registryName = "image_ai_alive"
        ComponentLogger.log("register component ${AILivePhotoComponent::class.java.name} api ${AiLivePhotoApi2::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.IMMEDIATE,
            null,
            AiLivePhotoApi2::class.java,
            AILivePhotoComponent::class.java
        ) { context, provider ->
            AILivePhotoComponent(context, builder, scene)
        }
        ComponentLogger.log("register component ${AiLiveInputComponent::class.java.name} api ${AiLiveInputApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.IMMEDIATE,
            null,
            AiLiveInputApi::class.java,
            AiLiveInputComponent::class.java
        ) { context, provider ->
            AiLiveInputComponent(context, builder, scene)
        }
        // This uses the same exact-1 rule and default as the edit page's prompt list.
        if (SettingsManager.instance.getInt(31744, 1, "studio_ai_alive_show_prompt_list", true) == 1) {
            ComponentLogger.log("register component ${AiLivePromptListComponent::class.java.name} api ${AiLivePromptListApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AiLivePromptListApi::class.java,
                AiLivePromptListComponent::class.java,
            ) { context, provider -> AiLivePromptListComponent(context, builder) }
        }
        ComponentLogger.log("register component ${ImageAlbumAILiveComponent::class.java.name} api ${AiLiveCoverApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.IMMEDIATE,
            null,
            AiLiveCoverApi::class.java,
            ImageAlbumAILiveComponent::class.java
        ) { context, provider ->
            ImageAlbumAILiveComponent(context, builder)
        }
        // Here only the global gate is checked, with no model policy.
        if (AiLiveFeatureGate.isEnabled()) {
            ComponentLogger.log("register component ${AiLiveQuotaGuard::class.java.name} api ${AILiveQuotaLogicApi::class.java.name}")
            scope.registry.register(
                registryName,
                LoadMode.LAZY,
                null,
                AILiveQuotaLogicApi::class.java,
                AiLiveQuotaGuard::class.java
            ) { context, provider -> AiLiveQuotaGuard(context, builder) }
        }
        // Unlike the edit page, the fail handler is registered without checking the error-handling
        // setting, and no fallback component is registered.
        ComponentLogger.log("register component ${AiLiveFailHandler::class.java.name} api ${AiLiveRetryApi::class.java.name}")
        scope.registry.register(
            registryName,
            LoadMode.LAZY,
            null,
            AiLiveRetryApi::class.java,
            AiLiveFailHandler::class.java
        ) { context, provider -> AiLiveFailHandler(context, builder) }
        // This uses the same not-supported device condition as the edit page, but the factory gets
        // the scene.
        if (!AiLiveDeviceCheck.isSupported()) {
            ComponentLogger.log("register component ${AiLivePhotoViewModel::class.java.name} api ${AiLiveMixApi::class.java.name}")
            scope.registry.register(
                scope.registryName,
                LoadMode.LAZY,
                null,
                AiLiveMixApi::class.java,
                AiLivePhotoViewModel::class.java
            ) { context, provider ->
                AiLivePhotoViewModel(context, scope, scene)
            }
        }
        // Under the same support check, the image path registers a save component where the edit
        // page registers a share component.
        if (AiLiveSupportCheck.isEnabled()) {
            ComponentLogger.log("register component ${AiLiveSaveComponent::class.java.name} api ${AiLiveSaveApi::class.java.name}")
            scope.registry.register(
                scope.registryName,
                LoadMode.LAZY,
                null,
                AiLiveSaveApi::class.java,
                AiLiveSaveComponent::class.java
            ) { context, provider ->
                AiLiveSaveComponent(context, scope, scene)
            }
        }
    }

    /**
     * Returns true only when a toast was actually shown. A null activity returns false before the
     * model is read, and otherwise the toast appears only when isAnchorToPost is set.
     */
    fun isPostAnchorToastShown(model: AILivePhotoModel, activity: Activity?): Boolean {
        if (activity == null) return false

        if (model.isAnchorToPost) {
            (CreativeToastFactory.createToast(
                activity, 6018,
                CreativeToastBuilder().apply { messageRes(2131825503) }
            ) as CreativeToast).show()
            return true
        }
        return false
    }

    /**
     * Shows the same toast as isPostAnchorToastShown but also for isAnchorNotPost, so any model
     * that passes that check passes this one too.
     */
    fun isEditToastShown(model: AILivePhotoModel, activity: Activity?): Boolean {
        if (activity == null) return false
        if (model.isAnchorToPost || model.isAnchorNotPost) {
            (CreativeToastFactory.createToast(
                activity, 6018,
                CreativeToastBuilder().apply { messageRes(2131825503) }
            ) as CreativeToast).show()
            return true
        }
        return false
    }

    /**
     * A null context returns at once and onConfirm is never called. A type equal to "filter" picks
     * one title resource, and any other string, including an empty one, picks the other. The
     * dialog is marked not cancelable and given a confirm action that invokes onConfirm.
     */
    fun showFilterConfirmDialog(context: Context?, type: String, onConfirm: () -> Unit) {
        if (context == null) return
        val msgRes = if (type == "filter") 2131825508 else 2131825507
        val builder = DialogBuilder(context)
        builder.setTitle(msgRes)
        builder.cancelable = false
        DialogActions.addConfirmAction(builder) { onConfirm.invoke() }
        ConfirmDialog(builder).show()
    }
}
