/*
 * Maps markdown node classes to the SpanFactory that styles them.
 */
package app.ui;

import java.util.Map;

public final class SpanFactoryMap implements RenderTag {
    public final Map<Class<? extends MarkdownNode>, SpanFactory> factories;

    public SpanFactoryMap(Map<Class<? extends MarkdownNode>, SpanFactory> map) {
        this.factories = map;
    }

    public final <N extends MarkdownNode> SpanFactory getFactory(Class<N> cls) {
        // The lookup keys on the exact class, so a subclass of a registered node type gets null
        // unless it is registered itself.
        return this.factories.get(cls);
    }
}
