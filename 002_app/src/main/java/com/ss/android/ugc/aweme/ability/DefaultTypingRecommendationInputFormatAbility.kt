/*
 * Turns a typed chat message into a short lowercase query, and RSA-encrypts strings with a public
 * key built into the code. formatInput first cuts out spans found by EmojiIdMapper. If only those
 * spans remain, with no letters, it returns their mapped text. Otherwise it strips emails,
 * mentions and digits and keeps the stretch from the first letter, or emoji run, to the last.
 * Length and word limits come from the config read at construction. Each regex is built on first
 * use through a resolver that picks the Lazy field or the nullable cache field by the sign of
 * protectionLevel.
 */
package com.ss.android.ugc.aweme.ability

import android.util.Base64
import X.EmojiIdMapper
import X.FeatureFlags52
import X.StringBuilderUtils
import X.TypingRecommendationConfigHolder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationConfig
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.text.MatchResult
import kotlin.text.Regex

class DefaultTypingRecommendationInputFormatAbility() : ITypingRecommendationInputFormatAbility {
    @JvmField
    val protectionLevel = FeatureFlags52.value

    @JvmField
    val config: DMTypingRecommendationConfig = TypingRecommendationConfigHolder.getConfig()

    // With a negative level the regexes come from lazy holders, otherwise they are cached on first use.
    @JvmField
    var whitespaceRegex: Regex? = null

    @JvmField
    val lazyWhitespaceRegex: Lazy<Regex>? = if (protectionLevel < 0) lazy { Regex("\\s+") } else null

    @JvmField
    var emailRegex: Regex? = null

    @JvmField
    val lazyEmailRegex: Lazy<Regex>? =
        if (protectionLevel < 0) lazy { Regex("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)") } else null

    @JvmField
    var mentionRegex: Regex? = null

    @JvmField
    val lazyMentionRegex: Lazy<Regex>? = if (protectionLevel < 0) lazy { Regex("@([^.@\\s]+)") } else null

    @JvmField
    var alphaRegex: Regex? = null

    @JvmField
    val lazyAlphaRegex: Lazy<Regex>? = if (protectionLevel < 0) lazy { Regex("[\\p{Alpha}]") } else null

    @JvmField
    var emojiRegex: Regex? = null

    @JvmField
    val lazyEmojiRegex: Lazy<Regex>? = if (protectionLevel < 0) lazy { Regex("\\p{Extended_Pictographic}+") } else null

    @JvmField
    var symbolRegex: Regex? = null

    @JvmField
    val lazySymbolRegex: Lazy<Regex>? = if (protectionLevel < 0) lazy { Regex(SYMBOL_PATTERN) } else null

    override fun formatInput(input: String): String {
        var result = input
        val spans = EmojiIdMapper.findSpans(result)
        // Cut the recognised spans out of the text.
        if (spans.isNotEmpty()) {
            // Assumes the spans are ordered and do not overlap; for "hi[x]yo" with one span at
            // 2..5, the builder yields "hiyo".
            val builder = StringBuilder()
            var index = 0
            for (span in spans) {
                builder.append(result, index, span.start)
                index = span.end
            }
            result = builder.append(result, index, result.length).toString()
        }

        // skip if there are Alpha
        if (spans.isNotEmpty() && !resolveAlphaRegex().containsMatchIn(result)) {
            // Spans whose mapped text is empty are dropped before joining, so they leave no double
            // spaces.
            val joined = spans.map { EmojiIdMapper.toText(it.text) }
                .filter { it.length > 0 }
                .joinToString(" ")
                .lowercase()
            if (joined.length <= config.maxInputLength) {
                return joined
            }
            // An over-long span-only result is discarded rather than truncated.
            return ""
        }

        val trim = result.trim().toString()
        // Empty or over-long text skips all processing and ends at the final return of "".
        if (trim.length <= config.maxInputLength && trim.length != 0) {
            // Counts whitespace-separated words, e.g. "a b  c" gives 3; limit 0 drops trailing
            // empty pieces.
            if (resolveWhitespaceRegex().split(trim, 0).size <= config.maxWords) {
                val lowercase = trim.lowercase()
                // Emails go before mentions: run first, the mention regex would remove only
                // "@domain" and leave the local part behind.
                val fromEmailsReplaced = resolveEmailRegex().replace(lowercase, "")
                val fromMentionsReplaced: String = resolveMentionRegex().replace(fromEmailsReplaced, "")
                val noDigitsString: String = Regex("\\d+").replace(fromMentionsReplaced, "")

                // Letters take priority, and emoji runs are searched only when no letter is found.
                var matches: List<MatchResult> = resolveAlphaRegex().findAll(noDigitsString).toList()
                val hasAlpha: Boolean
                if (matches.isEmpty()) {
                    matches = resolveEmojiRegex().findAll(noDigitsString).toList()
                    hasAlpha = false
                } else {
                    hasAlpha = true
                }
                if (matches.isEmpty()) {
                    // Text with neither letters nor emoji is returned as is, possibly only spaces
                    // or symbols.
                    return noDigitsString
                }

                val formatted: String
                if (matches.size == 1) {
                    // With letters this is a single character, e.g. "x!" gives "x".
                    formatted = (ListProtector.get(matches, 0) as MatchResult).value
                } else {
                    // Keeps everything from the first match to the last. For "hey, you!" that is
                    // "hey, you", which becomes "hey you" once whitespace is collapsed and symbols
                    // are removed.
                    val start = matches.first().range.first
                    val last = matches.last().range.last + 1
                    val substring = noDigitsString.substring(start, last)
                    val replace = resolveWhitespaceRegex().replace(substring, " ")
                    formatted = resolveSymbolRegex().replace(replace, "")
                    if (hasAlpha) {
                        // Emoji between letters are removed only when letters were found; in the
                        // emoji case the runs themselves are the result.
                        return resolveEmojiRegex().replace(formatted, "")
                    }
                }
                return formatted
            }
        }
        return ""
    }

