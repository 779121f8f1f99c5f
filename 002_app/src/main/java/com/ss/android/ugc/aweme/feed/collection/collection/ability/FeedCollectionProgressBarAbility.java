/*
 * Ability2 contract with two void setters: an int maximum, and a progress update taking a float,
 * an int and a long.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;

public interface FeedCollectionProgressBarAbility extends Ability2 {
    void setProgressBarMax(int i);

    void updateProgress(float f, int i, long j);
}
