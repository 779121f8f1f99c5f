/*
 * Holds a LinearLayout row and seven text views named by position, first through seventh. getRoot
 * returns the LinearLayout to RootViewHolder callers.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class TextRowBinding implements RootViewHolder {
    public final LinearLayout root;
    public final TuxTextView firstText;
    public final TuxTextView secondText;
    public final TuxTextView thirdText;
    public final TuxTextView fourthText;
    public final TuxTextView fifthText;
    public final TuxTextView sixthText;
    public final TuxTextView seventhText;

    /**
     * Arguments map to fields strictly by order. Since all seven text views share one type, a
     * swapped pair still compiles but binds the wrong view.
     */
    public TextRowBinding(LinearLayout root,
                          TuxTextView firstText,
                          TuxTextView secondText,
                          TuxTextView thirdText,
                          TuxTextView fourthText,
                          TuxTextView fifthText,
                          TuxTextView sixthText,
                          TuxTextView seventhText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
