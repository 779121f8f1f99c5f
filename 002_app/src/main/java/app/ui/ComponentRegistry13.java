/*
 * A static map from element tag names to the behaviors that create them, filled once when the
 * class loads.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry13 {
    public static final Map<String, ElementBehavior> registry = new HashMap<>();

    static {
        // The image and inline-image tags each get their own ElementFactory, told apart only by
        // the number passed in.
        ElementFactory imageFactory = new ElementFactory(12);
        registry.put("image", imageFactory);

        ElementFactory inlineImageFactory = new ElementFactory(13);
        registry.put("inline-image", inlineImageFactory);
    }
}
