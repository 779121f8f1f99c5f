/*
 * Captures List<? extends TakoOnboardingDefaultQuery> as a runtime Type that Gson can use.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.config.TakoOnboardingDefaultQuery;

import java.util.List;

public final class TakoOnboardingQueryTypeToken extends TypeToken<List<? extends TakoOnboardingDefaultQuery>> {
}
