package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StickerFactoryRegistry {

    public static void register(StickerFactory factory) {
        // drop any factory already registered for the same sticker type
        CollectionFilter.filterInPlace(factories, true, new SameTypeFilter(factory));
        // Added after filtering, so the new factory never matches and removes itself.
        factories.add(factory);
    }

    public static final List<StickerFactory> factories = new ArrayList<>();
}
