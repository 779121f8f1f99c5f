/*
 * Adds a settings row to a list of rows and supplies that row's state object, reaching both
 * through classes looked up by name with reflection, and opens MemberSettings when the row is
 * used. include puts the entry constant after a section header. state builds the row state once,
 * caches it in a volatile static, and fills it with Kotlin function proxies whose invoke opens the
 * settings screen. isEntry and isState recognize the row by enum name and its state by key.
 */
package lordenex.luna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lordenex.members.MemberSettings;

public final class NativeSettings {
    public static final String KEY = "lordenex_mod_settings";
    private static volatile Object cellState;

    public static boolean isEntry(Object row) {
        // Matching is by constant name, so any enum constant named LORDENEX_MOD_SETTINGS counts,
        // whatever its class.
        return row instanceof Enum && "LORDENEX_MOD_SETTINGS".equals(((Enum<?>) row).name());
    }

    public static boolean isState(Object state) {
        if (state == null)
            return false;

        // Any failure, such as a missing getKey method, is read as "not this state" rather than
        // thrown.
        try {
            Object key = state.getClass().getMethod("getKey").invoke(state);
            return KEY.equals(key);
        } catch (Exception ignored) {
            return false;
        }
    }

    public static List include(List rows) {
        try {
            // If the entry is already present, the list is returned unchanged, so repeated calls
            // never add it twice.
            for (Object row : rows) {
                if (isEntry(row))
                    return rows;
            }

            Class<?> entryClass = Class.forName("X.1R3V");
            Object header = entryClass.getField("SECTION_HEADER").get(null);
            Object entry = entryClass.getField("LORDENEX_MOD_SETTINGS").get(null);
            // The work happens on a copy, so the caller's list is untouched; on any failure the
            // original list comes back.
            List result = new ArrayList(rows);
            int headerIndex = result.indexOf(header);
            // The entry always goes right after the header: [A, H, B] becomes [A, H, E, B], and
            // with no header [A, B] becomes [H, E, A, B].
            if (headerIndex < 0) {
                headerIndex = 0;
                result.add(0, header);
            }
            result.add(headerIndex + 1, entry);
            return result;
        } catch (Exception ignored) {
            return rows;
        }
    }

    /**
     * The volatile field and synchronized method together build the state only once. A failure
     * throws and caches nothing, so the next call tries again.
     */
    public static synchronized Object state() {
        if (cellState != null)
            return cellState;

        try {
            Class<?> stateClass = Class.forName("X.0hay");
            // The first public constructor is called with three null arguments.
            Object builder = stateClass.getConstructors()[0].newInstance(null, null, null);
            Class<?> function1Class = Class.forName("kotlin.jvm.functions.Function1");
            Object onClick = Proxy.newProxyInstance(
                    function1Class.getClassLoader(),
                    new Class<?>[]{function1Class},
                    (proxy, method, args) -> {
                        if ("invoke".equals(method.getName())) {
                            if (args != null && args.length > 0 && args[0] != null) {
                                try {
                                    // Any failure to get a Context from the argument is ignored,
                                    // and invoke still returns the Unit value.
                                    open((Context) args[0].getClass().getField("LIZ").get(args[0]));
                                } catch (Exception ignored) {
                                }
                            }
                            return unit();
                        }
                        // A proxy also routes hashCode, equals and toString through this handler;
                        // returning null for hashCode would fail when unboxed.
                        return objectMethod(proxy, method.getName(), args);
                    });

            Class<?> function2Class = Class.forName("kotlin.jvm.functions.Function2");
            Object viewHolder = Proxy.newProxyInstance(
                    function2Class.getClassLoader(),
                    new Class<?>[]{function2Class},
                    (proxy, method, args) -> {
                        if ("invoke".equals(method.getName())) {
                            if (args != null && args.length > 0 && args[0] instanceof Context)
                                open((Context) args[0]);
                            return unit();
                        }
                        return objectMethod(proxy, method.getName(), args);
                    });

            set(builder, "LL", onClick);
            set(builder, "LLJJIJIL", viewHolder);
            set(builder, "LLJILLL", KEY);
            set(builder, "LLJJIJIIJIL", "Настройки мода");
            cellState = builder;
            return builder;
        } catch (Exception e) {
            throw new IllegalStateException("Native settings layout changed", e);
        }
    }

    /**
     * The proxy gets identity semantics: its hash is the identity hash, and it equals only itself.
     */
    private static Object objectMethod(Object proxy, String name, Object[] args) {
        if ("hashCode".equals(name))
            return System.identityHashCode(proxy);
        if ("equals".equals(name))
            return args != null && args.length == 1 && proxy == args[0];
        if ("toString".equals(name))
            return KEY;
        return null;
    }

    private static Object unit() {
        try {
            // The Unit value is read from a static field, with null as the fallback if the lookup
            // fails.
            return Class.forName("kotlin.Unit").getField("LIZ").get(null);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // getField finds only public fields, including inherited ones.
        Field field = owner.getClass().getField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    public static void open(Context context) {
        if (context == null)
            return;

        Intent intent = new Intent(context, MemberSettings.class)
                .putExtra("lordenex_dark", LunaUi.isDark(context));
        // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private NativeSettings() {
    }
}
