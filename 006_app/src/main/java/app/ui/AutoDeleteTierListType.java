/*
 * Gson TypeToken subclass that captures the generic type List<? extends AutoDeleteTier>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.tools.aichateditor.ab.AutoDeleteTier;

import java.util.List;

public final class AutoDeleteTierListType extends TypeToken<List<? extends AutoDeleteTier>> {
}
