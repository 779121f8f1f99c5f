/*
 * Fills a log entry's message with "RootPanelComponent>>> ", the component's string form and "
 * :onStart". The text is built on a builder from StringBuilderUtils.obtain and turned into a
 * string by release.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.RootPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootPanelStartLogger extends LambdaBase implements Function1 {

    public final RootPanelComponent component;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$info) {
        // The argument must be a LogEntry, or this cast throws.
        LogEntry info = ($this$info = (LogEntry) $this$info);
        ((LogEntry) info).message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("RootPanelComponent>>> ").append(component).append(" :onStart"));
        return Unit.INSTANCE;
    }

    public RootPanelStartLogger(RootPanelComponent $this) {
        super(1);
        this.component = $this;
    }
}
