/*
 * Contract that returns a Source for a given PollingContext.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public interface SourceResolver {
   Source resolveSource(PollingContext context);
}
