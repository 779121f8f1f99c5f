/*
 * Single-method visitor that receives one internal scroll view instance to act on.
 */
package app.ui;

import com.lynx.tasm.behavior.ui.scroll.LynxUIScrollViewInternal;

public interface ScrollViewVisitor {
    void visit(LynxUIScrollViewInternal scrollView);
}
