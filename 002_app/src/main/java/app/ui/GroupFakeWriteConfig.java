/*
 * Holds the default group fake-write experiment data, plus a lazy value that loads the setting and
 * falls back to that default.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData;

public final class GroupFakeWriteConfig {
   public static final GroupFakeWriteExperimentData defaultConfig = new GroupFakeWriteExperimentData(false, false, null, 7, null);
   public static final LazyValue configLazy = LazyFactory.lazy(new GroupFakeWriteConfigLoader());
}
