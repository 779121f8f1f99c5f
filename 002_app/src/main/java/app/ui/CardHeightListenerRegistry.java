/*
 * Holds the global listener list that SetCardHeightHandlerBase notifies while holding the INSTANCE
 * lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class CardHeightListenerRegistry {
    public static final CardHeightListenerRegistry INSTANCE = new CardHeightListenerRegistry();
    public static final List<CardHeightListener> listeners = new ArrayList<>();
}
