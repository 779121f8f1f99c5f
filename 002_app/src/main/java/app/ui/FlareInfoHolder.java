/*
 * DefaultValueKey typed to FlareInfo, with no members of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FlareInfo;

public final class FlareInfoHolder extends DefaultValueKey<FlareInfo> {
}
