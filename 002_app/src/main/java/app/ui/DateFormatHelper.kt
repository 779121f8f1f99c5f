package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AFwS143S0000000_22_I1

object DateFormatHelper {
    val lazyKeva: LazyValue<Keva> = LazyFactory.createLazy(AFwS143S0000000_22_I1.`get$arr$`(170))

    fun getKeva(): Keva {
        return lazyKeva.value as Keva
    }

    fun todayString(): String {
        val languageService = pluggableSpi(ILanguageService::class.java)
        if (languageService != null) {
            val lang = languageService.getAppLanguage()
            if (lang != null) {
                val locale = Locale(lang)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
                return dateFormat.format(Date())
            }
        }
        return ""
    }
}
