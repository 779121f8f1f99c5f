/*
 * Non-final EffectNode subclass whose only behaviour is a fixed, final node type code.
 */
package app.ui;

/**
 * . Plain node
 */
public class ExpressionNode2 extends EffectNode {

    public ExpressionNode2() {
        super();
    }

    public ExpressionNode2( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 4; }

}
