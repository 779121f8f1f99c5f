/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitCallNode and otherwise uses
 * ResultVisitor.visit, with prepare and finish events forwarded only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class CallNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitCallNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareCallNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        // Other visitor types are skipped, so finishing does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishCallNode();
        }
    }

    public CallNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 44; }
}
