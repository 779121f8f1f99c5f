/*
 * Declares an ability to which a nested autoplay card can attach another autoplay ability and
 * later detach it.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils;

import helpers.Ability2;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;

public interface NestedAutoPlayCardAbility extends Ability2 {
    void attachAbility(SearchServiceCenter$AutoPlayAbility autoPlayAbility);

    void detachAbility(SearchServiceCenter$AutoPlayAbility autoPlayAbility);
}
