/*
 * Type token subclass that fixes the generic argument to List<? extends DownloadItemResult>.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListTokenB extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
