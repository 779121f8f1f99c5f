/*
 * Uses reflection on the platform's android.webkit.WebViewFactory to read its provider lock and to
 * read or replace its static sProviderInstance field. getWebViewFactoryClass resolves the class,
 * and getProviderLock fetches the static lock object. Both writers take that lock before touching
 * sProviderInstance, so they exclude each other and any other holder of the lock.
 * CompareAndSetProvider swaps in a new provider only if the field still holds the expected object,
 * and records a failed load result otherwise. resetToSystemWebView clears the field. Failures in
 * these methods are logged and returned as null or false, while the two lookup helpers throw to
 * their callers.
 */
package com.bytedance.ttwebview_aab.load;

import com.bytedance.ttwebview_aab.data.TTWebLoadProfiler;
import com.bytedance.ttwebview_aab.utils.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FactoryProviderHooker {
    /**
     * 获取 {@link WebViewFactory#sProviderLock}
     */
    public static Object getProviderLock()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> webViewFactoryClass = getWebViewFactoryClass();
        // Class.getDeclaredField is itself called through reflection, so a missing field arrives
        // as an InvocationTargetException wrapping NoSuchFieldException, and the null check below
        // is only a second guard.
        Method getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        Field lockField = (Field) getDeclaredFieldMethod.invoke(webViewFactoryClass, "sProviderLock");
        if (lockField == null) {
            throw new NullPointerException("getProviderLock reflection fails");
        }
        lockField.setAccessible(true);
        // The field is static, so the receiver is null. If it holds null, the callers'
        // synchronized blocks throw NullPointerException, which their catch blocks log.
        return lockField.get(null);
    }

    public static ClassLoader getSysWebClassLoader() {
        try {
            Class<?> webViewFactoryClass = getWebViewFactoryClass();
            Method getProviderMethod = webViewFactoryClass.getDeclaredMethod("getProvider");
            getProviderMethod.setAccessible(true);
            // This is a static call. If it returns null, getClass throws, the catch logs the
            // error, and the method returns null.
            Object sysWebViewFactoryObject = getProviderMethod.invoke(null);
            return sysWebViewFactoryObject.getClass().getClassLoader();
        } catch (Exception e) {
            LogManager.e("[Load] getSysWebClassLoader failed!", e);
        }
        return null;
    }

    public static Class<?> getWebViewFactoryClass() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method forNameMethod = Class.class.getDeclaredMethod("forName", String.class);
        return (Class<?>) forNameMethod.invoke(null, "android.webkit.WebViewFactory");
    }

    public static void resetToSystemWebView() {
        try {
            synchronized (getProviderLock()) {
                Class<?> webViewFactoryClass = getWebViewFactoryClass();
                Field sProviderInstanceField = webViewFactoryClass.getDeclaredField("sProviderInstance");
                sProviderInstanceField.setAccessible(true);
                sProviderInstanceField.set(null, null);
            }
        } catch (Exception e) {
            LogManager.e("[Load] resetToSystemWebView failed ", e);
        }
    }

    public static boolean CompareAndSetProvider(Object excepted, Object newProvider) {
        try {
            TTWebLoadProfiler.timingMarkHookWaitStart();
            synchronized (getProviderLock()) {
                TTWebLoadProfiler.timingMarkHookAcquired();
                Class<?> webViewFactoryClass = getWebViewFactoryClass();
                Field sProviderInstanceField = webViewFactoryClass.getDeclaredField("sProviderInstance");
                sProviderInstanceField.setAccessible(true);
                // The comparison is by identity, so the swap happens only when the field still
                // holds exactly the expected object, for example null on a factory that has no
                // provider yet.
                if (sProviderInstanceField.get(null) == excepted) {
                    sProviderInstanceField.set(null, newProvider);
                    TTWebLoadProfiler.timingMarkHookInsideEnd();
                    return true;
                } else {
                    // Recording FAILED_PROVIDERHAS_BEEN_SET lets LoadInfo report why the swap was
                    // refused.
                    LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_PROVIDERHAS_BEEN_SET);
                    LogManager.e("[Load] sProviderInstance has been set!");
                    TTWebLoadProfiler.timingMarkHookInsideEnd();
                    return false;
                }
            }
        } catch (Exception e) {
            LogManager.e("[Load] CompareAndSetProvider failed!", e);
            return false;
        }
    }
}
