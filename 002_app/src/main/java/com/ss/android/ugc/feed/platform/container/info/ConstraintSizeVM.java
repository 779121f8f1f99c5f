/*
 * Supplies the layout numbers and margin and padding helpers that the feed info containers use to
 * size their children, with a default state built from the screen width in ScreenInfoProvider.
 * applyInfoAreaPadding sets a description child's start and end padding from PaddingProvider and,
 * when TitleLayoutCheck is on, a relative margin on a second child. setBottomMarginById and
 * applyBottomMargin replace only the bottom margin, and only on views whose layout params carry
 * margins. The dimension fields are statics, so every instance shares the same LazyValue wrappers.
 */
package com.ss.android.ugc.feed.platform.container.info;

import helpers.ConstraintSizeState;
import helpers.DimenLarge;
import helpers.DimenMedium;
import helpers.DimenSmall;
import helpers.DimenTiny;
import app.ui.DimenUtils;
import helpers.DimenXTiny;
import app.ui.DpConverter;
import helpers.LayoutFlags;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.MarginTarget;
import app.ui.PaddingProvider;
import app.ui.RtlUtils;
import app.ui.ScreenInfoProvider;
import helpers.TitleLayoutCheck;
import app.ui.ViewState;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

import online.lihon.tiktok.R;

public final class ConstraintSizeVM extends FeedBaseViewModel {

    public static final int baseSpacing = 4;
    /**
     * 4 dp turned into pixels and then passed through DimenUtils.scale; as a static final it is
     * fixed once the class initialises.
     */
    public static final int scaledSpacing = DimenUtils.scale(DpConverter.toPx(4));

    public static final LazyValue<Integer> dimenLarge = LazyFactory.of(new DimenLarge());
    public static final LazyValue<Integer> dimenMedium = LazyFactory.of(new DimenMedium());
    public static final LazyValue<Integer> dimenSmall = LazyFactory.of(new DimenSmall());
    public static final LazyValue<Integer> dimenTiny = LazyFactory.of(new DimenTiny());
    public static final LazyValue<Integer> dimenXTiny = LazyFactory.of(new DimenXTiny());
    
    @Override
    public final ViewState defaultState() {
        // The state holds the screen width read at the moment this default state is built.
        return new ConstraintSizeState(ScreenInfoProvider.instance.width);
    }

    /**
     * Adds the start and end padding from PaddingProvider to give the horizontal space that
     * padding takes up; for example, 16 + 16 gives 32.
     */
    public final int getTotalPadding() {
        int totalPadding;
        totalPadding = PaddingProvider.startPadding() + PaddingProvider.endPadding();

        return totalPadding;
    }

    /**
     * A target whose params are not MarginLayoutParams is left as it is; otherwise only the bottom
     * margin changes, taking PaddingProvider's bottom margin.
     */
    public static void applyBottomMargin(MarginTarget marginTarget) {
        ViewGroup.LayoutParams layoutParams = marginTarget.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
            int bottomMargin = PaddingProvider.bottomMargin();
            // start, top and end margins are written back unchanged as relative margins
            int marginStart = lp.getMarginStart();
            int topMargin = lp.topMargin;
            int marginEnd = lp.getMarginEnd();
            lp.setMarginStart(marginStart);
            lp.topMargin = topMargin;
            lp.setMarginEnd(marginEnd);
            lp.bottomMargin = bottomMargin;
        }
    }

    /**
     * The padding step and the margin step are independent: a missing description child skips only
     * the padding, and the margin step still runs.
     */
    public final void applyInfoAreaPadding(ViewGroup infoArea) {
        final int startPadding;

        View descInfo = infoArea.findViewById(R.id.bqo);
        if (descInfo != null) {
            // bit 0 of the layout flags makes the area follow the locale's layout direction
            if ((((Number) LayoutFlags.flags.getValue()).intValue() & 1) == 1) {
                infoArea.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            }

            // The two relative calls depend on their order: the first writes the new start and
            // keeps the current end, and the second reads that new start back and writes the new
            // end, so top and bottom padding stay as they were.
            startPadding = PaddingProvider.startPadding();
            descInfo.setPaddingRelative(startPadding, descInfo.getPaddingTop(), descInfo.getPaddingEnd(), descInfo.getPaddingBottom());
            descInfo.setPaddingRelative(descInfo.getPaddingStart(), descInfo.getPaddingTop(), PaddingProvider.endPadding(), descInfo.getPaddingBottom());
        }

        // Runs whether or not the description child was found.
        if (TitleLayoutCheck.isEnabled()) {
            final View musicStatusEntry = infoArea.findViewById(R.id.c7t);
            if (musicStatusEntry != null) {
                // the last argument is the default-argument mask of the relative margin helper
                RtlUtils.applyMarginsRelativeIfPresent(musicStatusEntry, null, null, DimenUtils.scale(DpConverter.toPx(100)), null, false, 27);
            }
        }
    }

    /**
     * Same rule as applyBottomMargin, applied to the child with this id under view and using the
     * caller's margin; a missing child or params without margins makes the call do nothing.
     */
    public static void setBottomMarginById(int id, int bottomMargin, View view) {
        View target;

        target = view.findViewById(id);
        if (target != null) {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                int marginStart = lp.getMarginStart();
                int topMargin = lp.topMargin;
                int marginEnd = lp.getMarginEnd();
                lp.setMarginStart(marginStart);
                lp.topMargin = topMargin;
                lp.setMarginEnd(marginEnd);
                lp.bottomMargin = bottomMargin;
            }
        }
    }
}
