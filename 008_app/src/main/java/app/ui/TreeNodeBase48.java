/*
 * Extendable EffectNode whose final getNodeType makes every subclass report 48.
 */
package app.ui;

public class TreeNodeBase48 extends EffectNode {
    @Override
    public final int getNodeType() {
        return 48;
    }

    public TreeNodeBase48() {
    }

    public TreeNodeBase48(EffectNode p, int d) {
        super(p, d);
    }
}
