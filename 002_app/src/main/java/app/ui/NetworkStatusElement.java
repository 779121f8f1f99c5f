/*
 * Shows a seat's network status view, driven by the seat's network-quality list. onBind subscribes
 * only after it finds a type-1 identity with a value, a live manager, a holder and a non-null
 * subject. attachView inflates the view once and attaches it once, and isBound tracks attachment
 * so that onUnbind removes the view only when it is present.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.List;

import online.lihon.tiktok.R;

import alrelin.linkmic.common.PosIdentity;

/**
 * NetworkStatusElement: shows the network status view of a seat.
 */
public final class NetworkStatusElement extends BaseElement {

    public final WeakReference<LinkMicManager2> managerRef;

    public AlphaViewWrapper networkView;

    public boolean isBound;

    @Override
    public final ElementType getElementType() {
        return ElementType.NETWORK;
    }

    @Override
    public final void onBind() {
        PosIdentity identity = diContainer.getPosIdentity();
        if (identity == null || identity.type != 1) return;

        String uid = identity.value;
        if (uid == null) return;

        LinkMicManager2 manager = managerRef.get();
        if (manager == null) return;

        ChannelHolder4 holder = manager.getHolder(uid, false, false);
        if (holder == null) return;

        ValueSubject<List<Integer>> networkQuality = holder.networkQuality;
        // A holder without a network-quality subject ends binding here.
        if (networkQuality == null) return;

        RxObservable rx;
        rx = ChainBuilder.of(networkQuality)
                .switchMap(new ConsumerDispatcher3(this, 111));

        // Unlike the audio-off element, this chain gets no cache key; editPreviewApi keeps the
        // disposable.
        Disposable2 disposable = new ObservableWrapper2<>(rx).subscribeOn().subscribe();

        editPreviewApi.add(disposable);
    }

    @Override
    public final void onUnbind() {
        AlphaViewWrapper view = networkView;
        if (view != null && isBound) {
            removeView(view);
            isBound = false;
        }
    }

    /**
     * Lazy-create and attach network view.
     */
    public final void attachView() {
        if (networkView == null) {
            LayoutInflater inflater = ViewUtils.getInflater(featureEnabledCache);
            LinearLayout parent = new LinearLayout(featureEnabledCache);
            // The throwaway LinearLayout only lets inflation resolve layout parameters; with
            // attachToRoot false, the view is not added to it.
            networkView = (AlphaViewWrapper) ViewUtils.inflate(inflater, R.layout.i34, parent, false);
        }
        // isBound makes repeated calls attach the view only once.
        if (!isBound) {
            BaseElement.attachTo(this, networkView);
            isBound = true;
        }
    }

    public NetworkStatusElement(Context context, ElementConfig config, DataChannel channel, WeakReference reference) {
        super(context, channel, config, null);
        managerRef = reference;
    }
}
