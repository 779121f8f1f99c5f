/*
 * Compares a board's DSL version fields with two settings values to decide whether the board can
 * be migrated and whether it fits within the enabled version.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.dsl.BoardDslEnabledVersionSetting;
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.dsl.BoardDslMinMigratableVersionSetting;
import com.bytedance.android.livesdk.model.Board;

public final class BoardDslVersions {
    public static final int MIN_VERSION = 0;

    public static final boolean isMigratable(Board board) {
        // A board is migratable when its dslVersion, narrowed to int, is at least the configured
        // minimum.
        return (int)board.dslVersion >= BoardDslMinMigratableVersionSetting.INSTANCE.getValue();
    }

    public static final boolean isCompatible(Board board) {
        // For example, a board needing version 5 fails while the enabled version is 3.
        return (int)board.minCompatibleDslVersion <= BoardDslVersions.getEnabledVersion();
    }

    // Enabled version, 0 when not positive, capped at 30000
    public static final int getEnabledVersion() {
        Integer value = BoardDslEnabledVersionSetting.INSTANCE.getValue();
        int version = 0;
        // A null setting makes this comparison throw on unboxing. A value of 40000 gives 30000,
        // and -1 gives 0.
        if(value > 0) {
            version = value;
            if(version > 30000) {
                version = 30000;
            }
        }

        return version;
    }
}
