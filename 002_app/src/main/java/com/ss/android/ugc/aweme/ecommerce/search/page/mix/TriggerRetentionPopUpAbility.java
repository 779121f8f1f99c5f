/*
 * Declares one query: whether a retention pop-up should be shown.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.Ability;

public interface TriggerRetentionPopUpAbility  extends Ability {
    boolean shouldShowPopUp();
}
