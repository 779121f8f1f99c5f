/*
 * Declares two HTTP GET endpoints for relationship celebrations: one lists celebrations of a given
 * type, the other fetches materials for a type, a date and a relationships string; both return the
 * typed response as an observable.
 */
package com.ss.android.ugc.aweme.social.sticker.repo.api;

import app.ui.HttpGet;
import app.ui.HttpQuery;
import app.ui.Observable2;
import app.ui.StoryPosterCelebrationApiCompanion;

import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationMaterialsResponse;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse;

public interface StoryPosterCelebrationApi {
   @HttpGet("/tiktok/v1/story/relationship/celebrations")
   Observable2<StoryRelationshipCelebrationsResponse> getRelationshipCelebrations(@HttpQuery("celebration_type") int celebrationType);

   @HttpGet("/tiktok/v1/story/relationship/celebration_materials")
   Observable2<StoryRelationshipCelebrationMaterialsResponse> getRelationshipCelebrationMaterials(@HttpQuery("celebration_type") int celebrationType, @HttpQuery("celebration_date") long celebrationDate, @HttpQuery("relationships") String relationships);

   /**
    * An interface field, so implicitly static and final, exposing the companion singleton to
    * callers of the interface.
    */
   StoryPosterCelebrationApiCompanion Companion = StoryPosterCelebrationApiCompanion.INSTANCE;
}
