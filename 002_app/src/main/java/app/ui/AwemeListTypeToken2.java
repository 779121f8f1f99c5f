/*
 * Gson type token that captures the generic type List<? extends Aweme>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListTypeToken2 extends TypeToken<List<? extends Aweme>> {
}
