/*
 * Tree node whose accept sends a FaceStretchEventHandler to visitNewNode and other ResultVisitors
 * to visit(this), and whose lifecycle hooks notify only an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class NewNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitNewNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Any other EventVisitor type gets no callback, so this is a no-op.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareNewNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishNewNode();
        }
    }

    public NewNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 59; }
}
