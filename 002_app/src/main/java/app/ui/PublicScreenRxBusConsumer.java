/*
 * Event-bus consumer that forwards RichChatMessageEvent and PublicScreenEvent objects to the
 * widget's matching onEvent overload, inside a trace begin/end pair.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenRxBusConsumer implements Consumer {
    public final PublicScreenWidget widget;

    public PublicScreenRxBusConsumer(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void accept(Object obj) {
        PublicScreenWidget publicScreenWidget = this.widget;
        TraceMethodBeat.begin("PublicScreenWidget@d090.registerRxBus$1L");
        // Events of any other type are ignored.
        if (obj instanceof RichChatMessageEvent) {
            publicScreenWidget.onEvent((RichChatMessageEvent) obj);
        } else if (obj instanceof PublicScreenEvent) {
            publicScreenWidget.onEvent((PublicScreenEvent) obj);
        }

        TraceMethodBeat.end("PublicScreenWidget@d090.registerRxBus$1L");
    }
}
