/*
 * Exposes a LinkMicListenerRegistry to native code. Each dispatch call carries a method id and a
 * protobuf buffer, which is decoded into a register or unregister request and run against the
 * wrapped registry. The boolean outcome is wrapped in a BoolResult, encoded into a new buffer and
 * returned as a NativeDataView. A failure while decoding or running the request returns an error
 * view from NativeErrorViews instead. Java callers use the same registry through the plain
 * delegating methods.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMessageListener;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkMicListenerBridge implements LinkMicListenerRegistry, JniDirectSyncCall {
    public final LinkMicListenerRegistry delegate;

    public LinkMicListenerBridge(LinkMicListenerRegistry delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean registerListener(String message_method, LinkMicMessageListener link_mic_message_listener) {
        return this.delegate.registerListener(message_method, link_mic_message_listener);
    }

    @Override
    public final boolean unregisterListener(String str) {
        return this.delegate.unregisterListener(str);
    }

    // Decodes the native request for the given method id, runs it and returns the encoded result.
    @Override
    public final NativeDataView dispatch(long method_channel, ByteBuffer data) {
        if (method_channel == -7615579229408112176L) {
            RegisterListenerRequest request;
            try {
                // A null buffer is read as an empty stream instead of being dereferenced.
                InputStream stream = data == null ? new ByteArrayInputStream(new byte[0]) : new ByteBufferInputStream(data);
                request = RegisterListenerRequest.ADAPTER.decode(stream);
                if (data != null) {
                    // The buffer is released after a successful decode and also in the catch, so
                    // on either path it is freed once and before the registry runs.
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
            } catch (Exception e) {
                if (data != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
                return NativeErrorViews.create();
            }
            try {
                // The native handler from the request is wrapped so the registry receives an
                // ordinary LinkMicMessageListener.
                boolean registered = registerListener(request.message_method,
                        new LinkMicMessageListener(new MessageHandlerBridge(request.message_handler)));
                BoolResult result = new BoolResult(Boolean.valueOf(registered));
                // The result's encoded size is passed along with a writer that serialises it into
                // the returned buffer.
                ByteBuffer encoded = FfiUtils.encodeToBuffer(BoolResult.ADAPTER.encodedSize(result),
                        new RegisterListenerResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        // Unregistering needs only the message method name from the request.
        if (method_channel == -7422558300971526091L) {
            UnregisterListenerRequest request;
            try {
                InputStream stream = data == null ? new ByteArrayInputStream(new byte[0]) : new ByteBufferInputStream(data);
                request = UnregisterListenerRequest.ADAPTER.decode(stream);
                if (data != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
            } catch (Exception e) {
                if (data != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(data);
                }
                return NativeErrorViews.create();
            }
            try {
                boolean unregistered = unregisterListener(request.message_method);
                BoolResult result = new BoolResult(Boolean.valueOf(unregistered));
                ByteBuffer encoded = FfiUtils.encodeToBuffer(BoolResult.ADAPTER.encodedSize(result),
                        new UnregisterListenerResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        // Unrecognised method ids get an empty view and the buffer is not read.
        return new NativeDataView(null);
    }
}
