/*
 * Non-final EffectNode subclass whose only behaviour is a fixed, final node type code.
 */
package app.ui;

/**
 * . Plain node
 */
public class ModifierNode2 extends EffectNode {

    public ModifierNode2() {
        super();
    }

    public ModifierNode2( final EffectNode p, final int c ) { super(p,c); }

    @Override
    public final int getNodeType() { return 51; }

}
