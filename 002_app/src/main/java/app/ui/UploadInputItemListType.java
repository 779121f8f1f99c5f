/*
 * Type token capturing List<? extends AIGCInputItem> via GenericTypeToken.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.List;

public final class UploadInputItemListType extends GenericTypeToken<List<? extends AIGCInputItem>> {
}
