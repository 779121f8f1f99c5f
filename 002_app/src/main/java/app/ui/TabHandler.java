/*
 * Defines what each feed tab provides: its type, name, event handling and card insertion.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;

/**
 * Tab handler.
 */
public interface TabHandler {
    int getType();
    String getName();
    void handleEvent(TabEvent event);
    void insertCard(CardTypeRequest request, CardCallback callback);
}
