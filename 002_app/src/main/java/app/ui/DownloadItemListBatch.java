/*
 * Subclass of GenericTypeToken fixed to a list of DownloadItemResult, so that type argument stays
 * in the class signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListBatch extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
