/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitClauseNode and falls back to
 * ResultVisitor.visit, while prepare and finish events go only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class ClauseNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitClauseNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Any other EventVisitor type is ignored, which makes this call a no-op for it.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareClauseNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishClauseNode();
        }
    }

    public ClauseNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 57; }
}
