/*
 * Routes each value it accepts to one of fifteen static handlers, chosen by the index fixed at
 * construction. Each handler casts the stored target and the input to the types it needs. The
 * handlers send app foreground and background events to a KitView, bind share-user rows into UI
 * slots, resume a continuation or an emitter, forward search errors, log failures, and report SMS
 * consent outcomes. Every handler runs inside a TraceLogger begin/end pair whose label names its
 * call site. The index and the target's type must agree, or the cast throws ClassCastException
 * inside accept.
 */
package Y;

import common.AdEventConstants;
import app.ui.AdEventType;
import app.ui.AdWebEventLogger2;
import app.ui.AvatarLoadOptions;
import app.ui.AvatarLoaderFactory;
import app.ui.CancellableContinuation2;
import common.Consumer2;
import common.ImageLoader;
import app.ui.ImageLoader5;
import app.ui.ImageRequest2;
import common.KitView;
import app.ui.ListUtils3;
import common.LogConfig;
import app.ui.Logger4;
import app.ui.PerfLogger2;
import common.PlaceholderFactory;
import common.Resumable;
import app.ui.Result2;
import common.ResultEmitter;
import common.ResultFailure;
import common.SearchErrorListener;
import common.ShareUserModel;
import common.SmsConsentUpdater;
import common.StringBuilderUtils;
import common.SupportSearchRelationModel;
import common.TraceLogger;
import app.ui.UrlModelConverter;
import common.ViewUtils;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.ui.SmsConsentPageActivity;
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.ShareUserMultipleReusedUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.ShareUserSimpleReusedUISlot;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.subscription.pgc.jsbridge.upload.StickerImageAuthConfig;
import com.ss.android.ugc.aweme.subscription.pgc.jsbridge.upload.StickerUploadAuthResponse;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;

/**
 * One instance serves exactly one handler, so callers create a separate consumer for each index
 * they need.
 */
public class ActionConsumer6 implements Consumer2 {
    /**
     * Selects the handler in accept; values outside 0 to 14 make accept do nothing.
     */
    public final int dispatchIndex;
    /**
     * The handler's receiver; its required type depends on the index, such as KitView for 0,
     * SmsConsentPageActivity for 4 to 7 and ResultEmitter for 9 and 10.
     */
    public Object target;

    /**
     * The target comes first and the index second, which is the reverse of the field order.
     */
    public ActionConsumer6(Object o, int i) {
        this.dispatchIndex = i;
        this.target = o;
    }

    /**
     * The input must be a Boolean: true sends "appEnterBackgroundEvent" and false sends
     * "appEnterForegroundEvent", both with null parameters; a null input throws
     * NullPointerException during unboxing.
     */
    public static final void onAppStateChanged(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("BaseCommonSparkBizRootContainer@8a6c.onLoadParamsSuccess$paramsBundle$2$1");
        boolean isBackground = ((Boolean) input).booleanValue();
        String eventName = isBackground ? "appEnterBackgroundEvent" : "appEnterForegroundEvent";
        ((KitView) consumer.target).sendEvent(eventName, null);
        TraceLogger.end("BaseCommonSparkBizRootContainer@8a6c.onLoadParamsSuccess$paramsBundle$2$1");
    }

