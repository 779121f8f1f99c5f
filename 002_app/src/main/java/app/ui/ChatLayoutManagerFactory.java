/*
 * Contract for building a chat linear layout manager from a given view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public interface ChatLayoutManagerFactory {
    ChatLinearLayoutManager createLayoutManager(View view);
}
