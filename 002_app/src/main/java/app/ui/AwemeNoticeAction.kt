/*
 * Decides which confirmation flow to show for a post, given an only-self-visible flag, and passes
 * that flag to deleteAweme or a share or re-edit flow. invoke runs onConfirm first, then checks
 * conditions in a fixed order: a star order id, a commerce mission panel that may take over,
 * ad-promotable auth info, an in-review self-see post, re-edit and template checks, and finally a
 * default. Several branches show their own dialog or launch a coroutine and return early. The rest
 * only set the title and message, then fall through to one shared alert whose negative button gets
 * ConfirmClickListener. The flag lives in a BooleanRef, so a branch that forces it to false
 * changes what later callbacks and listeners receive.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.jvm.internal.Ref.BooleanRef
import online.lihon.tiktok.R

/**
 * Implements a one-argument function so it can be passed wherever a (Boolean) -> Unit callback is
 * expected; the Boolean is the only-self-visible flag. onSuccess is handed on to the delete, share
 * or coroutine helpers. onFailure runs when the review dialog is cancelled or is passed to share
 * helpers.
 */
class AwemeNoticeAction(
    private val context: Context,
    private val host: AwemeProvider<ActionResult>,
    private val aweme: Aweme,
    private val enterFrom: String,
    private val enterMethod: String,
    private val extraJson: String,
    private val buttonName: String,
    private val onConfirm: (() -> Unit)?,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?
) : Function1<Boolean, Unit> {
    override fun invoke(isOnlySelfVisible: Boolean) {
        // Runs before any condition is checked, so it fires even when the mission panel takes over
        // or a later branch returns early.
        onConfirm?.invoke()
        // Shared with the listeners created below, which read the final value.
        val onlySelfVisible = BooleanRef()
        onlySelfVisible.element = isOnlySelfVisible
        // Most branches only set up this builder; it is shown at the end unless a branch returns
        // first.
        val builder = AlertDialogBuilder(context)
        when {
            // A positive star order id wins over every later check. The flag is forced to false
            // here, so a call with true on a post with order id 5 still hands false to
            // ConfirmClickListener.
            aweme.starAtlasOrderId > 0 -> {
                builder.setMessage(2131831046)
                onlySelfVisible.element = false
            }

            else -> {
                // The mission panel is checked before the remaining conditions. It receives the
                // current flag and a callback that runs deleteAweme with that flag. When it
                // returns true, the panel owns the flow and this method shows nothing.
                val flag = ServiceManager.get().getService(ICommerceMissionService::class.java)
                    .getMissionPanel(context)
                    .handle(aweme, onlySelfVisible.element) {
                        AwemeActionHelper.deleteAweme(
                            host,
                            aweme,
                            onlySelfVisible.element,
                            enterMethod,
                            enterFrom,
                            extraJson,
                            onSuccess
                        )
                    }
                if (flag) {
                    return
                }
                val commerceInfo = aweme.commerceVideoAuthInfo
                when {
                    // Ad-promotable auth info only picks one of two messages by the flag; the flag
                    // itself is kept and the shared alert follows.
                    commerceInfo != null && commerceInfo.isAdvPromotable -> {
                        builder.setMessage(
                            if (onlySelfVisible.element)
                                2131846277
                            else
                                2131846970
                        )
                    }
                    // Both statusSafety reads are null-safe and compared with true, so a missing
                    // status skips this branch. When it matches, a separate titled dialog is
                    // shown: confirm runs deleteAweme directly, cancel runs onFailure, and the
                    // shared alert is never built.
                    aweme.statusSafety?.isInReviewing == true && aweme.statusSafety?.isSelfSee == true -> {
                        DialogBuilder(context).apply {
                            setTitle(2131846248)
                            setMessage(
                                if (onlySelfVisible.element) 2131846280 else 2131846247
                            )
                            DialogHelper.setConfirm(this) {
                                AwemeActionHelper.deleteAweme(
                                    host,
                                    aweme,
                                    onlySelfVisible.element,
                                    enterMethod,
                                    enterFrom,
                                    extraJson,
                                    onSuccess
                                )
                            }

                            setCancelListener {
                                onFailure?.invoke()
                            }
                        }.let {
                            DialogShower(it).show()
                        }
                        return
                    }
                    AwemeStatusChecker.isReeditPostedEnable(aweme) -> {
                        // The external service is asserted non-null; the first of its two config
                        // settings that is on decides between the share dialog and the coroutine,
                        // and a plain message is used when neither is.
                        val pandora = ServiceManager.get()
                            .getService(IExternalService::class.java)!!

                        when {
                            pandora.configService()
                                .avsettingsConfig()
                                .enableReeditPostedDraftAfterDelete() -> {
                                when {
                                    // Prohibited posts go to the compliance service instead of any
                                    // share or re-edit flow; this check is repeated in both
                                    // enabled sub-branches.
                                    aweme.isProhibited -> {
                                        ComplianceServiceProvider.getComplianceService().handleProhibitedAweme(
                                            context, host, aweme, false
                                        )
                                    }
                                    else -> {
                                        // Story-view tracking fires only when opened from the
                                        // story views list panel; each tracking branch repeats
                                        // this same check.
                                        if (enterFrom == "story_views_list_panel") {
                                            AwemeActionHelper.trackStoryViews(
                                                aweme,
                                                enterMethod,
                                                buttonName,
                                                extraJson,
                                                enterFrom
                                            )
                                        }
                                        // In this re-edit path the flag is passed as a literal
                                        // false and no success callback is given, unlike the
                                        // default path further down.
                                        AwemeActionHelper.showShareDialog(
                                            context,
                                            host,
                                            aweme,
                                            enterMethod,
                                            enterFrom,
                                            extraJson,
                                            false,
                                            null,
                                            onFailure
                                        )
                                    }
                                }
                                return
                            }
                            // The coroutine path is taken when the refactor setting or the
                            // dark-mode check is on; either way ReeditDraftCoroutine runs on the
                            // shared scope.
                            pandora.configService()
                                .avsettingsConfig()
                                .enableSharePanelTuxDialogRefactor() || DarkModeChecker.isEnabled() -> {
                                when {
                                    aweme.isProhibited -> {
                                        ComplianceServiceProvider.getComplianceService().handleProhibitedAweme(
                                            context, host, aweme, false
                                        )
                                    }
                                    else -> {
                                        if (enterFrom == "story_views_list_panel") {
                                            AwemeActionHelper.trackStoryViews(
                                                aweme,
                                                enterMethod,
                                                buttonName,
                                                extraJson,
                                                enterFrom
                                            )
                                        }
                                        CoroutineLauncher.launch(
                                            CoroutineScopeFactory.getScope(),
                                            null,
                                            null,
                                            ReeditDraftCoroutine(
                                                context,
                                                host,
                                                aweme,
                                                enterMethod,
                                                enterFrom,
                                                extraJson,
                                                null
                                            ),
                                            3
                                        )
                                    }
                                }
                                return
                            }
                            else -> builder.setMessage(2131831053)
                        }
                    }
                    // Template posts get a fixed message and, as with star orders, the flag is
                    // forced to false before the shared alert is built.
                    TemplatePostChecker.getInstance().isTemplatePostEnable(aweme) -> {
                        builder.setMessage(2131839511)
                        onlySelfVisible.element = false
                    }
                    else -> {
                        val pandora = ServiceManager.get()
                            .getService(IExternalService::class.java)!!
                        // In the default path tracking happens before the config checks, so it
                        // fires for the share dialog, the coroutine and the plain message alike.
                        if (enterFrom == "story_views_list_panel") {
                            AwemeActionHelper.trackStoryViews(
                                aweme,
                                enterMethod,
                                buttonName,
                                extraJson,
                                enterFrom
                            )
                        }
                        when {
                            pandora.configService()
                                .avsettingsConfig()
                                .enableReeditPostedDraftAfterDelete() -> {
                                // Here the real flag value and onSuccess are passed on, unlike the
                                // re-edit branch above.
                                AwemeActionHelper.showShareDialog(
                                    context, host, aweme, enterMethod, enterFrom, extraJson,
                                    onlySelfVisible.element, onSuccess, onFailure
                                )
                                return
                            }
                            pandora.configService()
                                .avsettingsConfig()
                                .enableSharePanelTuxDialogRefactor() -> {
                                // The BooleanRef itself, not a copy of its value, is given to
                                // ReeditConfirmCoroutine.
                                CoroutineLauncher.launch(
                                    CoroutineScopeFactory.getScope(),
                                    null,
                                    null,
                                    ReeditConfirmCoroutine(
                                        context, host, aweme, enterMethod, enterFrom, extraJson,
                                        onlySelfVisible, onSuccess, null
                                    ),
                                    3
                                )
                                return
                            }
                            else -> {
                                // Only the self-visible case gets a title; both cases get a
                                // message chosen by the flag.
                                if (onlySelfVisible.element) builder.setTitle(2131846282)
                                builder.setMessage(
                                    if (onlySelfVisible.element)
                                        2131846275
                                    else
                                        2131831038
                                )
                            }
                        }
                    }
                }
            }
        }
        // Every path that reaches this line shares these buttons. The negative button's
        // ConfirmClickListener holds the same BooleanRef, so any value forced to false above is
        // what it receives.
        builder.setPositiveButton(R.string.f_t, ReportDialogListener(enterMethod, enterFrom, extraJson, aweme), false)
        builder.setNegativeButton(
            2131831036,
            ConfirmClickListener(
                host, aweme, onlySelfVisible, enterMethod, enterFrom, extraJson, onSuccess
            ),
            false
        )
        // The cancel and neutral handlers are empty, so dismissing this alert calls neither
        // onFailure nor onSuccess.
        builder.setOnCancelListener { }
        builder.setNeutralText { }
        AlertDialogShower(builder).show()
    }

}
