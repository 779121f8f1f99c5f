/*
 * Implements a no-argument Kotlin function whose invoke() uses dispatchIndex to pick one of six
 * static bodies for chat page actions: renaming or deleting a conversation from a drawer popup,
 * sharing a message's video through a preview and share panel, closing a dialog and passing a
 * detail list on, showing a disclaimer, and copying selected text with analytics. Each constructor
 * stores its captured values in slot0 to slot4 in its own order, and each body casts those slots
 * back to fixed types. The index passed in must therefore match the constructor used, or the casts
 * fail at run time. Every body returns Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionLogger2;
import app.ui.AnalyticsEvent5;
import app.ui.AnalyticsProvider2;
import app.ui.AutoScrollBinder;
import app.ui.AwemeResolver;
import app.ui.BooleanRef;
import app.ui.ChatContext3;
import app.ui.ChatPageConfig;
import app.ui.ClickListener2;
import app.ui.ContentItemBuilder;
import app.ui.ConversationDrawerView;
import app.ui.DeleteReporter;
import app.ui.DialogContextHolder;
import app.ui.DialogUtils3;
import app.ui.DisclaimerCallback;
import app.ui.EventReporter39;
import app.ui.FeatureCheckC;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LocalVideoShareItem;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.MessageAction2;
import app.ui.MessageUtils2;
import app.ui.ObjectRef;
import app.ui.PageEvent8;
import app.ui.PreviewAlphaProvider;
import app.ui.PreviewSlot;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SelectMenuParams;
import app.ui.SelectableText;
import app.ui.SharePackageBuilder;
import app.ui.ShareCallbackHolder;
import app.ui.ShareCallbackRegistry;
import app.ui.TakoVideoShareInfo;
import app.ui.TextSelector;
import app.ui.ViewSource;
import app.ui.ViewUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.skydoves.balloon.Balloon;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.share.TakoSharePreviewAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;
import com.ss.android.ugc.aweme.tako.share.panel.TakoShareConfiguration;
import com.ss.android.ugc.aweme.tako.share.panel.TakoVideoShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoVideoSharePackage;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Extends LambdaBase with arity 0 (see super(0) in each constructor), so instances can be passed
 * wherever a Function0 callback is expected.
 */
