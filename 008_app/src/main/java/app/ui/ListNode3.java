/*
 * Tree node exposing its ExpressionNode2 children, with visitor dispatch that prefers
 * FaceStretchEventHandler.visitListNode3 and falls back to ResultVisitor.visit, and with lifecycle
 * hooks that notify only an EventVisitorImpl.
 */
package app.ui;

import java.util.List;

/**
 * . Plain node
 */
public final class ListNode3 extends EffectNode {

    /**
     * Delegates to the inherited findChildren, filtering by ExpressionNode2.
     */
    public final List< ExpressionNode2 > getChildren() { return findChildren(ExpressionNode2.class); }


    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        ((FaceStretchEventHandler) visitor).visitListNode3(this);
        // Unlike the fallback path, the handler's result is discarded and the caller always
        // receives null on this branch.
        return null;
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareListNode3();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishListNode3();
        }
    }

    public ListNode3( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 1; }
}
