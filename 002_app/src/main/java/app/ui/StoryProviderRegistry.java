/*
 * Unmodifiable list whose single entry is the default story provider.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class StoryProviderRegistry {
    public static final List<StoryProvider> PROVIDERS = Collections.singletonList(DefaultStoryProvider.INSTANCE);
}
