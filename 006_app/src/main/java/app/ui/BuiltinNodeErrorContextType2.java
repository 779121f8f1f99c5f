/*
 * Subclasses GenericTypeToken to capture the BuiltinNodeErrorCustomContext type.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.BuiltinNodeErrorCustomContext;

public final class BuiltinNodeErrorContextType2 extends GenericTypeToken<BuiltinNodeErrorCustomContext> {
}
