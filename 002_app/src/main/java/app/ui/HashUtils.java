/*
 * Three string hashing helpers: a big-integer hash folded below Long.MAX_VALUE, the host hash
 * service result wrapped as unsigned, and a SHA-256 hex digest of the UTF-8 bytes.
 */
package app.ui;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class HashUtils {

    public static final HashUtils INSTANCE = new HashUtils();

    public static BigInteger toBigIntegerHash(String str) {
        // BigInteger.mod always yields a non-negative value, so the result lies between 0 and
        // Long.MAX_VALUE minus 1; a raw hash of Long.MAX_VALUE plus 5 becomes 5.
        return StringHashes.toBigInteger(str)
                .mod(new BigInteger(String.valueOf(Long.MAX_VALUE)));
    }

    public static String hashToString(String str) {
        int hashKey = AccountService2.getHashService().hash(str.getBytes(Charsets.UTF_8));
        // Rendered as an unsigned value
        UnsignedInt safeUri = new UnsignedInt(hashKey);
        return String.valueOf(safeUri);
    }

    public static String sha256Hex(String str) {
        String hex;
        try {
            // Any throwable, including a missing SHA-256 provider, becomes a failure result and
            // ends as an empty string, so callers never receive null.
            Object obj = HexEncoder.encode(MessageDigest.getInstance("SHA-256").digest(str.getBytes(Charsets.UTF_8)));
            Result2.constructor_impl(obj);
            hex = (String) (Result2.isFailure_impl(obj) ? null : obj);
        } catch (Throwable error) {
            Object result = new ResultFailure(error);
            Result2.constructor_impl(result);
            hex = (String) (Result2.isFailure_impl(result) ? null : result);
        }
        return hex == null ? "" : hex;
    }
}
