/*
 * Each public call lowers its arguments into a RustBuffer, with strings as UTF-8 and the signing
 * arguments as one protobuf message. It then calls the native function through rustCall with a
 * fresh status, and lifts the returned buffer by decoding it with a Wire adapter, which also frees
 * it. A non-success status becomes an exception once the native function returns.
 */
package fake.com.bytedance.ttc2pa;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.sun.jna.Memory;

import fake.core.StateException;
import fake.model.ResultData;
import fake.proto.CertCheckResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import okio.Buffer;
import okio.ByteString;

/**
 * The SDK's calls into its native library: arguments are lowered into RustBuffers, results are
 * lifted from the protobuf messages that come back, and each call's status is checked.
 */
public final class Tt_c2pa_sdkKt {
    private Tt_c2pa_sdkKt() {
    }

    /** The library's name, unless the system property uniffi.component.NAME.libraryOverride names another. */
    public static String _access$findLibraryName(String componentName) {
        // For example, component ttc2pa reads uniffi.component.ttc2pa.libraryOverride; with that
        // property unset, the name comes back unchanged.
        String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return override != null ? override : componentName;
    }

    /**
     * The native side fills in the new status; checking it before returning means a failed call
     * throws instead of handing back its result.
     */
    static <T> T rustCall(Function<RustCallStatus, T> call) {
        RustCallStatus status = new RustCallStatus();
        T result = call.apply(status);
        checkCallStatus(DefaultCallStatusErrorHandler.INSTANCE, status);
        return result;
    }

    /** Error statuses become the handler's exception, panics a StateException with the panic message. */
    static void checkCallStatus(CallStatusErrorHandler handler, RustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        // For an error status, the handler turns error_buf into an exception, which is thrown as
        // it is, even when checked.
        if (status.isError()) {
            throw rethrow((Throwable) handler.raise(status.error_buf));
        }
        String message = "Unknown rust call status: " + status.code;
        if (status.isPanic()) {
            // A panic's message is error_buf read as UTF-8, which also frees that buffer; an empty
            // buffer gives the fixed text.
            message = status.error_buf.len > 0
                    ? new String(RustBuffer.Companion.destroyToByteArray$ttc2pa_release(status.error_buf), StandardCharsets.UTF_8)
                    : "Rust panic";
        }
        throw new StateException(message);
    }

    static RustBuffer.ByValue lower(byte[] bytes) {
        // Empty input sends a zero length and leaves data unset, so no Memory is allocated for
        // zero bytes.
        ForeignBytes.ByValue foreign = new ForeignBytes.ByValue();
        foreign.len = bytes.length;
        if (bytes.length > 0) {
            Memory memory = new Memory(bytes.length);
            memory.write(0L, bytes, 0, bytes.length);
            foreign.data = memory;
        }
        // The bytes become a RustBuffer made by the native side, so that side owns it and frees
        // it.
        return rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().uniffi_rustbuffer_from_bytes(foreign, status));
    }

    private static RustBuffer.ByValue lower(String text) {
        return lower(text.getBytes(StandardCharsets.UTF_8));
    }

    private static <T> T lift(ProtoAdapter<T> adapter, RustBuffer.ByValue buf) {
        try {
            // destroyToByteArray copies and frees the buffer before decoding, so the buffer is
            // released even when decoding fails; an IOException is rethrown unchecked.
            return adapter.decode(RustBuffer.Companion.destroyToByteArray$ttc2pa_release(buf));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    private static TtC2paResult liftResult(RustBuffer.ByValue buf) {
        ResultData data = lift(ResultData.ADAPTER, buf);
        // The four calls that return TtC2paResult share this decode of errorCode, errorDesc and
        // resultJson.
        return new TtC2paResult(data.errorCode, data.errorDesc, data.resultJson);
    }

    public static TtC2paResult ttc2paSetTempDir(String path) {
        RustBuffer.ByValue arg = lower(path);
        return liftResult(rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().molten_ffi_tt_c2pa_sdk_ttc2pa_set_temp_dir_7e8f(arg, status)));
    }

    public static TtC2paResult ttc2paReadAndVerifyFromPath(String path) {
        RustBuffer.ByValue arg = lower(path);
        return liftResult(rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().molten_ffi_tt_c2pa_sdk_ttc2pa_read_and_verify_from_path_0e1a(arg, status)));
    }

    public static TtC2paResult ttc2paReadIngredientFromPath(String path) {
        RustBuffer.ByValue arg = lower(path);
        return liftResult(rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().molten_ffi_tt_c2pa_sdk_ttc2pa_read_ingredient_from_path_c567(arg, status)));
    }

    /**
     * The arguments go as one message: 1 manifest_json, 2 cert, 3 cert_fingerprint, 4 tsa_url,
     * 5 tsa_timeout, 6 wait_on_fail, 7 the network caller's callback handle.
     */
    public static TtC2paResult ttc2paWriteAndSignManifest(String manifestJson, byte[] cert, String certFingerPrint, String tsaUrl, long tsaTimeout, boolean waitOnFail, TtC2paNetworkCaller networkCaller) {
        // ProtoWriter writes each field, tag-prefixed, into this okio Buffer, and the whole
        // encoding becomes the single native argument.
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        try {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, manifestJson);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, ByteString.of(cert));
            ProtoAdapter.STRING.encodeWithTag(writer, 3, certFingerPrint);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, tsaUrl);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, tsaTimeout);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, waitOnFail);
            // Tag 7 carries the long handle that obtain returns for the caller, not the caller
            // object itself.
            ProtoAdapter.INT64.encodeWithTag(writer, 7, TtC2paNetworkCallerProxy.Companion.obtain(networkCaller));
        } catch (IOException e) {
            throw rethrow(e);
        }
        RustBuffer.ByValue arg = lower(buffer.readByteArray());
        return liftResult(rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().molten_ffi_tt_c2pa_sdk_ttc2pa_write_and_sign_manifest_c606(arg, status)));
    }

    public static TtC2paCheckCertResult checkSignCertAvailable(byte[] cert) {
        RustBuffer.ByValue arg = lower(cert);
        // This call decodes with CertCheckResult.ADAPTER instead of ResultData; SignCertManager
        // treats a certCount of zero or less as unusable.
        CertCheckResult result = lift(CertCheckResult.ADAPTER, rustCall(status -> NativeLib.COMPANION.getINSTANCE$ttc2pa_release().molten_ffi_tt_c2pa_sdk_check_sign_cert_available_9089(arg, status)));
        return new TtC2paCheckCertResult(result.certCount, result.errorMessage);
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
