/*
 * Static bodies for one-argument callbacks used by chat message cells and a share-selection
 * fragment; each reads the two values captured on the instance, casts the invoked argument to the
 * type it expects, and acts on it. Most return Unit, while invoke$3, invoke$53 and invoke$54
 * return a copied state or a delegated result. The bodies bind cells into slot registries, handle
 * clicks that look up an ability from a view and host pair, react to media load stages, and build
 * share screen state. The photo and video handlers share lazily cached host and controller fields
 * on their assems, guarded by the assem's monitor.
 */
package kotlin.jvm.internal;
import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AlphaVideoInfo;
import app.ui.Assem;
import app.ui.AssemClass;
import app.ui.ChatMessage2;
import app.ui.ChatTypeMapper;
import app.ui.ComponentHolder6;
import app.ui.ConfigCopier;
import app.ui.DialogHolder3;
import app.ui.DslSlotRegistry;
import app.ui.EditFragmentHolder;
import app.ui.FailedState;
import app.ui.ForwardingPlayListener;
import app.ui.Formatter;
import app.ui.GroupPollState;
import app.ui.ImageCardRenderer;
import app.ui.KsdViewId;
import app.ui.LambdaBase;
import app.ui.LifecycleBinder;
import app.ui.MessageConverter2;
import app.ui.MessageScrollController;
import app.ui.PhotoOpenAction;
import app.ui.PlayStateListener;
import app.ui.PlayerErrorState;
import app.ui.PollOptions;
import app.ui.PrivatePhotoState;
import app.ui.PrivateVideoState;
import app.ui.ReactionType;
import app.ui.ReusedSkeletonStatusSlot;
import app.ui.ResultHolder;
import app.ui.ScopeChecker;
import app.ui.ShareSearchState;
import app.ui.StageInfo;
import app.ui.StringBuilderUtils;
import app.ui.SuccessState;
import app.ui.UnknownStateException;
import app.ui.VideoOpenAction;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.message.content.ShareWebContent;
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListMultiShareClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListShareWebClickAbility;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.UnavailableCardFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.SkeletonLayoutReusedUISlotAssemSend;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.GreetingCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.VoiceTranscriptReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveVideoSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo.PrivateImageViewReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo.PrivateImageViewSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.video.PrivateVideoViewReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.video.PrivateVideoViewSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Merged Function1 lambdas; each static invoke$N runs one lambda body over the two captured values. */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value; each body casts it to its own expected type, so pairing an instance
     * with the wrong body fails with ClassCastException at the first cast.
     */
    public Object captured0;
    /**
     * Second captured value, cast per body in the same way as captured0.
     */
    public Object captured1;

    /**
     * Stores the reaction component resolved through the send slot's assembler bridge into the
     * holder; when the slot has no bridge, the holder's component is set to null rather than left
     * as it was.
     */
    public static final Object invoke$26(AwS394S0200000_29_I1 lambda, Object value) {
        ComponentHolder6 holder = (ComponentHolder6) value;
        SkeletonLayoutAssemblerBridge bridge = ((SkeletonLayoutReusedUISlotAssemSend) lambda.captured0).getAssemblerBridge();
        holder.component = bridge != null ? bridge.resolveReaction((ReactionType) lambda.captured1) : null;
        return Unit.INSTANCE;
    }

    /**
     * Wraps the captured assem class and assem in a new status slot and stores it as the holder's
     * component, replacing any earlier component.
     */
    public static final Object invoke$27(AwS394S0200000_29_I1 lambda, Object value) {
        ((ComponentHolder6) value).component = new ReusedSkeletonStatusSlot((AssemClass) lambda.captured0, (Assem) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Builds the same kind of slot from the same captured types as invoke$27.
     */
    public static final Object invoke$28(AwS394S0200000_29_I1 lambda, Object value) {
        ((ComponentHolder6) value).component = new ReusedSkeletonStatusSlot((AssemClass) lambda.captured0, (Assem) lambda.captured1);
        return Unit.INSTANCE;
    }

    /**
     * Plays the alpha video on the captured assem, with the invoked function joined to the
     * original play listener through a forwarding listener.
     */
    public static final Object invoke$29(AwS394S0200000_29_I1 lambda, Object value) {
        Function1 function = (Function1) value;
        AlphaVideoInfo alpha = (AlphaVideoInfo) lambda.captured0;
        ChatRoomAlphaVideoAssem assem = (ChatRoomAlphaVideoAssem) lambda.captured1;
        PlayStateListener listener = alpha.listener;
        ForwardingPlayListener forwarding = new ForwardingPlayListener(listener, function);
        // The assignment inside the argument list stores alpha.index in the assem's videoIndex
        // before playVideo runs, and that same index is passed as the first argument, so the field
        // already holds the new index while playback starts.
        assem.playVideo(assem.videoIndex = alpha.index, forwarding, alpha.sourceId, alpha.config);
        return Unit.INSTANCE;
    }

    /**
     * Returns the state produced by GroupPollState.copy from the given poll state, the captured
     * options list and the captured list; this result, not Unit, goes back to the caller.
     */
    public static final Object invoke$3(AwS394S0200000_29_I1 lambda, Object value) {
        return GroupPollState.copy((GroupPollState) value, false, ((PollOptions) lambda.captured0).options, (List) lambda.captured1, null, 8);
    }

    /**
     * Points the registry at the greeting card cell and registers a slot holding the captured
     * assem under KsdViewId; the other registry bodies below repeat this shape with other cell
     * types and other integers.
     */
    public static final Object invoke$30(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((GreetingCardReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 110));
        return Unit.INSTANCE;
    }

    public static final Object invoke$31(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((VoiceTranscriptReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 111));
        return Unit.INSTANCE;
    }

    /**
     * Marks the dialog dismissed first, so it is dismissed even when no unavailable-card feature
     * instance exists and the report is skipped.
     */
    public static final Object invoke$32(AwS394S0200000_29_I1 lambda, Object value) {
        ((DialogHolder3) value).dismissed = true;
        UnavailableCardFeature feature = UnavailableCardFeature.Companion.getInstance();
        if (feature != null) {
            // The chat type is mapped only when a feature exists, so ChatTypeMapper is not called
            // on the skipped path.
            String chatType = ChatTypeMapper.map(((SessionInfo) lambda.captured0).getChatType());
            feature.report(((ChatMessage2) lambda.captured1).getMsgType(), "chat", chatType, "cancel");
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a click given as a pair of the clicked view and its ability host: it looks up
     * MessageListMultiShareClickAbility on the host and, if found, binds the captured message and
     * image card template to the view. Unlike invoke$4, the template is passed even when it is
     * null.
     */
    public static final Object invoke$33(AwS394S0200000_29_I1 lambda, Object value) {
        Pair pair = (Pair) value;
        View view = (View) pair.getFirst();
        ImageCardRenderer ability = AbilityLocator.locate((AbilityHost) pair.getSecond(), MessageListMultiShareClickAbility.class, null);
        if (ability != null) {
            ability.bindImageCard(view, (ChatMessage2) lambda.captured0, (ImageCardTemplate) lambda.captured1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a photo media load stage: a FailedState only reports; SuccessState scrolls the
     * message list to the captured photo message, then reports; any other stage throws
     * UnknownStateException. Each path that does not throw reports exactly once.
     */
    public static final Object invoke$34(AwS394S0200000_29_I1 lambda, Object value) {
        StageInfo state = (StageInfo) value;
        if (!(state instanceof FailedState)) {
            if (!Intrinsics.areEqual(state, SuccessState.INSTANCE)) {
                throw new UnknownStateException();
            }
            DMCameraPhotoCardAssem assem = (DMCameraPhotoCardAssem) lambda.captured0;
            MessageScrollController controller = assem.scrollController;
            // Lazily resolves the controller from the chat room scope, double-checked under the assem's lock.
            resolved: {
                // Fast path: a controller cached by an earlier call skips the lock entirely and
                // goes straight to scrolling.
                if (controller == null) {
                    synchronized (assem) {
                        // Re-read under the lock because another thread may have filled the cache
                        // between the unlocked read and entering the monitor; breaking out then
                        // scrolls with that controller.
                        controller = assem.scrollController;
                        if (controller != null) {
                            break resolved;
                        }
                        AbilityHost2 scopedHost = assem.scopedHost;
                        // The root host is resolved once and kept, but a null scoped host is
                        // stored as null, so the scoped lookup is retried on the next call.
                        if (scopedHost == null) {
                            AbilityHost host = assem.rootHost;
                            if (host == null) {
                                host = ScopeChecker.resolveHost(assem);
                                assem.rootHost = host;
                            }
                            scopedHost = ScopeChecker.findScopedHost(host, new Class[]{ChatRoomScope.class});
                            assem.scopedHost = scopedHost;
                            if (scopedHost == null) {
                                controller = null;
                            } else {
                                controller = (MessageScrollController) scopedHost.getAbility(MessageScrollController.class);
                            }
                        } else {
                            controller = (MessageScrollController) scopedHost.getAbility(MessageScrollController.class);
                        }
                        // A null controller is cached as null too, so a later success stage
                        // repeats the whole lookup instead of remembering the miss.
                        assem.scrollController = controller;
                    }
                    // Without a controller the scroll is skipped, but the stage is still reported
                    // before returning, so a success is logged either way.
                    if (controller == null) {
                        ((DMCameraPhotoCardAssem) lambda.captured0).analyticsHelper.report("photo", state);
                        return Unit.INSTANCE;
                    }
                }
            }
            // The captured photo state is converted to a message whose uuid picks the scroll
            // target, passed together with PhotoOpenAction.
            controller.scrollTo(MessageConverter2.convert((PrivatePhotoState) lambda.captured1).getUuid(), PhotoOpenAction.INSTANCE);
        }
        ((DMCameraPhotoCardAssem) lambda.captured0).analyticsHelper.report("photo", state);
        return Unit.INSTANCE;
    }

    public static final Object invoke$35(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((DMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 122));
        return Unit.INSTANCE;
    }

    public static final Object invoke$36(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((DMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 123));
        return Unit.INSTANCE;
    }

    /**
     * Video counterpart of invoke$34 with the same stage rules and the same kind of cached host
     * and controller fields, reporting "private_video" through eventLogger and scrolling with
     * VideoOpenAction; changes to one lazy lookup should be mirrored in the other.
     */
    public static final Object invoke$37(AwS394S0200000_29_I1 lambda, Object value) {
        StageInfo state = (StageInfo) value;
        if (!(state instanceof FailedState)) {
            if (!Intrinsics.areEqual(state, SuccessState.INSTANCE)) {
                throw new UnknownStateException();
            }
            DMCameraVideoCardAssem assem = (DMCameraVideoCardAssem) lambda.captured0;
            MessageScrollController controller = assem.scrollController;
            // Lazily resolves the controller from the chat room scope, double-checked under the assem's lock.
            resolved: {
                if (controller == null) {
                    synchronized (assem) {
                        controller = assem.scrollController;
                        if (controller != null) {
                            break resolved;
                        }
                        AbilityHost2 scopedHost = assem.scopedHost;
                        if (scopedHost == null) {
                            AbilityHost host = assem.rootHost;
                            if (host == null) {
                                host = ScopeChecker.resolveHost(assem);
                                assem.rootHost = host;
                            }
                            scopedHost = ScopeChecker.findScopedHost(host, new Class[]{ChatRoomScope.class});
                            assem.scopedHost = scopedHost;
                            if (scopedHost == null) {
                                controller = null;
                            } else {
                                controller = (MessageScrollController) scopedHost.getAbility(MessageScrollController.class);
                            }
                        } else {
                            controller = (MessageScrollController) scopedHost.getAbility(MessageScrollController.class);
                        }
                        assem.scrollController = controller;
                    }
                    // Same as the photo handler: no controller means no scroll, but the stage is
                    // still reported once before returning.
                    if (controller == null) {
                        ((DMCameraVideoCardAssem) lambda.captured0).eventLogger.report("private_video", state);
                        return Unit.INSTANCE;
                    }
                }
            }
            // The scroll target is the uuid of the message converted from the captured private
            // video state.
            controller.scrollTo(MessageConverter2.convert((PrivateVideoState) lambda.captured1).getUuid(), VideoOpenAction.INSTANCE);
        }
        ((DMCameraVideoCardAssem) lambda.captured0).eventLogger.report("private_video", state);
        return Unit.INSTANCE;
    }

    public static final Object invoke$38(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((DMCameraVideoCardReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 124));
        return Unit.INSTANCE;
    }

    public static final Object invoke$39(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((DMCameraVideoCardSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 125));
        return Unit.INSTANCE;
    }

    /**
     * Same click lookup as invoke$33, but binding is skipped when the captured template is null,
     * so a card without a template gets no binding even if the ability exists.
     */
    public static final Object invoke$4(AwS394S0200000_29_I1 lambda, Object value) {
        Pair pair = (Pair) value;
        View view = (View) pair.getFirst();
        ImageCardRenderer ability = AbilityLocator.locate((AbilityHost) pair.getSecond(), MessageListMultiShareClickAbility.class, null);
        if (ability != null) {
            ChatMessage2 message = (ChatMessage2) lambda.captured0;
            ImageCardTemplate template = (ImageCardTemplate) lambda.captured1;
            if (template != null) {
                ability.bindImageCard(view, message, template);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PhotoSwapReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 132));
        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PhotoSwapSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 133));
        return Unit.INSTANCE;
    }

    /**
     * Logs every media load stage for the quick live reaction video; only a FailedState also sets
     * the reaction event's state to the missing-resource error value and writes a line with the
     * message id and the template's video model.
     */
    public static final Object invoke$42(AwS394S0200000_29_I1 lambda, Object value) {
        StageInfo info = (StageInfo) value;
        ((QuickLiveReactionVideoAssem) lambda.captured0).logger.log("quick_live_react", info);
        if (info instanceof FailedState) {
            ((QuickLiveReactionVideoAssem) lambda.captured0).reactionEvent.state = PlayerErrorState.MISSING_RESOURCE.getValue();
            // The line reads like "MediaLoadSuccessState.Failed - messageId: " followed by the id,
            // then ", videoModel: " and the model; the model is appended to a StringBuilder, so
            // its toString text is what appears.
            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("MediaLoadSuccessState.Failed - messageId: ")
                    .append(((QuickLiveReactionVideoAssem) lambda.captured0).getMessage().getMsgId()).append(", videoModel: ")
                    .append(((QuickLiveVideoTemplate) lambda.captured1).baseVideoComponent.videoModel));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$43(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((QuickLiveVideoSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 134));
        return Unit.INSTANCE;
    }

    public static final Object invoke$44(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PrivateImageViewReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 126));
        return Unit.INSTANCE;
    }

    public static final Object invoke$45(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PrivateImageViewSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 127));
        return Unit.INSTANCE;
    }

    public static final Object invoke$46(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photoswap.PhotoSwapReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0)
                .getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 128));
        return Unit.INSTANCE;
    }

    public static final Object invoke$47(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photoswap.PhotoSwapSendPowerCell$createAssemAttached2Cell$1) lambda.captured0)
                .getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 129));
        return Unit.INSTANCE;
    }

    public static final Object invoke$48(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PrivateVideoViewReceivePowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 130));
        return Unit.INSTANCE;
    }

    public static final Object invoke$49(AwS394S0200000_29_I1 lambda, Object value) {
        DslSlotRegistry registry = (DslSlotRegistry) value;
        registry.cell = ((PrivateVideoViewSendPowerCell$createAssemAttached2Cell$1) lambda.captured0).getCell();
        registry.configureKsdSlot(KsdViewId.INSTANCE, new AwS563S0100000_29_I1((Assem) lambda.captured1, 131));
        return Unit.INSTANCE;
    }

    /**
     * Share-web click: looks up MessageListShareWebClickAbility on the host in the pair and, when
     * present, shares the captured web content from the clicked view with the captured message;
     * the content is passed without a null check.
     */
    public static final Object invoke$5(AwS394S0200000_29_I1 lambda, Object value) {
        Pair pair = (Pair) value;
        View view = (View) pair.getFirst();
        MessageListShareWebClickAbility ability = AbilityLocator.locate((AbilityHost) pair.getSecond(),
                MessageListShareWebClickAbility.class, null);
        if (ability != null) {
            ability.shareWebContent(view, (ChatMessage2) lambda.captured0, (ShareWebContent) lambda.captured1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets up the edit-share fragment on the given assembler: attaches two children built from the
     * captured fragment, then starts the fragment's launch work at most once.
     */
    public static final Object invoke$50(AwS394S0200000_29_I1 lambda, Object value) {
        Assembler assembler = (Assembler) value;
        EditShareSelectFragment fragment = (EditShareSelectFragment) lambda.captured0;
        // The first attached child is another instance of this class capturing the same fragment
        // and the holder from captured1.
        assembler.attach(fragment, new AwS394S0200000_29_I1(fragment, (EditFragmentHolder) lambda.captured1, 52));
        EditShareSelectFragment fragment2 = (EditShareSelectFragment) lambda.captured0;
        assembler.attach(fragment2, new AwS563S0100000_29_I1(fragment2, 138));
        EditShareSelectFragment fragment3 = (EditShareSelectFragment) lambda.captured0;
        // hasLaunched is set before LifecycleBinder.launch is called, so a second run of this body
        // never launches again, even if the first launch threw.
        if (!fragment3.hasLaunched) {
            fragment3.hasLaunched = true;
            LifecycleBinder.launch(fragment3, false, null, new AwS549S0100000_15_I1(fragment3, 814), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the nav icon's value from the formatter's current output and installs a click handler
     * built on the same formatter; the value shown changes only when this body runs again.
     */
    public static final Object invoke$51(AwS394S0200000_29_I1 lambda, Object value) {
        ((EditShareSelectFragment) lambda.captured0).getNavIconAction().setIconValue(((Formatter) lambda.captured1).format());
        ((EditShareSelectFragment) lambda.captured0).getNavIconAction().setOnClick(new AwS532S0100000_29_I1((Formatter) lambda.captured1, 713));
        return Unit.INSTANCE;
    }

    /**
     * Builds a ShareSearchState snapshot from the fragment's current flags and pending query and
     * stores it in the holder; later flag changes are not reflected until this runs again.
     */
    public static final Object invoke$52(AwS394S0200000_29_I1 lambda, Object value) {
        ResultHolder holder = (ResultHolder) value;
        EditShareSelectFragment fragment = (EditShareSelectFragment) lambda.captured0;
        boolean showKeyboardOnLoad = fragment.showKeyboardOnLoad;
        boolean allowMultiSelect = fragment.allowMultiSelect;
        boolean allowEmpty = fragment.allowEmpty;
        boolean hasPendingSearch = fragment.hasPendingSearch;
        boolean isLoading = fragment.isLoading;
        boolean isSearching = fragment.isSearching;
        String str = fragment.pendingQuery;
        // A null pending query becomes the empty string, so the state always receives a non-null
        // query.
        if (str == null) {
            str = "";
        }
        // The argument order differs from the reads above: isSearching comes before the query and
        // isLoading is last; keep this order when editing, since the boolean arguments cannot be
        // told apart by type.
        holder.value = new ShareSearchState((EditFragmentHolder) lambda.captured1, showKeyboardOnLoad, allowMultiSelect, allowEmpty,
                hasPendingSearch, isSearching, str, isLoading);
        return Unit.INSTANCE;
    }

    /**
     * Returns the config produced by ConfigCopier.copy with the captured list and set put in and
     * fixed values for the other arguments; this result, not Unit, goes back to the caller.
     */
    public static final Object invoke$53(AwS394S0200000_29_I1 lambda, Object value) {
        return ConfigCopier.copy((ConfigCopier) value, (List) lambda.captured0, null, (Set) lambda.captured1, false, false, null, null, false, null, false, 2042);
    }

    /**
     * Delegates to the captured two-argument function with the invoked value and the captured
     * fragment's arguments bundle, returning its result; Fragment.getArguments returns null when
     * no arguments were set, and that null is passed on as is.
     */
    public static Object invoke$54(AwS394S0200000_29_I1 lambda, Object value) {
        return ((Function2) lambda.captured0).invoke(value, ((Fragment) lambda.captured1).getArguments());
    }
}
