/*
 * Maps binder transaction codes to field names by reflecting over the static int fields prefixed
 * TRANSACTION_ in the interface's nested Stub class. One table per interface token is kept in a
 * static map: resolve fills it lazily through realResolve, and clear empties it.
 */
package com.bytedance.jarvis.trace.binder;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BinderCodeResolver {

    /**
     * A lookup that fails still stores its empty table, so that token is not reflected on again
     * until clear.
     */
    public final static Map<String, SparseArray<String>> cache = new HashMap<>();

    public static void clear(){
        cache.clear();
    }

    public static SparseArray<String> realResolve(String interfaceToken) {
        final SparseArray<String> result = new SparseArray<>();
        try {
            // The class name is the token plus "$Stub", for example a.b.IFoo becomes
            // a.b.IFoo$Stub.
            final Class<?> clazz = Class.forName(interfaceToken + "$Stub");
            for (Field field : clazz.getDeclaredFields()) {
                final int mod = field.getModifiers();
                if (!Modifier.isStatic(mod)) {
                    continue;
                }
                final Class<?> type = field.getType();
                if (!type.equals(int.class)) {
                    continue;
                }
                final String fieldName = field.getName();
                if (!fieldName.startsWith("TRANSACTION_")) {
                    continue;
                }
                field.setAccessible(true);
                int value = field.getInt(null);
                // If two fields hold the same code, the later field's name replaces the earlier
                // one.
                result.put(value, fieldName);
            }

        } catch (Throwable ignored) {
        }
        // Any failure, including a missing class, returns whatever was gathered before it, which
        // may be empty.
        return result;
    }

    public static String resolve(String interfaceToken, int transactionCode) {
        SparseArray<String> transactions = cache.get(interfaceToken);
        if (transactions == null) {
            transactions = realResolve(interfaceToken);
            cache.put(interfaceToken, transactions);
        }
        // Transaction codes are keys, not indices; a missing key yields null.
        return transactions.get(transactionCode);
    }
}
