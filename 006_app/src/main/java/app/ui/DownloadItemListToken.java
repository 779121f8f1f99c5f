/*
 * Empty subclass whose generic superclass keeps List<? extends DownloadItemResult> readable at
 * runtime despite erasure.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListToken extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
