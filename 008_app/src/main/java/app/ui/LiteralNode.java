/*
 * Tree node whose accept routes a FaceStretchEventHandler to visitLiteralNode and other
 * ResultVisitors to visit(this), and whose prepare and finish hooks reach only an
 * EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class LiteralNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitLiteralNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Any other EventVisitor type gets no callback, so this is a no-op for it.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareLiteralNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishLiteralNode();
        }
    }

    public LiteralNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 2; }
}
