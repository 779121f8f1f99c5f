/*
 * Wires the comment option of the publish privacy panel into BasePrivacyComponent. When resources
 * are released it builds a PrivacyToastConfig from the edit model and compliance settings and
 * passes it to applyConfig, which derives the restricted, forced-off and checked state. Before the
 * base block toast is shown, a tracking event is sent.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import app.ui.ChunkedLambdaLoadInitializer
import app.ui.CommentCheckedChangeHandler
import app.ui.CommentOptionKey
import app.ui.ComponentTestFlag
import app.ui.ContentSourceUtils
import app.ui.DiContainer
import app.ui.OptionStrategyDefault
import app.ui.PrivacyComponentApi
import app.ui.PrivacyOptionAction
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyToastConfig
import app.ui.SearchPlayerHolder
import app.ui.SubmitEffectBizType
import app.ui.SubmitEffectSubmitType
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS518S0100000_15_I1
import optionstate.ClipState
import optionstate.StateProvider
import privacyoption.PrivacyOptionType

class CommentPrivacyComponent(
    container: DiContainer
) : BasePrivacyComponent<PrivacyComponentApi>(container), PrivacyComponentApi {

    companion object {
        /**
         * Both checks must pass to get SubmitEffectBizType.Enabled; any other case falls back to
         * OptionStrategyDefault.
         */
        fun layoutConfigFor(model: VideoPublishEditModel): SubmitEffectBizType {
            return if (
                ContentSourceUtils.isReuseAllowed(model)
                && ComponentTestFlag.isEnabled()
            ) {
                SubmitEffectBizType.Enabled
            } else {
                OptionStrategyDefault
            }
        }
    }

    private val defaultAction: Function0<ClipState> = AwS518S0100000_15_I1(this, 939)

    override val pageType: SubmitEffectSubmitType = PrivacyOptionType.COMMENT

    val stateProvider: StateProvider =
        StateProvider(CommentCheckedChangeHandler(this), onClick = PrivacyOptionAction(this, 9))

    override fun getDefaultAction(): Function0<ClipState> = defaultAction

    override fun createStateProvider() = stateProvider

    override fun createLayoutConfig(): SubmitEffectBizType {
        return layoutConfigFor(model)
    }

    /**
     * The event is tracked before delegating, so it is sent even when the base returns early
     * because no config has been applied yet.
     */
    override fun showBlockToast() {
        val map = buildReportParams().apply {
            put("to_status", "disabled")
        }
        ChunkedLambdaLoadInitializer.track("disable_comment", map)
        super.showBlockToast()
    }

    override fun onReleaseResources() {
        val gn = PrivacyToastConfig(key = "comment").apply {
            enabled = true
            // Only commentSetting 0 counts as allowed; in applyConfig, allowed is cleared whenever
            // the option is restricted.
            allowed = model.commentSetting == 0
            // With 0 here, the privacy-service branch in applyConfig and showBlockToast never
            // fires for comments.
            blockedRes = 0
            restrictedRes = if (SearchPlayerHolder.instance.isEnabled()) {
                2131827911
            } else {
                2131860700
            }
            stateKey = CommentOptionKey
            // A null settings object yields false; the value 3 restricts the option, and
            // restrictedRes is nonzero in both cases.
            restrictedBySettings = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()
                ?.getSetting("comment") == 3
        }

        applyConfig(gn)
    }
}
