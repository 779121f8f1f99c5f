/*
 * Gson type token for List<UserProfileGuideDataV2>, since generics are erased at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.UserProfileGuideDataV2;

import java.util.List;

public class UserProfileGuideListTypeToken extends TypeToken<List<UserProfileGuideDataV2>> {}
