/*
 * Feed panel that passes every constructor argument unchanged to BaseFeedPanel and fixes two
 * behaviours: auto-play is always enabled and the event type is always "series_feed".
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public final class SeriesFeedPanel extends BaseFeedPanel {

    public SeriesFeedPanel(
            Context context,
            LayoutInflater inflater,
            AwemeProvider awemeProvider,
            Fragment fragment,
            FeedPanelListener listener,
            BaseFeedPageParams pageParams,
            PlayerStateHolder holder
    ) {
        super(context, inflater, awemeProvider, fragment, listener, pageParams, holder);
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return true;
    }

    @Override
    public String getEventType() {
        return "series_feed";
    }
}
