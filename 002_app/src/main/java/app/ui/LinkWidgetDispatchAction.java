/*
 * Pushes the widget's current link state into a LinkStateConsumer when invoked as a Kotlin
 * Function1, passing the anchor flag, link-mic visibility, link mode, control state and data
 * channel in one bind call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

import kotlin.jvm.functions.Function1;

public final class LinkWidgetDispatchAction implements Function1 {
    public final LinkControlWidget widget;

    public LinkWidgetDispatchAction(LinkControlWidget linkControlWidget) {
        this.widget = linkControlWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkControlWidget linkControlWidget = this.widget;
        // The argument is cast without a check, so anything that is not a LinkStateConsumer throws
        // ClassCastException.
        LinkStateConsumer it = (LinkStateConsumer) obj;
        it.bind(linkControlWidget.isAnchor, linkControlWidget.linkMicVisible, linkControlWidget.linkMode,
                linkControlWidget.controlState, linkControlWidget.dataChannel);
        return null;
    }
}
