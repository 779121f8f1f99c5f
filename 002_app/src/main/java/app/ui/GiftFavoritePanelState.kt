/*
 * Panel state: the favorite slots, the candidate gifts and the favorite limit signal.
 */
package app.ui

data class GiftFavoritePanelState(
    val favoriteList: List<FavoriteGiftItem> = emptyList(),
    val otherList: List<FavoriteGiftItem> = emptyList(),
    val favoriteMaxed: FavoriteLimitState = FavoriteLimitState(false),
) : ViewState
