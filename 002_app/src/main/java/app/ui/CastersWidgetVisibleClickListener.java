/*
 * Flips the first Boolean of the pair stored in the widget's data channel under
 * CastersWidgetVisibleChannel on each click, and always writes the second element as true.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.CastersWidgetVisibleChannel;
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.Pair;

public final class CastersWidgetVisibleClickListener implements View.OnClickListener {
    public final InteractiveTopBarWidget widget;

    public CastersWidgetVisibleClickListener(InteractiveTopBarWidget interactiveTopBarWidget) {
        this.widget = interactiveTopBarWidget;
    }

    @Override
    public final void onClick(View view) {
        InteractiveTopBarWidget interactiveTopBarWidget = this.widget;
        DataChannel dataChannel = ((LiveWidget) interactiveTopBarWidget).dataChannel;
        if (dataChannel != null) {
            // Nothing is written until the channel already holds a pair. For example, (true,
            // false) becomes (false, true).
            Pair pair = (Pair) dataChannel.get(CastersWidgetVisibleChannel.class);
            if (pair != null) {
                // The channel is read from the widget again just before the write.
                DataChannel dataChannel2 = ((LiveWidget) interactiveTopBarWidget).dataChannel;
                if (dataChannel2 != null) {
                    dataChannel2.put(CastersWidgetVisibleChannel.class,
                            new Pair<>(Boolean.valueOf(!((Boolean) pair.getFirst()).booleanValue()), Boolean.TRUE));
                }
            }
        }
    }
}
