/*
 * Reads sticker facts out of chat messages. The sticker id and source are chosen by message type:
 * type 5 reads GIF content or message ext, and type 1805 reads the sticker template's query-data
 * extras. Only getStickerId then falls back to the local ext. getFollowStatusOfConversation looks
 * up the conversation's user in the contact repository. Missing pieces along any path give null or
 * -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics;

import java.util.Map;

public final class StickerMessageHelper {
    /**
     * Returns -1 when the id parsed from the conversation id is not positive, when the contact api
     * or repository is absent, or when no user comes back; otherwise it returns the user's follow
     * status. For example, a parsed id of 0 skips the lookup entirely and yields -1.
     */
    public static final int getFollowStatusOfConversation(final ChatMessage2 im) {
        final long uid = ImRuntimeBridge.parseTimestamp(im.getConversationId());
        int followStatus = -1;
        if (uid > 0) {
            IMContactApi.Companion.getClass();
            final IMContactApi contactApi = ContactApiProvider.getApi();
            final ContactRepository2 contactRepository2 = contactApi != null ? contactApi.getContactRepository() : null;
            // The numeric id is turned back into a string key and queried with the im_local_db
            // source tag.
            final IMUser iMUser = contactRepository2 != null ? contactRepository2.getUser(String.valueOf(uid), null, "im_local_db") : null;
            if (iMUser != null) {
                followStatus = iMUser.getFollowStatus();
            }
        }
        return followStatus;
    }

    public static final String getStickerId(final ChatMessage2 chatMessage) {
        // Any type other than 5 or 1805, and any typed lookup that finds nothing, ends at the
        // local ext fallback below.
        switch (chatMessage.getMsgType()) {
            case 5: {
                final GifContent gifContent = BaseContentParserKt.getOrParseJsonContent(chatMessage, GifContent.class);
                if (gifContent != null) {
                    final String s = gifContent.getStickerId();
                    if (s != null) {
                        return s;
                    }
                }
                break;
            }
            case 1805: {
                // The typing recommendation id takes priority; the template is extracted a second
                // time below to read the plain sticker id.
                final StickerTemplate template = TemplateExtractor.extract(chatMessage, StickerTemplate.class);
                if (template != null) {
                    final BaseRequestComponent baseRequestComponent = template.baseRequestComponent;
                    if (baseRequestComponent != null) {
                        final QueryDataComponent queryDataComponent = baseRequestComponent.queryData;
                        if (queryDataComponent != null) {
                            final Map<String, String> extras = queryDataComponent.extras;
                            if (extras != null) {
                                final String s = extras.get("a:typing_reco_id");
                                if (s != null) {
                                    return s;
                                }
                            }
                        }
                    }
                }
                // Reached only when no typing recommendation id was found; for example, extras
                // holding just a:sticker_id return that value.
                final StickerTemplate template2 = TemplateExtractor.extract(chatMessage, StickerTemplate.class);
                if (template2 != null) {
                    final BaseRequestComponent baseRequestComponent2 = template2.baseRequestComponent;
                    if (baseRequestComponent2 != null) {
                        final QueryDataComponent queryDataComponent2 = baseRequestComponent2.queryData;
                        if (queryDataComponent2 != null) {
                            final Map<String, String> extras2 = queryDataComponent2.extras;
                            if (extras2 != null) {
                                final String s = extras2.get("a:sticker_id");
                                if (s != null) {
                                    return s;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
        // A null local ext, or one without "sticker_id", makes the result null.
        final Map<String, String> localExt = chatMessage.getLocalExt();
        return localExt != null ? localExt.get("sticker_id") : null;
    }

    public static final String getStickerSource(final ChatMessage2 chatMessage) {
        // Unlike getStickerId, this method has no local ext fallback, so every type except 5 and
        // 1805 returns null.
        switch (chatMessage.getMsgType()) {
            case 5: {
                final Map<String, String> ext = chatMessage.getExt();
                return ext != null ? ext.get("a:src") : null;
            }
            case 1805: {
                final StickerTemplate template = TemplateExtractor.extract(chatMessage, StickerTemplate.class);
                if (template != null) {
                    final BaseRequestComponent baseRequestComponent = template.baseRequestComponent;
                    if (baseRequestComponent != null) {
                        final QueryDataComponent queryDataComponent = baseRequestComponent.queryData;
                        if (queryDataComponent != null) {
                            final Map<String, String> extras = queryDataComponent.extras;
                            if (extras != null) {
                                final String s = extras.get("a:sticker_type");
                                if (s != null) {
                                    // A value that is not an integer, such as "abc", yields null
                                    // before analytics is consulted; "3" parses to 3 and is passed
                                    // on for a source name.
                                    final Integer parsed = LongParser.toIntOrNull(s);
                                    if (parsed != null) {
                                        final int intValue = parsed;
                                        IIMEmojiAnalytics.Companion.getClass();
                                        final IIMEmojiAnalytics analytics = AnalyticsProvider3.getAnalytics();
                                        // A missing analytics service also gives null.
                                        return (analytics != null) ? analytics.getStickerSourceName(intValue) : null;
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }
}
