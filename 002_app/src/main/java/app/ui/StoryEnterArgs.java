/*
 * Holder pairing a host activity, a story entry parameter and a bundle, each set once in the
 * constructor and exposed as public final fields.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam;

public final class StoryEnterArgs {

    public final HostActivity host;
    public final EnterStoryParam enterParam;
    public final Bundle bundle;

    public StoryEnterArgs(HostActivity hostActivity, EnterStoryParam enterStoryParam, Bundle bundle) {
        this.host = hostActivity;
        this.enterParam = enterStoryParam;
        this.bundle = bundle;
    }
}
