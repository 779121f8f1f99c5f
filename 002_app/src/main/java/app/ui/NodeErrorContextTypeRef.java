/*
 * Empty GenericTypeToken subclass carrying the BuiltinNodeErrorCustomContext type argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.BuiltinNodeErrorCustomContext;

public final class NodeErrorContextTypeRef extends GenericTypeToken<BuiltinNodeErrorCustomContext> {}
