/*
 * Upper-cases each locale's country once and keeps the result per locale; for example, country
 * "us" gives "US".
 */
package app.ui

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** A locale's region, cached per locale. */
object LocaleCache {
    private val regions = ConcurrentHashMap<Locale, String>()

    @JvmStatic
    fun getRegionCached(locale: Locale): String = regions.getOrPut(locale) { locale.country.uppercase() }
}
