/*
 * Tree node whose accept sends a FaceStretchEventHandler to visitCastNode2 and other
 * ResultVisitors to visit(this), and whose prepare and finish hooks reach only an
 * EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class CastNode2 extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitCastNode2(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareCastNode2();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishCastNode2();
        }
    }

    /**
     * p and c pass unchanged to the EffectNode constructor.
     */
    public CastNode2( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 13; }
}
