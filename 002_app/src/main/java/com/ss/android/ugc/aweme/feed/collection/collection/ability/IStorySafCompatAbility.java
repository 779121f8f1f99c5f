/*
 * Ability2 contract with one no-argument void callback, onSafResult.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;

public interface IStorySafCompatAbility extends Ability2 {
    void onSafResult();
}
