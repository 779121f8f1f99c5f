/*
 * Declares one callback, onMyMomentsRequested, for an Ability2 implementer.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation;

import app.ui.Ability2;

public interface IMyMomentsAbility extends Ability2 {
    void onMyMomentsRequested();
}
