/*
 * Reacts to a send result. An error is passed to the tracker's reportError. On success, a
 * three-second toast with the given text is shown, with a "got it" view; tapping that view closes
 * the toast and calls onDismiss.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R

internal class ShowToastCallback(
    private val context: MessageRequestTracker,
    private val text: CharSequence,
    reason: String,
    private val onDismiss: () -> Unit,
) : ResponseCallback<Any> {
    override fun onError(error: SendError) {
        val builder = StringBuilderUtils.acquire()
        builder.append("failed: ")
        builder.append(error)
        StringBuilderUtils.releaseToString(builder)
        context.reportError(error)
    }

    override fun onSuccess(result: Any?) {
        // Kept in a variable so the click listener, built before the toast exists, can reach it;
        // it is set just before show and cleared again on dismiss.
        var toast: ToastBuilder2? = null
        val dismissView =
            TuxTextView(context.hostContext).apply {
                setTextColor(
                    AttrResolver.resolveColorAttr(
                        R.attr.a2g,
                        ThemedContext(this@ShowToastCallback.context.hostContext, R.style.y1),
                    )
                        ?: 0,
                )
                setText(R.string.msg_got_it)
                setTuxFont(42)
                ViewUtils.bindListener(this) {
                    // After the toast has dismissed itself the reference is null, so a later tap
                    // only calls onDismiss.
                    toast?.dismiss()
                    onDismiss()
                }
            }

        val toastBuilder = ToastBuilder2(context.hostContext)
        toastBuilder.setStyle(R.style.y1)
        toastBuilder.params.gravity = 0
        toastBuilder.setMessage(text)
        toastBuilder.params.priority = 3
        toastBuilder.params.displayViewProvider = { dismissView }
        toastBuilder.setDuration(3000L)
        // The vertical offset is 48dp converted to pixels plus the navigation bar height for the
        // host context.
        toastBuilder.setYOffset(
            DimenUtils.px(DpConverter.dp(48)) +
                ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                    context.hostContext,
                ),
        )
        toastBuilder.setOnDismiss {
            toast = null
        }
        toast = toastBuilder

        toastBuilder.show()
    }
}
