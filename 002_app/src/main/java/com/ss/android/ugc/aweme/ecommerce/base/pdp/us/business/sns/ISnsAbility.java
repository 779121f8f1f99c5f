/*
 * Ability contract that returns an integer status for a given period key.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sns;

import app.ui.Ability2;

public interface ISnsAbility extends Ability2 {
    int getPeriodStatus(String periodKey);
}
