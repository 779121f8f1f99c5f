/*
 * Node listener that, when its node is hidden, pauses the egg, updates its state and then resets
 * it, in that order; showing the node does nothing and the tag is empty.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg;

public final class ShakeEggNodeListener implements FragmentFeature {
    public final ShakeEgg egg;

    public ShakeEggNodeListener(ShakeEgg egg) {
        this.egg = egg;
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        egg.pause();
        egg.updateState();
        egg.reset();
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }
}
