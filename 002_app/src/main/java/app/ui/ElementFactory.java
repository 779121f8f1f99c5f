/*
 * Maps an integer kind to a Lynx element tag and builds the matching UI, flatten UI or shadow node
 * for that kind. The constructor picks the tag and two flags for ElementBehavior. Each create
 * method then checks kind, returns a specific class for the kinds it handles, and falls back to
 * the superclass for the rest. Any kind outside 0 to 19 gets the x-foldview-header-ng tag, but
 * createUI builds the fold header only for exactly 20.
 */
package app.ui;

import com.bytedance.ies.xelement.LynxPullRefreshView;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlot;
import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldSlotDrag;
import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG;
import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.lynx.base.log.LynxLog;
import com.lynx.canvas.UICanvas;
import com.lynx.canvas.UISurfaceCanvas;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxFlattenUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.image.FlattenUIImage;
import com.lynx.tasm.behavior.ui.image.InlineImageShadowNode;
import com.lynx.tasm.behavior.ui.image.UIImage;
import com.lynx.tasm.image.AutoSizeImage;
import com.lynx.xelement.overlay.LynxUIOverlayNG;
import com.lynx.xelement.overlay.LynxUIOverlayNGShadowNode;
import com.lynx.xelement.scroll.coordinator.LynxUIScrollCoordinator;
import com.lynx.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorHeader;
import com.lynx.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorSlot;
import com.lynx.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorSlotDrag;
import com.lynx.xelement.scroll.coordinator.childitem.LynxUIScrollCoordinatorToolbar;
import com.lynx.xelement.viewpager.LynxUIViewPagerNG;
import com.lynx.xelement.viewpager.childitem.LynxUIViewPagerItemNG;
import com.ss.android.ugc.aweme.base.xelements.xvideo.LynxUgVideoUI;

import lynxhost.UIContext;

public class ElementFactory extends ElementBehavior {

    /**
     * Element type fixed at construction; it selects both the tag name and which create method
     * returns a custom object.
     */
    public final int kind;

    public ElementFactory(int kind) {
        // The second argument is true only for image (12). The third is false for canvas,
        // canvas-ng, surface canvas, overlay and x-video-pro-ug (0, 1, 2, 3, 11) and true for
        // every other kind. The fourth is always false. For example, kind 4 passes
        // scroll-coordinator, false, true, false.
        super(
                kind == 0 ? "canvas"
                        : kind == 1 ? "canvas-ng"
                        : kind == 2 ? "surface-canvas-experiment"
                        : kind == 3 ? "overlay"
                        : kind == 4 ? "scroll-coordinator"
                        : kind == 5 ? "scroll-coordinator-header"
                        : kind == 6 ? "scroll-coordinator-slot"
                        : kind == 7 ? "scroll-coordinator-toolbar"
                        : kind == 8 ? "scroll-coordinator-slot-drag"
                        : kind == 9 ? "viewpager"
                        : kind == 10 ? "viewpager-item"
                        : kind == 11 ? "x-video-pro-ug"
                        : kind == 12 ? "image"
                        : kind == 13 ? "inline-image"
                        : kind == 14 ? "x-viewpager-ng"
                        : kind == 15 ? "x-viewpager-item-ng"
                        : kind == 16 ? "x-refresh-view"
                        : kind == 17 ? "x-foldview-slot-ng"
                        : kind == 18 ? "x-foldview-slot-drag-ng"
                        : kind == 19 ? "x-foldview-ng" : "x-foldview-header-ng", kind == 12,
                kind != 0 && kind != 1 && kind != 2 && kind != 3 && kind != 11, false);
        // super must run first in a Java constructor, so the tag chain reads the kind parameter;
        // the field is set afterwards and read by every create method.
        this.kind = kind;
    }

