/*
 * Pins GenericTypeToken's type argument to a List of DownloadItemResult subtypes; the class adds
 * no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult;

import java.util.List;

public final class DownloadItemListTypeToken extends GenericTypeToken<List<? extends DownloadItemResult>> {
}