    private fun resolveWhitespaceRegex(): Regex =
        if (protectionLevel < 0) {
            lazyWhitespaceRegex!!.value
        } else {
            whitespaceRegex ?: Regex("\\s+").also { whitespaceRegex = it }
        }

    private fun resolveEmailRegex(): Regex =
        if (protectionLevel < 0) {
            lazyEmailRegex!!.value
        } else {
            emailRegex ?: Regex("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)").also { emailRegex = it }
        }

    private fun resolveMentionRegex(): Regex =
        if (protectionLevel < 0) {
            lazyMentionRegex!!.value
        } else {
            mentionRegex ?: Regex("@([^.@\\s]+)").also { mentionRegex = it }
        }

    private fun resolveAlphaRegex(): Regex =
        if (protectionLevel < 0) {
            lazyAlphaRegex!!.value
        } else {
            alphaRegex ?: Regex("[\\p{Alpha}]").also { alphaRegex = it }
        }

    private fun resolveEmojiRegex(): Regex =
        if (protectionLevel < 0) {
            lazyEmojiRegex!!.value
        } else {
            emojiRegex ?: Regex("\\p{Extended_Pictographic}+").also { emojiRegex = it }
        }

    private fun resolveSymbolRegex(): Regex =
        if (protectionLevel < 0) {
            lazySymbolRegex!!.value
        } else {
            symbolRegex ?: Regex(SYMBOL_PATTERN).also { symbolRegex = it }
        }

    override fun encryptWithRsa(str: String): String {
        // An empty string returns "" without touching the cipher.
        if (str.length == 0) {
            return ""
        }
        val encodedKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAutV83ecuRlp0W6Omt7Ck\nlTS5cs96EhZRrtRtSXBEUzUdkHkQ1IYSe9v3IcWf5xp/Ah6S9DomremOV1ygHrbl\njjmzNNWTL552Pv0KJckBGxcHE99twRh6X200qD5okc7bi1OmGBJviWJghM+21VFk\nLYBoUa60oCRMQchqJ5E2dPDhhPlMrXIKR7xoGtJjSS8N3PAS9MiKt0UiJ8SxXKvm\n+bbMRSmbCSuvVkk4gWn73GEYS7mWXsu3E1L5w76QWSbW99tixcb2f/HlGVlj4fHq\n3Fiyyj7aDITEI4z4dccDO0wkFVd5ulyksUaf6z6e6cpxMvUT68a5U6fz1EDP3inq\nQQIDAQAB"
        val decode = Base64.decode(encodedKey, 0)
        // The key is decoded and parsed again on every call.
        val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decode))
        val keyString = str.toByteArray()
        // PKCS#1 padding is randomised, so equal inputs give different outputs. Input longer than
        // the key size minus 11 bytes makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("giphy encrypted input: ").append(str))
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
        return Base64.encodeToString(cipher.doFinal(keyString), 0)
    }

    private companion object {
        /**
         * A single character class, so each match removes one character. Besides digits and ASCII
         * punctuation it lists further symbol characters.
         */
        const val SYMBOL_PATTERN =
            "[0-9\"#\$%&!'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~\u03b5\u03c6\u2310\u00ac\u03b1\u00df\u0393\u03c0\u03a3\u03c3\u00b5\u03c4\u03a6\u0398\u03a9\u03b4\u2310\u00ac\u00aa\u00ba\u00bf\u00a1\u00ab\u00bb\u00b7\u201a\u201e\u2026\u2020\u2021\u02c6\u2039\u2018\u2019\u201c\u201d\u2013\u2014\u203a\u00a6\u00a8\u00af\u00b4\u00b8\u25ac\u2302\u2591\u2592\u2593\u2502\u2524\u2561\u2562\u2556\u2555\u2563\u2551\u2557\u255d\u255c\u255b\u2510\u2514\u2534\u252c\u251c\u2500\u253c\u255e\u255f\u255a\u2554\u2569\u2566\u2560\u2550\u256c\u2567\u2568\u2564\u2565\u2559\u2558\u2552\u2553\u256b\u256a\u2518\u250c\u2588\u2584\u258c\u2590\u2580\u25a0\$\u00a2\u00a3\u00a5\u20a7\u20ac\u00a4%+<=>~\u00bd\u00bc\u221e\u2229\u2261\u00b1\u2265\u2264\u2320\u2321\u00f7\u2248\u00b0\u2219\u221a\u207f\u00b2\u2030\u00b3\u00b9\u00be\u00d7\u263a\u263b\u2665\u2666\u2663\u2660\u2022\u25d8\u25cb\u25d9\u2642\u2640\u266a\u266b\u263c\u2122\u00a9\u00ae\u25ba\u25c4\u2195\u21a8\u2191\u2193\u2192\u2190\u221f\u2194\u25b2\u25bc\u203c\u00b6\u00a7]"
    }
}
