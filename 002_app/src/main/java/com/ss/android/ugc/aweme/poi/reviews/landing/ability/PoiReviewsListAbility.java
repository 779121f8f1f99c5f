/*
 * Ability for telling the review list about an updated review and a new filter given as min and
 * max range strings.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ability;

import shared.Ability2;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

public interface PoiReviewsListAbility extends Ability2 {
    void onReviewUpdated(PoiReviewsApi.PoiReviewModel review_list);
    void onFilterChanged(String min_ranges, String max_ranges);
}
