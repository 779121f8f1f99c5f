/*
 * Converts emoji text between display forms: a name-to-key table read from configuration finds an
 * emoji, while the mention resolver and id mapper turn text into mention text, a span or a
 * bracketed id. Each lazy value is computed on first read and then kept for the object's lifetime,
 * so gate changes after that read do not reach it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmoji

object EmojiText2 {
    val emojiByName by lazy(MentionCache@ {
        // A zero config value, or a null map from the helper, leaves the table empty, and
        // findEmoji then returns null for every text.
        return@MentionCache if (ExperimentManager.getConfig() != 0L) {
            FestivalTagHelper.getMentionMap() ?: emptyMap<String, String>()
        } else {
            emptyMap<String, String>()
        }
    })

    val profileFlag by lazy(MentionCache@ {
        return@MentionCache if (EmojiCatalog.isDebugEnabled()) {
            EmojiText3.emojiCatalog
        } else {
            null
        }
    })
    val emojiFlag by lazy(MentionCache@ {
        return@MentionCache PlayerProfileHelper.isEmojiEnabled()
    })

    fun findEmoji(text: String?): NewEmoji? {
        val map = emojiByName
        if (text == null) {
            return null
        }
        // The table yields only a key; the emoji itself comes from the store.
        val key = map[text] ?: return null
        // The flag is read, but the lookup below runs either way
        emojiFlag
        return RecentEmojiStore.getEmoji(key)
    }

    fun normalizeEmojiText(text: String, reverse: Boolean): String? {
        val resolved = MentionResolver.resolve(text)
        if (resolved != null) {
            // Resolved text is rewritten to mention text only while the gate is off.
            return if (!ExperimentGate3.isEnabled()) {
                EmojiIdMapper.toMentionText(text).text.toString()
            } else {
                text
            }
        } else if (reverse && ExperimentGate3.isEnabled()) {
            val emoji = findEmoji(text) ?: return text
            return EmojiIdMapper.mapId(emoji.id) ?: text
        } else {
            return text
        }
    }

    fun emojiSpanText(activity: Context, text: String): CharSequence? {
        val emoji = findEmoji(text) ?: return null
        return EmojiIdMapper.buildSpan(activity, emoji.id, true)
    }

    fun resolveEmojiText(activity: Context, text: String, reverse: Boolean): CharSequence {
        val resolved = MentionResolver.resolve(text)
        if (resolved == null) {
            return if (reverse) {
                emojiSpanText(activity, text) ?: text
            } else {
                text
            }
        } else if (reverse && EmojiSpanFactory.isSpanId(resolved)) {
            return EmojiIdMapper.buildSpan(activity, resolved, true)
        } else {
            val unwrappedId = EmojiIdMapper.getUnwrappedId(resolved)
            // An empty unwrapped id gives empty text, never "[]"; otherwise "abc" becomes "[abc]".
            if (unwrappedId.length == 0) {
                return ""
            } else {
                return StringBuilder().append('[').append(unwrappedId).append(']').toString()
            }
        }
    }
}
