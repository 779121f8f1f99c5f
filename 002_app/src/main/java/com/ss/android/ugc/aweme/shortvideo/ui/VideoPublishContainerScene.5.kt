/*
 * Hosts the video publish screen, using nullable fields that its host assigns: the edit model,
 * caption state manager, publish extensions and activity. Its methods read these fields to build
 * description text, show a save toast, check for shop anchors and close the activity with a
 * success result. Several methods use editModel, sceneStateComponent or appCompatActivity with !!,
 * so those fields must be set before those methods run or a NullPointerException is thrown.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import app.ui.ActivityHost
import app.ui.ActivityResultHelper
import app.ui.ActivityResultListener3
import app.ui.AudioCopyrightSource
import app.ui.BitmapConsumer
import app.ui.ChatMessageEvent
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FeatureFlag
import app.ui.IndicatorConstants
import app.ui.PlayerController7
import app.ui.PublishHostListener
import app.ui.PublishLogger
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.SkylightViewModelOwner
import app.ui.StringBuilderUtils
import app.ui.ToastHelper10
import app.ui.TransientPostPageModel
import autofill.AutoFillTracker
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorStateService
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.LiveDataObserver
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import draft.DraftSaverFactory

@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene: TikTokPublishGroupScene(), EditStateListener, ActivityResultListener3, IComplianceService,
        EditSceneCallback, ScenePermissionListener, BitmapConsumer, SceneCallback, IndicatorConstants, PublishHostListener, SceneListener {
    var sceneStateComponent: PlayerController7? = null
    var captionStateManager: DraftSaverFactory? = null
    var editModel: VideoPublishEditModel? = null
    /**
     * Each entry is a pair, and hasShopAnchor reads only its second element, the extension itself.
     */
    var publishExtensions: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>>>? = null
    var topView: View? = null
    var centerView: View? = null
    var bottomView: View? = null
    var appCompatActivity: ActivityHost? = null
    var audioCopyrightSource: AudioCopyrightSource? = null
    var bottomPanelViewModel: PublishBottomPanelViewModel? = null
    val anchorStateService: IAnchorStateService
    val viewModelOwner: SkylightViewModelOwner

    companion object {
        /**
         * finishWithSuccessResult stores SUCCESS_RESULT under the BUNDLE_RESULT key in the result
         * intent.
         */
        const val BUNDLE_RESULT = "publish result"
        const val SUCCESS_RESULT = "PublishActivity success"
    }

    fun finishWithSuccessResult() {
        // With no activity attached there is nothing to report a result to or finish, so the
        // method does nothing.
        if (getFragmentActivity() == null) {
            return
        }
        val intent = Intent()
        intent.putExtra(BUNDLE_RESULT, SUCCESS_RESULT)
        // The value -1 equals Android's Activity.RESULT_OK, and the result has to be set before
        // finish() so that it reaches the calling activity.
        ActivityResultHelper.setResult(-1, requireActivity(), intent,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWBH+8TchsX/BI+fZVDCNNnDLCE3K09RA+qA==",
                        null))
        requireActivity().finish()
    }


    fun getSceneState(): Int {
        // Throws if sceneStateComponent has not been assigned.
        return sceneStateComponent!!.getState()
    }

    fun buildDescriptionSpannable(): SpannableString {
        val stateManager = captionStateManager
        // There are three outcomes: with no manager or no saver, string 2131830396 is used. With a
        // saver and a model that qualifies, the model's description is used. With a saver but no
        // qualifying model, string 2131849878 is used.
        if (stateManager != null && stateManager.saver != null) {
            val model = editModel
            if (model != null && EditModelUtils.shouldUseModelDescription(model)) {
                return SpannableString(EditTextUtils.getDescription(appCompatActivity, editModel))
            }
            return SpannableString(getString(2131849878))
        }
        return SpannableString(getString(2131830396))
    }

    fun buildTextModeDesc(aigcTags: String): String? {
        // The text is chosen in this order: the post page candidate, then the text-to-image text,
        // then aigcTags. For example, an empty candidate with text2Image text "cat" gives "cat".
        // If both are empty, aigcTags is used.
        var textModeDescCandidate = editModel!!.creativeModel.postPageModel.textModeDescCandidate
        if (TextUtils.isEmpty(textModeDescCandidate)) {
            val text2ImageModel: Text2ImageModel? = editModel!!.creativeModel.text2ImageModel
            if (text2ImageModel != null) {
                textModeDescCandidate = text2ImageModel.text
            }
        }
        val desc = if (!TextUtils.isEmpty(textModeDescCandidate)) textModeDescCandidate else aigcTags
        val model = editModel!!
        val text2ImageModel = model.creativeModel.text2ImageModel
        val isHelpText = text2ImageModel.isHelpText
        val searchQuery = text2ImageModel.searchQuery
        // This is true only when the query is non-null and has at least one character, so both
        // null and "" count as no query.
        val hasSearchQuery = !(searchQuery == null || searchQuery.length == 0)
        return AutoFillTracker.formatDescription(desc, isHelpText, hasSearchQuery)
    }

    fun getTransientPostPageModel(): TransientPostPageModel? {
        return editModel!!.creativeModel.transientPostPageModel
    }

    fun showSaveToast(isSingle: Boolean) {
        // isSingle picks one of two message strings.
        val message = if (isSingle) appCompatActivity!!.getString(2131833239) else appCompatActivity!!.getString(2131833240)
        val host = appCompatActivity
        val builder = CreativeToastBuilder()
        builder.isCenterToast(PublishEditUtils.isCenterToastEnabled())
        builder.message(message)
        ToastHelper10.show(host, 2010, builder)
        // The pending flag is cleared only after the toast has been requested.
        editModel!!.creativeModel.transientPostPageModel.pendingSaveToast = false
    }

    fun hasShopAnchor(): Boolean {
        val list = publishExtensions
        // This starts as false and never goes back to false. Any extension whose second element is
        // a LiveDataObserver and reports anchors for any shop anchor type makes the result true,
        // and the loop keeps scanning after a match.
        var hasAnchor = false
        if (list != null) {
            for (extension in list) {
                if (extension.second is LiveDataObserver) {
                    for (anchorType in ServiceManager.get().getService(IECommerceAnchorService::class.java).getShopAnchorTypes()) {
                        if (extension.second.haveAnchors(anchorType)) {
                            hasAnchor = true
                        }
                    }
                }
            }
        }
        // The result is logged whether or not an anchor was found, including when
        // publishExtensions is null.
        PublishLogger.info("anchor_reverse", StringBuilderUtils.release(StringBuilderUtils.obtain().append("haveShopAnchor:").append(hasAnchor)))
        return hasAnchor
    }

}
