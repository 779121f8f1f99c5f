/*
 * Caches Class.forName lookups by name and also remembers misses, so an absent class is not looked
 * up a second time.
 */
package app.ui;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class caching manager — avoids repeated Class.forName calls.
 */
public final class ClassCache implements ClassLookup {

    public static final ClassCache INSTANCE = new ClassCache();
    /**
     * Optional.empty stands for a class that was not found, because a ConcurrentHashMap cannot
     * hold null values. findClass turns it back into null.
     */
    public final Map<String, Optional<Class<?>>> cache = new ConcurrentHashMap<>();

    @Override
    public Class<?> findClass(String className) {
        return cache.computeIfAbsent(className, name -> {
            try {
                return Optional.of(Class.forName(name));
            } catch (ClassNotFoundException e) {
                return Optional.empty();
            }
        }).orElse(null);
    }
}
