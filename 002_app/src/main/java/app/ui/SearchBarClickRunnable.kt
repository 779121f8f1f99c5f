package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IMiddleForSearchFromEC
import com.ss.android.ugc.aweme.search.middle.IntermediateAbility
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import kotlin.jvm.internal.AFwS207S0000000_33_I1

/**
 * Runnable that handles search bar click events.
 *
 * @param fragment The SearchResultFragmentNew instance that holds the search bar
 */
class SearchBarClickRunnable(val fragment: SearchResultFragmentNew) : Runnable {

    /**
     * Handles the search bar click: switches to full screen, enables the cursor and opens
     * the suggestion page when the search field has text, otherwise the middle page.
     */
    fun handleSearchBarClick() {
        val a60Manager = AbilityLocator.find(
            AbilityHostFactory.ofFragment(this.fragment, null),
            IntermediateAbility::class.java,
            null
        )
        if (a60Manager != null) {
            a60Manager.onSearchBarClick()
        }

        val activityHost = this.fragment.activity
        val abilityHost = if (activityHost != null) {
            AbilityHostFactory.ofActivity(activityHost, null)
        } else {
            null
        }

        AbilityResolver3.withVisualSearchAbility(
            this.fragment.activity,
            AFwS207S0000000_33_I1.`get$arr$`(681)
        )

        // Trigger full screen mode
        if (abilityHost != null) {
            val a60Manager3 = AbilityLocator.find(
                abilityHost,
                ISearchSevenSplitScreenRootFragmentAbility::class.java,
                null
            )
            if (a60Manager3 != null) {
                a60Manager3.switchScreenState(
                    ScreenState.STATE_FULL_SCREEN,
                    SplitScreenSwitchReason.CLICK_SEARCH_BAR
                )
            }
        }

        val headerState = this.fragment.headerState()
        if (headerState == 2) {
            EventBus4.post(SearchBarClickEvent())

            if (this.fragment.isFromEcommerce()) {
                ServiceManager.get().getService(IMiddleForSearchFromEC::class.java).onSearchBarClick()
            } else {
                MiddlePageEventSender(this.fragment).send(MiddlePageEvent())
            }

            // Mark search bar as clicked
            this.fragment.searchBarClicked = true

            this.fragment.onSearchBarAction("click")
        }

        // Enable cursor for text input
        this.fragment.searchEditText().isCursorVisible = true

        // Check if search field is empty
        val searchText = EditTextUtils.getText(
            this.fragment.searchEditText(),
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1Hz8BDdKu8WqVGBYYf2If7IfCZkQyODY7BkX4SARC3EF4zGpMKbQQuJf2DOn1Es2xuuHrys9R/Jdpqx4macCEQMPrBhWajp33utmQVXh5+K30pyxUoAWN2ui+lYCcXWNsizgi+VpVGRVF/+6IpnLSGXCW/cxk50EKnu5XAHLVYfVD14caQ3/T7h7",
                null
            )
        ).toString()

        if (!TextUtils.isEmpty(searchText)) {
            if (this.fragment.isFromEcommerce()) {
                ServiceManager.get().getService(IMiddleForSearchFromEC::class.java)
                    .openSuggestions(
                        null,
                        EditTextUtils.getText(
                            this.fragment.searchEditText(),
                            EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1Hz8BDdKu8WqVGBYYf2If7IfCZkQyODY7BkX4SARC3EF4zGpMKbQQuJf2DOn1Es2xuuHrys9R/Jdpqx4macCEQMPrBhWajp33utmQVXh5+K30pyxUoAWN2ui+lYCcXWNsizgi+VpVGRVF/+6IpnLSGXCW/cxk50EKnu5XAHLVYfVD14caQ3/T7h7",
                                null
                            )
                        ).toString()
                    )
            } else {
                val query = EditTextUtils.getText(
                    this.fragment.searchEditText(),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1Hz8BDdKu8WqVGBYYf2If7IfCZkQyODY7BkX4SARC3EF4zGpMKbQQuJf2DOn1Es2xuuHrys9R/Jdpqx4macCEQMPrBhWajp33utmQVXh5+K30pyxUoAWN2ui+lYCcXWNsizgi+VpVGRVF/+6IpnLSGXCW/cxk50EKnu5XAHLVYfVD14caQ3/T7h7",
                        null
                    )
                ).toString()

                // Record the start time of the suggestion latency for this query
                EventLogger2.markStart("latency_search_sug")
                val currentTime = System.currentTimeMillis()
                val latencyRecord = LatencyRecord()
                latencyRecord.startTime = currentTime
                SuggestLatencyStore.records.put(query, latencyRecord)
            }

            this.fragment.showSuggestions(false)
        } else {
            // Empty search field
            this.fragment.showMiddlePage(false)
        }
    }

    override fun run() {
        TraceLogger.beginSection("SearchResultFragmentNew@2882.handleSearchBarClick\$1")
        try {
            handleSearchBarClick()
        } catch (e: Throwable) {
            if (!CrashPolicy.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.endSection("SearchResultFragmentNew@2882.handleSearchBarClick\$1")
    }
}
