/*
 * A content view that takes part in selector broadcasts and events. It attaches into a FrameLayout
 * under a key, binds, exposes its view and protocol config, and filters contact lists.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public interface SelectorContentView extends Broadcastable, MixStudioEventDispatcher {
    void attachTo(FrameLayout container, String key);

    void bind();

    View getView();

    ProtocolConfig getProtocolConfig();

    List<ContactModel> filter(List<? extends ContactModel> items);
}
