/*
 * Static bodies for Function1 callbacks. Each body takes the lambda object, which holds two
 * captured values, plus the argument it was invoked with. It casts both captured values to the
 * types that body expects, does its work and returns Unit.INSTANCE. The message-menu bodies run
 * their action and then call a dismiss method with a DismissReason, which is the only shared exit
 * step. The remix body first turns the message into a canvas source before it opens the canvas
 * service. The other bodies finish a bridge call, send task cards to the conversation assem, pass
 * on a websocket response, set up a button and fill a dialog.
 */
package kotlin.jvm.internal;

import app.ui.AiCanvasResolvedImage;
import app.ui.AiCanvasServiceHolder;
import app.ui.AiChatContext;
import app.ui.AiChatbotChecker;
import app.ui.AccountService2;
import app.ui.ActionButton2;
import app.ui.BridgeCallbacks;
import app.ui.BridgeContext;
import app.ui.BridgeLogger;
import app.ui.BridgeResultModel;
import app.ui.CallbackResult;
import app.ui.CanvasEntrance;
import app.ui.CanvasEventParams;
import app.ui.ChatActionController;
import app.ui.ChatEventTracker;
import app.ui.ChatMessage;
import app.ui.ChatMessageUtils;
import app.ui.ComposerConfig;
import app.ui.ContextUtils;
import app.ui.ConversationInfo;
import app.ui.ConversationInfoResolver;
import app.ui.DialogBuilder4;
import app.ui.DismissReason;
import app.ui.HostActivity;
import app.ui.IMStickerUgcServiceLocator;
import app.ui.IMessageRefreshHolder;
import app.ui.ImageComponentConverter;
import app.ui.ImageRefConverter;
import app.ui.KClassFactory;
import app.ui.KClassRef;
import app.ui.LambdaBase;
import app.ui.MapUtils;
import app.ui.MessageActionHandler;
import app.ui.MessageAnalyticsProvider;
import app.ui.MessageTypeChecker;
import app.ui.PanelState;
import app.ui.ParamMapBuilder;
import app.ui.PictureCardImage;
import app.ui.PictureCardMapper;
import app.ui.RefreshViewModel;
import app.ui.ReplyMessageType;
import app.ui.ReplyMsgData;
import app.ui.SheetLauncher3;
import app.ui.ShareMessageHelperProvider;
import app.ui.ShareStoryMethod;
import app.ui.StickerIdUtils2;
import app.ui.TaskCardItem;
import app.ui.TemplateExtractor;
import app.ui.TextPayload;
import app.ui.UnknownStateException;
import app.ui.ViewUtils;
import app.ui.WsConnectInfo;
import app.ui.WsResponseHandler;

import app.listeners.ClickListenerAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.GeneratingCapsuleMountKt;
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils;
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

// Lambda bodies for message long-press actions and related callbacks; captured0 and captured1
// hold the values each lambda captured.
public class AiCanvasResultPreviewLambda extends LambdaBase implements Function1 {
    /**
     * The order of the two captures differs between bodies. In onRemixSelected captured0 is the
     * handler and captured1 the message, while in onTrackedDeleteSelected and onForwardSelected
     * they are swapped, so each cast must match how that lambda was built.
     */
    public Object captured0;
    public Object captured1;

