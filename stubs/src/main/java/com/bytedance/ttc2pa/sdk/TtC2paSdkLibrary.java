// Stand-in for the C2PA SDK's native library (libtt_c2pa_sdk, reached through JNA), which can't be
// had on this host. It is handed out in place of the loaded library and answers the SDK's calls
// from their input: buffers live in JNA memory; a write signs a claim over the asset's SHA-256
// through the SDK's remote-sign callback, checks the signature against the cert, takes a time stamp
// through its doPost callback when a TSA url is given, and appends the manifest store to the asset
// after a marker line; a read finds that store and checks the asset's hash and the signature again.
// Results go back as the SDK's protobuf messages.
package com.bytedance.ttc2pa.sdk;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByReference;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okio.Buffer;
import okio.ByteString;

import org.json.JSONObject;

public final class TtC2paSdkLibrary implements InvocationHandler {
    /** Type id of the SDK's network caller, and the ids of its two methods. */
    private static final long NETWORK_CALLER = -3223723316326955298L;
    private static final long DO_POST = -6067208637716435419L;
    private static final long REMOTE_SIGN = -3788389689611190189L;
    private static final byte[] MARKER = "\nC2PA-MANIFEST-STORE:".getBytes(StandardCharsets.UTF_8);

    // Error codes of the results.
    static final long INVALID_ARGUMENT = 1, ASSET_NOT_FOUND = 2, NO_MANIFEST = 3, VALIDATION_FAILED = 4;
    static final long CERT_INVALID = 28, CERT_EXPIRED = 31, REMOTE_SIGN_FAILED = 40, TSA_FAILED = 41, SIGNER_MISMATCH = 83;

    private final Map<Long, Memory> buffers = new ConcurrentHashMap<>();
    private volatile Object callbackEntry;
    private volatile File tempDir;

    /**
     * The library name goes unused: where JNA's Native.load would map the named native library,
     * every call on the returned interface lands in invoke below.
     */
    public static <T> T load(String libraryName, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new TtC2paSdkLibrary()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        Class<?> buf = method.getReturnType();
        String name = method.getName();
        switch (name) {
            case "uniffi_rustbuffer_alloc":
                return buffer(buf, new byte[(int) args[0]]);
            case "uniffi_rustbuffer_from_bytes":
                int len = (int) field(args[0], "len");
                return buffer(buf, len == 0 ? new byte[0] : ((Pointer) field(args[0], "data")).getByteArray(0L, len));
            // Freeing only drops the Memory from the map, so JNA frees it once it is garbage
            // collected, whereas uniffi's own rustbuffer_free deallocates the buffer at once.
            case "uniffi_rustbuffer_free":
                free(args[0]);
                return null;
            case "set_callback_entry":
                callbackEntry = args[0];
                return null;
            case "toString":
                return "tt_c2pa_sdk stand-in";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
        }
        byte[] input = take(args[0]);
        if (name.contains("check_sign_cert_available")) {
            return buffer(buf, checkCert(input));
        }
        Object[] result;
        try {
            if (name.contains("write_and_sign_manifest")) {
                result = write(input);
            } else {
                File file = new File(new String(input, StandardCharsets.UTF_8));
                result = name.contains("set_temp_dir") ? setTempDir(file)
                        : name.contains("read_ingredient") ? readIngredient(file) : readAndVerify(file);
            }
        } catch (Exception e) {
            result = new Object[]{INVALID_ARGUMENT, String.valueOf(e), ""};
        }
        return buffer(buf, encode(result));
    }

    private Object[] setTempDir(File dir) {
        if (!dir.isDirectory()) {
            return new Object[]{INVALID_ARGUMENT, "not a directory: " + dir, ""};
        }
        tempDir = dir;
        return new Object[]{0L, "", ""};
    }

