/*
 * Type token capturing List<? extends DownloadItemResult> through GenericTypeToken's superclass
 * lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemResultListType extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
