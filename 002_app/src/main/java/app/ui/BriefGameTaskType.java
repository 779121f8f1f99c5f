/*
 * Gson type token capturing BriefGameTask as the deserialization target.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.BriefGameTask;
import com.google.gson.reflect.TypeToken;

public final class BriefGameTaskType extends TypeToken<BriefGameTask> {
}
