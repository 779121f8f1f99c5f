/*
 * Keeps the AI live inbox frequency config and its flag in lazy holders, so the config is fetched
 * on first read. It also offers two date checks that work in the device's default time zone.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.StoryAILiveInboxFreqency
import java.util.Calendar
import java.util.Date

object AiLiveInboxUtils {

    var configChecked = false

    val aiLiveInboxConfigLazy = lazy {
        StoryAILiveInboxFreqency.getAILiveInboxFreqencyConfig()
    }

    val aiLiveInboxFlagLazy = lazy {
        getAiLiveInboxConfig().aiLiveInboxFlag
    }

    fun getAiLiveInboxConfig(): StoryAILiveInboxFreqency.AILiveInboxConfig = aiLiveInboxConfigLazy.value

    fun isPastHour(date: Date, targetHour: Float): Boolean {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Minutes become a fraction of an hour, so 14:30 gives 14.5 and a targetHour of 14.5
        // counts as past; seconds are ignored.
        return calendar.get(Calendar.HOUR_OF_DAY) + (calendar.get(Calendar.MINUTE) / 60f) >= targetHour
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance().apply { time = date1 }
        val calendar2 = Calendar.getInstance().apply { time = date2 }
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }
}
