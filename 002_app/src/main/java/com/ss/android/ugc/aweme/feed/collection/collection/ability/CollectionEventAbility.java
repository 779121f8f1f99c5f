/*
 * Ability2 contract with two no-argument void callbacks, one for hiding and one for showing.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;

public interface CollectionEventAbility extends Ability2 {
    void onCollectionHidden();

    void onCollectionShown();
}
