/*
 * Bundles a target object, an optional string and a task selector into a Runnable so a caller can
 * post follow-up work to another thread or run it later. When run, the chosen branch casts the
 * target to the one type it expects and uses the string as an auth code, text to show, a dismiss
 * reason, an item id to compare, an image address or a message. Each branch is bracketed by
 * TraceLogger begin/end sections named after its calling method. Most branches also catch every
 * throwable and rethrow only those ExceptionFilter does not count as ignorable. The target's type
 * must match taskId when the object is built, because run() casts without checking, and an unknown
 * taskId does nothing.
 */
package Y

import X.EcSearchSugViewHolder
import X.ExceptionFilter
import X.GooglePhoneHintHelper
import X.ImageLoader
import X.InputFieldUtils
import X.MessageRequestBatchActionHandler
import X.StringBuilderUtils
import X.TextLinkHelper
import X.ThreadUtils
import X.ToastBuilder
import X.TraceLogger
import X.ViewUtils
import android.net.Uri
import android.text.TextUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailSignUpFragment
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment
import com.ss.android.ugc.aweme.compliance.agegate.view.DatePickerBottomSheetFragment
import com.ss.android.ugc.aweme.compliance.business.policynotice.ui.UniversalPopupPanelUI
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.default_.UniversalPopupBlocksUI
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.default_.UniversalPopupComplianceDialogUI
import com.ss.android.ugc.profile.business.ur.edit.InstagramPresenter
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import org.json.JSONObject

// Runs one of several deferred tasks on a target object, selected by taskId.
class ARunnableS21S1100000_30_I1(target: Any?, argument: String?, taskId: Int) : Runnable {
    /**
     * The object the selected branch acts on; the branch casts it directly, so a target of the
     * wrong type fails the cast when run() executes.
     */
    @JvmField
    var target: Any?
    @JvmField
    var argument: String?
    @JvmField
    val taskId: Int

    /**
     * Fixes the string to "close_button". Only branch 9 casts to this UI type, and it passes that
     * string on as the dismiss reason.
     */
    constructor(ui: UniversalPopupBlocksUI, taskId: Int) : this(ui, "close_button", taskId)

    /**
     * The same as the constructor above, for the compliance dialog; branch 10 is the one that
     * reads it.
     */
    constructor(ui: UniversalPopupComplianceDialogUI, taskId: Int) : this(ui, "close_button", taskId)

    /**
     * Both secondary constructors delegate to the primary one, so every instance gets its fields
     * set here.
     */
    init {
        this.taskId = taskId
        this.target = target
        this.argument = argument
    }

