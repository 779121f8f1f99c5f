/*
 * Exposes a LinkMicEventSink to native code. dispatch takes a method id and a protobuf buffer,
 * decodes an EventRequest and forwards its event key and params to the wrapped sink. Java callers
 * of dispatchEvent reach the delegate directly.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONException;

public final class LinkMicEventBridge implements LinkMicEventSink, JniDirectSyncCall {
    public final LinkMicEventSink delegate;

    public LinkMicEventBridge(LinkMicEventSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatchEvent(LinkMicEventData eventData) throws JSONException {
        this.delegate.dispatchEvent(eventData);
    }

    @Override
    public final NativeDataView dispatch(long method_channel, ByteBuffer data) {
        // Only this method id is handled; any other id returns an empty data view and does no
        // work.
        if (method_channel == 7153124470911267489L) {
            EventRequest request;
            try {
                // A null buffer is read as an empty stream instead of being dereferenced.
                InputStream stream = data == null ? new ByteArrayInputStream(new byte[0]) : new ByteBufferInputStream(data);
                request = EventRequest.ADAPTER.decode(stream);
                if (data != null) {
                    // The native buffer is released once decoding ends, whether it succeeded or
                    // failed, and always before the event is dispatched.
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
            } catch (Exception e) {
                if (data != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
                return NativeErrorViews.create();
            }
            try {
                LinkMicEvent event = request.event;
                dispatchEvent(new LinkMicEventData(event.event_key, event.params));
                // A view with no payload signals success to the native side.
                return new NativeDataView(null);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        return new NativeDataView(null);
    }
}
