/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitMemberNode and otherwise uses
 * ResultVisitor.visit, with prepare and finish events forwarded only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class MemberNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitMemberNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type are ignored, so this call does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareMemberNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishMemberNode();
        }
    }

    public MemberNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 14; }
}
