/*
 * Builds the reedit preview screen and connects its prompt input component to a preview view
 * model. onCreateView inflates the layout and checks that three required children exist. It then
 * attaches an insets listener and a back-button click listener that share the scene and an overlay
 * binding. onViewCreated binds the lifecycle and registers components, then looks up
 * PromptInputApi. It feeds that API the view model's prompt, options, effect info and properties,
 * plus a button title picked from the current feature type.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectReeditPromptFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.ElementId

class AIEffectReeditPreviewScene(
    val previewViewModel: AIEffectPreviewViewModel,
    reeditPromptFragment: AIEffectReeditPromptFragment,
) : SceneHost() {

    /**
     * Held only through its ReeditPromptCallback type, so the scene reaches the fragment just
     * through that interface.
     */
    val reeditPromptFragment: ReeditPromptCallback = reeditPromptFragment

    var isReady: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val rootView = ViewUtils.inflate(inflater, R.layout.ccsdk_ai_effect_reedit_preview_layout, container, false)
        val backButton = BindingViews.findChild(R.id.ccsdk_ai_effect_reedit_preview_title1_back_button, rootView)
        val promptFragmentContainer =
            BindingViews.findChild(R.id.ccsdk_ai_effect_reedit_preview_effect_title_fragment_container, rootView) as FrameLayout?
        val resultPlayerContainer = BindingViews.findChild(R.id.ccsdk_ai_effect_reedit_preview_result_player_container, rootView)
        // All three lookups are required, and the first missing one in the order back button,
        // prompt container, player container names the exception; for example, a missing back
        // button wins even when the player container is also absent.
        if (backButton == null || promptFragmentContainer == null || resultPlayerContainer == null) {
            val missingId =
                when {
                    backButton == null -> R.id.ccsdk_ai_effect_reedit_preview_title1_back_button
                    promptFragmentContainer == null -> R.id.ccsdk_ai_effect_reedit_preview_effect_title_fragment_container
                    else -> R.id.ccsdk_ai_effect_reedit_preview_result_player_container
                }
            // getResourceName turns the numeric ID into its full resource name, so the error
            // message is readable.
            val missingName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }
        // The root is cast to ConstraintLayout here, so the layout's top element must be one; the
        // player container is only checked and is not bound.
        val overlayBinding = OverlayBinding2(
            rootView as ConstraintLayout,
            backButton,
            promptFragmentContainer,
        )
        ViewInsetsHelper.applyInsets(
            rootView,
            ReeditInsetsListener(this, rootView),
        )
        ViewUtils.bindClickListener(ReeditClickListener(this, overlayBinding), backButton)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityResolver.bindLifecycle(this, null, false, NoOpConsumer(), 3)
        ActivityHelper.registerComponents(this, null, RegisterComponentsAction(this))
        // If no component container or no PromptInputApi is found, the prompt input is left
        // unconfigured and no error is raised.
        ActivityHelper.componentContainer(this)?.let { diContainer ->
            diContainer.getComponent(PromptInputApi::class.java, null)?.let { promptInputApi ->

                val buttonTitle = mActivity?.let { context ->
                    EffectUtils4.currentFeature()?.let { sceneInfo ->
                        when (FeatureUtils.featureType(sceneInfo)) {
                            38 -> context.getString(R.string.ccsdk_ai_effect_feature_comvideointrov_btn_title)
                            39 -> {
                                // For type 39 the editor is asked for the element's I2V type; only
                                // "fl2v" selects the flolivep2v title, and a null editor,
                                // interface or result falls back to the comvideointrov title.
                                val elementType = CKEffectEditorContext.effectEditor?.aigcInterface?.getI2VType(
                                    ElementId(sceneInfo.elementId.toString()),
                                )
                                when (elementType) {
                                    "fl2v" -> context.getString(R.string.ccsdk_ai_effect_feature_flolivep2v_btn_title)
                                    else -> context.getString(R.string.ccsdk_ai_effect_feature_comvideointrov_btn_title)
                                }
                            }
                            else -> ""
                        }
                    }
                } ?: ""
                promptInputApi.setButtonTitle(buttonTitle)
                promptInputApi.bindPrompt(
                    previewViewModel.prompt,
                    previewViewModel.promptExtra,
                )
                promptInputApi.setInputOptions(previewViewModel.inputOptions)
                promptInputApi.setEffectInfo(previewViewModel.effectInfo)
                promptInputApi.setOnCloseListener(NoOpUnitConsumer2())
                promptInputApi.setOnTitleChanged(TitleUpdater(this))
                promptInputApi.setOnSubtitleChanged(SubtitleUpdater(this))
                // A null property list is passed straight to toPropertyItems, which decides what
                // it becomes.
                promptInputApi.setPropertyItems(
                    EffectUtils4.toPropertyItems(
                        previewViewModel.aigcProperties?.propertyList,
                    ),
                )
                promptInputApi.setOnRefresh(RefreshTrigger2(this))
            }
        }
    }
}
