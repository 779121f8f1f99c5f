/*
 * Ability type under Ability2 that exposes a single no-argument updateBanner call to whoever holds
 * it.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.banner;

import helpers.Ability2;

public interface TnSBannerAssemAbility extends Ability2 {

    void  updateBanner();

}
