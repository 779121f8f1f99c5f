/*
 * A shadow node callback that sets an input node's height to the height of a text layout, never
 * going below a fixed minimum.
 */
package app.ui;

import android.text.Layout;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.xelement.input.LynxUIBaseInputShadowNode;

public final class InputLayoutUpdater implements ShadowNodeCallback {
    public final Layout layout;
    public final int minHeight;

    public InputLayoutUpdater(int minHeightO, Layout layoutO) {
        this.layout = layoutO;
        this.minHeight = minHeightO;
    }

    @Override
    public final void applyLayout(ShadowNode node) {
        Layout layout = this.layout;
        int height = minHeight;
        // Nodes of any other type are left untouched.
        if (node instanceof LynxUIBaseInputShadowNode) {
            LynxUIBaseInputShadowNode uiNode = (LynxUIBaseInputShadowNode)node;
            // Use the larger of the minimum height and the layout height.
            int layoutHeight = layout.getHeight();
            // Example: with minHeight 40, a layout 60 high gives 60, while a layout 30 high keeps
            // 40.
            if (layoutHeight >= height) {
                height = layoutHeight;
            }

            // Only a changed height leads to the write and refresh calls below, so a call with the
            // same height does nothing.
            if (height != uiNode.LJJJLIIL) {
                // Store the new height and refresh the node.
                uiNode.LJJJLIIL = height;
                uiNode.LJ = false;
                uiNode.LJIILLIIL();
                uiNode.LIZ.LJIIIZ(uiNode.LIZIZ);
            }
        }
    }
}
