/*
 * Navigation contract for opening the draft screen with a Bundle and the publish page with an
 * Intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface DraftNavigator {
    void openDraftActivity(Context context, Bundle bundle);

    void openPublishPage(Activity activity, Intent intent, boolean z, boolean z2);
}
