package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.PublishVisibilityUtils
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import optionstate.OptionAction
import optionstate.OptionCellState
import optiontype.PublishOptionType

class PostPrivacyOption(container: DiContainer, val scene: Scene) : OptionItem(container), PostPrivacyApi {

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)
    private val publishVisibilityRadioApi: PublishVisibilityRadioOptionApi? by
        DiDelegates.injectOrNull(diContainer, PublishVisibilityRadioOptionApi::class.java, null)

    override val stateProvider: () -> OptionCellState = AwS518S0100000_15_I1(this, 945)

    override val defaultAction: OptionAction = OptionAction(onClick = OptionClickHandler(this, 12))

    override val optionType: OptionType = PublishOptionType.EDIT_PAGE_CONTENT_CHECK

    override val layoutConfig: OptionLayoutStyle = ContentCheckLayoutStyle

    fun refreshVisibilityState() {
        setState(AwS549S0100000_15_I1(this, 450))
    }

    override fun onReleaseResources() {
        if (!isVisibilityEditable()) {
            setState(AFwS177S0000000_15_I1.`get$arr$`(441))
            return
        }
        publishVisibilityRadioApi?.addVisibilityListener(fragmentActivity, AwS549S0100000_15_I1(this, 449))
        refreshVisibilityState()
    }

    override fun isVisibilityEditable(): Boolean {
        return PublishVisibilityUtils.canEditVisibility(model) && !EditModelUtils.isVisibilityLocked(model)
    }
}
