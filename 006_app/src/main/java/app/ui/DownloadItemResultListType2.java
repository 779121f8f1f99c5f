/*
 * Subclasses GenericTypeToken to capture the type List<? extends DownloadItemResult>.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemResultListType2 extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
