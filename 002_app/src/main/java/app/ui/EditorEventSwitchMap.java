/*
 * Builds a lookup table from EditorLaunchStage ordinals to small case numbers, so switch
 * statements on a launch stage can branch on a plain int. The static block fills one array entry
 * per listed stage, numbering them 1 through 31 in the order written, then stores the array in the
 * single static field. Stages not listed keep the default 0.
 */
package app.ui;

public final class EditorEventSwitchMap {
    /**
     * Indexed by EditorLaunchStage.ordinal(). A value of 1 to 31 selects a case, and 0 means no
     * case, so a switch on it falls to its default branch.
     */
    public static final int[] $SwitchMap$app$ui$EditorLaunchStage;

    static {
        // Sized from values().length, so every ordinal of the enum seen at runtime is in range,
        // including stages this block does not name.
        int[] map = new int[EditorLaunchStage.values().length];
        // Each assignment sits in its own try. A stage constant absent from the runtime enum then
        // raises NoSuchFieldError only for that entry and leaves its slot 0, while the rest of the
        // table still fills and class initialization succeeds.
        try {
            map[EditorLaunchStage.ASYNC_CANVAS_PREPARE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.ASYNC_CANVAS_PUBLISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SYNC_CANVAS_CREATE_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SYNC_CANVAS_CREATE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.EDIT_SCENE_ACTIVITY_CREATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_VE_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_VE_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.BASE_CONFIG_END.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.REGISTER_COMPONENTS_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.REGISTER_COMPONENTS_END.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.PREVIEW_COMPONENT_CREATE_START.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.PREVIEW_COMPONENT_CREATE_END.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_EDITOR_START.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.BUILD_NLE_START.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.BUILD_NLE_END.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SHARP_BITMAP_READY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SHARP_BITMAP_MAIN_THREAD_TASK_START.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SHARP_BITMAP_PREVIEW_SURFACE_FIRST_CHECK.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SHARP_BITMAP_SET_PREVIEW_SURFACE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_BY_NLE_START.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_BY_NLE_END.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.INIT_EDITOR_END.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.PREPARE_EDITOR_START.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.PREPARE_EDITOR_END.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.CANVAS_INJECT_RECEIVED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.CANVAS_MODEL_UPDATED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.CANVAS_COMMIT_START.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.CANVAS_COMMIT_END.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.EDIT_ROOT_SCENE_MOUNT_START.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditorLaunchStage.SURFACE_CREATED.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // Example: START_PLAY stores 31 at its ordinal, so a switch over map[START_PLAY.ordinal()]
        // takes case 31.
        try {
            map[EditorLaunchStage.START_PLAY.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all entries are written, so readers of the field see the whole
        // table.
        $SwitchMap$app$ui$EditorLaunchStage = map;
    }
}
