/*
 * Gson TypeToken subclass capturing List<? extends PromptJsonModel> so the element type survives
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel;

import java.util.List;

public final class PromptListTypeToken extends TypeToken<List<? extends PromptJsonModel>> {
}
