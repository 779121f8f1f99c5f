/*
 * Tree node whose accept sends a FaceStretchEventHandler to visitAssignNode and any other
 * ResultVisitor to visit(this), and whose prepare and finish hooks notify only an
 * EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class AssignNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitAssignNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type are ignored, so this call does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareAssignNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishAssignNode();
        }
    }

    public AssignNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 37; }
}
