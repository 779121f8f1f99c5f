/*
 * Tree node whose accept prefers FaceStretchEventHandler's visitArrayNode and otherwise falls back
 * to ResultVisitor.visit, while prepare and finish events reach only an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class ArrayNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitArrayNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Any other EventVisitor type gets no callback, so this is a no-op.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareArrayNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishArrayNode();
        }
    }

    public ArrayNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 21; }
}
