package app.ui

import Y.AObserverS203S0100000_15_I1
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import optionstate.OptionAction
import optionstate.OptionCellState
import optiontype.PublishOptionType

class AllowAiRemixOption(container: DiContainer, val scene: Scene) : OptionItem(container) {

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)
    val permissionOptionApiComponent: PermissionOptionApiComponent by
        DiDelegates.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    val geoFencingOptionApi: GeoFencingOptionApi? by
        DiDelegates.injectOrNull(diContainer, GeoFencingOptionApi::class.java, null)

    override val stateProvider: () -> OptionCellState = AwS539S0100000_36_I1(this, 425)

    override val defaultAction: OptionAction =
        OptionAction(checkedProvider = AwS518S0100000_15_I1(this, 932), onClick = OptionClickHandler(this, 6))

    override val optionType: OptionType = PublishOptionType.ALLOW_AI_REMIX

    override val layoutConfig: OptionLayoutStyle
        get() {
            if (EditModelUtils.supportsAiRemix(model) && AiRemixLayoutExperiment.isEnabled()) {
                return OptionLayoutStyle.Expanded
            }
            return DefaultLayoutStyle
        }

    fun disallowAiRemix() {
        setState(AFwS177S0000000_15_I1.`get$arr$`(430))
        model.creativeModel.privacySettingModel.allowAIRemix = 2
    }

    fun updateAllowAiRemixState() {
        setState(AwS549S0100000_15_I1(this, 436))
    }

    override fun onReleaseResources() {
        model.creativeModel.transientPostPageModel
        requireState()
        geoFencingOptionApi?.addObserver(AObserverS203S0100000_15_I1(this, 18))
        permissionOptionApiComponent.optionState()
            .observe(this, Lifecycle.State.STARTED, AwS549S0100000_15_I1(this, 435))
    }
}
