/*
 * Contract for building a chat linear layout manager for a given container view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public interface ChatLayoutManagerProvider {
    abstract ChatLinearLayoutManager createLayoutManager(View container);
}
