/*
 * Lifecycle observer that adds each distinct value to the egg's received list once and refreshes
 * the egg state only when something new was added.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg;

import java.util.ArrayList;

public final class ShakeEggListObserver<T> implements Observer {
    public final ShakeEgg egg;

    public ShakeEggListObserver(ShakeEgg egg) {
        this.egg = egg;
    }

    @Override
    public final void onChanged(Object t) {
        if (!((ArrayList) egg.receivedItems).contains(t)) {
            ((ArrayList) egg.receivedItems).add(t);
            egg.updateState();
        }
    }
}
