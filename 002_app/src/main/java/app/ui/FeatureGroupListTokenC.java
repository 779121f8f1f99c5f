/*
 * Another Gson TypeToken subclass that captures the generic type List of FeatureGroup subtypes.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.ugc.clientai.core.api.meta.FeatureGroup;

import java.util.List;

public final class FeatureGroupListTokenC extends TypeToken<List<? extends FeatureGroup>> {
}
