/*
 * Tree node whose accept routes a FaceStretchEventHandler to visitContinueNode and any other
 * ResultVisitor to visit(this), with lifecycle hooks that notify only an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class ContinueNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitContinueNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type get no callback, so this is a no-op for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareContinueNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishContinueNode();
        }
    }

    public ContinueNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 41; }
}
