/*
 * Gson type token for deserializing a story relationship celebrations response from JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse;

public final class StoryCelebrationsResponseType extends TypeToken<StoryRelationshipCelebrationsResponse> {
}
