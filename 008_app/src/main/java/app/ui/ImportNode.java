/*
 * Tree node whose accept prefers FaceStretchEventHandler.visitImportNode and otherwise uses
 * ResultVisitor.visit, with prepare and finish events forwarded only to an EventVisitorImpl.
 */
package app.ui;

/**
 * . Plain node
 */
public final class ImportNode extends EffectNode {

    @Override
    public final < T extends Object > T accept( final ResultVisitor< ? extends T > visitor ) {
      if ( visitor instanceof FaceStretchEventHandler ) {
        // The handler's return value is cast to the caller's T before returning.
        return (T) ((FaceStretchEventHandler) visitor).visitImportNode(this);
      }
      return visitor.visit(this);
    }

    @Override
    public final void onPrepare( final EventVisitor visitor ) {
        // Visitors of any other type are ignored, so this call does nothing for them.
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onPrepareImportNode();
        }
    }

    @Override
    public final void onFinish( final EventVisitor visitor ) {
        if ( visitor instanceof EventVisitorImpl ) {
          ((EventVisitorImpl) visitor).onFinishImportNode();
        }
    }

    public ImportNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 31; }
}
