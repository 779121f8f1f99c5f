/*
 * Turns a polling context plus one of its declared sources into OUT, suspending if needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

import java.util.Set;

public interface SourceTransform<OUT> {
    Set<Source> getSources();

    Object transform(PollingContext pollingContext, Source source, Continuation<? super OUT> continuation);
}
