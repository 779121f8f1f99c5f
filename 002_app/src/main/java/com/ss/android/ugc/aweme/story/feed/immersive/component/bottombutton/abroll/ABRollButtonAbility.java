/*
 * Ability2 contract whose only method returns a StoryAbRollProgressButton to whoever holds this
 * ability.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.abroll;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;

public interface ABRollButtonAbility extends Ability2 {


    StoryAbRollProgressButton getAbRollProgressButton();
}
