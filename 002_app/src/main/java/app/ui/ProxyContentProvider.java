/*
 * Hosts several child content providers behind one registered provider and routes each request by
 * the URI's authority. buildProviderInfos turns ProviderSpec entries into ProviderInfo objects
 * with placeholders resolved. attachProviders then instantiates the entries meant for the current
 * process and records them in two maps keyed by authority. Each operation looks up the child,
 * applies a read or write check built from the recorded ProviderInfo, and calls the child inside a
 * ProviderCallScope. Unmatched URIs get a default value or the base implementation, and call,
 * query and applyBatch first pass through a MethodInterceptor that can answer outright or swap
 * arguments.
 */
package app.ui;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProxyContentProvider extends ContentProvider {
    /**
     * Supplies the package name, application info, resources, process name and permission checks.
     * buildProviderInfos, attachProviders and both check methods dereference it, so it must be
     * assigned before any of them run.
     */
    public Context appContext;

    /**
     * Child providers keyed by their resolved authority. As a ConcurrentHashMap it rejects null
     * keys and values, and get(null) throws NullPointerException, so a URI without an authority
     * fails at lookup instead of returning null.
     */
    public final Map<String, ContentProvider> providers = new ConcurrentHashMap<>();
    /**
     * ProviderInfo for each attached child under the same authority key, written right after the
     * child itself. The permission checks read readPermission, writePermission and
     * grantUriPermissions from here.
     */
    public final Map<String, ProviderInfo> providerInfos = new ConcurrentHashMap<>();

    /**
     * Builds one ProviderInfo per spec in input order without instantiating anything, and an empty
     * list gives an empty result. Authority and both permissions pass through resolvePlaceholders.
     * The name is kept as given because attachProviders loads it with Class.forName.
     */
    public final List<ProviderInfo> buildProviderInfos(List<ProviderSpec> providerList) {
        List<ProviderInfo> infos = new ArrayList<>();

        for (ProviderSpec spec : providerList) {
            ProviderInfo info = new ProviderInfo();
            info.name = spec.name;
            info.authority = resolvePlaceholders(spec.authority);
            info.exported = spec.exported;
            // Left null so that attachProviders compares the current process against the
            // application's default process name.
            info.processName = null;
            info.multiprocess = spec.multiprocess;
            info.readPermission = resolvePlaceholders(spec.readPermission);
            info.writePermission = resolvePlaceholders(spec.writePermission);
            info.grantUriPermissions = spec.grantUriPermissions;
            info.applicationInfo = this.appContext.getApplicationInfo();
            // A null spec map leaves metaData null. Otherwise only String, Integer and ResourceRef
            // values are copied, and values of any other type are dropped without error.
            if (spec.metaData != null) {
                info.metaData = new Bundle();

                for (Map.Entry<String, Object> metaEntry : spec.metaData.entrySet()) {
                    Object value = metaEntry.getValue();
                    if (value instanceof String) {
                        SystemCalls.putString(metaEntry.getKey(), (String) value, info.metaData);
                    } else if (value instanceof Integer) {
                        info.metaData.putInt(metaEntry.getKey(), (Integer) value);
                    } else if (value instanceof ResourceRef) {
                        Resources resources = this.appContext.getResources();
                        // A ResourceRef entry is stored as the int that SystemCalls.getIdentifier
                        // returns for the app package.
                        int resId = SystemCalls.getIdentifier(resources, null, null,
                                this.appContext.getPackageName());
                        info.metaData.putInt(metaEntry.getKey(), resId);
                    }
                }
            }

            info.packageName = this.appContext.getPackageName();
            infos.add(info);
        }

        return infos;
    }

    /**
     * Creates and attaches each child meant for this process, usually from the list built by
     * buildProviderInfos. A non-multiprocess entry is skipped unless the current process name
     * equals its target process. For example, with application process a.b and current process
     * a.b:remote, only multiprocess entries are created. A null current process name skips every
     * non-multiprocess entry.
     */
    public final void attachProviders(List<ProviderInfo> providerInfoList) {
        String currentProcess = ProcessNames.currentProcessName(this.appContext);

        for (ProviderInfo info : providerInfoList) {
            String targetProcess = info.processName != null ? info.processName : this.appContext.getApplicationInfo().processName;
            if (!info.multiprocess && (currentProcess == null || !currentProcess.equals(targetProcess))) {
                continue;
            }

            try {
                // Each child needs a public no-argument constructor, and attachInfo also runs the
                // child's onCreate. Any failure while loading, constructing, attaching or storing
                // is swallowed, including a null authority rejected by the maps. That child then
                // stays unregistered, and its URIs fall through to the defaults.
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                // Children get the shell's own context from getContext(), which is only set once
                // the shell itself has been attached, so this must run after that.
                provider.attachInfo(this.getContext(), info);
                // A later entry with the same authority replaces the earlier child and its info.
                this.providers.put(info.authority, provider);
                this.providerInfos.put(info.authority, info);
            } catch (Throwable ignored) {
            }
        }

    }

    /**
     * Routing uses the authority only; path and query play no part, and null means no child serves
     * that authority.
     */
    public ContentProvider findProvider(Uri uri) {
        return this.providers.get(uri.getAuthority());
    }

    /**
     * Expands the three supported placeholders in this order, leaves other text unchanged and
     * returns null for null. For example, ${applicationId}.files with package a.b becomes
     * a.b.files. ${APP_ID} becomes a fixed numeric string and the third placeholder a fixed
     * literal.
     */
    public final String resolvePlaceholders(String input) {
        if (input == null) {
            return null;
        } else {
            if (input.contains("${applicationId}")) {
                input = input.replace("${applicationId}", this.appContext.getPackageName());
            }

            if (input.contains("${APP_ID}")) {
                input = input.replace("${APP_ID}", String.valueOf(1233));
            }

            if (input.contains("${FACEBOOK_APP_ID}")) {
                input = input.replace("${FACEBOOK_APP_ID}", "FACEBOOK_APP_ID_PLACEHOLDER");
            }

            return input;
        }
    }

    /**
     * Throws SecurityException unless the calling process may read uri. A declared readPermission
     * passes when the caller or this process holds it, where 0 is PERMISSION_GRANTED. With no
     * readPermission and grantUriPermissions false, access is open. With grantUriPermissions true,
     * a missing or failed permission can still be rescued by a URI grant.
     */
    public final void checkReadPermission(Uri uri) {
        ProviderInfo info = this.providerInfos.get(uri.getAuthority());
        if (info == null) {
            throw new SecurityException(StringBuilderUtils.build(StringBuilderUtils.create().append("Permission check failed: No provider info found for authority ").append(uri.getAuthority())));
        } else {
            String readPerm = info.readPermission;
            boolean hasPermission = false;
            if (readPerm == null) {
                if (!info.grantUriPermissions) {
                    hasPermission = true;
                }
            } else if (this.appContext.checkCallingOrSelfPermission(readPerm) == 0) {
                hasPermission = true;
            }
            if (!hasPermission && info.grantUriPermissions) {
                // Mode 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, checked for the Binder caller's
                // pid and uid. For example, with readPermission p and grantUriPermissions true, a
                // caller lacking p but granted read access on this URI passes.
                int granted = this.appContext.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 1);
                if (granted == 0) {
                    hasPermission = true;
                }
            }
            if (!hasPermission) {
                throw new SecurityException(StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("Permission Denial: reading ")
                        .append(info.authority)
                        .append(" from pid=")
                        .append(Binder.getCallingPid())
                        .append(", uid=")
                        .append(Binder.getCallingUid())
                        .append(" requires ")
                        .append(info.readPermission)
                        .append(" or grantUriPermission()")));
            }
        }
    }

    /**
     * Mirrors checkReadPermission using writePermission and mode 2
     * (Intent.FLAG_GRANT_WRITE_URI_PERMISSION). It guards insert, delete, update, bulkInsert,
     * applyBatch, and file opens whose mode contains w.
     */
    public final void checkWritePermission(Uri uri) {
        ProviderInfo info = this.providerInfos.get(uri.getAuthority());
        if (info == null) {
            throw new SecurityException(StringBuilderUtils.build(StringBuilderUtils.create().append("Permission check failed: No provider info found for authority ").append(uri.getAuthority())));
        } else {
            String writePerm = info.writePermission;
            boolean hasPermission = false;
            if (writePerm == null) {
                if (!info.grantUriPermissions) {
                    hasPermission = true;
                }
            } else if (this.appContext.checkCallingOrSelfPermission(writePerm) == 0) {
                hasPermission = true;
            }
            if (!hasPermission && info.grantUriPermissions) {
                int granted = this.appContext.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 2);
                if (granted == 0) {
                    hasPermission = true;
                }
            }
            if (!hasPermission) {
                throw new SecurityException(StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("Permission Denial: writing ")
                        .append(info.authority)
                        .append(" from pid=")
                        .append(Binder.getCallingPid())
                        .append(", uid=")
                        .append(Binder.getCallingUid())
                        .append(" requires ")
                        .append(info.writePermission)
                        .append(" or grantUriPermission()")));
            }
        }
    }

    /**
     * Sends a call addressed to a known authority to that child inside a ProviderCallScope, and
     * any other authority to the base ContentProvider.call.
     */
    @Override
    public final Bundle call(String authority, String method, String arg, Bundle extras) {
        // The interceptor may answer the call itself or replace its arguments.
        InterceptResult interception = new MethodInterceptor()
                .intercept(11067, "com/ss/android/ugc/aweme/crash/cp/AbstractShellProvider", "call", this,
                        new Object[]{authority, method, arg, extras}, "android.os.Bundle",
                        new CallSiteInfo(false,
                                "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/os/Bundle;)Landroid/os/Bundle;",
                                new CallSiteToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6YozGkjE8dgW9UWQOp/mU+ehmigYpd/hOjj3PH5Zx95w5VEQ3UDyXzgOGRazADcT9i+WFuKNvT/O1WpBnWFRkJw9fwKIFaldYkQhO+ZMR8FKE87OlmNu9tE/nWF/9cjzD4ycMddubr4f8eY1lGjF6lEGdk0M32bt3T1+hWuDYCKQ=",
                                        null)));
        // When intercepted, the interceptor's result is returned as is and nothing below runs, not
        // even the SDK check.
        if (interception.intercepted) {
            return (Bundle) interception.result;
        }
        // Only non-null replacement entries override the originals, so the interceptor cannot
        // clear an argument to null, and a null array keeps all four.
        Object[] args = interception.args;
        if (args != null) {
            if (args[0] != null) {
                authority = (String) args[0];
            }
            if (args[1] != null) {
                method = (String) args[1];
            }
            if (args[2] != null) {
                arg = (String) args[2];
            }
            if (args[3] != null) {
                extras = (Bundle) args[3];
            }
        }
        // The authority-based call is only dispatched from API 29 on.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        ContentProvider provider = this.providers.get(authority);
        if (provider != null) {
            Method targetMethod = ProviderCallHelper.targetMethod;
            // The scope's close runs whether the child returns or throws.
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.call(authority, method, arg, extras);
            }
        }
        return super.call(authority, method, arg, extras);
    }

    /**
     * After interception, the query is reported to ProviderOperationHook before lookup, so URIs
     * that no child serves are reported too. A matched child is read-checked and queried; anything
     * else yields null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The interceptor may answer the query itself or replace its arguments.
        InterceptResult interception = new MethodInterceptor()
                .intercept(11068, "com/ss/android/ugc/aweme/crash/cp/AbstractShellProvider", "query", this,
                        new Object[]{uri, projection, selection, selectionArgs, sortOrder}, "android.database.Cursor",
                        new CallSiteInfo(false,
                                "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;",
                                new CallSiteToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6YozGkjE8dgW9UWQOp/mU+ehmigYpd/hOjj3PH5Zj45UnDk9Tdmy31q1Q9BGfpORI4Ow2CRmZBwbJPGhMaI16KTCYZkM7Yi8FWBtI8BGrsKv8m+j1JcSYZN2q2XUsPynQeJrXZ/Rg5w/k/4t3ySyhnx3uuwtkXpvuvEmi5rSJ76qHOZzAb+ZdafS3nNogiP7+8mKiO0/qK2te",
                                        null)));
        if (interception.intercepted) {
            return (Cursor) interception.result;
        }
        // Same replacement rule as in call: for example, args of {null, null, "x", null, null}
        // swap only the selection.
        Object[] args = interception.args;
        if (args != null) {
            if (args[0] != null) {
                uri = (Uri) args[0];
            }
            if (args[1] != null) {
                projection = (String[]) args[1];
            }
            if (args[2] != null) {
                selection = (String) args[2];
            }
            if (args[3] != null) {
                selectionArgs = (String[]) args[3];
            }
            if (args[4] != null) {
                sortOrder = (String) args[4];
            }
        }
        ProviderOperationHook.onOperation(uri, "query");
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            // The check runs before the scope opens, so a denied caller gets SecurityException
            // before the child is touched.
            checkReadPermission(uri);
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.query(uri, projection, selection, selectionArgs, sortOrder);
            }
        }
        return null;
    }

    /**
     * Insert, delete and update share one shape: report to the hook, look up, write-check, then
     * delegate in a scope. Unmatched URIs give null or 0 rows. Unlike the final methods here,
     * query, insert, delete and update can be overridden by subclasses.
     */
    @Override
    public Uri insert(Uri uri, ContentValues value) {
        ProviderOperationHook.onOperation(uri, "insert");
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            checkWritePermission(uri);
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.insert(uri, value);
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ProviderOperationHook.onOperation(uri, "delete");
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            checkWritePermission(uri);
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.delete(uri, selection, selectionArgs);
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ProviderOperationHook.onOperation(uri, "update");
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            checkWritePermission(uri);
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.update(uri, values, selection, selectionArgs);
            }
        }
        return 0;
    }

    /**
     * Nothing is reported to the hook here. An unmatched URI goes to the base bulkInsert, which
     * calls this class's insert once per value.
     */
    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            checkWritePermission(uri);
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.bulkInsert(uri, values);
            }
        }
        return super.bulkInsert(uri, values);
    }

    /**
     * Only the first operation's URI picks the child and the write check, and the whole list then
     * goes to that child, even if later operations name other authorities.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // The interceptor may answer the batch itself or replace its operations.
        InterceptResult interception = new MethodInterceptor()
                .intercept(11066, "com/ss/android/ugc/aweme/crash/cp/AbstractShellProvider", "applyBatch", this,
                        new Object[]{operations}, "android.content.ContentProviderResult[]",
                        new CallSiteInfo(false, "(Ljava/util/ArrayList;)[Landroid/content/ContentProviderResult;",
                                new CallSiteToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOm6YozGkjE8dgW9UWQOp/mU+ehmigYpd/hOjj3PH5Zz5oA5Di4aTgs09dNs5dfrGTWUeKAwetTfF0hkX9o8tr7lF9dDJkDsT145r+MSR/BnZ3IgTbxC3k7mfWxlleocHq7zC9mefGUHgg==",
                                        null)));
        if (interception.intercepted) {
            return (ContentProviderResult[]) interception.result;
        }
        Object[] args = interception.args;
        if (args != null && args[0] != null) {
            operations = (ArrayList<ContentProviderOperation>) args[0];
        }
        // An empty list, or a first URI that no child serves, falls back to the base applyBatch.
        if (!operations.isEmpty()) {
            Uri uri = ListProtector.get(operations, 0).getUri();
            ContentProvider provider = findProvider(uri);
            if (provider != null) {
                checkWritePermission(uri);
                Method targetMethod = ProviderCallHelper.targetMethod;
                try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                    return provider.applyBatch(operations);
                }
            }
        }
        return super.applyBatch(operations);
    }

    /**
     * An unknown authority yields an empty string rather than null.
     */
    @Override
    public final String getType(Uri uri) {
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.getType(uri);
            }
        }
        return "";
    }

    /**
     * Any mode containing w is write-checked, so w, rw, wt and rwt need write access, while r or a
     * null mode is read-checked.
     */
    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            if (mode != null && mode.contains("w")) {
                checkWritePermission(uri);
            } else {
                checkReadPermission(uri);
            }
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.openAssetFile(uri, mode);
            }
        }
        return super.openAssetFile(uri, mode);
    }

    /**
     * Uses the same mode rule as openAssetFile. An unmatched URI goes to the base openFile, which
     * throws FileNotFoundException.
     */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentProvider provider = findProvider(uri);
        if (provider != null) {
            if (mode != null && mode.contains("w")) {
                checkWritePermission(uri);
            } else {
                checkReadPermission(uri);
            }
            Method targetMethod = ProviderCallHelper.targetMethod;
            try (ProviderCallScope scope = new ProviderCallScope(this, provider)) {
                return provider.openFile(uri, mode);
            }
        }
        return super.openFile(uri, mode);
    }
}
