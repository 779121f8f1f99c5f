/*
 * Maps a chat streak day count to a color. An exact configured entry is used if there is one;
 * otherwise the value for the highest threshold reached (3, 10, 30, 100, 200 or 300) is used, from
 * the config when present and from built-in defaults otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.social.sticker.enteredit.streak.ColorMetaData
import com.ss.android.ugc.aweme.social.sticker.enteredit.streak.GroupChatStreakInfoColorConfig

/**
 * 根据连续聊天天数从 SettingsProxy 配置中查找对应的颜色元数据。
 * 配置缺失时回退到硬编码的默认颜色表。
 */
object StreakColorResolver {

    val defaultColorConfig = GroupChatStreakInfoColorConfig()

    /**
     * The settings are read once, on first use. Later changes to them are not picked up during
     * this process.
     */
    val colorConfig by lazy<GroupChatStreakInfoColorConfig> {
        val streakColorConfig = SettingsProxy.getStreakInfoColorConfig()
        streakColorConfig ?: GroupChatStreakInfoColorConfig()
    }

    fun getColorForStreak(streakDays: Int): ColorMetaData {
        val config = colorConfig

        // Keys are day counts as strings, so an entry for "45" wins over the 30-day band for 45
        // days.
        val exactMatch = config.colorMap?.get(streakDays.toString())
        if (exactMatch != null) return exactMatch

        return when {
            streakDays >= 300 -> config.colorMap?.get("300") ?: DefaultStreakColors.level300Color
            streakDays >= 200 -> config.colorMap?.get("200") ?: DefaultStreakColors.level200Color
            streakDays >= 100 -> config.colorMap?.get("100") ?: DefaultStreakColors.level100Color
            streakDays >= 30 -> config.colorMap?.get("30") ?: DefaultStreakColors.level30Color
            // For example, 45 days without an exact entry falls to the 30 band, and 0 or negative
            // counts land in the 3 band.
            streakDays >= 10 -> config.colorMap?.get("10") ?: DefaultStreakColors.level10Color
            else -> config.colorMap?.get("3")
                ?: DefaultStreakColors.level3Color
        }
    }
}
