/*
 * Common view accessors shared by the two card holders, so one piece of code can bind either
 * layout. Implemented by CardViewHolderWrapper and AltCardViewHolderWrapper.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public interface CardViews {

    ConstraintLayout getRoot();

    /**
     * Typed as ViewGroup because one holder's row is a LinearLayout and the other's is a
     * ConstraintLayout.
     */
    ViewGroup getRowLayout();

    TuxTextView getTitleView();

    TuxTextView getCountView();

    TuxTextView getSubtitleView();

    LinearLayout getTagLayout();

    FragmentTabLayout getCardButton();

    ConstraintLayout getBottomLayout();

    ConstraintGroup getGroup();

    ButtonView getIconButton();
}
