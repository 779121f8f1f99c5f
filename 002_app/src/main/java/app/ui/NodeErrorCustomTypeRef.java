/*
 * Same type argument as NodeErrorContextTypeRef: an empty BuiltinNodeErrorCustomContext
 * GenericTypeToken subclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.BuiltinNodeErrorCustomContext;

public final class NodeErrorCustomTypeRef extends GenericTypeToken<BuiltinNodeErrorCustomContext> {}
