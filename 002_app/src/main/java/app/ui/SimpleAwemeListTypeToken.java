/*
 * Gson type token for a list of SimpleAweme or any subtype.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.creative.model.forward.SimpleAweme;

import java.util.List;

public final class SimpleAwemeListTypeToken extends TypeToken<List<? extends SimpleAweme>> {}
