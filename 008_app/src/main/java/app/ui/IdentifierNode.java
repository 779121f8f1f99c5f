/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitIdentifierNode and falls back to
 * ResultVisitor.visit, while prepare and finish events are forwarded only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class IdentifierNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitIdentifierNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareIdentifierNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        // Other visitor types are skipped, so finishing does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishIdentifierNode();
        }
    }

    public IdentifierNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 3; }
}
