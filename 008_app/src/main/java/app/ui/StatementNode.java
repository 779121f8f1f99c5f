/*
 * Non-final EffectNode subclass whose only behaviour is a fixed, final node type code.
 */
package app.ui;

/**
 * . Plain node
 */
public class StatementNode extends EffectNode {

    public StatementNode() {
        super();
    }

    public StatementNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 62; }

}
