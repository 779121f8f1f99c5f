/*
 * Ability with one command that takes a Context, a story id string and an InsertUserWrapper passed
 * as sticker.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;
import app.ui.InsertUserWrapper;

import android.content.Context;

public interface StoryViewerEntranceBridgeAbility extends Ability {
   public void openViewerEntrance(final Context context, final String storyId, final InsertUserWrapper sticker);
}
