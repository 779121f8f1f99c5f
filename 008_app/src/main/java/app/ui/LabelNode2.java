/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitLabelNode2 and falls back to
 * visit(this), while prepare and finish events go only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class LabelNode2 extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitLabelNode2(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type are ignored, so this call does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareLabelNode2();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishLabelNode2();
        }
    }

    public LabelNode2( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 29; }
}