    private Object[] readAndVerify(File file) throws Exception {
        if (!file.isFile()) {
            return new Object[]{ASSET_NOT_FOUND, "file not found: " + file, ""};
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The store is found as Base64 JSON after the last marker, while a C2PA reader finds a
        // JUMBF manifest store embedded in the asset's own format.
        int at = lastIndexOf(bytes, MARKER);
        if (at < 0) {
            return new Object[]{NO_MANIFEST, "no manifest in " + file.getName(), ""};
        }
        JSONObject store = new JSONObject(new String(Base64.getDecoder().decode(
                new String(bytes, at + MARKER.length, bytes.length - at - MARKER.length, StandardCharsets.US_ASCII).trim()), StandardCharsets.UTF_8));
        JSONObject manifest = store.getJSONObject("manifests").getJSONObject(store.getString("active_manifest"));
        JSONObject claim = manifest.getJSONObject("claim");
        if (!claim.getString("asset_hash").equals(sha256(Arrays.copyOf(bytes, at)))) {
            return new Object[]{VALIDATION_FAILED, "asset hash mismatch", store.toString()};
        }
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(manifest.getString("certificate").getBytes(StandardCharsets.UTF_8)));
        if (!verify(cert, claim.toString().getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(manifest.getString("signature")))) {
            return new Object[]{VALIDATION_FAILED, "signature mismatch", store.toString()};
        }
        return new Object[]{0L, "", store.toString()};
    }

    private Object[] readIngredient(File file) throws Exception {
        if (!file.isFile()) {
            return new Object[]{ASSET_NOT_FOUND, "file not found: " + file, ""};
        }
        Object[] read = readAndVerify(file);
        String name = file.getName();
        JSONObject ingredient = new JSONObject().put("title", name)
                .put("format", name.substring(name.lastIndexOf('.') + 1)).put("relationship", "parentOf");
        if (!((String) read[2]).isEmpty()) {
            ingredient.put("manifest_data", new JSONObject((String) read[2]))
                    .put("validation_status", read[0].equals(0L) ? "valid" : read[1]);
        }
        return new Object[]{0L, "", ingredient.toString()};
    }

