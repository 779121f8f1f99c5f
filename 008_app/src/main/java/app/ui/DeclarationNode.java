/*
 * Non-final EffectNode subclass whose only behaviour is a fixed, final node type code.
 */
package app.ui;

/**
 * . Plain node
 */
public class DeclarationNode extends EffectNode {

    public DeclarationNode() {
        super();
    }

    public DeclarationNode( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 53; }

}
