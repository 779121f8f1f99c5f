/*
 * Ability exposing a review cell's LandingActionAbility and its ReviewActions state.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ability;

import shared.Ability2;
import app.ui.LandingActionAbility;
import app.ui.ReviewActions;

public interface PoiReviewCellVAbility extends Ability2 {
    LandingActionAbility getReviewCell();
    ReviewActions getReviewsState();
}
