/*
 * Extendable EffectNode whose final getNodeType makes every subclass report 49.
 */
package app.ui;

public class TreeNodeBase49 extends EffectNode {
    @Override
    public final int getNodeType() {
        return 49;
    }

    public TreeNodeBase49() {
    }

    public TreeNodeBase49(EffectNode p, int d) {
        super(p, d);
    }
}
