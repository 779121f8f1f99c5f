/*
 * Gson type token for List<LiveEventStruct>, whose element type is otherwise erased.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.LiveEventStruct;

import java.util.List;

public class LiveEventListTypeToken extends TypeToken<List<LiveEventStruct>> {
}
