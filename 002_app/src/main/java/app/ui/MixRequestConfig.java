/*
 * Holds the fixed settings for one mix request: its parameters, names, retry count, extras,
 * primary and fallback renderers, page type and cache switch.
 */
package app.ui;

import java.util.Map;

public final class MixRequestConfig {
    public final Map<String, Object> params;
    public final String name;
    public final int retryCount;
    public final String groupName;
    public final String subtitle;
    public final Map<String, Object> extras;
    public final Renderer parser;
    public final RenderCallback4 fallbackParser;
    public final PageType source;
    public final boolean cacheEnabled;
    public final PageTracker tracker;

    public MixRequestConfig(
        Map<String, Object> params,
        String name,
        int retryCount,
        String groupName,
        String subtitle,
        Map<String, Object> extras,
        RendererImpl parser,
        RenderCallbackImpl fallbackParser,
        PageType source,
        boolean cacheEnabled
    ) {
        this.params = params;
        this.name = name;
        this.retryCount = retryCount;
        this.groupName = groupName;
        this.subtitle = subtitle;
        this.extras = extras;
        // The renderer fields are typed as interfaces, although the constructor accepts only the
        // concrete implementations.
        this.parser = parser;
        this.fallbackParser = fallbackParser;
        this.source = source;
        this.cacheEnabled = cacheEnabled;
        // The tracker is not a constructor argument; each config creates its own PageTracker
        // tagged geccard.
        PageTracker tracker = new PageTracker("geccard");
        this.tracker = tracker;
    }
}
