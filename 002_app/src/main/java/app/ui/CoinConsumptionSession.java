/*
 * Bundles per-room consumption state: the lifecycle owner, the view, a bag of disposables, and a
 * handler. The event consumer reaches the handler through this session.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CoinConsumptionSession {
    public final LifecycleOwner lifecycleOwner;

    public final View view;

    public final DisposableBag disposables;

    public final CoinConsumptionHandler handler;

    public CoinConsumptionSession(LifecycleOwner lifecycleOwner, Context context, DataChannel dataChannel, Room room, View view) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.disposables = new DisposableBag();
        // Each session builds its own handler, and with it a helper and host.
        this.handler = new CoinConsumptionHandler(context, dataChannel, room, view);
    }
}
