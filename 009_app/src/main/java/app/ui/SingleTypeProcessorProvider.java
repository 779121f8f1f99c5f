/*
 * Declares support for a single type, 0, and creates a photo-swap inline sender processor for it.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class SingleTypeProcessorProvider implements EmojiGameViewFactory {

    public final Set<Integer> supportedTypes = Collections.singleton(0);

    @Override
    public final Set<Integer> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final Processor createProcessor(int type) {
        // Any type other than 0 gets null, so callers must check for null.
        return type == 0 ? new PhotoSwapInlineSender() : null;
    }
}
