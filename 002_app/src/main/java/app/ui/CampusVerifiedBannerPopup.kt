package app.ui

import Y.BannerListener
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1

@PopupKey("campus_verified_profile_banner")
class CampusVerifiedBannerPopup(
    scope: ActivityScope,
    val dialogBuilder: BannerBuilder,
    val onShown: ShowCallback2,
    val onSchoolClick: LaunchSchoolFlowAction,
    val onDismiss: DismissCallback,
    val onClose: CloseCallback
) : BasePopup2(scope) {

    companion object {
        private const val PRIORITY = 250
    }

    val titleRes: Int = 2131860590
    val messageRes: Int = 2131860589
    var shown = false
    var selectedAction: BannerAction3? = null

    override fun getPriority(): Int = PRIORITY

    // Configures the banner, shows it and notifies onShown.
    override fun showPopup(r: PopupContext): FloatingNoticeView {
        val builder = dialogBuilder
        builder.setTag(AFwS175S0000000_14_I1.`get$arr$`(154))
        builder.setTitleRes(titleRes)
        builder.setMessageRes(messageRes)
        val config = builder.config
        config.cancelable = false
        config.onShowListener = BannerListener(this, 17)
        config.onDismissListener = BannerListener(this, 18)
        builder.config.onActionClick = AwS545S0100000_11_I1(this, 71)
        dialogBuilder.config.autoShow = true
        dialogBuilder.build()
        val noticeView = dialogBuilder.view
        onShown.invoke()
        return noticeView
    }
}
