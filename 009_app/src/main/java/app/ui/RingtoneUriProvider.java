/*
 * Builds an android.resource URI for one fixed resource id of the manager's Context, logs it at
 * debug level, and returns it.
 */
package app.ui;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class RingtoneUriProvider extends Lambda implements Function0<Uri> {
    public final CallkitNotificationManager manager;

    public RingtoneUriProvider(CallkitNotificationManager manager) {
        super(0); this.manager = manager;
    }

    @Override
    public Uri invoke() {
        Uri result = new Uri.Builder()
                .scheme("android.resource")
                .authority(this.manager.getContext().getResources().getResourcePackageName(2130775179))
                .appendPath(this.manager.getContext().getResources().getResourceTypeName(2130775179))
                .appendPath(this.manager.getContext().getResources().getResourceEntryName(2130775179))
                .build();
        Logger44.debug("CallKitNotificationManagerImpl", StringBuilderUtils.build(StringBuilderUtils.obtain().append("ringtoneUri=").append(result)));
        return result;
    }
}
