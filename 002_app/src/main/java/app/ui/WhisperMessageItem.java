/*
 * Public-screen item for a whisper message that shows either its plain pattern or enigma-style
 * text with emotes. buildDisplayText makes the choice: with enigma mode off it returns the raw
 * default pattern. With it on, it returns contentBuilder when set, or else formats the pattern,
 * converts the message's emotes to indexed models, logs load and show events, and has EmoteManager
 * build the text with this item's three listeners. getContent prefers replacement text and caches
 * its result in cachedContent. preloadEmotes warms the emote cache, and two report methods send
 * viewer events through the data channel.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.WhisperMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class WhisperMessageItem extends BaseMessageItem<WhisperMessage> {
    /**
     * When non-null in enigma mode, buildDisplayText returns it as is and does no rebuild; no
     * method in this class assigns it.
     */
    public SpannableStringBuilder contentBuilder;
    /**
     * Volatile so a value written by getContent or setCachedContent on one thread is visible to
     * readers on another.
     */
    public volatile CharSequence cachedContent;
    /**
     * These three listeners are created with this item and passed to EmoteManager.buildEmoteText
     * on every enigma rebuild.
     */
    public final EnigmaClickListener enigmaListener = new EnigmaClickListener(this);
    public final EmoteClickListener2 emoteListener = new EmoteClickListener2(this);
    public final EmoteDisplayHandler emoteHandler = new EmoteDisplayHandler(this);

    public WhisperMessageItem(WhisperMessage message) {
        super(message);
    }

    /**
     * Appends the same string resource used by getPlaceholderText, plus one space, to a pooled
     * builder and returns what releasing that builder yields.
     */
    public static String buildEnigmaPrefix() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append(ResourceUtils.getString(2131854003)).append(' '));
    }

    @Override
    public final boolean shouldShowEmotes() {
        return true;
    }

    @Override
    public final String getDefaultPattern() {
        // Gives an empty string when the content or its pattern is missing; buildDisplayText uses
        // the same fallback.
        return ((WhisperMessage) message).content != null && ((WhisperMessage) message).content.defaultPattern != null ? ((WhisperMessage) message).content.defaultPattern : "";
    }

    @Override
    public final boolean shouldShowEmoteCount() {
        return true;
    }

    @Override
    public final int getEmoteCount() {
        return ((WhisperMessage) message).emotes.size();
    }

    @Override
    public final String getPlaceholderText() {
        return ResourceUtils.getString(2131854003);
    }

    @Override
    public final void setCachedContent(CharSequence content) {
        cachedContent = content;
    }

    @Override
    public final boolean shouldShowAvatar() {
        return false;
    }

    @Override
    public final CharSequence buildDisplayText() {
        // With enigma mode off, the raw pattern is returned, with no emote conversion and no
        // events.
        if (!isEnigmaEnabled()) {
            return ((WhisperMessage) message).content != null && ((WhisperMessage) message).content.defaultPattern != null ? ((WhisperMessage) message).content.defaultPattern : "";
        } else if (contentBuilder != null) {
            return contentBuilder;
        } else {
            String str = ((WhisperMessage) message).content != null && ((WhisperMessage) message).content.defaultPattern != null ? ((WhisperMessage) message).content.defaultPattern : "";
            String text = LayoutInflaterHelper.formatText(str);
            // A null from formatText becomes an empty string, so the emote builder always receives
            // text.
            if (text == null) {
                text = "";
            }
            // The list is presized by the helper, with 10 as its fallback capacity.
            List<EmoteWithIndex> emoteList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(((WhisperMessage) message).emotes, 10));
            for (WhisperMessage.EmoteWithIndex whisperEmoteWithIndex : ((WhisperMessage) message).emotes) {
                EmoteWithIndex emoteModel = new EmoteWithIndex();
                emoteModel.emoteModel = whisperEmoteWithIndex.emote;
                // The cast narrows the long index to an int.
                emoteModel.index = (int) whisperEmoteWithIndex.index;
                emoteList.add(emoteModel);
            }
            // Load and show events are only sent when the message carries at least one emote.
            if (!((WhisperMessage) message).emotes.isEmpty()) {
                boolean from = getScreenContext().isAnchor;
                Room room = getScreenContext().room;
                if (DebugFlags17.isEnabled()) {
                    EventBuilder3 event = EventFactory.create("livesdk_sub_live_room_emote_messsage_load");
                    event.put("rendered", "type");
                    // put takes the value first and the key second, as every call in this class
                    // shows.
                    event.put(((WhisperMessage) message).emotes.size(), "emote_count");
                    event.put(from ? "1" : "0", "is_anchor");
                    event.put(isFromSelf ? "1" : "0", "is_from_self");
                    // Failure count is total emotes minus those EmoteManager counts as loaded; for
                    // example, 5 emotes with 3 loaded gives 2.
                    event.put(((WhisperMessage) message).emotes.size() - EmoteManager.countLoaded(emoteList), "failure_count");
                    event.put("live_room_message_list", "show_entrance");
                    event.send();
                }
                // Per-emote show reports need a known room and are limited to emotes with scene 1.
                if (room != null) {
                    for (WhisperMessage.EmoteWithIndex whisperEmoteWithIndex2 : ((WhisperMessage) message).emotes) {
                        EmoteModel emoteModel2 = whisperEmoteWithIndex2.emote;
                        if (emoteModel2 != null && emoteModel2.emoteScene == 1) {
                            reportEmoteEvent("show", emoteModel2, room);
                        }
                    }
                }
            }
            // The result is not stored in contentBuilder here, so each call in enigma mode
            // rebuilds it.
            return EmoteManager.buildEmoteText(emoteList, MessageType3.PUBLICSCREEN_MESSAGE_TYPE, text, getScreenContext().context.getResources(), this.emoteListener, this.enigmaListener, this.emoteHandler, getScreenContext().emoteOwner, false);
        }
    }

    @Override
    public final void preloadEmotes() {
        // A null message means nothing is preloaded.
        if (message == null) {
            return;
        }
        List<EmoteModel> emoteList = new ArrayList<>();
        int size = ((WhisperMessage) message).emotes.size();
        for (int i = 0; i < size; i++) {
            WhisperMessage.EmoteWithIndex emote = ListProtector.get(((WhisperMessage) message).emotes, i);
            EmoteModel model = emote.emote;
            // Entries with no emote model are skipped rather than passed to the preloader.
            if (model != null) {
                emoteList.add(model);
            }
        }
        EmotePreloader.preload(emoteList, MessageType3.PUBLICSCREEN_MESSAGE_TYPE, EmoteManager.emoteCache, true);
    }

    public final boolean isEnigmaEnabled() {
        // A masked sender or viewer forces enigma mode whatever the viewer's own setting is;
        // otherwise the self user's mask flag decides, and missing enigma info counts as off.
        if (isSenderMasked() || isViewerMasked()) {
            return true;
        }
        User.EnigmaInfo info = UserService.getInstance().user().getSelfUser().enigmaInfo;
        return info != null && info.isEnigmaMaskOn;
    }

    public final void reportEnigmaWhisperAction(String actionType) {
        DataChannel env = getScreenContext().dataChannel;
        if (env == null) {
            return;
        }
        // A whisper with no user is reported with "0" as the target id.
        String toUserId = String.valueOf(((WhisperMessage) message).user == null ? 0L : ((WhisperMessage) message).user.getId());
        String toMsgId = String.valueOf(message.getMessageId());
        EventBuilder3 event = EventFactory.create("livesdk_enigma_whisper_action_viewer");
        event.put(ViewerTypeUtils.getViewType(env), "view_type");
        event.put(toUserId, "to_user_id");
        event.put(toMsgId, "to_msg_id");
        event.put(ViewerTypeUtils.getSelfType(toUserId), "self_type");
        event.put(actionType, "action_type");
        event.withChannel(env);
        event.send();
    }

    /**
     * Sends the same fields as reportEnigmaWhisperAction under a different event name, and
     * likewise does nothing without a data channel.
     */
    public final void reportEnigmaWhisperClick(String actionType) {
        DataChannel env = getScreenContext().dataChannel;
        if (env == null) {
            return;
        }
        String toUserId = String.valueOf(((WhisperMessage) message).user == null ? 0L : ((WhisperMessage) message).user.getId());
        String toMsgId = String.valueOf(message.getMessageId());
        EventBuilder3 event = EventFactory.create("livesdk_enigma_whisper_click_viewer");
        event.put(ViewerTypeUtils.getViewType(env), "view_type");
        event.put(toUserId, "to_user_id");
        event.put(toMsgId, "to_msg_id");
        event.put(ViewerTypeUtils.getSelfType(toUserId), "self_type");
        event.put(actionType, "action_type");
        event.withChannel(env);
        event.send();
    }

    @Override
    public final CharSequence getContent() {
        // Replacement text wins whenever getReplacementContent is non-null; whichever text is
        // chosen overwrites cachedContent on every call.
        CharSequence content = getReplacementContent() != null ? buildReplacementText() : buildDisplayText();
        cachedContent = content;
        return content;
    }

    @Override
    public final User getUser() {
        return ((WhisperMessage) message).user;
    }
}
