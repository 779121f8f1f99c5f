/*
 * Implements ad event callbacks for a search ad item by sending named events through a
 * SearchAdEventLogger. Most methods use one logger built at construction from the item and its
 * flag, sometimes adding one parameter such as duration, group id or card id. The card-action,
 * SERP show-over and BSH other-page show-over events build a new logger on each call instead. The
 * null-column show event goes through SearchAdEventHelper with a show label.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchAdReporter(val aweme: Aweme) : ActionCallback16 {
    val logger: SearchAdEventLogger = SearchAdEventLogger(aweme, AwemeFlags.getFlag(aweme))

    /**
     * This uses the aweme passed in and its flag, not the field. isOn picks the on or off event,
     * and str is logged as action_type.
     */
    override fun logCardAction(aweme: Aweme, str: String, isOn: Boolean) {
        val key = if (isOn) CardActionEventOn else CardActionEventOff
        SearchAdEventLogger(aweme, AwemeFlags.getFlag(aweme)).logAd(key, { put(str, "action_type") })
    }

    override fun logCardShow() {
        logger?.logAd(AdEventDefinitions.cardShow.value)
    }

    override fun logCardShowOver() {
        logger?.logAd(AdEventDefinitions.cardShowOver.value)
    }

    override fun logOtherShowMainVideo() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowMainVideo)
    }

    override fun logOtherShowFailBgColor() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowFailBgColor)
    }

    override fun logOtherShowOfficialAccount() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowOfficialAccount)
    }

    override fun logOtherShowOfficialAccountVideo() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowOfficialAccountVideo)
    }

    override fun logOtherShowBanner() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowBanner)
    }

    override fun logOtherShowFailBanner() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowFailBanner)
    }

    override fun logSlideMainVideo() {
        logger?.logAd(AdEventDefinitions.resultAdSlideMainVideo)
    }

    override fun logSlideOfficialAccountVideo() {
        logger?.logAd(AdEventDefinitions.resultAdSlideOfficialAccountVideo)
    }

    override fun logShowNullColumn() {
        logger?.let { SearchAdEventHelper.logEvent(it, AdEventDefinitions.resultAdShowNullColumn, aweme, "show") }
    }

    override fun logShowOverNullColumn(l: Long) {
        // The duration is logged exactly as given, with no unit conversion here.
        logger?.logAd(AdEventDefinitions.resultAdShowOverNullColumn) { put(l, "duration") }
    }

    override fun logGroupShow(i: Int) {
        logger?.logAd(AdEventDefinitions.groupShow.value) { put(i, "group_id") }
    }

    override fun logCardIndexShow(i: Int) {
        logger?.logAd(AdEventDefinitions.cardIndexShow.value) { put(i, "card_id") }
    }

    /**
     * Unlike the field, this logger is built from the item alone, without the AwemeFlags flag.
     */
    override fun logSerpShowOver(l: Long) {
        SearchAdEventLogger(aweme).logAd(AdEventDefinitions.serpShowOver) { put(l, "duration") }
    }

    override fun logBshOtherPageShowOver(l: Long) {
        // This uses the same kind of new, flagless logger as logSerpShowOver; only the event
        // differs.
        SearchAdEventLogger(aweme).logAd(AdEventDefinitions.bshOtherPageShowOver) { put(l, "duration") }
    }

    /**
     * The caller's string goes under report_params as is; the official-account click does the
     * same.
     */
    override fun logOtherClickBanner(str: String) {
        logger?.logAd(AdEventDefinitions.resultAdOtherClickBanner) { put(str, "report_params") }
    }

    override fun logOtherClickOfficialAccount(str: String) {
        logger?.logAd(AdEventDefinitions.resultAdOtherClickOfficialAccount) { put(str, "report_params") }
    }

    override fun logOtherClickButtonThree() {
        logger?.logAd(AdEventDefinitions.resultAdOtherClickButtonThree)
    }

    override fun logOtherClickButtonTwo() {
        logger?.logAd(AdEventDefinitions.resultAdOtherClickButtonTwo)
    }

    override fun logOtherShowBgColor() {
        logger?.logAd(AdEventDefinitions.resultAdOtherShowBgColor)
    }
}
