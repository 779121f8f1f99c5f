/*
 * GenericTypeToken subclass whose generic superclass records a list of DownloadItemResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListSlot extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