    @Override
    public final LynxUI createUIWithParam(UIContext context, Object arg) {
        // Kinds 0 to 10 and 12 get a custom UI here. Kinds 11 and 14 to 20 fall through to the
        // superclass and have their own branch in createUI, while 13 has a branch only in
        // createShadowNode.
        int sign = kind;
        if (sign == 0) {
            // Any Throwable from canvas construction, errors included, is logged under the
            // KryptonCanvasManager tag and turns into a null UI instead of propagating.
            try {
                return new UICanvas(context, arg);
            } catch (Throwable e) {
                LynxLog.e("KryptonCanvasManager", "canvas init error" + e.toString());
                return null;
            }
        }
        // canvas-ng builds the same UICanvas class as kind 0; only the log message differs.
        if (sign == 1) {
            try {
                return new UICanvas(context, arg);
            } catch (Throwable e) {
                LynxLog.e("KryptonCanvasManager", "canvas-ng createUI error" + e.toString());
                return null;
            }
        }
        // The surface canvas uses UISurfaceCanvas with the same catch, log and return-null
        // handling.
        if (sign == 2) {
            try {
                return new UISurfaceCanvas(context, arg);
            } catch (Throwable e) {
                LynxLog.e("KryptonCanvasManager", "surface-canvas createUI error" + e.toString());
                return null;
            }
        }
        // From here on the constructors run without a try, so a failure propagates to the caller.
        if (sign == 3) {
            return new LynxUIOverlayNG(context, arg);
        }
        if (sign == 4) {
            return new LynxUIScrollCoordinator(context, arg);
        }
        if (sign == 5) {
            return new LynxUIScrollCoordinatorHeader(context, arg);
        }
        if (sign == 6) {
            return new LynxUIScrollCoordinatorSlot(context, arg);
        }
        if (sign == 7) {
            return new LynxUIScrollCoordinatorToolbar(context, arg);
        }
        if (sign == 8) {
            return new LynxUIScrollCoordinatorSlotDrag(context, arg);
        }
        if (sign == 9) {
            return new LynxUIViewPagerNG(context, arg);
        }
        if (sign == 10) {
            return new LynxUIViewPagerItemNG(context, arg);
        }
        if (sign == 12) {
            return new UIImage(context, arg);
        }
        return super.createUIWithParam(context, arg);
    }

    @Override
    public final LynxFlattenUI createFlattenUI(UIContext context, Object arg) {
        // 12 - kind is zero only for kind 12, so image is the only kind with a flattened form;
        // kind 13, for example, gives 1 and goes to super.
        int sign = 12 - kind;
        if (sign == 0) {
            return new FlattenUIImage(context, arg);
        }
        return super.createFlattenUI(context, arg);
    }

    @Override
    public final ShadowNode createShadowNode() {
        int sign = kind;
        // Only overlay (3), image (12) and inline-image (13) get their own shadow nodes, because
        // each difference is zero for just one of those kinds.
        if (3 - sign == 0) {
            return new LynxUIOverlayNGShadowNode();
        }
        if (12 - sign == 0) {
            return new AutoSizeImage();
        }
        if (13 - sign == 0) {
            return new InlineImageShadowNode();
        }
        return super.createShadowNode();
    }

    @Override
    public final LynxUI createUI(UIContext context) {
        // These branches build from the context alone, with no extra argument; the view pager,
        // refresh view and fold view NG classes get null as their second constructor argument.
        int sign = 11;
        if (sign == kind) {
            return new LynxUgVideoUI(context);
        }
        if (14 - kind == 0) {
            return new LynxViewPagerNG(context, null);
        }
        if (15 - kind == 0) {
            return new LynxViewpagerItem(context);
        }
        if (16 - kind == 0) {
            return new LynxPullRefreshView(context, null);
        }
        if (17 - kind == 0) {
            return new LynxFoldSlot(context);
        }
        if (18 - kind == 0) {
            return new LynxFoldSlotDrag(context);
        }
        if (19 - kind == 0) {
            return new LynxFoldViewNG(context, null);
        }
        // Only kind 20 reaches the fold header here; kind 21, for example, also gets the
        // x-foldview-header-ng tag but falls to super.
        if (20 - kind == 0) {
            return new LynxFoldHeader(context);
        }
        return super.createUI(context);
    }

}
