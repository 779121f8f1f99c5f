/*
 * Activity result listener for media picking that consumes only request code 10105 with RESULT_OK
 * (-1). The raw intent is first posted to host.resultIntentData. Then the MediaModel that
 * _038C.LJJJLL picks from the "key_choose_media_data" list supplies a path, which goes to
 * host.onMediaPicked if it is non-empty.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import X._02td;
import X._038C;

public final class MediaPickResultHandler implements ActivityResultListener {
    public final PortraitResultController host;

    public MediaPickResultHandler(PortraitResultController controller) {
        this.host = controller;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10105 || resultCode != -1) {
            return false;
        }
        ((LiveData) this.host.resultIntentData).setValue(intent);
        List mediaList;
        // A null intent or a missing extra falls back to _02td.INSTANCE, so the pick below always
        // gets a list.
        if (intent == null || (mediaList = intent.getParcelableArrayListExtra("key_choose_media_data")) == null) {
            mediaList = _02td.INSTANCE;
        }
        MediaModel mediaModel = (MediaModel) _038C.LJJJLL(mediaList);
        // Returns true even without a usable path: the result still counts as consumed, it is just
        // not forwarded.
        if (mediaModel == null) {
            return true;
        }
        String path = mediaModel.getPath();
        if (path == null || path.length() == 0) {
            return true;
        }
        this.host.onMediaPicked(path);
        return true;
    }
}
