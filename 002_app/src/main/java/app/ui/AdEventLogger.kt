/*
 * Turns ad events into logAd calls, each tagged with an AdLogicRegistry2 type that also keys its
 * AdEventArgs payload in the callback's params.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AdEventLogger(@JvmField val tag: String, vararg args: Any?) : AdBaseLogic(*args) {
    /**
     * Always empty, so getInternalLogics returns no internal logics.
     */
    @JvmField
    val logics: Array<InternalLogic<*>> = arrayOf()

    override fun getInternalLogics(): Array<InternalLogic<*>> {
        return logics
    }

    fun reportIndex(index: Int) {
        logAd(AdLogicRegistry2.INDEX_EVENT_TYPE) { params ->
            index.apply {
                // The index is boxed to an Integer before wrapping.
                params.putValue(
                    AdLogicRegistry2.INDEX_EVENT_TYPE,
                    AdEventArgs(Integer.valueOf(this))
                )
            }
        }
    }

    fun reportAwemePair(aweme: Aweme, nextAweme: Aweme) {
        // The payload pair keeps order: current aweme first, then the next one.
        logAd(AdLogicRegistry2.AWEME_PAIR_EVENT_TYPE) { params ->
            params.putValue(
                AdLogicRegistry2.AWEME_PAIR_EVENT_TYPE,
                AdEventArgs(aweme to nextAweme)
            )
        }
    }
}
