/*
 * Shows or hides a seat's audio-off icon by following that seat's audioEnabled value. onBind
 * reaches the seat's holder through the weakly held manager, subscribes to its audio subject and
 * tags the chain with the key from buildCacheKey. onUnbind removes the icon view only while
 * isBound says it is attached.
 */
package app.ui;

import Y.ConsumerDispatcher3;

import android.content.Context;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

import alrelin.linkmic.common.PosIdentity;

/**
 * AudioOffElement: audio-off icon of a seat, driven by the seat's audio state.
 */
public final class AudioOffElement extends BaseElement {

    public final WeakReference<LinkMicManager2> managerRef;

    public LiveIconView audioIcon;

    public boolean isBound;

    @Override
    public final ElementType getElementType() {
        return ElementType.AUDIO_OFF;
    }

    @Override
    public final void onBind() {
        PosIdentity identity = diContainer.getPosIdentity();
        // A subscription is made only for a position identity of type 1 with a non-null value;
        // every other case returns with nothing bound.
        if (identity == null || identity.type != 1) return;
        String identityValue = identity.value;
        if (identityValue == null) return;

        LinkMicManager2 manager = managerRef.get();
        // The manager is held weakly and may already be collected; in that case nothing is
        // subscribed.
        if (manager == null) return;

        ChannelHolder4 holder = manager.getHolder(identityValue, false, false);
        if (holder == null) return;

        ValueSubject<Boolean> audioSubject = holder.audioEnabled;

        RxObservable rx = ChainBuilder.of(audioSubject)
                .switchMap(new ConsumerDispatcher3(this, 110));

        String cacheKey = buildCacheKey();
        Disposable2 disposable = ChainBuilder
                .withCacheKey(new ObservableWrapper2<>(rx), cacheKey, "audioEnabled")
                .subscribeOn().subscribe();

        // onUnbind does not dispose this subscription; its lifetime is held by editPreviewApi.
        editPreviewApi.add(disposable);
    }

    @Override
    public final void onUnbind() {
        LiveIconView bizView = audioIcon;
        if (bizView != null && isBound) {
            removeView(bizView);
            isBound = false;
        }
    }

    /**
     * Key: LayoutBizViewElement_{elementType}_{posIdentity.value}
     */
    public final String buildCacheKey() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("LayoutBizViewElement_")
                .append(ElementType.AUDIO_OFF)
                .append('_');
        PosIdentity identity = diContainer.getPosIdentity();
        String key = identity != null ? identity.value : null;
        // A missing identity appends the text null, so the key becomes LayoutBizViewElement_, then
        // AUDIO_OFF's string form, then _null.
        sb.append(key);
        return StringBuilderUtils.toStringValue(sb);
    }

    public AudioOffElement(Context context, ElementConfig config, DataChannel channel, WeakReference reference) {
        super(context, channel, config, null);
        managerRef = reference;
    }
}