    // Remix: opens the AI canvas with the message's text or image as source
    public static final Object onRemixSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        ((MessageActionHandler) lambda.captured0).trackMenuClick((ChatMessage) lambda.captured1, "mix");
        // The "mix" click above is tracked before any check, so it is logged even when remix turns
        // out to be unavailable.
        MessageActionHandler handler = (MessageActionHandler) lambda.captured0;
        ChatMessage message = (ChatMessage) lambda.captured1;
        // A null service fails the first condition, so no canvas opens and control goes straight
        // to the closing dispatchAction.
        IIMAiCanvasService service = AiCanvasServiceHolder.getService();
        // Each break remix leaves this whole block and lands on the final dispatchAction, so any
        // failed lookup closes the menu without opening the canvas.
        remix: {
            // Remix needs three things: the service must be enabled for this conversation id, a
            // chatbot message must also be allowed by supportsChatbotRemix, and the fragment must
            // be added, because it is the host passed to openCanvas.
            if (service != null && service.isEnabledForConversation(handler.conversationContext.getConversationId())
                    && (!AiChatbotChecker.isFromChatbot(message) || service.supportsChatbotRemix())
                    && handler.fragment.isAdded()) {
                Object source;
                // Every path through this block either sets source or breaks remix; break resolved
                // lets a sticker that was found skip the gif fallback below.
                resolved: {
                    // A message of type 7 remixes its parsed text. A missing TextContent, a null
                    // text, or a text for which b0.LJJJJIZL returns true ends the remix.
                    if (message.getMsgType() == 7) {
                        TextContent textContent = BaseContentParserKt.getOrParseJsonContent(message,
                                TextContent.class);
                        if (textContent == null) {
                            break remix;
                        }
                        String text = textContent.getText();
                        if (text == null || b0.LJJJJIZL(text)) {
                            break remix;
                        }
                        source = new TextPayload(text);
                    } else if (message.getMsgType() == 1802) {
                        PictureCardTemplate template = TemplateExtractor.extract(message, PictureCardTemplate.class);
                        if (template == null) {
                            break remix;
                        }
                        PictureCardImage cardImage = PictureCardMapper.toImage(message, template);
                        if (cardImage == null) {
                            break remix;
                        }
                        AiCanvasMessageRef.SourceImage image = ImageRefConverter.toSourceImage(cardImage, false);
                        String url = image.url;
                        String uri = image.uri;
                        String secretKey = image.secretKey;
                        int widthPx = image.widthPx;
                        int heightPx = image.heightPx;
                        long sizeBytes = image.sizeBytes;
                        boolean requiresUpload = image.requiresUpload;
                        source = new AiCanvasResolvedImage(url, widthPx, heightPx, sizeBytes, uri, secretKey,
                                requiresUpload, null, null, 384);
                    } else {
                        // Any other type must pass isStickerMessage, or remix ends here.
                        if (!MessageTypeChecker.isStickerMessage(message)) {
                            break remix;
                        }
                        StickerTemplate stickerTemplate = TemplateExtractor.extract(message, StickerTemplate.class);
                        // The sticker template is tried first. If it is null or has no usable URL,
                        // control falls through to the GifContent parse below rather than failing.
                        if (stickerTemplate != null) {
                            ImageComponent imageComponent = stickerTemplate.imageComponent;
                            Long stickerId = StickerIdUtils2.getStickerId(stickerTemplate);
                            Integer stickerType = StickerIdUtils2.getStickerType(stickerTemplate);
                            Iterator<String> iterator = ImageComponentConverter.getUrls(imageComponent).iterator();
                            Object candidate;
                            // Takes the first URL for which b0.LJJJJIZL returns false. For
                            // example, with ["", "u2"] and a true result for the first entry, u2
                            // is chosen; if the list runs out, candidate stays null.
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (b0.LJJJJIZL((String) candidate));
                            String stickerUrl = (String) candidate;
                            if (stickerUrl != null) {
                                String id = imageComponent.id;
                                if (id != null) {
                                    b0.LJJJJIZL(id);
                                }
                                String decryptKey = imageComponent.decryptKey;
                                if (decryptKey != null) {
                                    b0.LJJJJIZL(decryptKey);
                                }
                                // A sticker with no resolution component gets a width and height
                                // of 0 rather than failing.
                                ResolutionComponent resolution = imageComponent.resolution;
                                int width;
                                int height;
                                if (resolution != null) {
                                    width = resolution.width;
                                    height = resolution.height;
                                } else {
                                    width = 0;
                                    height = 0;
                                }
                                // A sticker source has a size of 0, no uri and no secret key, has
                                // requiresUpload set to true, and carries the sticker id and type
                                // read from the template.
                                source = new AiCanvasResolvedImage(stickerUrl, width, height, 0L, null, null, true,
                                        stickerId, stickerType, 8);
                                break resolved;
                            }
                        }
                        // This is the fallback when the sticker template is missing or has no
                        // usable URL. Without GifContent there is nothing to remix.
                        GifContent gifContent = BaseContentParserKt.getOrParseJsonContent(message, GifContent.class);
                        if (gifContent == null) {
                            break remix;
                        }
                        UrlModel url = gifContent.getUrl();
                        String gifUrl;
                        // The gif URL comes first from getUrl's list and then from getStaticUrl's
                        // list, each scanned for the first entry passing the same b0.LJJJJIZL
                        // check. If both yield nothing, break remix skips the canvas.
                        found: {
                            if (url != null) {
                                List<String> urlList = url.getUrlList();
                                if (urlList != null) {
                                    Iterator<String> iterator = urlList.iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (b0.LJJJJIZL((String) candidate));
                                    gifUrl = (String) candidate;
                                    if (gifUrl != null) {
                                        break found;
                                    }
                                }
                            }
                            UrlModel staticUrl = gifContent.getStaticUrl();
                            if (staticUrl != null) {
                                List<String> urlList = staticUrl.getUrlList();
                                if (urlList != null) {
                                    Iterator<String> iterator = urlList.iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (b0.LJJJJIZL((String) candidate));
                                    gifUrl = (String) candidate;
                                    if (gifUrl != null) {
                                        break found;
                                    }
                                }
                            }
                            break remix;
                        }
                        // A gif source takes its width and height from the content and is marked
                        // for upload, with no sticker id or type.
                        source = new AiCanvasResolvedImage(gifUrl, gifContent.getWidth(), gifContent.getHeight(), 0L,
                                null, null, true, null, null, 440);
                    }
                }
                // The conversation id is read from the handler again here, both for the chat
                // context and to resolve the chat type, scene type and target id used in the event
                // parameters.
                AiChatContext chatContext = new AiChatContext(handler.conversationContext.getConversationId());
                AiCanvasMessageRef ref = new AiCanvasMessageRef(message.getMsgId(), message.getUuid(),
                        message.getMsgType(), message.getScene(), null, 16);
                ConversationInfo info = ConversationInfoResolver.resolve(handler.conversationContext.getConversationId());
                String chatType = info.chatType;
                String sceneType = info.sceneType;
                String targetId = info.targetId;
                // The event map is built from the base params for "chat", plus entrance
                // "message_long_press_remix" and entry_status "normal", then normalized and handed
                // to ComposerConfig.
                ParamMapBuilder params = new ParamMapBuilder<>();
                params.putAll(CanvasEventParams.baseParams(chatType, sceneType, targetId, "chat"));
                params.put("entrance", "message_long_press_remix");
                params.put("entry_status", "normal");
                Map map = CanvasEventParams.normalize(MapUtils.build(params));
                ComposerConfig config;
                CanvasEntrance entrance;
                // An image source is attached to the message ref as a SourceImage built from the
                // resolved fields, and its config carries no text inputs.
                if (source instanceof AiCanvasResolvedImage) {
                    AiCanvasResolvedImage resolvedImage = (AiCanvasResolvedImage) source;
                    ref = AiCanvasMessageRef.withSourceImage(ref,
                            new AiCanvasMessageRef.SourceImage(resolvedImage.url, resolvedImage.width,
                            resolvedImage.height, resolvedImage.sizeBytes, resolvedImage.uri, resolvedImage.secretKey,
                            resolvedImage.requiresUpload, resolvedImage.stickerId, resolvedImage.stickerType, 128));
                    config = new ComposerConfig(null, false, false, null, null, null, map, null, null, null, false,
                            false, false, 0, 261055);
                    entrance = CanvasEntrance.REMIX;
                } else {
                    // Source is only ever set to a TextPayload or an AiCanvasResolvedImage above,
                    // so this exception guards a state the branches never produce.
                    if (!(source instanceof TextPayload)) {
                        throw new UnknownStateException();
                    }
                    // A text source becomes a single AiCanvasInput.Text in the config's input
                    // list; it does not change the message ref.
                    List list = Collections.singletonList(new AiCanvasInput.Text(((TextPayload) source).text, false));
                    config = new ComposerConfig(null, false, false, null, list, null, map, null, null, null, false,
                            false, false, 0, 260799);
                    entrance = CanvasEntrance.REMIX;
                }
                // The panel animates from its current height value to DEFAULT_HEIGHT before the
                // canvas opens on the same fragment.
                PanelStateViewModel panelStateViewModel = handler.panelStateViewModel;
                panelStateViewModel.animateTo(PanelState.DEFAULT_HEIGHT,
                        ((Number) panelStateViewModel.getHeightFlow().getValue()).intValue());
                // The config is wrapped by attachGeneratingCapsule with the fragment before it is
                // passed on. The last argument is null.
                service.openCanvas(handler.fragment, chatContext, entrance, ref,
                        GeneratingCapsuleMountKt.attachGeneratingCapsule(config, handler.fragment), null);
            }
        }
        ((MessageActionHandler) lambda.captured0).dispatchAction(DismissReason.AI_REMIX, null);
        // The AI_REMIX dismiss above runs on every path, whether the canvas opened or any check
        // failed.
        return Unit.INSTANCE;
    }

    /**
     * Here captured0 is the message and captured1 the handler. The scene type falls back to an
     * empty string when the analytics provider or its answer is null. A message whose scene equals
     * "aimoji_sticker" is reported as "aimoji" instead, and the handler's onShare callback then
     * receives the message and the conversation context before the menu is dismissed.
     */
    public static final Object onTrackedDeleteSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        IMessageAnalyticsUtils analyticsUtils = MessageAnalyticsProvider.get();
        String sceneType = "";
        if (analyticsUtils != null) {
            String scene = analyticsUtils.getSceneType((ChatMessage) lambda.captured0);
            if (scene == null) {
                scene = "";
            }
            sceneType = scene;
        }
        // The provider is fetched a second time for the extras. A null provider passes null extras
        // to trackSelection.
        IMessageAnalyticsUtils analyticsUtils2 = MessageAnalyticsProvider.get();
        List extras = analyticsUtils2 != null ? analyticsUtils2.getEventExtras((ChatMessage) lambda.captured0) : null;
        ChatEventTracker.trackSelection(((MessageActionHandler) lambda.captured1).conversationContext.isGroupChat(), Intrinsics.areEqual(((ChatMessage) lambda.captured0).getScene(), "aimoji_sticker") ? "aimoji" : sceneType, ChatMessageUtils.getSourceName(((ChatMessage) lambda.captured0)), extras);
        MessageActionHandler handler = (MessageActionHandler) lambda.captured1;
        handler.onShare.invoke((ChatMessage) lambda.captured0, handler.conversationContext);
        ((MessageActionHandler) lambda.captured1).dispatchAction(DismissReason.DELETE, null);
        return Unit.INSTANCE;
    }

    // Delete
    public static final Object onDeleteSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        ((MessageActionHandler) lambda.captured0).onDelete.invoke((ChatMessage) lambda.captured1);
        ((MessageActionHandler) lambda.captured0).dispatchAction(DismissReason.DELETE, null);
        return Unit.INSTANCE;
    }

    /**
     * The argument is the dialog builder. Two items are added at indexes 0 and 1, with labels read
     * through the context in captured0. Item 0 runs a CapturedLambda6 built on the context in
     * captured1, and item 1 uses the shared IndexedFunction1 instance for index 114.
     */
    public static final Object onDialogOptions(AiCanvasResultPreviewLambda lambda, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.addItem(0, ((Context) lambda.captured0).getString(2131833091), new CapturedLambda6((Context) lambda.captured1, 194));
        builder.addItem(1, ((Context) lambda.captured0).getString(2131833092), IndexedFunction1.getInstance(114));
        return Unit.INSTANCE;
    }

    // Delete
    public static final Object onDeleteSelectedSecondary(AiCanvasResultPreviewLambda lambda, Object arg) {
        ((MessageActionHandler) lambda.captured0).onDelete.invoke((ChatMessage) lambda.captured1);
        ((MessageActionHandler) lambda.captured0).dispatchAction(DismissReason.DELETE, null);
        return Unit.INSTANCE;
    }

    /**
     * Performs the same steps, with the same capture order, as onTrackedDeleteSelected, so a
     * change to one of them needs matching changes in the other.
     */
    public static final Object onTrackedDeleteSelectedSecondary(AiCanvasResultPreviewLambda lambda, Object arg) {
        IMessageAnalyticsUtils analyticsUtils = MessageAnalyticsProvider.get();
        String sceneType = "";
        if (analyticsUtils != null) {
            String scene = analyticsUtils.getSceneType((ChatMessage) lambda.captured0);
            if (scene == null) {
                scene = "";
            }
            sceneType = scene;
        }
        IMessageAnalyticsUtils analyticsUtils2 = MessageAnalyticsProvider.get();
        List extras = analyticsUtils2 != null ? analyticsUtils2.getEventExtras((ChatMessage) lambda.captured0) : null;
        ChatEventTracker.trackSelection(((MessageActionHandler) lambda.captured1).conversationContext.isGroupChat(), Intrinsics.areEqual(((ChatMessage) lambda.captured0).getScene(), "aimoji_sticker") ? "aimoji" : sceneType, ChatMessageUtils.getSourceName(((ChatMessage) lambda.captured0)), extras);
        MessageActionHandler handler = (MessageActionHandler) lambda.captured1;
        handler.onShare.invoke((ChatMessage) lambda.captured0, handler.conversationContext);
        ((MessageActionHandler) lambda.captured1).dispatchAction(DismissReason.DELETE, null);
        return Unit.INSTANCE;
    }

    // Reply
    public static final Object onReplySelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        ((MessageActionHandler) lambda.captured0).replyHandler.postReply(new ReplyMsgData((ChatMessage) lambda.captured1, ReplyMessageType.LONG_CLICK));
        // The reply is posted with ReplyMessageType.LONG_CLICK before any tracking. The scene
        // type, which is empty when analytics are unavailable, then goes to trackReply with the
        // group flag, the enter method and false.
        IMessageAnalyticsUtils analyticsUtils = MessageAnalyticsProvider.get();
        String sceneType = "";
        if (analyticsUtils != null) {
            String scene = analyticsUtils.getSceneType((ChatMessage) lambda.captured1);
            if (scene == null) {
                scene = "";
            }
            sceneType = scene;
        }
        ((MessageActionHandler) lambda.captured0).trackMenuClick(((ChatMessage) lambda.captured1), "reply");
        ChatEventTracker.trackReply(((ChatMessage) lambda.captured1), ((MessageActionHandler) lambda.captured0).conversationContext.isGroupChat(), sceneType, ((MessageActionHandler) lambda.captured0).conversationContext.getEnterMethod(), false);
        ((MessageActionHandler) lambda.captured0).dispatchAction(DismissReason.REPLY, null);
        return Unit.INSTANCE;
    }

    // Report
    public static final Object onReportSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        // The argument is the tapped View. If its context yields no activity, the open callback is
        // skipped, but the report click is still tracked and the menu is still dismissed.
        Activity activity = ContextUtils.getActivity(((View) arg).getContext());
        if (activity != null) {
            ((MessageActionHandler) lambda.captured0).onOpenActivity.invoke((ChatMessage) lambda.captured1, activity);
        }
        ((MessageActionHandler) lambda.captured0).trackMenuClick(((ChatMessage) lambda.captured1), "report");
        ((MessageActionHandler) lambda.captured0).dispatchAction(DismissReason.REPORT, null);
        return Unit.INSTANCE;
    }

    // Forward
    public static final Object onForwardSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        // In this body captured0 is the message and captured1 the handler.
        View it = (View) arg;
        BaseContent baseContent = (BaseContent) BaseContentParserKt.getOrParseJsonContent((ChatMessage) lambda.captured0, BaseContent.class);
        BaseTemplate baseTemplate = (BaseTemplate) TemplateExtractor.extract((ChatMessage) lambda.captured0, BaseTemplate.class);
        IShareMessageHelper helper = ShareMessageHelperProvider.getHelper();
        // A null helper skips the share call, but the panel still animates back to DEFAULT_HEIGHT.
        if (helper != null) {
            // The share call gets the source tag "forward", the flag true and the handler's
            // onDismiss callback.
            helper.shareMessage(((MessageActionHandler) lambda.captured1).conversationContext, it.getContext(), baseContent, baseTemplate, (ChatMessage) lambda.captured0, "forward", null, true, ((MessageActionHandler) lambda.captured1).onDismiss);
        }
        PanelStateViewModel panelStateViewModel = ((MessageActionHandler) lambda.captured1).panelStateViewModel;
        PanelState defaultState = PanelState.DEFAULT_HEIGHT;
        panelStateViewModel.animateTo(defaultState, ((Number) panelStateViewModel.getHeightFlow().getValue()).intValue());
        ShareFeature feature = ShareFeature.Companion.get();
        // Tracking and the FORWARD dismiss run only when there is no ShareFeature or when its
        // onShareItemClick returns true. A false result leaves the menu untracked and undismissed
        // here.
        if (feature == null || feature.onShareItemClick(it, (ChatMessage) lambda.captured0)) {
            ((MessageActionHandler) lambda.captured1).trackMenuClick((ChatMessage) lambda.captured0, "forward");
            ((MessageActionHandler) lambda.captured1).dispatchAction(DismissReason.FORWARD, null);
        }
        return Unit.INSTANCE;
    }

    // Debug: refresh the message
    public static final Object onDebugRefreshSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        // In this body captured1 is a SheetLauncher3 rather than the message handler, so it
        // dismisses through dispatchMenuAction.
        IMessageRefreshHolder.getMessageRefreshManager().refreshMessage(((ChatMessage) lambda.captured0));
        ((SheetLauncher3) lambda.captured1).dispatchMenuAction(DismissReason.DEBUG_REFRESH, null);
        return Unit.INSTANCE;
    }

    // Debug: voice
    public static final Object onDebugVoiceSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        FragmentManager supportFragmentManager;
        // Showing the sheet needs an activity, a fragment activity and a support fragment manager.
        // If any of them is missing, only the DEBUG_VOICE dismiss runs.
        Activity activity = ContextUtils.getActivity(((View) arg).getContext());
        if (activity != null) {
            HostActivity fa = ContextUtils.getFragmentActivity(activity);
            if (fa != null && (supportFragmentManager = fa.getSupportFragmentManager()) != null) {
                AccountService2.getAnalyticsParams().showFor(((SheetLauncher3) lambda.captured0).conversationContext.getConversationId(), supportFragmentManager, ((ChatMessage) lambda.captured1));
            }
        }
        ((SheetLauncher3) lambda.captured0).dispatchMenuAction(DismissReason.DEBUG_VOICE, null);
        return Unit.INSTANCE;
    }

    /**
     * The argument is the button being set up. It gets size 3 and a label read through the context
     * in captured0, and its click listener wraps the RefreshViewModel in captured1 with index 149.
     */
    public static Object onSetupButton(AiCanvasResultPreviewLambda lambda, Object arg) {
        ActionButton2 button = (ActionButton2) arg;
        button.setButtonSize(3);
        button.setText(((Context) lambda.captured0).getString(2131839552));
        ViewUtils.bindListener(button, new ClickListenerAdapter((RefreshViewModel) lambda.captured1, 149));
        return Unit.INSTANCE;
    }

    // Completes the bridge call: failure with the result's code and message, success when the code is 0
    public static final Object onBridgeResult(AiCanvasResultPreviewLambda lambda, Object arg) {
        // A nonzero code completes the call as a failure, and code 0 as a success. The result
        // model's container id is null when the method has no bridge context.
        CallbackResult it = (CallbackResult) arg;
        int code = it.code;
        if (code != 0) {
            CompletionBlock completionBlock = (CompletionBlock) lambda.captured0;
            String string = it.message;
            // Only the message string passed to onFailure falls back to an empty string; the model
            // keeps the raw message. For example, code 5 with a null message gives onFailure(5,
            // "", model), where the model holds errorCode 5 and a null errorMsg.
            if (string == null) {
                string = "";
            }
            ShareStoryMethod shareStoryMethod = (ShareStoryMethod) lambda.captured1;
            KClassRef kotlinClass = KClassFactory.getKotlinClass(BridgeResultModel.class);
            BridgeContext bridgeContext = shareStoryMethod.IBridgeSdkContext;
            XBaseModel resultModel = BridgeLogger.createResultModel(bridgeContext != null ? bridgeContext.getContainerID() : null, kotlinClass);
            BridgeResultModel bridgeResultModel = (BridgeResultModel) resultModel;
            bridgeResultModel.setSuccess(Boolean.TRUE);
            bridgeResultModel.setErrorCode(it.code);
            bridgeResultModel.setErrorMsg(it.message);
            completionBlock.onFailure(code, string, (XBaseResultModel) resultModel);
        } else {
            // The success path sets errorCode 0 and completes through
            // BridgeCallbacks.invokeSuccess instead of calling the block directly.
            CompletionBlock completionBlock2 = (CompletionBlock) lambda.captured0;
            ShareStoryMethod shareStoryMethod2 = (ShareStoryMethod) lambda.captured1;
            KClassRef kotlinClass2 = KClassFactory.getKotlinClass(BridgeResultModel.class);
            BridgeContext bridgeContext2 = shareStoryMethod2.IBridgeSdkContext;
            XBaseModel resultModel2 = BridgeLogger.createResultModel(bridgeContext2 != null ? bridgeContext2.getContainerID() : null, kotlinClass2);
            BridgeResultModel bridgeResultModel2 = (BridgeResultModel) resultModel2;
            bridgeResultModel2.setSuccess(Boolean.TRUE);
            bridgeResultModel2.setErrorCode(0);
            BridgeCallbacks.invokeSuccess(completionBlock2, (XBaseResultModel) resultModel2);
        }
        return Unit.INSTANCE;
    }

    // Send
    public static final Object onTaskCardSend(AiCanvasResultPreviewLambda lambda, Object arg) {
        // The "send" action is tracked before sendTaskCard runs. The send itself passes false and
        // the fragment from captured1, with the remaining arguments null.
        TaskCardItem taskCard = (TaskCardItem) arg;
        ((AiLuiConversationAssem) lambda.captured0).getEventTracker().trackTaskCardAction(taskCard, "send");
        ((AiLuiConversationAssem) lambda.captured0).sendTaskCard(taskCard, false, (Fragment) lambda.captured1, null, null, null);
        return Unit.INSTANCE;
    }

    /**
     * Here the argument is the handler, and the captured connect info and JSON object are passed
     * to it unchanged.
     */
    public static final Object onWsResponseHandler(AiCanvasResultPreviewLambda lambda, Object arg) {
        ((WsResponseHandler) arg).handleResponse((WsConnectInfo) lambda.captured0, (JSONObject) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Open, resume and retry all call handleTaskCard with the same assem and fragment. They differ
     * only in the LambdaAdapter4 index (74 here, 73 for resume, 75 for retry) and in whether an
     * action is tracked first.
     */
    public static final Object onTaskCardOpen(AiCanvasResultPreviewLambda lambda, Object arg) {
        TaskCardItem taskCard = (TaskCardItem) arg;
        AiLuiConversationAssem assem = (AiLuiConversationAssem) lambda.captured0;
        assem.handleTaskCard(taskCard, (Fragment) lambda.captured1, new LambdaAdapter4(assem, 74));
        return Unit.INSTANCE;
    }

    /**
     * Unlike retry, resume does no tracking before handing the card over.
     */
    public static final Object onTaskCardResume(AiCanvasResultPreviewLambda lambda, Object arg) {
        TaskCardItem taskCard = (TaskCardItem) arg;
        AiLuiConversationAssem assem = (AiLuiConversationAssem) lambda.captured0;
        Fragment fragment = (Fragment) lambda.captured1;
        assem.handleTaskCard(taskCard, fragment, new LambdaAdapter4(assem, 73));
        return Unit.INSTANCE;
    }

    // Retry
    public static final Object onTaskCardRetry(AiCanvasResultPreviewLambda lambda, Object arg) {
        // The "retry" action is tracked before the card is handled again with index 75.
        TaskCardItem taskCard = (TaskCardItem) arg;
        ((AiLuiConversationAssem) lambda.captured0).getEventTracker().trackTaskCardAction(taskCard, "retry");
        AiLuiConversationAssem assem = (AiLuiConversationAssem) lambda.captured0;
        assem.handleTaskCard(taskCard, (Fragment) lambda.captured1, new LambdaAdapter4(assem, 75));
        return Unit.INSTANCE;
    }

    // Video sticker: passes the video id of a 1809 card message, otherwise null
    public static final Object onVideoStickerSelected(AiCanvasResultPreviewLambda lambda, Object arg) {
        // The UGC sticker screen opens only when the view's context yields a fragment activity.
        // The VIDEO_STICKER dismiss runs in every case.
        HostActivity fragmentActivity = ContextUtils.getFragmentActivity(((View) arg).getContext());
        if (fragmentActivity != null) {
            ChatMessage message = (ChatMessage) lambda.captured1;
            AwemeCardTemplate awemeCardTemplate;
            VideoCoverComponent videoCoverComponent;
            String id;
            // If the type is not 1809, or the card template or its video component is missing, the
            // id is null, and openVideoSticker is still called with that null id.
            if (message.getMsgType() == 1809 && (awemeCardTemplate = (AwemeCardTemplate) TemplateExtractor.extract(message, AwemeCardTemplate.class)) != null
                    && (videoCoverComponent = awemeCardTemplate.baseVideoComponent) != null) {
                id = videoCoverComponent.id;
            } else {
                id = null;
            }
            IMStickerUgcServiceLocator.getUgcApi().openVideoSticker(fragmentActivity, id);
        }
        ((ChatActionController) lambda.captured0).dispatchAction(DismissReason.VIDEO_STICKER, null);
        return Unit.INSTANCE;
    }
}
