/*
 * Forwards suggestion clicks and event reports to the callbacks of its host SugFragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public final class SugListenerAdapter implements SugResultListener {
    public final SugFragment host;

    public SugListenerAdapter(SugFragment host) {
        this.host = host;
    }

    /**
     * A clicked entity's content becomes the new query through onQueryChanged; null content is
     * sent as an empty string.
     */
    @Override
    public final void onSugEntityClick(SearchSugEntity item) {
        ((SearchCallbacks)this.host.getCallbacks()).onQueryChanged.invoke((item.content != null ? item.content : ""));
    }

    @Override
    public final void onMobEvent(SugMobParam param) {
        ((SearchCallbacks)this.host.getCallbacks()).onMobEvent.invoke(param);
    }
}
