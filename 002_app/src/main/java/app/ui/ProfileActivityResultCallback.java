/*
 * Handles the result of the profile page opened from the chat detail component: result code 1
 * makes the component handle -1 with the tag "click", and other codes are ignored.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent;

public final class ProfileActivityResultCallback implements OnActivityResultCallback {

    public final IMDetailPageComponent component;

    public ProfileActivityResultCallback(final IMDetailPageComponent component) {
        this.component = component;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            component.handleResult(-1, "click");
        }
    }
}
