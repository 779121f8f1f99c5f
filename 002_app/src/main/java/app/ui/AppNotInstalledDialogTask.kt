package app.ui

import kotlin.jvm.internal.AFwS177S0000000_15_I1

internal fun showAppNotInstalledDialog(
    activity: HostActivity,
    payName: String,
    onFinish: () -> Unit,
) {
    TraceLogger.start(/* tag = */ "PaymentResultProcess@6ad4.showAppNotInstalledDialog\$1")
    if (!activity.isFinishing && !activity.isDestroyed) {
        PopupDialog(
            DialogBuilder3(activity).apply {
                setTitle(activity.getString(2131833339).replace("{{payment_method}}", payName))
                setMessage(activity.getString(2131833324).replace("{{payment_method}}", payName))
                cancelable = true
                DialogHelper3.applyStyle(this, AFwS177S0000000_15_I1.`get$arr$`(47))
                canceledOnTouchOutside = true
                setOnDismissListener { onFinish.invoke() }
            },
        ).show()
    }
    TraceLogger.end(/* tag = */ "PaymentResultProcess@6ad4.showAppNotInstalledDialog\$1")
}
