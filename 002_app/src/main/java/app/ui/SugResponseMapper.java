/*
 * Immutable holder for a suggestion response, its source container and a clear-event slot.
 */
package app.ui;

import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse;

import kotlin.Unit;

public final class SugResponseMapper {
    public final DiContainer source;
    public final SearchSugResponse sugResponse;
    public final SlotValue<Unit> clearEvent;

    public SugResponseMapper(DiContainer source, SearchSugResponse sugResponse, SlotValue<Unit> clearEvent) {
        this.source = source;
        this.sugResponse = sugResponse;
        this.clearEvent = clearEvent;
    }

    /**
     * Set mask bits keep old values: 1 source, 2 sugResponse, 4 clearEvent; a clear bit takes the
     * argument, and source becomes null. Mask 3 keeps source and response and swaps in a new
     * clearEvent.
     */
    public static SugResponseMapper copy(SugResponseMapper state, SearchSugResponse sugResponse, SlotValue clearEvent, int mask) {
        DiContainer source = (mask & 1) != 0 ? state.source : null;
        if((mask & 2) != 0) {
            sugResponse = state.sugResponse;
        }

        if((mask & 4) != 0) {
            clearEvent = state.clearEvent;
        }

        state.getClass();
        return new SugResponseMapper(source, sugResponse, clearEvent);
    }
}
