/*
 * Holds the partnership Lynx schema config, read once at class initialisation and shared by
 * readers such as the game card prefetch task.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipLynxSchemaSetting;
import com.bytedance.android.livesdk.livesetting.game.partnership.PartnershipSchemaConfig;

public final class PartnershipSchemaHolder {
    public static final PartnershipSchemaConfig schemaConfig = GameLivePartnershipLynxSchemaSetting.INSTANCE.getSchemaConfig();
}