    /**
     * Arguments: 1 manifest_json (with the asset's path under "asset_path"), 2 cert, 3 cert
     * fingerprint, 4 tsa_url, 5 tsa_timeout, 6 wait_on_fail (a failed time stamp fails the write),
     * 7 network caller handle.
     */
    private Object[] write(byte[] input) throws Exception {
        Map<Integer, Object> args = decode(input);
        long caller = number(args, 7);
        try {
            JSONObject manifest = new JSONObject(bytes(args, 1).utf8());
            File asset = new File(manifest.optString("asset_path"));
            if (!asset.isFile()) {
                return new Object[]{ASSET_NOT_FOUND, "file not found: " + asset, ""};
            }
            String certPem = bytes(args, 2).utf8();
            X509Certificate cert;
            try {
                cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(certPem.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                return new Object[]{CERT_INVALID, "cert invalid: " + e.getMessage(), ""};
            }
            try {
                cert.checkValidity();
            } catch (Exception e) {
                return new Object[]{CERT_EXPIRED, "cert out of validity: " + e.getMessage(), ""};
            }
            byte[] bytes = Files.readAllBytes(asset.toPath());
            int at = lastIndexOf(bytes, MARKER);
            byte[] content = at < 0 ? bytes : Arrays.copyOf(bytes, at);
            // The hash covers only the bytes before an earlier marker, so signing again replaces
            // the old store; C2PA's hard binding instead hashes the file with the embedded
            // manifest's byte range excluded.
            JSONObject claim = new JSONObject().put("manifest", manifest).put("asset_hash", sha256(content))
                    .put("signer_fingerprint", bytes(args, 3).utf8());
            byte[] claimBytes = claim.toString().getBytes(StandardCharsets.UTF_8);

            Object[] signed = call(caller, REMOTE_SIGN, encodeBytesArg(claimBytes));
            if ((long) signed[0] != 200L) {
                return new Object[]{REMOTE_SIGN_FAILED, "remote sign failed: " + signed[0] + " " + signed[1], ""};
            }
            byte[] signature = ((ByteString) signed[3]).toByteArray();
            if (!verify(cert, claimBytes, signature)) {
                return new Object[]{SIGNER_MISMATCH, "signature does not match cert " + cert.getSubjectX500Principal().getName(), ""};
            }
            JSONObject stored = new JSONObject().put("claim", claim).put("certificate", certPem)
                    .put("signature", Base64.getEncoder().encodeToString(signature));
            String tsaUrl = bytes(args, 4).utf8();
            if (!tsaUrl.isEmpty()) {
                Object[] stamp = call(caller, DO_POST, encodePost(tsaUrl, sha256(signature), number(args, 5)));
                if ((long) stamp[0] == 200L) {
                    stored.put("timestamp", Base64.getEncoder().encodeToString(((ByteString) stamp[3]).toByteArray()));
                } else if (number(args, 6) != 0L) {
                    return new Object[]{TSA_FAILED, "time stamp failed: " + stamp[0] + " " + stamp[1], ""};
                }
            }
            String label = "urn:uuid:" + UUID.randomUUID();
            JSONObject store = new JSONObject().put("active_manifest", label)
                    .put("manifests", new JSONObject().put(label, stored));
            // The store is appended as Base64 JSON text after the marker, where C2PA embeds a
            // JUMBF box holding CBOR claims and a COSE signature in the asset's format, such as a
            // JPEG APP11 segment.
            Buffer out = new Buffer().write(content).write(MARKER)
                    .writeUtf8(Base64.getEncoder().encodeToString(store.toString().getBytes(StandardCharsets.UTF_8))).writeUtf8("\n");
            File staged = File.createTempFile("c2pa", ".tmp", tempDir);
            Files.write(staged.toPath(), out.readByteArray());
            Files.move(staged.toPath(), asset.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new Object[]{0L, "", store.toString()};
        } finally {
            release(caller);
        }
    }

    private byte[] checkCert(byte[] input) throws IOException {
        long count = 0;
        String error = "";
        try {
            for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(input))) {
                try {
                    ((X509Certificate) cert).checkValidity();
                    count++;
                } catch (Exception e) {
                    error = "cert out of validity: " + e.getMessage();
                }
            }
            if (count == 0 && error.isEmpty()) {
                error = "no certificate found";
            }
        } catch (Exception e) {
            error = "cert unreadable: " + e.getMessage();
        }
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT64.encodeWithTag(writer, 1, count);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, error);
        return buffer.readByteArray();
    }

    /** Calls a network caller method through the SDK's callback entry; answers status, message, type, body. */
    private Object[] call(long caller, long method, byte[] args) throws Exception {
        Object[] out = invokeEntry(caller, method, args);
        if ((int) out[0] != 0) {
            return new Object[]{-1L, "callback failed", "", ByteString.EMPTY};
        }
        Map<Integer, Object> response = decode((byte[]) out[1]);
        return new Object[]{number(response, 1), bytes(response, 2).utf8(), bytes(response, 3).utf8(), bytes(response, 4)};
    }

    /** Call id 0 tells the SDK that this handle is done with. */
    private void release(long caller) throws Exception {
        if (caller != 0L) {
            invokeEntry(caller, 0L, new byte[0]);
        }
    }

    private Object[] invokeEntry(long caller, long method, byte[] args) throws Exception {
        Method invoke = null;
        for (Method m : callbackEntry.getClass().getMethods()) {
            if (m.getName().equals("invoke") && m.getParameterCount() == 5) {
                invoke = m;
            }
        }
        Class<?>[] types = invoke.getParameterTypes();
        Object params = buffer(types[3], args);
        ByReference outBuf = (ByReference) types[4].getDeclaredConstructor().newInstance();
        int code = (int) invoke.invoke(callbackEntry, NETWORK_CALLER, caller, method, params, outBuf);
        if (method == 0L) {
            free(params);
        }
        Pointer ref = outBuf.getPointer();
        int len = ref.getInt(4L);
        Pointer data = ref.getPointer(8L);
        byte[] bytes = len == 0 || data == null ? new byte[0] : data.getByteArray(0L, len);
        if (data != null) {
            buffers.remove(Pointer.nativeValue(data));
        }
        return new Object[]{code, bytes};
    }

    private static byte[] encodeBytesArg(byte[] bytes) throws IOException {
        Buffer buffer = new Buffer();
        ProtoAdapter.BYTES.encodeWithTag(new ProtoWriter(buffer), 1, ByteString.of(bytes));
        return buffer.readByteArray();
    }

    private static byte[] encodePost(String url, String digest, long timeout) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, url);
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
                .encodeWithTag(writer, 2, Collections.singletonMap("Content-Type", "application/timestamp-query"));
        // The time stamp request body is the hex digest as UTF-8 text, where RFC 3161, whose media
        // type the header names, sends a DER-encoded TimeStampReq.
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, ByteString.encodeUtf8(digest));
        ProtoAdapter.INT64.encodeWithTag(writer, 4, timeout);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, false);
        return buffer.readByteArray();
    }

    /** Result message: 1 error_code, 2 error_desc, 3 result_json. */
    private static byte[] encode(Object[] result) throws IOException {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.INT64.encodeWithTag(writer, 1, (Long) result[0]);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, (String) result[1]);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, (String) result[2]);
        return buffer.readByteArray();
    }

    /** Fields of a message by number: varints as Long, the others as ByteString. */
    private static Map<Integer, Object> decode(byte[] bytes) throws IOException {
        Map<Integer, Object> fields = new HashMap<>();
        ProtoReader reader = new ProtoReader(new Buffer().write(bytes));
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            fields.put(tag, reader.peekFieldEncoding() == FieldEncoding.VARINT ? (Object) reader.readVarint64() : reader.readBytes());
        }
        reader.endMessageAndGetUnknownFields(token);
        return fields;
    }

    private static long number(Map<Integer, Object> fields, int tag) {
        return (long) fields.getOrDefault(tag, 0L);
    }

    private static ByteString bytes(Map<Integer, Object> fields, int tag) {
        return (ByteString) fields.getOrDefault(tag, ByteString.EMPTY);
    }

    private static boolean verify(X509Certificate cert, byte[] data, byte[] signature) {
        try {
            // Only the key type picks the algorithm: an EC key gets SHA256withECDSA and any other
            // key SHA256withRSA, so Ed25519 and RSA-PSS signatures, which C2PA allows, verify
            // false here, and the data signed is the claim's JSON text, not a COSE_Sign1 over
            // CBOR.
            Signature verifier = Signature.getInstance("EC".equals(cert.getPublicKey().getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA");
            verifier.initVerify(cert.getPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static int lastIndexOf(byte[] bytes, byte[] part) {
        for (int i = bytes.length - part.length; i >= 0; i--) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private Object buffer(Class<?> type, byte[] bytes) throws Exception {
        Object buf = type.getDeclaredConstructor().newInstance();
        type.getField("capacity").setInt(buf, bytes.length);
        type.getField("len").setInt(buf, bytes.length);
        if (bytes.length > 0) {
            Memory memory = new Memory(bytes.length);
            memory.write(0L, bytes, 0, bytes.length);
            buffers.put(Pointer.nativeValue(memory), memory);
            type.getField("data").set(buf, memory);
        }
        return buf;
    }

    /** The buffer's content; the buffer is freed, as the native side owns what it is given. */
    private byte[] take(Object buf) throws Exception {
        int len = (int) field(buf, "len");
        byte[] bytes = len == 0 ? new byte[0] : ((Pointer) field(buf, "data")).getByteArray(0L, len);
        free(buf);
        return bytes;
    }

    private void free(Object buf) throws Exception {
        Pointer data = (Pointer) field(buf, "data");
        if (data != null) {
            buffers.remove(Pointer.nativeValue(data));
        }
    }

    private static Object field(Object struct, String name) throws Exception {
        return struct.getClass().getField(name).get(struct);
    }
}
