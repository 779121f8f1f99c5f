/*
 * Type token subclass capturing List<? extends DownloadItemResult> as its generic argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListTypeToken2 extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
