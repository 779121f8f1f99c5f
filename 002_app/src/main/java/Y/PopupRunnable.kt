/*
 * Runs one of three deferred UI tasks chosen by kind, reusing six untyped constructor fields whose
 * meaning changes with kind. Kind 0 shows a push-permission explanation popup through
 * PushSystemPopupManager. Kind 1 binds comment content through a CommentViewWrapper presenter.
 * Kind 2 builds an ad or non-ad popup web page and reports whether it was shown. Kinds 0 and 2
 * rethrow only throwables that ExceptionFilter does not call ignorable, while kind 1 has no catch
 * at all. The caller must pass a kind that matches the objects it supplies, or the casts throw.
 */
package Y

import X.AdLandingService
import X.ClosePopupEvent
import X.CommentEventParams
import X.CommentViewWrapper
import X.ContextUtils
import X.EventDispatcher
import X.ExceptionFilter
import X.PopupHelper
import X.PopupLayoutBinding
import X.PopupParams
import X.PushLogger
import X.ShowPopupEvent
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import android.app.Activity
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.commercialize.utils.AdPopUpWebPageHelper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.PushPermissionPopupGuideExp
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

class PopupRunnable(var contextRef: Any?, var useContext: Boolean, var popupPage: String?, var context: Any?, var current: Any?, var callback: Any?, val kind: Int) : Runnable {
    
    fun showExplainBeforePermissionPopup() {
        // The activity is held through a WeakReference, and if it has been cleared the method does
        // nothing.
        val activity = (contextRef as WeakReference<*>).get() as Activity?
        if (activity != null) {
            val useContext = useContext
            val popupPage = popupPage
            val contextActivity = context as Activity?
            val currentActivity = current as Activity
            val manager = callback as PushSystemPopupManager
            PushLogger.tag("[Push-Sys]")
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showExplainBeforePermission(isNUJ(useCtx): ").append(useContext)
                .append(", popupPage: ").append(popupPage).append(", ctx: ")
                .append(contextActivity?.localClassName).append(", current: ")
                .append(currentActivity.localClassName).append(')'))
            PushLogger.tag("[Push-Sys]")
            // The second argument is the negation of the guide-and-mask experiment flag, so it is
            // true only when that experiment is off.
            manager.showExplainBeforePermission(activity, !PushPermissionPopupGuideExp.withGuideAndMask())
        }
    }
    
    fun showAdLanding() {
        val helper = this.contextRef as AdPopUpWebPageHelper
        // && binds tighter than ||, so useContext=true with popupPage "landing_page" gives true,
        // and so does any non-null context whatever the other two values are.
        helper.isLandingPage = useContext && popupPage == "landing_page" || context as NonAdWebModel? != null
        val params = current as PopupParams?
        var pageShown = false
        
        // A null params, context or activity, a null builder, or an already dismissed builder
        // leaves pageShown false, and the callback then receives false.
        if (params != null) {
            val ctx = params.context
            if (ctx != null) {
                val activity = ContextUtils.findActivity(ctx)
                if (activity != null) {
                    val builder = PopupHelper.create(activity, params.nonAdModel != null)
                    if (builder != null && !builder.isDismissed()) {
                        val config = builder.config
                        val popupView = PopupHelper.createLayout(activity, config?.fullScreen ?: false)
                        val binding = PopupLayoutBinding(popupView, builder, params)
                        
                        if (params.isAd) {
                            val landingService = ServiceManager.get().getService(ICommerceService::class.java).getServiceProvider().findService(AdLandingService::class.java)
                            if (landingService != null) {
                                // A missing ad key is passed as an empty string, and if no landing
                                // service is found the landing page is not opened.
                                landingService.openLanding(params.ad, params.adKey ?: "", binding)
                            }
                        } else {
                            // The value 0 is View.VISIBLE, so the layout is made visible directly
                            // for non-ad popups.
                            ViewUtils.setLayoutVisibility(0, popupView)
                        }
                        
                        builder.actionMode.mode = params.actionMode
                        // The dismiss listener forwards to the params callback, so its owner
                        // learns when the popup closes.
                        builder.setOnDismiss { params.callback.onDismiss() }
                        pageShown = true
                        
                        // This reads the flag set at the top of the method and posts the show and
                        // close events only when the page is neither a landing page nor backed by
                        // a non-ad model.
                        if (!(this.contextRef as AdPopUpWebPageHelper).isLandingPage && context as NonAdWebModel? == null) {
                            EventDispatcher.post(ShowPopupEvent(1))
                            EventDispatcher.post(ClosePopupEvent())
                        }
                    }
                }
            }
        }
        
        (callback as Function1<Boolean, Unit>?)?.invoke(pageShown)
    }
    
    override fun toString(): String = kind.toString() + "_" + super.toString()
    
    // Dispatches to the task selected by kind.
    override fun run() {
        // Any kind other than 0, 1 or 2 does nothing.
        when (kind) {
            0 -> {
                TraceLogger.begin("PushSystemPopupManager@7f1a.doShowCombinedPushPermissionPopup\$1\$1\$intercept\$2")
                try {
                    showExplainBeforePermissionPopup()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) throw th
                }
                TraceLogger.end("PushSystemPopupManager@7f1a.doShowCombinedPushPermissionPopup\$1\$1\$intercept\$2")
            }
            1 -> {
                // Here contextRef holds the wrapper, context holds the comment, current holds the
                // event params and callback holds the content list.
                val wrapper = contextRef as CommentViewWrapper
                val useContext = useContext
                val comment = context as Comment?
                val popupPage = popupPage
                val eventParams = current as CommentEventParams?
                val contentList = callback as List<*>?
                TraceLogger.begin("CommentViewWrapper@632d.onCommentRemoveTranslationAnimated\$1L")
                // When useContext is true, comment must be non-null or the !! throws. The alias
                // item's description is used if it exists, and popupPage otherwise.
                if (useContext) {
                    val awemeDesc = if (comment!!.aliasAweme != null) comment.aliasAweme.desc else popupPage
                    wrapper.presenter.bindCommentContent(awemeDesc, null, null, comment, true, eventParams)
                } else {
                    // When useContext is false, popupPage is passed as the text together with the
                    // content list, and the comment may be null.
                    wrapper.presenter.bindCommentContent(popupPage, contentList, null, comment, false, eventParams)
                }
                TraceLogger.end("CommentViewWrapper@632d.onCommentRemoveTranslationAnimated\$1L")
            }
            2 -> {
                TraceLogger.begin("AdPopUpWebPageHelper@34ce.initAndShow\$2\$1")
                try {
                    showAdLanding()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) throw th
                }
                TraceLogger.end("AdPopUpWebPageHelper@34ce.initAndShow\$2\$1")
            }
        }
    }
}
