package app.ui

import Y.AObserverS203S0100000_15_I1
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import optionstate.OptionAction
import optionstate.OptionCellState
import optiontype.PublishOptionType

class ShareToStoryOption(container: DiContainer, val restrictionItem: PrivacySettingsRestrictionItem) : OptionItem(container) {

    var cachedShareAllowed: Boolean? = null

    // A negative switch value uses the Kotlin lazy, otherwise the result is cached by hand.
    var lazyMode: Int = LazyInitSwitch.mode

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)

    var shareAllowedLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE, AFwS135S0000000_15_I1.`get$arr$`(268)) else null

    val permissionOptionApiComponent: PermissionOptionApiComponent by
        DiDelegates.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    val geoFencingOptionApi: GeoFencingOptionApi? by
        DiDelegates.injectOrNull(diContainer, GeoFencingOptionApi::class.java, null)

    override val stateProvider: () -> OptionCellState = AwS518S0100000_15_I1(this, 930)

    override val defaultAction: OptionAction =
        OptionAction(checkedProvider = AwS518S0100000_15_I1(this, 929), onClick = OptionClickHandler(this, 5))

    override val optionType: OptionType = PublishOptionType.SHARE_TO_STORY

    override val layoutConfig: OptionLayoutStyle = DefaultLayoutStyle

    fun disallowShareToStory() {
        setState(AFwS177S0000000_15_I1.`get$arr$`(429))
        model.creativeModel.privacySettingModel.allowShareToStory = 2
    }

    fun updateShareToStoryState() {
        setState(AwS549S0100000_15_I1(this, 434))
    }

    override fun onReleaseResources() {
        model.creativeModel.transientPostPageModel.isNeedShareImageAsSticker =
            (requireState() as OptionCellState).isChecked
        geoFencingOptionApi?.addObserver(AObserverS203S0100000_15_I1(this, 17))
        permissionOptionApiComponent.optionState()
            .observe(this, Lifecycle.State.STARTED, AwS549S0100000_15_I1(this, 433))
    }

    fun isShareToStoryAllowed(): Boolean {
        if (lazyMode < 0) return shareAllowedLazy!!.value as Boolean
        var allowed = cachedShareAllowed
        if (allowed == null) {
            val restrictions: PrivacyUserSettingsV2? = ComplianceServiceProvider.getService().getPrivacyUserSettings()
            // A restriction level of 5 blocks sharing to story.
            allowed = restrictions?.getRestrictionLevel("share_to_story") != 5
            this.cachedShareAllowed = allowed
        }
        return allowed
    }
}
