/*
 * Supplies editor objects to delegated properties, picking one of fourteen lookups by the type
 * number given at construction. Each lookup starts from the target. That target is either a
 * DiContainerOwner, whose container is read directly, or a SceneHost, whose container is fetched
 * through ActivityHelper once its mActivity is set. From the container it resolves an EditPanel
 * and returns a named scene or a service from it, or resolves a MusicPanelView gated by a feature
 * flag. Missing pieces mostly yield null. Two SceneHost lookups instead throw when an activity
 * exists but the container is absent.
 */
package app.ui;

import android.app.Activity;

import X._02qL;

public class ValueProvider5 implements PropertyDelegate {

    /**
     * Picks getValue$N, from 0 to 13; fixed once built.
     */
    public final int type;
    /**
     * Object the lookup starts from. Types 1, 6 and 8 expect a SceneHost, and all the other types
     * a DiContainerOwner.
     */
    public Object target;

    public ValueProvider5(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // One delegate class serves several properties; the type picks the lookup.
    @Override
    public final Object getValue(Object thisRef, _02qL property) {
        // The property's owner and descriptor are passed along, but no lookup reads them; the
        // result depends only on type and target. Types outside 0 to 13 return null.
        switch (type) {
            case 0:
                return getValue$0(this, thisRef, property);
            case 1:
                return getValue$1(this, thisRef, property);
            case 2:
                return getValue$2(this, thisRef, property);
            case 3:
                return getValue$3(this, thisRef, property);
            case 4:
                return getValue$4(this, thisRef, property);
            case 5:
                return getValue$5(this, thisRef, property);
            case 6:
                return getValue$6(this, thisRef, property);
            case 7:
                return getValue$7(this, thisRef, property);
            case 8:
                return getValue$8(this, thisRef, property);
            case 9:
                return getValue$9(this, thisRef, property);
            case 10:
                return getValue$10(this, thisRef, property);
            case 11:
                return getValue$11(this, thisRef, property);
            case 12:
                return getValue$12(this, thisRef, property);
            case 13:
                return getValue$13(this, thisRef, property);
        }
        return null;
    }

    public static final Object getValue$0(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // getDiContainer is used without a null check, so it must return a container. Type 0 then
        // looks up the scene named "EditStickerScene", and a missing EditPanel gives null.
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.findScene("EditStickerScene");
        }
        return null;
    }

    public static final Object getValue$1(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // Type 1 returns null until the host has an activity. After that it looks up the same
        // "EditStickerScene" scene as type 0, through the ActivityHelper container. A missing
        // container or panel also gives null.
        Activity activity = ((SceneHost) thisRef.target).mActivity;
        if (activity == null) {
            return null;
        }
        DiContainer diContainer = ActivityHelper.getDiContainer((SceneHost) thisRef.target);
        EditPanel editPanel = null;
        if (diContainer != null && (editPanel = (EditPanel) diContainer.resolve(null, EditPanel.class)) != null) {
            return editPanel.findScene("EditStickerScene");
        }
        return null;
    }

    public static final Object getValue$10(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // Types 10 to 12 resolve the music panel before testing the flag. So resolve runs even
        // when the flag is off, and its result is then dropped in favour of null.
        Object musicPanelView = ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, MusicPanelView.class);
        if (AutoCutFeatureFlags3.isEnabled()) {
            return musicPanelView;
        }
        return null;
    }

    public static final Object getValue$11(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        Object musicPanelView = ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, MusicPanelView.class);
        if (AutoCutFeatureFlags3.isEnabled()) {
            return musicPanelView;
        }
        return null;
    }

    public static final Object getValue$12(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        Object musicPanelView = ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, MusicPanelView.class);
        if (AutoCutFeatureFlags3.isEnabled()) {
            return musicPanelView;
        }
        return null;
    }

    public static final Object getValue$13(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // Type 13 fetches the panel's PanelStateService. Types 2 and 4 fetch ApplyOwner, type 3
        // SessionHelper, and types 5, 7 and 9 StickerManager; each returns null when there is no
        // panel.
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(PanelStateService.class);
        }
        return null;
    }

    public static final Object getValue$2(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(ApplyOwner.class);
        }
        return null;
    }

    public static final Object getValue$3(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(SessionHelper.class);
        }
        return null;
    }

    public static final Object getValue$4(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(ApplyOwner.class);
        }
        return null;
    }

    public static final Object getValue$5(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(StickerManager.class);
        }
        return null;
    }

    public static final Object getValue$6(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // Type 6 differs from type 1 when the container is missing: with an activity but no
        // container it throws IllegalArgumentException. With no activity it returns null, and with
        // no panel it also returns null.
        if (((SceneHost) thisRef.target).mActivity != null) {
            DiContainer diContainer = ActivityHelper.getDiContainer((SceneHost) thisRef.target);
            if (diContainer != null) {
                EditPanel editPanel = (EditPanel) diContainer.resolve(null, EditPanel.class);
                if (editPanel != null) {
                    return editPanel.getService(StickerManager.class);
                }
                return null;
            }
            throw new IllegalArgumentException("Required value was null.");
        }
        return null;
    }

    public static final Object getValue$7(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(StickerManager.class);
        }
        return null;
    }

    public static final Object getValue$8(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        // Type 8 follows the same rules as type 6 but returns the ApplyOwner service. For example,
        // activity set and container null throws "Required value was null.", while a null activity
        // returns null.
        if (((SceneHost) thisRef.target).mActivity != null) {
            DiContainer diContainer = ActivityHelper.getDiContainer((SceneHost) thisRef.target);
            if (diContainer != null) {
                EditPanel editPanel = (EditPanel) diContainer.resolve(null, EditPanel.class);
                if (editPanel != null) {
                    return editPanel.getService(ApplyOwner.class);
                }
                return null;
            }
            throw new IllegalArgumentException("Required value was null.");
        }
        return null;
    }

    public static final Object getValue$9(ValueProvider5 thisRef, Object thisRef2, _02qL property) {
        EditPanel editPanel = (EditPanel) ((DiContainerOwner) thisRef.target).getDiContainer().resolve(null, EditPanel.class);
        if (editPanel != null) {
            return editPanel.getService(StickerManager.class);
        }
        return null;
    }
}
