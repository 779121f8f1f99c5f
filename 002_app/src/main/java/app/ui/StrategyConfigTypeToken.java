/*
 * Empty Gson TypeToken subclass whose type argument captures StrategyConfigData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData;

public final class StrategyConfigTypeToken extends TypeToken<StrategyConfigData> {
}
