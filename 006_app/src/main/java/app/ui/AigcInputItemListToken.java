/*
 * Fixes List<? extends AIGCInputItem> as the type argument of a GenericTypeToken subclass, where
 * it stays readable in the class signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.List;

public final class AigcInputItemListToken extends GenericTypeToken<List<? extends AIGCInputItem>> {
}
