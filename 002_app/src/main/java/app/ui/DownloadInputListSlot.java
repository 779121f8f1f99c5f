/*
 * Type token that captures the generic type List of DownloadInput for slot typing.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput;

import java.util.List;

public final class DownloadInputListSlot extends GenericTypeToken<List<? extends DownloadInput>> {
}