    /**
     * Binds a user into the multi-image slot: text first, then the action view's visibility, then
     * the avatar, then three preview images.
     */
    public static final void bindUser(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("ShareUserMultipleReusedUISlot@4f93.bindUser$1");
        ShareUserModel userModel = (ShareUserModel) input;
        ShareUserMultipleReusedUISlot slot = (ShareUserMultipleReusedUISlot) consumer.target;
        slot.nameView.getValue().setText(userModel.title);
        slot.subtitleView.getValue().setText(userModel.subtitle);
        TuxTextView subtitleView = slot.subtitleView.getValue();
        // The values 0 and 8 are Android's VISIBLE and GONE, so the subtitle is always shown here.
        ViewUtils.setVisibility(subtitleView, 0);
        TuxTextView actionView = slot.actionView.getValue();
        // The cross-app provider is only consulted for cross-app users; for example, crossAppUser
        // true with supportsCrossApp false gives visibility 8, so the action view is hidden.
        IMCrossAppFeatureDiffApi crossAppApi = userModel.crossAppUser ? IMCrossAppFeatureDiffApi.PROVIDER.getInstance() : null;
        boolean supportCrossApp = crossAppApi != null && crossAppApi.supportsCrossApp();
        ViewUtils.setVisibility(actionView, (userModel.crossAppUser && supportCrossApp) ? 0 : 8);
        // A negative position uses the shared loader; otherwise a loader bound to this slot's avatar view is cached
        IDMAvatarLoader avatarLoader;
        // bindPosition decides which avatar loader is used; the loader created for a non-negative
        // position is stored on the slot and reused on later binds.
        if (slot.bindPosition < 0) {
            avatarLoader = slot.defaultAvatarLoader.getValue();
        } else {
            avatarLoader = slot.avatarLoader;
            if (avatarLoader == null) {
                avatarLoader = AvatarLoaderFactory.getService().createLoader(slot.avatarView.getValue(), "others");
                slot.avatarLoader = avatarLoader;
            }
        }
        avatarLoader.bindAvatar(userModel.avatarKey, userModel.avatarSource, new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255));
        // The loop always runs three times, whatever the list size, and image view i receives the
        // entry at index i from ListUtils3.getOrNull.
        SmartImageView[] imageViews = {slot.userImage1.getValue(), slot.userImage2.getValue(), slot.userImage3.getValue()};
        for (int i = 0; i < 3; i++) {
            SmartImageView imageView = imageViews[i];
            UrlModel avatarUrl = (UrlModel) ListUtils3.getOrNull(i, userModel.imageUrls);
            ImageRequest2 request = ImageLoader.load(UrlModelConverter.convert(avatarUrl));
            request.placeholder = PlaceholderFactory.create();
            request.into(imageView);
            // The display tag is built from i + 1, so the three views are tagged "shareuser-img1"
            // to "shareuser-img3".
            ImageLoader5.display(request, StringBuilderUtils.build(StringBuilderUtils.obtain().append("shareuser-img").append(i + 1)), null, false, null, null, null, 62);
        }
        TraceLogger.end("ShareUserMultipleReusedUISlot@4f93.bindUser$1");
    }

    /**
     * Index 10, the failure half of a pair whose success half, onTranslateSuccess, shares the same
     * ResultEmitter target.
     */
    public static final void onTranslateError(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("TemplateEditDialog@4388.updateTranslatedTextsAndCapture$1$1$3");
        Throwable error = (Throwable) input;
        ((ResultEmitter) consumer.target).onError(error);
        TraceLogger.end("TemplateEditDialog@4388.updateTranslatedTextsAndCapture$1$1$3");
    }

    /**
     * Completes the pending continuation. The config counts as usable only when it is present, its
     * host is non-empty, and its auth token has a non-empty accessKeyId. Otherwise the
     * continuation resumes with a failure.
     */
    public static final void onAuthConfigResponse(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("StickerImageUploader@7c34.fetchAuthConfig$2$disposable$1");
        StickerUploadAuthResponse response = (StickerUploadAuthResponse) input;
        StickerImageAuthConfig config = response.imageUploadConfig;
        boolean valid = config != null && config.host != null && config.host.length() != 0
                && config.authToken != null && config.authToken.accessKeyId != null
                && config.authToken.accessKeyId.length() != 0;
        if (valid) {
            // On success the bare config is passed to resumeWith, which is Kotlin's Result
            // encoding for a success value.
            Resumable continuation = (CancellableContinuation2) consumer.target;
            Result2.constructor_impl(config);
            continuation.resumeWith(config);
        } else {
            Resumable continuation = (CancellableContinuation2) consumer.target;
            // The message carries the server's code and text; for example, statusCode 7 and
            // statusMessage "denied" give "upload_config invalid: code=7 msg=denied".
            Throwable exception = new IllegalStateException(
                    StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("upload_config invalid: code=")
                                    .append(response.statusCode).append(" msg=")
                                    .append(response.statusMessage)));
            // Wrapping the exception in ResultFailure lets the resumed caller see a thrown error
            // rather than a returned value.
            Object result = new ResultFailure(exception);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
        }
        TraceLogger.end("StickerImageUploader@7c34.fetchAuthConfig$2$disposable$1");
    }

    /**
     * Forwards the error to the model's listener stored in darkTextColors; when that field is
     * null, the error is dropped without logging.
     */
    public static final void onSearchError(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearch$2");
        Throwable error = (Throwable) input;
        SearchErrorListener listener = ((SupportSearchRelationModel) consumer.target).darkTextColors;
        if (listener != null) {
            listener.onError(error);
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearch$2");
    }

    /**
     * Same behaviour as onSearchError; only the trace label differs, so traces show which search
     * path failed.
     */
    public static final void onSearchV2Error(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDKV2$2");
        Throwable error = (Throwable) input;
        SearchErrorListener listener = ((SupportSearchRelationModel) consumer.target).darkTextColors;
        if (listener != null) {
            listener.onError(error);
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDKV2$2");
    }

    /**
     * Same as onSearchV2Error but with its own trace label, for a second failure point in the same
     * search path.
     */
    public static final void onSearchV2Error2(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearchWithSDKV2$5");
        Throwable error = (Throwable) input;
        SearchErrorListener listener = ((SupportSearchRelationModel) consumer.target).darkTextColors;
        if (listener != null) {
            listener.onError(error);
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearchWithSDKV2$5");
    }

    /**
     * The single-row variant of bindUser: it sets the name and subtitle and binds the avatar with
     * the same loader selection, but it has no action view and no image row.
     */
    public static final void onBindUser(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("ShareUserSimpleReusedUISlot@d08e.onBindUser$1");
        ShareUserModel userModel = (ShareUserModel) input;
        ShareUserSimpleReusedUISlot slot = (ShareUserSimpleReusedUISlot) consumer.target;
        slot.nameView.getValue().setText(userModel.title);
        slot.subtitleView.getValue().setText(userModel.subtitle);
        ViewUtils.setVisibility(slot.subtitleView.getValue(), 0);
        // A negative position uses the shared loader; otherwise a loader bound to this slot's avatar view is cached
        IDMAvatarLoader avatarLoader;
        if (slot.bindPosition < 0) {
            avatarLoader = slot.defaultAvatarLoader.getValue();
        } else {
            avatarLoader = slot.avatarLoader;
            if (avatarLoader == null) {
                avatarLoader = AvatarLoaderFactory.getService().createLoader(slot.avatarView.getValue(), "others");
                slot.avatarLoader = avatarLoader;
            }
        }
        avatarLoader.bindAvatar(userModel.avatarKey, userModel.avatarSource, new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255));
        TraceLogger.end("ShareUserSimpleReusedUISlot@d08e.onBindUser$1");
    }

    /**
     * Only logs. The message joins the target's clientKey with the error message; if getMessage()
     * returns null, the text "null" is appended.
     */
    public static final void onReportOpenUsageError(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("MiniGameRenderServiceImpl@ccfc.reportOpenUsage$2");
        Throwable error = (Throwable) input;
        PerfLogger2.INSTANCE.error("MiniGameRenderServiceImpl",
                StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("reportOpenUsage failed, clientKey=")
                                .append(((SchemaParserData) consumer.target).clientKey)
                                .append(", err=").append(error.getMessage())));
        TraceLogger.end("MiniGameRenderServiceImpl@ccfc.reportOpenUsage$2");
    }

    /**
     * Handles the server reply after the user cancels. A null response does nothing. Status code 0
     * reports "1"; any other code logs an error and reports "0". The trailing false marks the
     * report as coming from cancel.
     */
    public static final void onSmsCancelResponse(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onCancel$1$1");
        BaseResponse response = (BaseResponse) input;
        if (response != null) {
            SmsConsentPageActivity activity = (SmsConsentPageActivity) consumer.target;
            if (response.status_code == 0) {
                int tag = LogConfig.level;
                SmsConsentUpdater.report(activity.featureEnabledCache, "1", response.status_msg, false);
            } else {
                int tag = LogConfig.level;
                Logger4.error("SMS_consent", "updateSmsConsentStatus(0) fail!!!");
                SmsConsentUpdater.report(activity.featureEnabledCache, "0", response.status_msg, false);
            }
        }
        TraceLogger.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onCancel$1$1");
    }

    /**
     * A failed cancel request always reports "0" with the throwable's message, which may be null,
     * and still passes false for the cancel flow.
     */
    public static final void onSmsCancelError(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onCancel$1$2");
        Throwable throwable = (Throwable) input;
        int tag = LogConfig.level;
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("updateSmsConsentStatus(0) - error: ").append(throwable));
        SmsConsentUpdater.report(((SmsConsentPageActivity) consumer.target).featureEnabledCache,
                "0", throwable.getMessage(), false);
        TraceLogger.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onCancel$1$2");
    }

    /**
     * Confirm counterpart of onSmsCancelResponse. It passes true as the last report argument, and
     * on status 0 it also clears the popup flag.
     */
    public static final void onSmsConfirmResponse(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onConfirm$1$1");
        BaseResponse response = (BaseResponse) input;
        if (response != null) {
            SmsConsentPageActivity activity = (SmsConsentPageActivity) consumer.target;
            if (response.status_code == 0) {
                int tag = LogConfig.level;
                // The popup flag is cleared only when the update succeeds, so a failed confirm
                // leaves it as it was.
                ServiceManager.get().getService(IPopupInfoService.class).setNeedShowPopup(false);
                SmsConsentUpdater.report(activity.featureEnabledCache, "1", response.status_msg, true);
            } else {
                int tag = LogConfig.level;
                Logger4.error("SMS_consent", "updateSmsConsentStatus(1) fail!!!");
                SmsConsentUpdater.report(activity.featureEnabledCache, "0", response.status_msg, true);
            }
        }
        TraceLogger.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onConfirm$1$1");
    }

    /**
     * A failed confirm request reports "0" with the throwable's message and passes true to mark
     * the confirm flow.
     */
    public static final void onSmsConfirmError(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onConfirm$1$2");
        Throwable throwable = (Throwable) input;
        int tag = LogConfig.level;
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("updateSmsConsentStatus(1) - error: ").append(throwable));
        SmsConsentUpdater.report(((SmsConsentPageActivity) consumer.target).featureEnabledCache,
                "0", throwable.getMessage(), true);
        TraceLogger.end("SmsConsentPageActivity@3b83.addSmsConsentPageFragment$fragment$1$onConfirm$1$2");
    }

    /**
     * The input is ignored. The score-result ad event is logged only when the view model has an ad
     * logger, so a null adLogger makes this a no-op.
     */
    public static final void sendScoreResult(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("AdFollowUpAceSurveyVM@3980.sendScoreRequest$1$result$2");
        AdWebEventLogger2 logger = ((AdFollowUpAceSurveyVM) consumer.target).adLogger;
        if (logger != null) {
            logger.logAd((AdEventType) AdEventConstants.SCORE_RESULT_EVENT);
        }
        TraceLogger.end("AdFollowUpAceSurveyVM@3980.sendScoreRequest$1$result$2");
    }

    /**
     * Passes the input to the emitter unchanged, with no cast and no null check.
     */
    public static final void onTranslateSuccess(ActionConsumer6 consumer, Object input) {
        TraceLogger.begin("TemplateEditDialog@4388.updateTranslatedTextsAndCapture$1$1$2");
        ((ResultEmitter) consumer.target).onSuccess(input);
        TraceLogger.end("TemplateEditDialog@4388.updateTranslatedTextsAndCapture$1$1$2");
    }

    /**
     * Case numbers do not follow the order in which the handlers are declared, so check this
     * switch before adding or renumbering an index.
     */
    @Override
    public final void accept(Object input) {
        switch (dispatchIndex) {
            case 0:
                onAppStateChanged(this, input);
                break;
            case 1:
                bindUser(this, input);
                break;
            case 2:
                onBindUser(this, input);
                break;
            case 3:
                onReportOpenUsageError(this, input);
                break;
            case 4:
                onSmsCancelResponse(this, input);
                break;
            case 5:
                onSmsCancelError(this, input);
                break;
            case 6:
                onSmsConfirmResponse(this, input);
                break;
            case 7:
                onSmsConfirmError(this, input);
                break;
            case 8:
                sendScoreResult(this, input);
                break;
            case 9:
                onTranslateSuccess(this, input);
                break;
            case 10:
                onTranslateError(this, input);
                break;
            case 11:
                onAuthConfigResponse(this, input);
                break;
            case 12:
                onSearchError(this, input);
                break;
            case 13:
                onSearchV2Error(this, input);
                break;
            case 14:
                onSearchV2Error2(this, input);
                break;
        }
    }
}
