/*
 * Packs several unrelated deferred actions into one Function0 type. Each secondary constructor
 * stores its arguments in the shared slots field1, field2 and field3, along with a switch code.
 * invoke casts the slots back to their types and runs the branch for that code. field2 is always a
 * String that the branch compares with an id or passes on. field1 and field3 hold the objects the
 * branch acts on. A code must only be used with the constructor whose argument types its branch
 * casts to, otherwise invoke fails with a ClassCastException. Branches 8 and 14 build further
 * instances of this class, with codes 9 and 13, and hand them on as callbacks.
 */
package kotlin.jvm.internal

import android.content.Context
import android.webkit.WebView
import app.ui.AiChatController
import app.ui.AiResult
import app.ui.AiResultCache
import app.ui.BannerReadyInfo
import app.ui.BannerTracker
import app.ui.ClearMode
import app.ui.CommentBannerData
import app.ui.CommentPanelView
import app.ui.FeatureGate65
import app.ui.FrequencyParam
import app.ui.InputFlags
import app.ui.InputState3
import app.ui.InputStateWrapper
import app.ui.LambdaBase
import app.ui.LiveValueHolder
import app.ui.OnboardingTracker
import app.ui.PlayError
import app.ui.ShareToCommentHelper
import app.ui.StringBuilderUtils
import app.ui.Visibility
import app.ui.VisibilityHolder2
import app.ui.VisibilityItem
import app.ui.ViewAttachHelper2
import app.ui.WebViewExtensionHelper
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentInlineBannerOverflowCell
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.strategy.businessconfig.RedDotParam
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TooltipParam
import com.ss.android.ugc.aweme.livephoto.vh.LivePhotoViewHolder
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel
import com.ss.android.ugc.aweme.texttoimage.ICommentInlineBannerReadyListener
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.upvote.detail.UpvoteListViewModelNew
import com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The primary constructor is private, so instances come only from the typed constructors below.
 * Most branches return Unit, and an unknown code returns null.
 */
