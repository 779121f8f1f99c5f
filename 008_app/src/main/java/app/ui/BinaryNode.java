/*
 * Tree node holding two operands and an annotation, with visitor dispatch that prefers
 * FaceStretchEventHandler.visitBinaryNode, falls back to visit(this), and forwards prepare and
 * finish only to an EventVisitorImpl.
 */
package app.ui;

public final class BinaryNode extends EffectNode {

    /**
     * These three fields are public and not set by the constructor, so they stay null until
     * something assigns them.
     */
    public OperandNode left;
    public OperandNode right;
    public AnnotationNode annotation;

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        return (T) ((FaceStretchEventHandler) visitor).visitBinaryNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareBinaryNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishBinaryNode();
        }
    }

    public BinaryNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 27; }
}
