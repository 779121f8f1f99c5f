/*
 * Lookup tables that map constants of six enums to small case numbers, filled once when the class
 * loads, for switch statements over those enums. Each array is sized by the enum's values() and
 * indexed by a constant's ordinal. Any constant not listed keeps 0, which matches no case. Each
 * store sits in its own try block that swallows NoSuchFieldError. So if a listed constant is
 * missing at run time, only that entry stays 0 and the rest of the table is still built.
 */
package app.ui;

public final class TypeSwitchMaps {

    /**
     * Each array holds, at a constant's ordinal, its case number, starting at 1.
     */
    public static final int[] $SwitchMap$app$ui$TaskIdKey;
    public static final int[] $SwitchMap$app$ui$RestoreFailedState;
    public static final int[] $SwitchMap$app$ui$GenAITaskType;
    public static final int[] $SwitchMap$app$ui$GenAIScene;
    public static final int[] $SwitchMap$app$ui$GenAIMediaType;
    public static final int[] $SwitchMap$app$ui$GenAIContentType;

    static {
        // Two cases: TASK_ID maps to 1 and CREATION_ID to 2, wherever they sit in the enum.
        int[] taskIdKeys = new int[TaskIdKey.values().length];
        try {
            taskIdKeys[TaskIdKey.TASK_ID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskIdKeys[TaskIdKey.CREATION_ID.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$TaskIdKey = taskIdKeys;
        // Eight RestoreFailedState constants are numbered 1 to 8 in the listed order. For example,
        // a switch on RETRY reads actions[RETRY.ordinal()] and gets 5.
        int[] actions = new int[RestoreFailedState.values().length];
        try {
            actions[RestoreFailedState.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.CANCEL_AND_DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.STOP_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.RETRY.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.RESTORE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.RESTORE_FAILED_STATE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actions[RestoreFailedState.EXECUTE_IF_NEEDED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$RestoreFailedState = actions;
        // Seven task types are numbered 1 to 7. For example, I2V gets 6 and TRANSITION_FRAME gets
        // 7, regardless of their ordinals.
        int[] taskTypes = new int[GenAITaskType.values().length];
        try {
            taskTypes[GenAITaskType.EDITOR_PRO_AIGC_T2I.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.EDITOR_PRO_AIGC_T2V.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.EDITOR_PRO_AIGC_V2V.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.TEMPLATE_FL2V.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.TEMPLATE_I2I.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.I2V.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            taskTypes[GenAITaskType.TRANSITION_FRAME.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$GenAITaskType = taskTypes;
        // These EDITOR_PRO_AIGC_T2I and EDITOR_PRO_AIGC_T2V entries are GenAIScene constants,
        // separate from the GenAITaskType constants of the same names. Here they get 2 and 3, not
        // 1 and 2.
        int[] scenes = new int[GenAIScene.values().length];
        try {
            scenes[GenAIScene.EDITOR_PRO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scenes[GenAIScene.EDITOR_PRO_AIGC_T2I.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scenes[GenAIScene.EDITOR_PRO_AIGC_T2V.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scenes[GenAIScene.EDIT_AI_PLAYGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            scenes[GenAIScene.TEMPLATE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$GenAIScene = scenes;
        // Two media types: IMAGE maps to 1 and VIDEO to 2.
        int[] mediaTypes = new int[GenAIMediaType.values().length];
        try {
            mediaTypes[GenAIMediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mediaTypes[GenAIMediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$GenAIMediaType = mediaTypes;
        // Six content types. UNKNOWN is an ordinary constant with case 1, unlike the 0 that marks
        // a constant with no entry.
        int[] contentTypes = new int[GenAIContentType.values().length];
        try {
            contentTypes[GenAIContentType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTypes[GenAIContentType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTypes[GenAIContentType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTypes[GenAIContentType.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTypes[GenAIContentType.AUDIO.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            contentTypes[GenAIContentType.FILE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$GenAIContentType = contentTypes;
    }
}
