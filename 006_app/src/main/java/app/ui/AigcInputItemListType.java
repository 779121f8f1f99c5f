/*
 * Subclasses GenericTypeToken to capture the type List<? extends AIGCInputItem>.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.List;

public final class AigcInputItemListType extends GenericTypeToken<List<? extends AIGCInputItem>> {
}
