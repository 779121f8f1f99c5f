/*
 * Setting key whose value type is BriefGameTask; it adds nothing to DefaultValueKey.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.BriefGameTask;

public final class BriefGameTaskSetting extends DefaultValueKey<BriefGameTask> {
}
