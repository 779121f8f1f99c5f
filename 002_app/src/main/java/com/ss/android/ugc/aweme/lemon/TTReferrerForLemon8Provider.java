/*
 * A ContentProvider that stores and serves two referrer strings, pid and amp_extra, in the Keva
 * repo lemon8_tt_referrer. insert saves both values together with the current signature whitelist,
 * and delete clears the repo. query first offers the call to a hook. If the hook does not handle
 * it, query hashes the calling package's signing certificates with SHA-256 and joins the hex
 * digests with commas. It returns a one-row cursor only when that joined string is an entry of the
 * stored whitelist. update and getType do nothing beyond their argument handling.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.AppContextHolder3;
import app.ui.ArrayUtils;
import app.ui.EncodedText;
import app.ui.HashWhitelistSettings;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ui.ListUtils3;
import app.ui.ParamChecker;
import app.ui.ViewUtils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import com.bytedance.keva.Keva;

import java.security.MessageDigest;
import java.util.ArrayList;

public final class TTReferrerForLemon8Provider extends ContentProvider {
    /**
     * Returns the uppercase hex form of the SHA-256 digest of the signature bytes. Each byte
     * yields two characters, high nibble first, so a 32-byte digest gives 64 characters.
     */
    public static String sha256Hex(Signature signature) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.update(signature.toByteArray());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            char[] charArray = "0123456789ABCDEF".toCharArray();
            char[] cArr = new char[(digest.length * 2)];
            int length = digest.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                // Masking with 255 maps the signed byte into 0 to 255 so both table indexes stay
                // in range. For example, byte -89 becomes 167, and 167 >>> 4 is 10 ('A') and 167 &
                // 15 is 7 ('7').
                int i3 = digest[i] & 255;
                cArr[i2 * 2] = charArray[i3 >>> 4];
                cArr[(i2 * 2) + 1] = charArray[i3 & 15];
                i++;
                i2++;
            }
            sb.append(cArr);
            return sb.toString();
        } catch (Throwable th) {
            // MessageDigest.getInstance declares a checked exception; sneakyThrow rethrows the
            // original Throwable without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Nothing is set up here; every method opens the Keva repo by name when it needs it.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ParamChecker.check(uri, "insert");
        // A null ContentValues or a missing key becomes an empty string, so the stored pid and
        // amp_extra are never null.
        String asString = contentValues == null ? null : contentValues.getAsString("pid");
        if (asString == null) {
            asString = "";
        }
        String asString2 = contentValues == null ? null : contentValues.getAsString("amp_extra");
        if (asString2 == null) {
            asString2 = "";
        }
        // The whitelist is copied into the repo at insert time, so query compares against the
        // setting's value as of the latest insert, not the live setting.
        String[] strArr = (String[]) HashWhitelistSettings.signatureWhitelist.getValue();
        Keva.getRepo("lemon8_tt_referrer").storeString("pid", asString);
        Keva.getRepo("lemon8_tt_referrer").storeString("amp_extra", asString2);
        Keva.getRepo("lemon8_tt_referrer").storeStringArray("keva_app_signature_list", strArr);
        return null;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        ParamChecker.check(uri, "delete");
        // Clears the whole repo, the stored whitelist included, so later queries fall back to the
        // empty default array and get null until the next insert. It always reports 0.
        Keva.getRepo("lemon8_tt_referrer").clear();
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        HookCallBuilder hookCallBuilder = new HookCallBuilder();
        Object[] objArr = new Object[5];
        objArr[0] = uri;
        objArr[1] = strArr;
        objArr[2] = str;
        objArr[3] = strArr2;
        objArr[4] = str2;
        HookResult hookResult = hookCallBuilder.intercept(11068, "com/ss/android/ugc/aweme/lemon/TTReferrerForLemon8Provider", "query", this, objArr, "android.database.Cursor", new HookConfig(false, "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkgZTFSPN3FXzgVJCzNyoVNxCNW3cSMsn49iMLODc2DlqMi4R7ppvKdpdPAHD0psv5OY9A69PoC/9X99W/6t9biH1B8KN8C5ddCLt32hdX7tTmDALWa7cfMIQAeIyGGXb32I6tUp23b8VpyZ7385lXiWmahewB2ECJM74M8Fo3YAgN95Awq2v+8g/q+VtP6W37miTWTIfXw9B", null)));
        Uri uri2 = uri;
        // When the hook handles the call, its result is returned as is and none of the caller
        // checks below run.
        if (hookResult.intercepted) {
            return (Cursor) hookResult.result;
        }
        // A hook may substitute the call arguments; only the uri is used here.
        if (hookResult.args != null) {
            Object obj = hookResult.args[0];
            if (obj != null) {
                uri2 = (Uri) obj;
            }
            Object projectionArg = hookResult.args[1];
            Object selectionArg = hookResult.args[2];
            Object selectionArgsArg = hookResult.args[3];
            Object sortOrderArg = hookResult.args[4];
        }
        ParamChecker.check(uri2, "query");
        // The calling package can be null; then no signatures are collected and the comparison
        // string stays empty.
        String callingPackage = getCallingPackage();
        PackageManager packageManager = AppContextHolder3.getContext().getPackageManager();
        // Collect the caller's signing certificates, if its package info can be read.
        Signature[] signatures = null;
        if (callingPackage != null) {
            // A missing package or any other lookup failure leaves signatures null instead of
            // failing the query.
            try {
                // On API 28 and later, SigningInfo is read: with several signers, the APK's
                // current signers are used; otherwise the certificate history, which can hold
                // several entries after key rotation. Earlier versions read the legacy signatures
                // array.
                if (Build.VERSION.SDK_INT >= 28) {
                    PackageInfo packageInfo = ViewUtils.getPackageInfo(packageManager, callingPackage, 134217728);
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    if (signingInfo != null) {
                        signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    PackageInfo packageInfo = ViewUtils.getPackageInfo(packageManager, callingPackage, 64);
                    signatures = packageInfo.signatures;
                }
            } catch (Exception unused) {
            }
        }
        String str3 = "";
        if (signatures != null) {
            ArrayList arrayList = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                arrayList.add(sha256Hex(signature));
            }
            // Digests are joined in array order with a comma, so a whitelist entry must equal the
            // whole joined string. For example, two signers give "H1,H2", which matches an entry
            // "H1,H2" but not "H1" alone.
            str3 = ListUtils3.joinToString(arrayList, ",", null, null, 0, null, null, 62);
        }
        int index = ArrayUtils.indexOf(str3, Keva.getRepo("lemon8_tt_referrer").getStringArray("keva_app_signature_list", new String[0]));
        // A negative index means no whitelist entry matched, and the caller gets null instead of a
        // cursor.
        if (index < 0) {
            return null;
        }
        // The cursor has exactly one row, holding the stored pid and amp_extra; each falls back to
        // empty when it is absent.
        MatrixCursor matrixCursor2 = new MatrixCursor(new String[]{"pid", "amp_extra"});
        String string = Keva.getRepo("lemon8_tt_referrer").getString("pid", "");
        String string2 = Keva.getRepo("lemon8_tt_referrer").getString("amp_extra", "");
        MatrixCursor.RowBuilder newRow = matrixCursor2.newRow();
        newRow.add("pid", string);
        newRow.add("amp_extra", string2);
        return matrixCursor2;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        // Only the argument check runs; nothing is stored, and 0 rows are reported.
        ParamChecker.check(uri, "update");
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates unchanged.
        // The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(th)".
        throw (T) thrown;
    }
}
