/*
 * Subclasses TypeToken to capture the DraftConfig type for Gson deserialization.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.draft.DraftConfig;
import com.google.gson.reflect.TypeToken;

public final class DraftConfigTypeToken extends TypeToken<DraftConfig> {
}
