/*
 * Gson type token that captures the generic type Map<String, AdaptiveRule> for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ttkvideoplayer.adapt.AdaptiveRule;

import java.util.Map;

public class AdaptiveRuleMapType extends TypeToken<Map<String, AdaptiveRule>> {
}
