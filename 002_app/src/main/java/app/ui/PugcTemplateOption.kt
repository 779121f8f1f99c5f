package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.keva.Keva
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.component.CreateTemplateUtils
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionController
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.Ref
import optionstate.ExtensionOptionAction
import optiontype.PublishOptionType

class PugcTemplateOption(container: DiContainer, val sceneHost: SceneHost) : OptionItem(container), SubmitEffectComponentApi {

    var cachedTemplateSlots: List<PUgcSlotData>? = null

    // Keeps an enabled template in mind while the option is off, so turning it on again restores it.
    var cachedState = false

    // A negative switch value uses the Kotlin lazy, otherwise the result is cached by hand.
    var lazyMode: Int = LazyInitSwitch.mode

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)
    val extensionAdapterApiComponent: PublishExtensionAdapterApiComponent by
        DiDelegates.inject(diContainer, PublishExtensionAdapterApiComponent::class.java, null)

    var templateSlotsLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AwS518S0100000_15_I1(this, 952)) else null

    override val stateProvider: () -> PugcTemplateOptionState = AwS518S0100000_15_I1(this, 951)

    override val defaultAction: ExtensionOptionAction = ExtensionOptionAction(AwS549S0100000_15_I1(this, 458), null)

    override val optionType: OptionType = PublishOptionType.PUGC_TEMPLATE

    override val layoutConfig: OptionLayoutStyle = OptionLayoutStyle.Expanded

    override fun createAdapter(): OptionController<*, PugcTemplateOptionState, ExtensionOptionAction> = PugcExtensionAdapter()

    private val pugcSlots: List<PUgcSlotData>?
        get() {
            if (lazyMode < 0) {
                @Suppress("UNCHECKED_CAST")
                return templateSlotsLazy!!.value as List<PUgcSlotData>?
            }
            var slots = cachedTemplateSlots
            if (slots == null) {
                slots = PugcTemplateHelper.getSlotDataList(model)
                cachedTemplateSlots = slots
            }
            return slots
        }

    fun showPostTemplateDialog() {
        val clickParams = EventParams()
        clickParams.append("creation_id", model.creationId)
        clickParams.append("enter_from", "video_post_page")
        clickParams.append("shoot_way", model.mShootWay)
        clickParams.append("content_source", EditModelUtils.getContentSource(model))
        EventReporter.onEvent("click_post_template_entrance", clickParams.map)
        val isPublic = model.isPrivate == 0
        if (!(UgcTemplateChecker.shouldApply(model, CreateTemplateUtils.isFromCreateTemplate(model)) && isPublic)) {
            val activity = fragmentActivity
            val editModel: VideoPublishEditModel? = model
            if (editModel != null) {
                val illustration = DialogIllustration(activity)
                illustration.setImage(2131821959, null)
                val builder = DialogBuilder(activity)
                builder.setTitle(activity.getString(2131822938))
                builder.setMessage(activity.getString(2131822937, ""))
                builder.illustration = illustration
                DialogButtons.addPrimaryButton(builder, activity.getString(2131821960), AwS556S0100000_22_I1(activity, 263))
                DialogPresenter(builder).show()
                val failParams = EventParams()
                failParams.append("creation_id", editModel.creationId)
                failParams.append("enter_from", "video_post_page")
                failParams.append("shoot_way", editModel.mShootWay)
                failParams.append("content_type", EditModelUtils.getContentType(editModel))
                failParams.append("content_source", EditModelUtils.getContentSource(editModel))
                EventReporter.onEvent("create_ugc_template_fail_popup_show", failParams.map)
            }
            return
        }
        val templateScene = PugcTemplatePostScene()
        val editModel = model
        val canPostTemplate = model.creativeModel.pugcTemplateData.canPostTemplate
        val slots = pugcSlots
        templateScene.editModel = editModel
        templateScene.isEditMode = false
        templateScene.canPostTemplate = canPostTemplate
        templateScene.slotDataList = slots
        templateScene.initialSlotData = null
        templateScene.toggleCallback = PugcTemplateToggleCallback(this)
        val navigationScene: NavigationScene? = NavigationSceneFinder.find(sceneHost)
        if (navigationScene != null) {
            val pushConfig = ScenePushConfigBuilder()
            pushConfig.animation = SlideInAnimation()
            navigationScene.push(templateScene, pushConfig.build())
        }
    }

    override fun onReleaseResources() {
        if (model.isPrivate != 0) {
            model.creativeModel.pugcTemplateData.canPostTemplate = false
        }
        if (!UgcTemplateChecker.shouldApply(model, CreateTemplateUtils.isFromCreateTemplate(model))) {
            model.creativeModel.pugcTemplateData.canPostTemplate = false
        }
        setState(AwS549S0100000_15_I1(this, 459))
        // The cell is highlighted until it has been shown once.
        if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("has_show_pugc_cell_highlight", false)) {
            setState(AFwS177S0000000_15_I1.`get$arr$`(447))
            if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("has_show_pugc_cell_highlight", false)) {
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("has_show_pugc_cell_highlight", true)
            }
        }
    }

    override fun onPugcTemplateToggled(isPost: Boolean) {
        val hasTemplateState = model.creativeModel.pugcTemplateData.canPostTemplate
        val text = Ref.ObjectRef<String?>()
        text.element = (requireState() as PugcTemplateOptionState).text
        if (isPost) {
            if (cachedState) {
                model.creativeModel.pugcTemplateData.canPostTemplate = true
                text.element = "On"
                cachedState = false
            }
        } else {
            if (hasTemplateState) {
                cachedState = true
            }
            model.creativeModel.pugcTemplateData.canPostTemplate = false
            text.element = "Off"
        }
        setState(AwS380S0200000_15_I1(this, text, 95))
        extensionAdapterApiComponent.notifyAdapterChanged()
    }
}
