/*
 * Shifts a prefab fragment's root view up by exactly the part the on-screen keyboard would cover,
 * and resets the shift to zero when the keyboard hides.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.AbstractPrefabFragment;

public final class KeyboardListener implements KeyboardChangeListener {
    public final AbstractPrefabFragment fragment;

    public KeyboardListener(AbstractPrefabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight, boolean isShowing) {
        // Without a root view there is nothing to move or measure.
        View root = fragment.rootView;
        if (root == null) return;

        if (!isShowing) {
            ViewUtils.setTranslationY(root, 0.0f);
            return;
        }

        int[] location = new int[2];
        root.getLocationOnScreen(location);
        int viewBottom = location[1] + root.getHeight();
        int screenHeight = fragment.screenHeight;
        int keyboardTop = screenHeight - keyboardHeight;
        // Example: screenHeight 2000 and keyboardHeight 800 give keyboardTop 1200; a root whose
        // bottom is at 1500 overlaps by 300 and gets translationY -300. With overlap zero or less
        // the translation is left as it is.
        int overlap = viewBottom - keyboardTop;

        Logger.log("AbstractPrefabFragment", StringBuilderPool.release(StringBuilderPool.obtain()
            .append("onKeyboardChanged: height=").append(keyboardHeight).append(", viewBottom=").append(viewBottom)
            .append(", keyboardTop=").append(keyboardTop).append(", overlap=").append(overlap)));

        if (overlap > 0) {
            ViewUtils.setTranslationY(root, -(float) overlap);
        }
    }
}
