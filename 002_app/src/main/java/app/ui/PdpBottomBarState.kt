/*
 * Serializable bottom bar snapshot; defaults give a visible bar with both extra buttons hidden,
 * the info icon shown and the buy-now state collapsed.
 */
package app.ui

import java.io.Serializable

data class PdpBottomBarState(
    val visible: Boolean = true,
    val showVisitWebsiteButton: Boolean = false,
    val showViewDetailsButton: Boolean = false,
    val buyNowButtonLabel: String? = null,
    val buyNowButtonTextType: Int = 0,
    val buyNowButtonBgColor: String? = null,
    val buyNowButtonTextColor: String? = null,
    val disclaimerText: String? = null,
    val showDisclaimerInfoIcon: Boolean = true,
    val buyNowUiState: SkuResultState = CollapsedState,
) : Serializable
