/*
 * Tree node whose accept sends a FaceStretchEventHandler to visitIndexNode2 and any other
 * ResultVisitor to visit(this), and whose prepare and finish hooks reach only an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class IndexNode2 extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitIndexNode2(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Any other EventVisitor type gets no callback, so this is a no-op for it.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareIndexNode2();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishIndexNode2();
        }
    }

    public IndexNode2( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 32; }
}