class CommentActionLambda private constructor(
    private val switch: Int,
    private val field1: Any?,
    private val field2: String,
    private val field3: Any?
) : LambdaBase(0), kotlin.jvm.functions.Function0<kotlin.Any?> {

    /**
     * Note the slot order: the function goes into field1 and the panel into field3, which is what
     * branch 15 casts them to.
     */
    constructor(panel: CommentPanelView, sourceId: String, field1: kotlin.jvm.functions.Function0<*>, switch: Int) : this(
        switch, field1, sourceId, panel
    )

    constructor(cell: CommentInlineBannerOverflowCell, sourceId: String, field3: CommentBannerData, switch: Int) : this(
        switch, cell, sourceId, field3
    )

    /**
     * The context lands in field3 and the nullable Int in field1, as branches 16 and 17 expect.
     */
    constructor(context: android.content.Context, sourceId: String, field1: Int?, switch: Int) : this(
        switch, field1, sourceId, context
    )

    constructor(cell: PlusPanelGridCell, param: TooltipParam, sourceId: String, switch: Int) : this(
        switch, cell, sourceId, param
    )

    /**
     * The holder goes to field1 and the view model to field3, the reverse of the argument order;
     * branches 3 and 4 read them that way.
     */
    constructor(model: NewsAnchorPublishViewModel, holder: LiveValueHolder, sourceId: String, switch: Int) : this(
        switch, holder, sourceId, model
    )

    constructor(controller: AiChatController, sourceId: String, field3: AIChatGenNode, switch: Int) : this(
        switch, controller, sourceId, field3
    )

    /**
     * The AiResult becomes field1 and the BannerReadyInfo becomes field3 for branch 5.
     */
    constructor(sourceId: String, param: AiResult, tracker: BannerReadyInfo, switch: Int) : this(
        switch, param, sourceId, tracker
    )

    constructor(holder: VisibilityHolder2, sourceId: String, field3: VisibilityItem, switch: Int) : this(
        switch, holder, sourceId, field3
    )

    constructor(holder: LivePhotoViewHolder, sourceId: String, field3: PlayError, switch: Int) : this(
        switch, holder, sourceId, field3
    )

    constructor(cell: PlusPanelGridCell, sourceId: String, param: RedDotParam, switch: Int) : this(
        switch, cell, sourceId, param
    )

    constructor(vm: UpvoteListViewModelNew, flag: Boolean, list: UpvoteList, sourceId: String, switch: Int) : this(
        switch, vm, sourceId, list
    )

    /**
     * The WebView goes in field3 and the client in field1 for branch 7.
     */
    constructor(client: com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient, view: android.webkit.WebView, sourceId: String, switch: Int) : this(
        switch, client, sourceId, view
    )

    override fun invoke(): Any? {
        // Each branch returns its own result; codes outside 0 to 17 fall through to the final
        // null.
        when (switch) {
            0 -> {
                val field1 = field1 as VisibilityHolder2
                // The update runs only if the holder still reports the source this action was
                // created for, so a late call does nothing once currentSourceId has moved on.
                // Branch 1 makes the same check but sets GONE instead of VISIBLE.
                if (field1.currentSourceId == field2) {
                    field1.updateVisibility(field3 as VisibilityItem, Visibility.VISIBLE)
                }
                return kotlin.Unit
            }
            1 -> {
                val field1 = field1 as VisibilityHolder2
                if (field1.currentSourceId == field2) {
                    field1.updateVisibility(field3 as VisibilityItem, Visibility.GONE)
                }
                return kotlin.Unit
            }
            2 -> {
                // Nothing is changed here; it returns the built text. That text is the holder's
                // hash code, then " onPlayFailed sourceId ", the id, " error " and the error's
                // string form.
                return StringBuilderUtils.build(StringBuilderUtils.obtain().append((field1 as LivePhotoViewHolder).hashCode()).append(" onPlayFailed sourceId ")
                    .append(field2).append(" error ").append(field3 as PlayError))
            }
            3 -> {
                val field1 = field1 as LiveValueHolder
                // The holder is dismissed before its text field is set to field2.
                field1.dismiss()
                field1.textField.setText(field2)
                val model = field3 as NewsAnchorPublishViewModel
                // A non-empty field2 such as "abc" selects ClearMode.CLEAR, while an empty one
                // selects ClearMode.NONE. The new state reaches the view model wrapped in a
                // StateUpdateLambda.
                val state = InputState3(if (field2.length > 0) ClearMode.CLEAR else ClearMode.NONE, "", false, null, 8)
                model.setState(StateUpdateLambda(state, 190))
                return kotlin.Unit
            }
            4 -> {
                val field1 = field1 as LiveValueHolder
                field1.dismiss()
                field1.textField.setText(field2)
                val model = field3 as NewsAnchorPublishViewModel
                // Same steps as branch 3, but the state is an InputStateWrapper and the
                // StateUpdateLambda code differs.
                val state = InputStateWrapper(if (field2.length > 0) ClearMode.CLEAR else ClearMode.NONE, InputFlags(true, ""))
                model.setState(StateUpdateLambda(state, 189))
                return kotlin.Unit
            }
            5 -> {
                // Listeners are looked up by the id in field2, and nothing happens if none are
                // registered. Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
                // added or removed inside onReady do not affect this pass.
                val list: CopyOnWriteArrayList<ICommentInlineBannerReadyListener>? = AiResultCache.readyListeners.get(field2)
                if (list != null) {
                    val field1 = field1 as AiResult
                    val field3 = field3 as BannerReadyInfo
                    list.forEach { it.onReady(field2, field1.data, field3) }
                }
                return kotlin.Unit
            }
            6 -> {
                val field1 = field1 as com.ss.android.ugc.aweme.upvote.detail.UpvoteListViewModelNew
                field1.handleUpvoteList(field3 as com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList, field2)
                return kotlin.Unit
            }
            7 -> {
                val field1 = field1 as com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient
                // field2 is the string handed to loadUrl, together with the WebView from field3
                // and fixed values for the remaining arguments.
                WebViewExtensionHelper.loadUrl(field1.adWebViewExtension, field3 as WebView, field2, true, 0, "", true)
                return kotlin.Unit
            }
            8 -> {
                val field1 = field1 as AiChatController
                // When showConfirmIfNeeded returns false, useHistory runs right away. Otherwise
                // nothing more happens here, and a code-9 instance built from the same values is
                // passed along as a callback, so useHistory can run later from there.
                if (!FeatureGate65.showConfirmIfNeeded(field1.hostContext(), field1.hostPage(), "use_history",
                        AiChatActionLambda(field1, 1093),
                        CommentActionLambda(field1, field2, field3 as AIChatGenNode, 9), 16)) {
                    field1.useHistory(field2, field3 as AIChatGenNode)
                }
                return kotlin.Unit
            }
            9 -> {
                val field1 = field1 as AiChatController
                field1.useHistory(field2, field3 as AIChatGenNode)
                // After calling useHistory, this branch returns false rather than Unit.
                return false
            }
            10 -> {
                val data = field3 as CommentBannerData
                CommentInlineBannerOverflowCell.reportBannerDismiss(data.comment, field2)
                return kotlin.Unit
            }
            11 -> {
                val data = field3 as CommentBannerData
                CommentInlineBannerOverflowCell.reportBannerDismiss(data.comment, field2)
                // Beyond branch 10's dismiss report, this also notifies the text-to-image service
                // when pluggableSpi yields one. The tracker entry for field2 is then cleared and
                // afterwards marked closed.
                pluggableSpi(ITextToImageService::class.java)?.onInlineBannerClosed(field2)
                BannerTracker.clear(field2)
                BannerTracker.markClosed(field2)
                return kotlin.Unit
            }
            12 -> {
                val field1 = field1 as PlusPanelGridCell
                // When the cell has no container, nothing is drawn, recorded or reported.
                field1.container?.let { container ->
                    val cameraDM = field1.itemIndex
                    field1.redDotDrawable = ViewAttachHelper2.attach(container, RedDotDecorateLambda(field1, cameraDM, 1))
                    // The display is recorded against field2 using the RedDotParam's frequency
                    // control, and only then reported.
                    field1.getFrequencyController().record(field2, FrequencyParam.RED_DOT, (field3 as RedDotParam).frequencyControl)
                    field1.reportItemEvent("red_dot")
                }
                return kotlin.Unit
            }
            13 -> {
                val field1 = field1 as PlusPanelGridCell
                field1.getFrequencyController().record(field2, FrequencyParam.TOOLTIP, (field3 as TooltipParam).frequencyControl)
                field1.reportItemEvent("bubble")
                return kotlin.Unit
            }
            14 -> {
                val field1 = field1 as PlusPanelGridCell
                val tooltip = field3 as TooltipParam
                // Branch 13's recording and "bubble" report are deferred. A code-13 instance goes
                // to showTooltipWhenLaidOut and runs only when that method invokes it.
                field1.showTooltipWhenLaidOut(tooltip, null, CommentActionLambda(field1, tooltip, field2, 13))
                return kotlin.Unit
            }
            15 -> {
                (field1 as kotlin.jvm.functions.Function0<*>).invoke()
                (field3 as CommentPanelView).setClosing(true)
                // The callback in field1 runs first and the panel is flagged as closing before the
                // service and tracker are notified; close is called last.
                pluggableSpi(ITextToImageService::class.java)?.onInlineBannerClosed(field2)
                BannerTracker.clear(field2)
                (field3 as CommentPanelView).close()
                return kotlin.Unit
            }
            16 -> {
                // Branches 16 and 17 log the action with the Int from field1 before acting. 16
                // shares to comments, and 17 saves a camera draft when DMCameraFeature is
                // available.
                OnboardingTracker.logAction(field1 as Int?, "group_onboarding_card", "share_to_comment", field2)
                ShareToCommentHelper.shareToComment(field3 as android.content.Context, field2, "group_onboarding_card")
                return kotlin.Unit
            }
            17 -> {
                OnboardingTracker.logAction(field1 as Int?, "group_onboarding_card", "share_to_post", field2)
                pluggableSpiForReal(DMCameraFeature::class.java)?.saveDraft(field3 as android.content.Context, field2, "group_onboarding_card")
                return kotlin.Unit
            }
        }
        return null
    }
}
