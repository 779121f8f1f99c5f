/*
 * Builds a compact privacy code from the event's context info. Each queried field is normalized to
 * a small level, and the levels are packed into a 16-bit value printed as four uppercase hex
 * digits. A hex unidfid adds an eight-digit suffix, and every early return yields just the four
 * digits.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.PrivacyEvent
import java.util.Locale

/**
 * 将隐私上下文编码为四位十六进制标志（高位在前：登录 2 位、游客 2 位、未同意 2 位、后台状态 3 位、个性化广告 2 位）；
 * unidfid 为合法十六进制时再追加 "-" 与补齐到 8 位的大写值。
 */
class PrivacyFlagsCode(val event: PrivacyEvent) : Function0<Any> {

    override operator fun invoke(): Any {
        // contextInfo must be non-null, otherwise the !! throws.
        val info = event.contextInfo!!

        val ph = info.query("is_login")
        val loginState = ConsentParser.parse(ph?.rawValue())
        val phM = info.query("is_guest_mode")
        val modeState = ConsentParser.parse(phM?.rawValue())
        val phU = info.query("is_not_consent")
        val consentState = ConsentParser.parse(phU?.rawValue())

        // Background level from 0 to 5; a missing, out-of-range or unrecognised value falls back
        // to 5. "pns-null" maps to 0, the four range labels map to 1 through 4, and a numeric
        // string such as "3" is used as is.
        val bgLevel = when (val o = info.query("background_status")?.rawValue()) {
            null -> 5
            is Number -> {
                val v = o.toInt()
                if (v in 0..5) v else 5
            }

            is String -> {
                val t = o.trim()
                when {
                    t.isEmpty() -> 5
                    t == "pns-null" -> 0
                    else -> when (t) {
                        "0-5" -> 1
                        "5-60" -> 2
                        "60-600" -> 3
                        "600+" -> 4
                        else -> {
                            val n = LongParser.parseOrNull(t)
                            when {
                                n == null -> 5
                                n in 0..5 -> n
                                else -> 5
                            }
                        }
                    }
                }
            }

            else -> 5
        }

        // Personalized-ads level from 0 to 2, defaulting to 0. A Boolean true gives 1 and false
        // gives 2, and strings accept an in-range number or yes/no words in any case.
        val padLevel = when (val o = info.query("is_personalized_ads_enabled")?.rawValue()) {
            null -> 0
            is Number -> {
                val v = o.toInt()
                if (v in 0..2) v else 0
            }
            is Boolean -> if (o) 1 else 2
            is String -> {
                val t = o.trim()
                if (t.isEmpty()) {
                    0
                } else {
                    val n = LongParser.parseOrNull(t)
                    when {
                        n != null && n in 0..2 -> n
                        else -> when (t.lowercase(Locale.US)) {
                            "y", "yes", "true" -> 1
                            "n", "no", "false" -> 2
                            else -> 0
                        }
                    }
                }
            }
            else -> 0
        }

        // Bits 15-14 hold login, 13-12 guest, 11-10 consent, 9-7 background and 6-5 ads, and bits
        // 4-0 stay zero. Each mask cuts its value to the field width. Example: login 1, background
        // 5, ads 1 and the others 0 give 0x4000+0x280+0x20 = 0x42A0, printed "42A0".
        val flags16 = (
            ((loginState and 0x03) shl 14)
                or ((modeState and 0x03) shl 12)
                or ((consentState and 0x03) shl 10)
                or ((bgLevel and 0x07) shl 7)
                or ((padLevel and 0x03) shl 5)
            ) and 0xFFFF

        val flagsHex = SystemCallProxy.format(Locale.US, "%04X", flags16)
        val extra = info.query("unidfid")?.rawValue() ?: return flagsHex

        val unidfidStr = when (extra) {
            is String -> extra.trim()
            is Number -> {
                val l = extra.toLong()
                if (l < 0) return flagsHex
                // A non-negative number becomes lowercase hex, which the later digit check
                // accepts, so 255 becomes "ff".
                l.toString(16)
            }

            else -> extra.toString().trim()
        }
        if (unidfidStr.isEmpty()) {
            return flagsHex
        }

        val base = if (
            unidfidStr.startsWith("0x") || unidfidStr.startsWith("0X")
        ) {
            unidfidStr.substring(2)
        } else {
            unidfidStr
        }
        if (base.isEmpty()) {
            return flagsHex
        }
        if (!base.all { Character.isDigit(it) || it in 'a'..'f' || it in 'A'..'F' }) {
            return flagsHex
        }

        // Example: unidfid "0x1a2b" is stripped to "1a2b", uppercased and padded to "00001A2B",
        // giving "42A0-00001A2B".
        val eight = when {
            base.length > 8 -> TextHelper.clip(8, base)
            else -> base
        }.uppercase(Locale.US).padStart(8, '0')

        if (eight.isNullOrEmpty()) {
            return flagsHex
        }

        return "${flagsHex}-${eight}"
    }
}
