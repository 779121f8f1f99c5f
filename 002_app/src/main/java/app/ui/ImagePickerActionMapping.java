/*
 * Maps ComposerActionType ordinals to switch branch numbers: OPEN_IMAGE_PICKER gets 1 and all
 * other slots stay 0.
 */
package app.ui;

/**
 * 动作枚举到 switch 分支下标的映射。
 */
public final class ImagePickerActionMapping {
    public static final int[] $SwitchMap$app$ui$ComposerActionType;

    static {
        int[] ordinals = new int[ComposerActionType.values().length];
        try {
            ordinals[ComposerActionType.OPEN_IMAGE_PICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ComposerActionType = ordinals;
    }
}
