/*
 * Catches platform WebView use before loadTTWebView by placing a dynamic proxy in WebViewFactory's
 * static sProviderInstance field. tryInstallProxy runs under the factory's provider lock and
 * installs the proxy only while the field is still null and its declared type is an interface.
 * tryUninstallProxy clears the field again. A call on the proxy to any method other than toString,
 * hashCode or equals hands an exception naming the method to the caller-supplied StackReporter,
 * then throws. The reflected field is cached in sProviderField after the first lookup.
 */
package com.bytedance.ttwebview_aab.load;

import app.ui.StringBuilderUtils;

import com.bytedance.ttwebview_aab.utils.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Class, proxying {@link android.webkit.WebViewFactory#sProviderInstance}, capable of reporting a
 * stack trace of the caller before it's initialization. */
public class TTWebInitGuard {
    /**
     * Cached reference to the WebViewFactory.sProviderInstance field.
     */
    public static Field sProviderField;

    public static Field getProviderField() throws
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // After the first successful lookup the cached field is returned. Both callers in this
        // class reach this method only while holding the provider lock.
        if (sProviderField != null) return sProviderField;
        final Class<?> webViewFactoryClass = FactoryProviderHooker.getWebViewFactoryClass();

        // Use reflection to read WebViewFactory fields
        Field providerField = webViewFactoryClass.getDeclaredField("sProviderInstance");
        providerField.setAccessible(true);
        sProviderField = providerField;
        return sProviderField;
    }

    public static Object getProviderLock() throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return FactoryProviderHooker.getProviderLock();
    }

    /**
     * 交由业务方上报调用的堆栈
     */
    public interface StackReporter {
        void report(Exception exception);
    }

    /**
     * Try to install the proxy. Fails if sProviderInstance is already set.
     */
    public static boolean tryInstallProxy(StackReporter reporter) {
        try {
            synchronized (getProviderLock()) {
                final Field providerField = getProviderField();
                Object curValue = providerField.get(null);
                // A non-null value means some provider, a proxy or a real one, is already in
                // place, and installing would overwrite it.
                if (curValue != null) {
                    LogManager.e(StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("sProviderInstance already initialized: ")
                                    .append(curValue)));
                    // Somebody else has already started calling WebView functions, so this
                    // is too late.
                    return false;
                }

                final Class<?> interfaceClass = providerField.getType();
                // Proxy.newProxyInstance accepts only interfaces, so a field typed as a class
                // cannot be proxied.
                if (!interfaceClass.isInterface()) {
                    LogManager.e(StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("sProviderInstance type is not an interface: ")
                                    .append(interfaceClass)));
                    return false;
                }
                // The proxy is defined in the interface's own class loader, so the interface is
                // visible to it and the proxy can be assigned to the field.
                Object proxy = Proxy.newProxyInstance(
                        interfaceClass.getClassLoader(),
                        new Class<?>[]{interfaceClass},
                        new ProviderInvocationHandler(reporter));
                providerField.set(null, proxy);
                LogManager.i(StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("sProviderInstance set to proxy: ")
                                .append(proxy)));
                return true;
            }
        } catch (Throwable t) {
            LogManager.e("Failed to set WebViewFactory.sProviderInstance", t);
            return false;
        }
    }

    public static boolean tryUninstallProxy() {
        try {
            synchronized (getProviderLock()) {
                final Field providerField = getProviderField();
                Object curValue = providerField.get(null);
                // Returns false when nothing is set. Otherwise it clears whatever value is
                // present, whether the proxy or a real provider.
                if (curValue == null) {
                    LogManager.e(StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("sProviderInstance not initialized: ")
                                    .append(curValue)));
                    return false;
                }
                providerField.set(null, null);
                LogManager.i("sProviderInstance set to null");
                return true;
            }
        } catch (Throwable t) {
            LogManager.e("Failed to set WebViewFactory.sProviderInstance", t);
            return false;
        }
    }

    /** Dynamic proxy handler for WebViewFactoryProvider. */
    public static final class ProviderInvocationHandler implements InvocationHandler {
        /**
         * Receives one exception per intercepted call. It runs before the throw, so a reporter
         * that throws itself replaces the RuntimeException.
         */
        public final StackReporter reporter;

        private ProviderInvocationHandler(StackReporter reporter) {
            this.reporter = reporter;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Dispatch is by method name only. The Object methods are answered here, so logging,
            // hashing and comparing the proxy do not report anything. Every other method falls
            // through default to the report and the throw.
            switch (method.getName()) {
                default:
                    break;
                case "toString":
                    return "LazyWebViewFactoryProvider()";
                case "hashCode":
                    return Integer.valueOf(System.identityHashCode(proxy));
                case "equals":
                    // Equality is by identity, so equals is true only for the same proxy. A
                    // missing argument is compared with null, which gives false.
                    return Boolean.valueOf(proxy == ((args != null && args.length > 0) ? args[0] : null));
            }
            // The reported exception is created inside this call on the caller's thread, so its
            // stack trace shows the caller that used WebView too early.
            reporter.report(new Exception(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append( "[TT_WEB_main] Calling this method before loadTTWebView: ").append(method))));
            throw new RuntimeException(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append( "[TT_WEB_main] Calling this method before loadTTWebView: ").append(method)));
        }
    }

}