public class ChatActionLambda extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int dispatchIndex;
    /**
     * Untyped captured values; their meaning depends entirely on which constructor filled them and
     * is recovered by casts in the matching invoke$N body.
     */
    public Object slot0, slot1, slot2, slot3, slot4;

    /**
     * Fills the slot layout that invoke$3 reads: dialog holder, assem, dismissed flag, optional
     * result callback and the list to deliver.
     */
    public ChatActionLambda(ObjectRef captureHolder, TakoAnswerBaseAssem assem, BooleanRef dismissed, Function1 resultCallback, BatchDetailList result, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = captureHolder;
        this.slot1 = assem;
        this.slot2 = dismissed;
        this.slot3 = resultCallback;
        this.slot4 = result;
    }

    /**
     * Fills the slot layout that invoke$2 reads; previewAbility may be null, which skips the share
     * panel but not the share report.
     */
    public ChatActionLambda(AbilityHost host, BaseVideo video, Message message, HostActivity activity, TakoSharePreviewAbility previewAbility, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = host;
        this.slot1 = video;
        this.slot2 = message;
        this.slot3 = activity;
        this.slot4 = previewAbility;
    }

    /**
     * Fills the slot layout that invoke$0 reads; factoryHolder receives a new object there, and
     * balloonHolder may hold null.
     */
    public ChatActionLambda(ConversationDrawerView drawerView, ConversationInfo conversation, ObjectRef factoryHolder, ObjectRef balloonHolder, Context context, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = drawerView;
        this.slot1 = conversation;
        this.slot2 = factoryHolder;
        this.slot3 = balloonHolder;
        this.slot4 = context;
    }

    /**
     * The slots are stored in a different order from the parameters (balloonHolder goes to slot0),
     * matching what invoke$1 reads; reorder both together or the casts break.
     */
    public ChatActionLambda(DialogContextHolder contextHolder, ConversationInfo conversation, ConversationDrawerView drawerView, Function0 onDismiss, ObjectRef balloonHolder, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = balloonHolder;
        this.slot1 = drawerView;
        this.slot2 = conversation;
        this.slot3 = contextHolder;
        this.slot4 = onDismiss;
    }

    /**
     * Fills the four arguments invoke$4 forwards to presentDisclaimer, in that method's argument
     * order.
     */
    public ChatActionLambda(TakoDisclaimerDialogProcessor disclaimerProcessor, TakoEnterParams enterParams, ChatPageConfig config, IMessageAbility messageAbility, DisclaimerCallback callback, ChatContext3 chatContext, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = disclaimerProcessor;
        this.slot1 = enterParams;
        this.slot2 = config;
        this.slot3 = messageAbility;
        this.slot4 = callback;
    }

    /**
     * Fills the slot layout that invoke$5 reads; textProvider may be null, in which case the text
     * comes from the menu params.
     */
    public ChatActionLambda(Function0 textProvider, List contentList, SelectMenuParams menuParams, AbilityHost host, Message contextMessage, int i) {
        super(0);
        this.dispatchIndex = i;
        this.slot0 = textProvider;
        this.slot1 = contentList;
        this.slot2 = menuParams;
        this.slot3 = host;
        this.slot4 = contextMessage;
    }

    /**
     * Logs a "rename" long press, stores a newly built object in the shared factory holder, then
     * closes the popup balloon.
     */
    public static final Object invoke$0(ChatActionLambda i) {
        ConversationDrawerView drawerView = (ConversationDrawerView) i.slot0;
        ConversationInfo conversation = (ConversationInfo) i.slot1;
        drawerView.trackLongPress(conversation, "rename");
        ObjectRef factoryHolder = (ObjectRef) i.slot2;
        ConversationDrawerView drawerView2 = (ConversationDrawerView) i.slot0;
        Context context = (Context) i.slot4;
        ConversationInfo conversation2 = (ConversationInfo) i.slot1;
        // Writing element on the shared ObjectRef is how the new object reaches other code holding
        // the same reference; nothing is returned for it.
        factoryHolder.element = new CaptureHolderE(context, conversation2, drawerView2, 27);

        // The holder may be empty when no balloon is stored, so the null check lets the rename
        // proceed without one.
        Balloon balloon = (Balloon) ((ObjectRef) i.slot3).element;
        if (balloon != null) {
            balloon.dismiss();
        }

        return Unit.INSTANCE;
    }

    /**
     * Closes the popup before the delete work, logs a "delete" long press, asks the drawer to
     * delete the conversation, then runs the dismiss callback.
     */
    public static final Object invoke$1(ChatActionLambda i) {
        Balloon balloon = (Balloon) ((ObjectRef) i.slot0).element;
        if (balloon != null) {
            balloon.dismiss();
        }

        ConversationDrawerView drawerView = (ConversationDrawerView) i.slot1;
        ConversationInfo conversation = (ConversationInfo) i.slot2;
        drawerView.trackLongPress(conversation, "delete");

        ConversationDrawerView drawerView2 = (ConversationDrawerView) i.slot1;
        Context context = ((DialogContextHolder) i.slot3).getContext();
        ConversationInfo conversation2 = (ConversationInfo) i.slot2;
        drawerView2.deleteConversation(context, conversation2);

        ((Function0) i.slot4).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Builds a video preview model from the captured video and message, optionally shows a preview
     * and share panel, and always reports a share event afterwards.
     */
    public static final Object invoke$2(ChatActionLambda i) {
        ChatActionLambda lambda = i;

        AbilityHost ability = (AbilityHost) lambda.slot0;
        // Looks up the chat page's content container; the outcome is not used further.
        Object contentContainer;
        try {
            ITakoChatPageAbility found = AbilityLocator.find(ability, ITakoChatPageAbility.class, null);
            if (found != null) {
                contentContainer = found.getContentContainer();
            } else {
                contentContainer = null;
            }

            if (!(contentContainer instanceof ViewGroup)) {
                contentContainer = null;
            }

            Result2.constructor_impl(contentContainer);
        } catch (Throwable e) {
            // A thrown lookup is caught and wrapped here, so a failing ability lookup does not
            // stop the share flow below.
            contentContainer = new ResultFailure(e);
            Result2.constructor_impl(contentContainer);
        }

        Result2.isFailure_impl(contentContainer);

        AbilityHost contentPreviewController = (AbilityHost) lambda.slot0;
        // This slot is passed to showImagePreview further down, tying the preview to the same
        // ability host.
        PreviewSlot previewSlot = new PreviewSlot(contentPreviewController);

        BaseVideo baseVideo = (BaseVideo) lambda.slot1;
        String contentId = baseVideo.videoModel;
        String contentType = baseVideo.fileHash;
        String source = baseVideo.vid;
        List urls = baseVideo.urlList;
        Integer width = baseVideo.width;
        Integer height = baseVideo.height;
        String previewUrl = baseVideo.videoUrl;
        Double rawDuration = baseVideo.duration;
        // Duration is scaled by 1000 and truncated to a long; for example 12.3456 becomes 12345,
        // and a null duration becomes 0.
        long duration = (long) ((rawDuration != null ? rawDuration.doubleValue() : 0.0) * 1000);
        Long lastModifiedTs = ((BaseVideo) lambda.slot1).expireTime;

        List urls2 = MessageUtils2.extractUrls((Message) lambda.slot2);
        String messageId = ((Message) lambda.slot2).uuid;

        // The preview item's id on the next lines is the event's vid, replaced by "" when null, so
        // TakoContentPreviewItem.Video never receives a null id.
        PageEvent8 videoModel = new PageEvent8(contentId, source, contentType, urls, width, height, null, null, previewUrl, Long.valueOf(duration), lastModifiedTs, messageId, urls2, null, false, 24768, null);
        String str6 = videoModel.vid;
        if (str6 == null) {
            str6 = "";
        }
        TakoContentPreviewItem.Video preview = new TakoContentPreviewItem.Video(videoModel, str6);

        Activity hostActivity = (Activity) lambda.slot3;
        Message message = (Message) lambda.slot2;
        String mobMessageId = message.uuid;

        // Stays false when the message has no feed; the result is later copied into isAIGCContent
        // on the share package.
        boolean isTakoNativeCard = false;
        TakoMixFeed feed = message.getFeed();
        if (feed != null) {
            isTakoNativeCard = feed.cardType == 302;
        }

        ITakoContextAbility ability3 = AbilityLocator.find((AbilityHost) lambda.slot0, ITakoContextAbility.class, null);
        Map<String, String> commonParams;
        // Falls back to an empty map when the ability or its params are missing, so every get
        // below yields null and is turned into "".
        if (ability3 == null || (commonParams = ability3.getCommonParams()) == null) {
            commonParams = MapUtils2.emptyMap();
        }

        ITakoScreenTypeAbility ability4 = AbilityLocator.find((AbilityHost) lambda.slot0, ITakoScreenTypeAbility.class, null);
        String screenType;
        // Defaults to "full_screen" when no screen type ability is found or it reports null.
        if (ability4 == null || (screenType = ability4.getScreenType()) == null) {
            screenType = "full_screen";
        }

        TakoSharePreviewAbility previewAbility = (TakoSharePreviewAbility) lambda.slot4;
        // The preview and share panel appear only when the feature check passes and a preview
        // ability was captured; otherwise only the report below runs.
        if (FeatureCheckC.isEnabled() && previewAbility != null) {
            TakoContentPreviewItem.Video previewItem = preview;
            PageEvent8 event = previewItem.video;
            String url = event.videoUrl;
            if (url == null) {
                url = "";
            }

            List list = event.urlList;
            String urlString;
            // urlString is "" when the event has no URL list or joining returns null; the empty
            // case becomes a null entry in the image preview list below.
            if (list == null || (urlString = ListUtils3.joinUrls(list)) == null) {
                urlString = "";
            }

            String fileHash = event.fileHash;
            // A fresh random id per invocation; the same value is stored as mediaShareId later, so
            // the share info and the package carry one id.
            String shareId = UUID.randomUUID().toString();
            String shareUrl = url;
            String feedId = "";

            TakoVideoShareInfo shareInfo = new TakoVideoShareInfo(shareId, shareUrl, urlString, fileHash, mobMessageId, feedId, null, null);
            TakoVideoShareModel shareModel = new TakoVideoShareModel(shareInfo);

            LocalVideoShareItem shareItem = new LocalVideoShareItem(shareModel);
            SharePackageBuilder shareBuilder = shareItem.build();

            TakoVideoSharePackage shareVideoPackage = new TakoVideoSharePackage(shareBuilder);

            // The callback holder and its dismiss listener are put into the static
            // ShareCallbackRegistry map keyed by this package before the panel is shown, so they
            // can be looked up by package once it is.
            LambdaF shareCallback2 = new LambdaF(previewAbility, 1353);
            ShareCallbackHolder shareCallback = new ShareCallbackHolder(shareCallback2);

            LambdaDispatcher12 dismissListener = new LambdaDispatcher12(previewAbility, 703);
            shareCallback.dismissListener = dismissListener;

            Map callbackMap = ShareCallbackRegistry.callbacks;
            callbackMap.put(shareVideoPackage, shareCallback);

            // Yields a one-element list containing null rather than an empty list when urlString
            // is empty.
            List urlList = ListUtils.singletonList(urlString.length() > 0 ? urlString : null);
            Integer width1 = event.width;
            int imageWidth = width1 != null ? width1.intValue() : 0;
            Integer height1 = event.height;
            int imageHeight = height1 != null ? height1.intValue() : 0;
            String thumbnailUrl = previewItem.itemUUID;
            // Image dimensions fall back to 0 when the video has none, and the preview id reuses
            // the item's id (vid or "").
            TakoContentPreviewItem.Image imagePreview = new TakoContentPreviewItem.Image(urlList, imageWidth, imageHeight, thumbnailUrl, 0, 16);
            LambdaF onDismissed = new LambdaF(shareVideoPackage, 1352);
            previewAbility.showImagePreview(imagePreview, previewSlot, onDismissed, true);

            PreviewAlphaProvider alphaProvider = PreviewAlphaProvider.INSTANCE;
            Float alpha = alphaProvider.getPreviewAlpha();
            float alphaValue = alpha.floatValue();
            // Only a positive alpha is applied; a value of 0 or below leaves the preview's alpha
            // as it was.
            if (alphaValue > 0.0F) {
                previewAbility.setPreviewAlpha(alpha);
            }

            shareVideoPackage.isVideoMedia = true;
            // "enter_from" is fixed to "message_history", while the original enter_from from the
            // common params goes under "tako_enter_from" a few lines below.
            ViewUtils.putExtra("enter_from", "message_history", shareVideoPackage.extras);
            shareVideoPackage.commonParams = commonParams;
            shareVideoPackage.mobMessageId = mobMessageId;
            shareVideoPackage.pageSource = "share_video";
            shareVideoPackage.screenType = screenType;

            Bundle extras = shareVideoPackage.extras;
            String takoEnterFrom = commonParams.get("enter_from");
            ViewUtils.putExtra("tako_enter_from", takoEnterFrom == null ? "" : takoEnterFrom, extras);
            Bundle extras1 = shareVideoPackage.extras;
            String enterMethod = commonParams.get("enter_method");
            ViewUtils.putExtra("enter_method", enterMethod == null ? "" : enterMethod, extras1);
            Bundle extras2 = shareVideoPackage.extras;
            String processId = commonParams.get("process_id");
            ViewUtils.putExtra("process_id", processId == null ? "" : processId, extras2);
            Bundle extras3 = shareVideoPackage.extras;
            String sessionId = commonParams.get("tako_session_id");
            ViewUtils.putExtra("tako_session_id", sessionId == null ? "" : sessionId, extras3);
            Bundle extras4 = shareVideoPackage.extras;
            String chatId = commonParams.get("tako_chat_id");
            ViewUtils.putExtra("tako_chat_id", chatId == null ? "" : chatId, extras4);
            Bundle extras5 = shareVideoPackage.extras;
            // Both "process_id" and "tako_process_id" are filled from the same common "process_id"
            // value.
            String takoProcessId = commonParams.get("process_id");
            ViewUtils.putExtra("tako_process_id", takoProcessId == null ? "" : takoProcessId, extras5);
            ViewUtils.putExtra("tako_message_id", mobMessageId, shareVideoPackage.extras);
            Bundle extras6 = shareVideoPackage.extras;
            ViewUtils.putExtra("page_source", shareVideoPackage.pageSource, extras6);

            shareVideoPackage.mediaSourceUrl = url;
            shareVideoPackage.videoFileHash = fileHash == null ? "" : fileHash;
            shareVideoPackage.mediaShareId = shareId;
            shareVideoPackage.isAIGCContent = isTakoNativeCard;
            // Shown last, after every field and extra of the package has been set.
            AwemeResolver.INSTANCE.showSharePanel(shareVideoPackage, hostActivity, TakoShareConfiguration.DEFAULT);
        }

        // Runs whether or not the share panel was shown, and fetches the common params again
        // rather than reusing the ones above.
        ITakoContextAbility ability5 = AbilityLocator.find((AbilityHost) lambda.slot0, ITakoContextAbility.class, null);
        Map<String, String> reportParams;
        if (ability5 == null || (reportParams = ability5.getCommonParams()) == null) {
            reportParams = MapUtils2.emptyMap();
        }

        EventReporter39 eventReporter = EventReporter39.INSTANCE;
        String enterFrom = reportParams.get("enter_from");
        String enterFromValue = enterFrom == null ? "" : enterFrom;
        String reportEnterMethod = reportParams.get("enter_method");
        String enterMethodValue = reportEnterMethod == null ? "" : reportEnterMethod;
        String reportProcessId = reportParams.get("process_id");
        String processIdValue = reportProcessId == null ? "" : reportProcessId;
        String reportSessionId = reportParams.get("tako_session_id");
        String sessionIdValue = reportSessionId != null ? reportSessionId : "";
        // Unlike the other values, the chat id is passed without a "" fallback and may be null.
        String reportChatId = reportParams.get("tako_chat_id");
        String reportMessageId = ((Message) lambda.slot2).uuid;
        EventReporter39.reportShare(eventReporter, enterFromValue, enterMethodValue, processIdValue, sessionIdValue, reportChatId, "share_video", null, null, null, MapUtils.mapOf(new Pair<>("message_id", reportMessageId)), 960);

        return Unit.INSTANCE;
    }

    /**
     * Closes the held dialog if there is one, then forwards the captured list to the callback only
     * when auto scroll is not suppressed for the assem, the dismissed flag is false and a callback
     * exists.
     */
    public static final Object invoke$3(ChatActionLambda i) {
        Dialog dialog = (Dialog) ((ObjectRef) i.slot0).element;
        if (dialog != null) {
            DialogUtils3.dismiss(dialog);
        }

        TakoAnswerBaseAssem assem = (TakoAnswerBaseAssem) i.slot1;
        if (!AutoScrollBinder.isSuppressed(assem)) {
            BooleanRef dismissed = (BooleanRef) i.slot2;
            if (!dismissed.element) {
                Function1 callback = (Function1) i.slot3;
                if (callback != null) {
                    callback.invoke((BatchDetailList) i.slot4);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Forwards the four captured values unchanged; presentDisclaimer does all the work.
     */
    public static final Object invoke$4(ChatActionLambda i) {
        ((TakoDisclaimerDialogProcessor) i.slot0).presentDisclaimer(
            (TakoEnterParams) i.slot1,
            (ChatPageConfig) i.slot2,
            (IMessageAbility) i.slot3,
            (DisclaimerCallback) i.slot4
        );
        return Unit.INSTANCE;
    }

    /**
     * Works out the copied text, records it for the menu's source, clears the selection, then
     * sends a copy analytics event and a COPY action report.
     */
    public static final Object invoke$5(ChatActionLambda i) {
        ChatActionLambda lambda = i;

        Function0 textProvider = (Function0) lambda.slot0;
        String copiedText;
        // Text from the provider takes priority; the menu selection is read only when no provider
        // exists or it returns null.
        if (textProvider != null) {
            copiedText = (String) textProvider.invoke();
        } else {
            copiedText = null;
        }

        String selectedText;
        if (copiedText != null) {
            selectedText = copiedText;
        } else {
            SelectMenuParams menuParams = (SelectMenuParams) lambda.slot2;
            if (menuParams instanceof ClickListener2) {
                ClickListener2 textContent = (ClickListener2) menuParams;
                ViewSource selector = textContent.getTextSelector();
                int selectionStart;
                // A missing selector or a negative start both give 0.
                if (selector == null || (selectionStart = selector.selectionStart) < 0) {
                    selectionStart = 0;
                }

                ViewSource selector2 = textContent.getTextSelector();
                int selectionEnd;
                if (selector2 != null) {
                    selectionEnd = selector2.selectionEnd;
                    int textLength = textContent.getText().length();
                    // The end is clamped to the text length, e.g. end 15 on a 10-character text
                    // becomes 10; a missing selector gives 0.
                    if (selectionEnd > textLength) {
                        selectionEnd = textLength;
                    }
                } else {
                    selectionEnd = 0;
                }

                String extracted = ActionLogger2.extractSelection(textContent, selectionStart, selectionEnd, true);
                selectedText = extracted;
            } else if (menuParams instanceof SelectableText) {
                SelectableText selectable = (SelectableText) menuParams;
                if (selectable != null) {
                    selectedText = selectable.getSelectedText();
                    if (selectedText == null) {
                        selectedText = "";
                    }
                } else {
                    // Every path that finds no text yields "" rather than null, so later calls
                    // always get a string.
                    selectedText = "";
                }
            } else {
                selectedText = "";
            }
        }

        ContentItemBuilder contentItemBuilder = ContentItemBuilder.INSTANCE;
        String sourceId = ((SelectMenuParams) lambda.slot2).getSourceId();
        // Stores the copied text keyed by the menu's source id.
        contentItemBuilder.setCopiedText(sourceId, selectedText);

        TextSelector textSelector = ((SelectMenuParams) lambda.slot2).getTextSelector();
        if (textSelector != null) {
            // The selection is cleared only after the text has been captured above.
            textSelector.clearSelection();
        }

        ITakoContextAbility ably = AbilityLocator.find((AbilityHost) lambda.slot3, ITakoContextAbility.class, null);

        Map params = ably != null ? ably.getCommonParams() : null;

        Map commonParams = params != null ? params : MapUtils2.emptyMap();

        String messageId = ((Message) lambda.slot4).uuid;

        AnalyticsEvent5 event = AnalyticsProvider2.getInstance();

        // Values are read straight from the common params and are null when a key is missing; only
        // the copied content is guaranteed non-null.
        Pair param1 = new Pair("enter_from", commonParams.get("enter_from"));
        Pair param2 = new Pair("enter_method", commonParams.get("enter_method"));
        Pair param3 = new Pair("process_id", commonParams.get("process_id"));
        Pair param4 = new Pair("message_id", messageId);
        Pair param5 = new Pair("copied_content", selectedText);

        Map eventParams = MapUtils2.mapOfPairs(param1, param2, param3, param4, param5);
        event.send("tikbot_select_text_copy", eventParams);

        // Process id for the action report defaults to "" when no params exist or they lack
        // "process_id".
        String processIdForDelete = "";
        if (params != null) {
            String pid = (String) params.get("process_id");
            processIdForDelete = pid != null ? pid : processIdForDelete;
        }

        String messageIdParam = ((Message) lambda.slot4).uuid;

        MessageAction2 action = MessageAction2.COPY;
        String actionType = action.getType();

        // Reported with the COPY action type, together with the message's uuid.
        DeleteReporter.report(processIdForDelete, messageIdParam, actionType);

        return Unit.INSTANCE;
    }

    /**
     * Routes to the body chosen at construction; an index outside 0 to 5 returns null instead of
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (dispatchIndex) {
            case 0: return invoke$0(this);
            case 1: return invoke$1(this);
            case 2: return invoke$2(this);
            case 3: return invoke$3(this);
            case 4: return invoke$4(this);
            case 5: return invoke$5(this);
            default: return null;
        }
    }
}
