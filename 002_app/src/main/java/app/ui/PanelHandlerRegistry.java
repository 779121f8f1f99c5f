/*
 * Routes bottom-bar item clicks and back presses to registered panel handlers. On each click it
 * picks the first handler, in registration order, whose accepts returns true, and remembers it as
 * activeHandler. A later back press goes to that remembered handler. findHandler returns a
 * registered handler by type.
 */
package app.ui;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PanelHandlerRegistry implements PanelHandlerRegistryApi {
    /**
     * Handler chosen by the most recent matching click, from either click method. It is null until
     * a click matches and is never cleared here.
     */
    public PanelHandler activeHandler;
    /**
     * The bottom bar manager passed in, used to select an item node when a handler cannot take a
     * parent item itself.
     */
    public final BottomBar fallbackListener;
    /**
     * Insertion-ordered and free of duplicates, so when several handlers accept the same item, the
     * earliest registered one wins.
     */
    public final Set<PanelHandler> handlers;

    public PanelHandlerRegistry(BottomBarManagerImpl bottomBarManagerImpl) {
        this.fallbackListener = bottomBarManagerImpl;
        this.handlers = new LinkedHashSet();
    }

    @Override
    public final boolean handleItemClick(BottomItem bottomItem, View view, Map<String, String> map) {
        // Linear scan that stops at the first handler accepting the item.
        Iterator<PanelHandler> iterator = this.handlers.iterator();
        PanelHandler iPanelHandler = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            PanelHandler next = iterator.next();
            if (next.accepts(bottomItem)) {
                iPanelHandler = next;
                break;
            }
        }
        PanelHandler iPanelHandler2 = iPanelHandler;
        // No handler accepts the item: returns false and leaves activeHandler as it was.
        if (iPanelHandler2 == null) {
            return false;
        }
        this.activeHandler = iPanelHandler2;
        // Items with children need extra checks. If the handler is not compatible with the item,
        // or there is no anchor view, the bottom bar selects the item node instead. For example, a
        // parent item clicked with a null view goes to selectItemNode, and the call still returns
        // true.
        if (!bottomItem.children.isEmpty()) {
            if (!iPanelHandler2.isCompatible(bottomItem) || view == null) {
                BottomBar bottomBar = this.fallbackListener;
                // Even without a fallback bar, the click is reported as handled once a handler
                // matched.
                if (bottomBar != null) {
                    bottomBar.selectItemNode(bottomItem);
                    return true;
                }
                return true;
            }
            // The handler's menu, if any, is notified before handleClick runs.
            ClickMenu menu = iPanelHandler2.getMenu();
            if (menu != null) {
                menu.onClick();
            }
            iPanelHandler2.handleClick(bottomItem, view, map);
            return true;
        }
        // Leaf items skip the compatibility and view checks and go straight to the menu and
        // handleClick, even with a null view.
        ClickMenu c = iPanelHandler2.getMenu();
        if (c != null) {
            c.onClick();
        }
        iPanelHandler2.handleClick(bottomItem, view, map);
        return true;
    }

    @Override
    public final void onItemClick(BottomItem bottomItem, View view) {
        // Uses the same first-match lookup as handleItemClick, but only activates the handler,
        // with no menu or click call.
        Iterator<PanelHandler> iterator = this.handlers.iterator();
        PanelHandler iPanelHandler = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            PanelHandler next = iterator.next();
            if (next.accepts(bottomItem)) {
                iPanelHandler = next;
                break;
            }
        }
        PanelHandler iPanelHandler2 = iPanelHandler;
        if (iPanelHandler2 != null) {
            this.activeHandler = iPanelHandler2;
            iPanelHandler2.onActivate();
        } else {
            StringBuilder obtain = StringBuilderUtils.obtain();
            obtain.append("onSmallItemClicked for '");
            obtain.append((Object) bottomItem.title);
            obtain.append("' is not found");
            PanelLogger.warn(StringBuilderUtils.recycle(obtain));
        }
    }

    @Override
    public final void onBackPressed() {
        // Because nothing clears activeHandler, each back press goes to the last matched handler
        // until another click matches; before any match it does nothing.
        PanelHandler iPanelHandler = this.activeHandler;
        if (iPanelHandler != null) {
            iPanelHandler.onBack();
        }
    }

    @Override
    public final void register(HandlerListener handlerListener) {
        // Registering the same listener again has no effect, because handlers is a set.
        // HandlerListener must be a PanelHandler subtype for this add to compile.
        this.handlers.add(handlerListener);
    }

    @Override
    public final <T extends PanelHandler> T findHandler(Class<T> cls) {
        for (PanelHandler next : this.handlers) {
            if (cls.isInstance(next)) {
                // This unchecked cast holds because isInstance was checked just above.
                return (T) next;
            }
        }
        // Reaching here means no registered handler matches, and the exception names the requested
        // class.
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("No handler found for class: ");
        obtain.append(cls.getName());
        throw new IllegalArgumentException(StringBuilderUtils.recycle(obtain));
    }
}
