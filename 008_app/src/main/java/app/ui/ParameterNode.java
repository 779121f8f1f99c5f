/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitParameterNode and falls back to
 * visit(this), while prepare and finish events reach only an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class ParameterNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitParameterNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type are ignored, so this call does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareParameterNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishParameterNode();
        }
    }

    public ParameterNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 58; }
}