    /**
     * Selects the work by taskId alone; argument has a different meaning in each branch.
     */
    override fun run() {
        when (this.taskId) {
            0 -> {
                val presenter = this.target as InstagramPresenter
                TraceLogger.beginSection("InstagramPresenter@53ed.onAuthResult\$1L")
                // Set before the request, so the flag holds even if the post throws or returns
                // nothing.
                presenter.authResultReceived = true
                // Becomes true only when the server answers with status "0"; every other outcome
                // leaves it false and sends control to the error report below.
                var succeeded = false
                var errorMessage: String? = null
                try {
                    val map = HashMap<String, String>()
                    map["code"] = Uri.encode(this.argument)
                    map["new_flow"] = "true"
                    // The value from get() is cast to a nullable String; a non-string result
                    // throws and ends up in errorMessage through the catch below.
                    val response = presenter.instagramApi.doPost(
                        InstagramPresenter.SEND_TOKEN_URL,
                        map
                    ).get() as String?
                    if (!TextUtils.isEmpty(response)) {
                        // Malformed response text makes the JSONObject constructor throw, and that
                        // message is reported like any other failure.
                        val jResult = JSONObject(response)
                        val statusCode = JSONObjectProtectorUtils.getString(jResult, "status_code")
                        // Only the exact status "0" is accepted; a reply with status "1", for
                        // example, produces the message "Failure response, status: 1".
                        if (TextUtils.equals(statusCode, "0")) {
                            presenter.bindCallback.onAuthSuccess(presenter.authData)
                            succeeded = true
                        } else {
                            errorMessage = StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("Failure response, status: ").append(statusCode)
                            )
                        }
                    } else {
                        errorMessage = "Empty response"
                    }
                } catch (e: Exception) {
                    // e.message can be null, so the report below may carry no message.
                    errorMessage = e.message
                }

                // An empty reply, a non-zero status and a thrown exception all reach this block
                // and are reported under the same tag.
                if (!succeeded) {
                    presenter.reportError(errorMessage, "send_token_to_sever")
                    // The main-thread follow-up is posted only while the presenter still has a
                    // view.
                    if (presenter.view != null) {
                        ThreadUtils.runOnMainThread(
                            ARunnableS126S0100000_30_I1(
                                presenter,
                                7
                            )
                        )
                    }
                }

                TraceLogger.endSection("InstagramPresenter@53ed.onAuthResult\$1L")
            }
            1 -> {
                TraceLogger.beginSection("EmailLoginFragment@e10f.onConfigurationChanged\$1")
                try {
                    // The fragment may have been detached between posting and running; in that
                    // case the text is not restored.
                    if ((this.target as EmailLoginFragment).isAdded()) {
                        if ((this.target as EmailLoginFragment).inputField != null) {
                            InputFieldUtils.setText(
                                (this.target as EmailLoginFragment).inputField!!, this.argument
                            )
                        }
                    }
                } catch (t: Throwable) {
                    // Throwables that the filter marks as ignorable are swallowed here, so the
                    // end-section call below still runs. Any other throwable propagates out of
                    // run(), and the branches below that wrap their work in a try block handle
                    // errors the same way.
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("EmailLoginFragment@e10f.onConfigurationChanged\$1")
            }
            10 -> {
                TraceLogger.beginSection("UniversalPopupComplianceDialogUI@fc36.dismissDialog\$1")
                try {
                    // A null eventHandler makes the dismissal a no-op. When this object comes from
                    // the compliance-dialog constructor, the reason passed is "close_button".
                    val handler = (this.target as UniversalPopupComplianceDialogUI).eventHandler
                    handler?.onDismiss(this.argument, null)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("UniversalPopupComplianceDialogUI@fc36.dismissDialog\$1")
            }
            11 -> {
                TraceLogger.beginSection("VerifyEmailCodeFragment@e86e.showSafeOption\$1")
                try {
                    // Nothing is shown unless the fragment is visible. A null view from
                    // findSafeOptionView() is also skipped.
                    if ((this.target as VerifyEmailCodeFragment).isVisible()) {
                        val view = (this.target as VerifyEmailCodeFragment).findSafeOptionView()
                        if (view != null) {
                            ViewUtils.setVisibility(view, 0)
                            // The click listener gets the same fragment and argument, with its own
                            // selector 5.
                            TextLinkHelper.setClickableText(view, ACListenerS73S1100000_30_I1((this.target as VerifyEmailCodeFragment), this.argument, 5), 2131851839)
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("VerifyEmailCodeFragment@e86e.showSafeOption\$1")
            }
            12 -> {
                TraceLogger.beginSection("MessageRequestBatchActionHandler@3f1f.fakeLoadingFinish\$1")
                // There is no state check here: whenever this runs, the listener receives argument
                // as its loading-finished value.
                try {
                    (this.target as MessageRequestBatchActionHandler).listener.onLoadingFinished(this.argument)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("MessageRequestBatchActionHandler@3f1f.fakeLoadingFinish\$1")
            }
            13 -> {
                // This branch has no try/catch, so any exception from loading or binding
                // propagates out of run().
                val holder = this.target as EcSearchSugViewHolder
                val str = this.argument
                TraceLogger.beginSection("EcSearchSugViewHolder@c1f4.bindImage\$1L")
                val simpleFrescoHandler = ImageLoader.load(str)
                // The view binding and the tag are set before the request is submitted, so the
                // submitted request already carries both.
                simpleFrescoHandler.into(holder.imageView)
                simpleFrescoHandler.setBizTag("EcSearchSugViewHolder")
                ViewUtils.submitImageRequest(simpleFrescoHandler)
                TraceLogger.endSection("EcSearchSugViewHolder@c1f4.bindImage\$1L")
            }
            2 -> {
                TraceLogger.beginSection("EmailSignUpFragment@d30.onConfigurationChanged\$1")
                try {
                    // The same restore logic as branch 1, applied to the sign-up fragment.
                    if ((this.target as EmailSignUpFragment).isAdded()) {
                        if ((this.target as EmailSignUpFragment).inputField != null) {
                            InputFieldUtils.setText(
                                (this.target as EmailSignUpFragment).inputField!!, this.argument
                            )
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("EmailSignUpFragment@d30.onConfigurationChanged\$1")
            }
            3 -> {
                TraceLogger.beginSection("UniversalPopupPanelUI@5700.postSetup\$1\$1")
                try {
                    val handler =
                        (this.target as UniversalPopupPanelUI).eventHandler
                    // The dismiss reason here is whatever string the caller passed, because this
                    // UI type has no fixed-reason constructor.
                    handler?.onDismiss(this.argument, null)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("UniversalPopupPanelUI@5700.postSetup\$1\$1")
            }
            4 -> {
                TraceLogger.beginSection("ExploreFeedCell@544c.coverDisplayListener\$2\$2\$delayRunnable\$1")
                try {
                    // Highlights only if the cell still shows the item this delayed task was
                    // created for. For example, with argument "123" and the cell rebound to an
                    // item whose aid is "456", nothing happens. A null item or aweme gives null,
                    // which matches only a null argument.
                    if ((this.target as ExploreFeedCell).getItem()?.aweme?.getAid() == this.argument) {
                        (this.target as ExploreFeedCell).showHighlight()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("ExploreFeedCell@544c.coverDisplayListener\$2\$2\$delayRunnable\$1")
            }
            5 -> {
                TraceLogger.beginSection("ProfileEditFragment@18c.bindInstagramError\$1")
                try {
                    // Hides the loading state before showing the message, and does both only while
                    // the view is valid.
                    if ((this.target as ProfileEditFragment).isViewValid()) {
                        (this.target as ProfileEditFragment).showLoading(false)
                        val toast = ToastBuilder(this.target as ProfileEditFragment)
                        toast.setMessage(this.argument)
                        toast.show()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("ProfileEditFragment@18c.bindInstagramError\$1")
            }
            6 -> {
                TraceLogger.beginSection("DatePickerBottomSheetFragment@a610.setNextButtonText\$1")
                // The button text is set without any fragment state check, unlike the other
                // fragment branches.
                try {
                    (this.target as DatePickerBottomSheetFragment).getNextButton().setText(this.argument)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("DatePickerBottomSheetFragment@a610.setNextButtonText\$1")
            }
            7 -> {
                // There is no try/catch here either, so errors propagate out of run().
                val helper = this.target as GooglePhoneHintHelper
                val phoneNumber = this.argument
                TraceLogger.beginSection("GooglePhoneHintHelper@33ac.displayPhoneNumber\$1L")
                helper.phoneInput.setText(phoneNumber)
                // Puts the cursor after the text: for "12345" the selection is 5. A null or empty
                // value skips this step, which keeps the !! from throwing.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    helper.phoneInput.setSelection(phoneNumber!!.length)
                }
                TraceLogger.endSection("GooglePhoneHintHelper@33ac.displayPhoneNumber\$1L")
            }
            8 -> {
                TraceLogger.beginSection("ExploreFeedCell@544c.triggerDirectHighlight\$delayRunnable\$1")
                try {
                    // The same still-bound check as branch 4, reached from the direct-highlight
                    // path.
                    if ((this.target as ExploreFeedCell).getItem()?.aweme?.getAid() == this.argument) {
                        (this.target as ExploreFeedCell).showHighlight()
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("ExploreFeedCell@544c.triggerDirectHighlight\$delayRunnable\$1")
            }
            9 -> {
                TraceLogger.beginSection("UniversalPopupBlocksUI@db40.dismissBottomSheetOrDialog\$1")
                try {
                    // The dismiss reason is "close_button" when this object comes from the
                    // blocks-UI constructor.
                    val handler = (this.target as UniversalPopupBlocksUI).eventHandler
                    handler?.onDismiss(this.argument, null)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.isIgnorable(t)) {
                        throw t
                    }
                }
                TraceLogger.endSection("UniversalPopupBlocksUI@db40.dismissBottomSheetOrDialog\$1")
            }
            else -> {
            }
        }
    }

    /**
     * Prefixes the default Object text with the selector, such as "3_" followed by class and hash,
     * so logs show which branch a posted task belongs to.
     */
    override fun toString(): String {
        return "${this.taskId}_${super.toString()}"
    }
}
