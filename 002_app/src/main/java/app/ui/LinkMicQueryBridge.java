/*
 * Lets native code query link-mic session data through a LinkMicQueryApi delegate. dispatch maps
 * four method ids to decodeKey, getSessionId, getSessionInfo and checkGroupChannel. The two
 * queries that take arguments first decode a protobuf request from the native buffer. Each answer
 * is wrapped in a typed result message, encoded and returned in a NativeDataView. Any exception
 * during decoding or the query becomes an error view from NativeErrorViews.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkMicQueryBridge implements LinkMicQueryApi, JniDirectSyncCall {
    public final LinkMicQueryApi delegate;

    public LinkMicQueryBridge(LinkMicQueryApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override
    public final boolean checkGroupChannel(long j) {
        return this.delegate.checkGroupChannel(j);
    }

    @Override
    public final String decodeKey(LinkMicKey key) {
        return this.delegate.decodeKey(key);
    }

    @Override
    public final SessionInfo getSessionInfo() {
        return this.delegate.getSessionInfo();
    }

    // Decodes the native request for the given method id, runs it and returns the encoded result.
    @Override
    public final NativeDataView dispatch(long method_channel, ByteBuffer data) {
        // Key decoding converts the wire key in the request to a LinkMicKey before the delegate
        // sees it.
        if (method_channel == -138125205016612010L) {
            DecodeKeyRequest request;
            try {
                InputStream stream = data == null ? new ByteArrayInputStream(new byte[0]) : new ByteBufferInputStream(data);
                request = DecodeKeyRequest.ADAPTER.decode(stream);
                // The buffer is released on both the success and failure paths of decoding, so
                // native memory is no longer held when the delegate runs.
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
                String decoded = decodeKey(FfiUtils.toLinkMicKey(request.key));
                StringResult result = new StringResult(decoded);
                ByteBuffer encoded = FfiUtils.encodeToBuffer(StringResult.ADAPTER.encodedSize(result),
                        new DecodeKeyResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        // The session id query takes no arguments, so the buffer is not decoded.
        if (method_channel == 4730287220382071272L) {
            try {
                long sessionId = getSessionId();
                // The primitive id is boxed because the result message holds a Long.
                LongResult result = new LongResult(Long.valueOf(sessionId));
                ByteBuffer encoded = FfiUtils.encodeToBuffer(LongResult.ADAPTER.encodedSize(result),
                        new SessionIdResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        if (method_channel == 3023854642970162271L) {
            try {
                SessionInfo info = getSessionInfo();
                // into() converts the session info to its wire form; if the delegate returns null,
                // the call throws and the catch returns an error view.
                SessionInfoResult result = new SessionInfoResult(info.into());
                ByteBuffer encoded = FfiUtils.encodeToBuffer(SessionInfoResult.ADAPTER.encodedSize(result),
                        new SessionInfoResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        // The group channel check decodes the channel id and returns the delegate's boolean in a
        // BoolResult.
        if (method_channel == 1607835117145793763L) {
            GroupChannelRequest request;
            try {
                InputStream stream = data == null ? new ByteArrayInputStream(new byte[0]) : new ByteBufferInputStream(data);
                request = GroupChannelRequest.ADAPTER.decode(stream);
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
                boolean valid = checkGroupChannel(request.group_channel_id);
                BoolResult result = new BoolResult(Boolean.valueOf(valid));
                ByteBuffer encoded = FfiUtils.encodeToBuffer(BoolResult.ADAPTER.encodedSize(result),
                        new GroupChannelResultWriter(result));
                return new NativeDataView(encoded);
            } catch (Exception e) {
                return NativeErrorViews.create();
            }
        }
        // Any other id gets an empty data view rather than an error.
        return new NativeDataView(null);
    }
}
