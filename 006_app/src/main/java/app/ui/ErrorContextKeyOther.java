package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.BuiltinNodeErrorCustomContext;

/**
 * Type token for BuiltinNodeErrorCustomContext values.
 */
public final class ErrorContextKeyOther extends GenericTypeToken<BuiltinNodeErrorCustomContext> {}
