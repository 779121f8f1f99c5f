/*
 * Holds the settings for a mix list request in an immutable object: name, payload, group,
 * converters, handlers, extras, headers, tracking objects and retry limits. The full constructor
 * stores each argument as given. A mask constructor fills selected arguments with defaults and
 * then delegates to it, and withName makes a copy that differs only in its name. Default extras
 * come from a shared map that is read under a lock.
 */
package app.ui;

import java.util.Map;

public final class MixRequestSpec {
    public final String name;
    public final Object payload;
    public final String groupName;
    public final Map<Class<?>, TypeConverter<?>> converters;
    public final Map<String, MixHandler> handlers;
    public final Map<String, Object> extras;
    public final Integer timeout;
    public final boolean reuse;
    public final RequestOptions options;
    public final Map<String, Object> headers;
    public final PageLoadTracker2 callback;
    public final PageTracker tracker;
    public final boolean debuggable;
    public final PageType origin;
    public final String traceTag;
    public final Integer maxRetry;

    /**
     * Copies every field of the source into a new instance and replaces only the name; the maps
     * and other objects are shared with the source, not duplicated.
     */
    public static MixRequestSpec withName(MixRequestSpec $this, String name) {
        MixRequestSpec source = $this;
        Object payload = source.payload;
        String groupName = source.groupName;
        Map converters = source.converters;
        Map handlers = source.handlers;
        Map extras = source.extras;
        Integer timeout = source.timeout;
        boolean reuse = source.reuse;
        RequestOptions options = source.options;
        Map headers = source.headers;
        PageLoadTracker2 callback = source.callback;
        PageTracker tracker = source.tracker;
        boolean debuggable = source.debuggable;
        PageType origin = source.origin;
        String traceTag = source.traceTag;
        Integer maxRetry = source.maxRetry;
        return new MixRequestSpec(
            name,
            payload,
            groupName,
            converters,
            handlers,
            extras,
            timeout,
            reuse,
            options,
            headers,
            callback,
            tracker,
            debuggable,
            origin,
            traceTag,
            maxRetry
        );
    }

    /**
     * Reads the shared default extras while holding SharedDefaults.lock and returns that same map
     * reference.
     */
    private static Map sharedDefaults() {
        synchronized (SharedDefaults.lock) {
            return SharedDefaults.defaultExtras;
        }
    }

    public MixRequestSpec(
        String name,
        Object payload,
        String groupName,
        Map<Class<?>, ? extends TypeConverter<?>> converters,
        Map<String, MixHandler> handlers,
        Map<String, ? extends Object> extras,
        Integer timeout,
        boolean reuse,
        RequestOptions options,
        Map<String, ? extends Object> headers,
        PageLoadTracker2 callback,
        PageTracker tracker,
        boolean debuggable,
        PageType origin,
        String traceTag,
        Integer maxRetry
    ) {
        this.name = name;
        this.payload = payload;
        this.groupName = groupName;
        // The wildcard map types are cast to the field types without a check or a copy, so the
        // spec sees any later changes to those maps.
        this.converters = (Map<Class<?>, TypeConverter<?>>) converters;
        this.handlers = handlers;
        this.extras = (Map<String, Object>) extras;
        this.timeout = timeout;
        this.reuse = reuse;
        this.options = options;
        this.headers = (Map<String, Object>) headers;
        this.callback = callback;
        this.tracker = tracker;
        this.debuggable = debuggable;
        this.origin = origin;
        this.traceTag = traceTag;
        this.maxRetry = maxRetry;
    }

    // Bits set in mask replace the matching argument with its default
    public MixRequestSpec(
        String name,
        Object payload,
        Map converters,
        Map handlers,
        Map extras,
        Integer timeout,
        boolean reuse,
        RequestOptions options,
        Map headers,
        PageLoadTracker2 callback,
        boolean debuggable,
        PageType origin,
        String traceTag,
        Integer maxRetry,
        int mask
    ) {
        // Bit 4 sets the group to the fixed mix list group name, and bit 2048 creates a
        // PageTracker tagged lynx. Without those bits both are null, since neither has a
        // parameter. Bit 32 takes the shared default extras, bit 512 an empty header map and bit
        // 8192 PageType.OTHER. Bits 8, 16, 64, 256, 1024, 16384 and 32768 give null, and bits 128
        // and 4096 give false. Name and payload always pass through. Example: mask 2084 (4 + 32 +
        // 2048) sets the group, extras and tracker and keeps every other argument.
        this(
            name,
            payload,
            (mask & 4) != 0 ? "shopping_mall_mix_list_group" : null,
            (mask & 8) != 0 ? null : converters,
            (mask & 16) != 0 ? null : handlers,
            (mask & 32) != 0 ? sharedDefaults() : extras,
            (mask & 64) != 0 ? null : timeout,
            (mask & 128) != 0 ? false : reuse,
            (mask & 256) != 0 ? null : options,
            (mask & 512) != 0 ? MapUtils2.emptyMap() : headers,
            (mask & 1024) != 0 ? null : callback,
            (mask & 2048) != 0 ? new PageTracker("lynx") : null,
            (mask & 4096) != 0 ? false : debuggable,
            (mask & 8192) != 0 ? PageType.OTHER : origin,
            (mask & 16384) != 0 ? null : traceTag,
            (mask & 32768) != 0 ? null : maxRetry
        );
    }
}
