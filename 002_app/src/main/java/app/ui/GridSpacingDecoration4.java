/*
 * Computes the spacing rectangle for each RecyclerView item, using one of several fixed rules
 * chosen by the integer passed to the constructor. getItemOffsets switches on that number and
 * calls the static helper with the same number for types 0 to 35; any other value gets only the
 * superclass offsets. The position-based entry getItemOffsetsForPosition is changed only for type
 * 36. Helpers that build on the superclass result go through superGetItemOffsets, because a static
 * method cannot call super. Other helpers write only some sides of the rect and leave the rest as
 * they arrived. Many rules depend on the item's adapter position, the item count or the layout
 * direction.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

//draw space to grids in recycle view
public class GridSpacingDecoration4 extends ItemDecoration {
    /**
     * Selects the spacing rule. It is final and set only in the constructor, so an instance always
     * applies the same rule, and a list that needs a different rule needs another instance.
     */
    public final int type;
    
    public GridSpacingDecoration4(int type) {
        this.type = type;
    }

    /**
     * Rule for type 36, keyed by a row position instead of a view. Only row 0 gets a top inset of
     * 8 dp, through dpToPx and roundToInt as in most helpers. Because set writes all four fields,
     * every other side, and the top of every later row, is reset to 0.
     */
    public static final void positionOffsetsForType36(GridSpacingDecoration4 decoration, int rowPosition, Rect outRect) {
        outRect.set(0, rowPosition == 0 ? DimenUtils.roundToInt(DpConverter.dpToPx(8)) : 0,
            0, 0);
    }

    // Only type 36 uses the position-based offsets
    @Override
    public final void getItemOffsetsForPosition(int position, Rect rect) {
        // Same test as type != 36. Every other type keeps the superclass behaviour for
        // position-based offsets.
        if (36 - type != 0) {
            super.getItemOffsetsForPosition(position, rect);
            return;
        }
        positionOffsetsForType36(this, position, rect);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view,RecyclerView parent,RecyclerState state) {
        // Types 0 to 35 each map to the helper with the same number. Type 36 and any unknown value
        // reach default and get only the superclass offsets here, because type 36's rule is
        // applied in the position-based method instead.
        switch (type) {
            case 0:
                offsetsForType0(this, rect, view,parent, state);
                return;
            case 1:
                offsetsForType1(this, rect, view,parent, state);
                return;
            case 2:
                offsetsForType2(this, rect, view,parent, state);
                return;
            case 3:
                offsetsForType3(this, rect, view,parent, state);
                return;
            case 4:
                offsetsForType4(this, rect, view,parent, state);
                return;
            case 5:
                offsetsForType5(this, rect, view,parent, state);
                return;
            case 6:
                offsetsForType6(this, rect, view,parent, state);
                return;
            case 7:
                offsetsForType7(this, rect, view,parent, state);
                return;
            case 8:
                offsetsForType8(this, rect, view,parent, state);
                return;
            case 9:
                offsetsForType9(this, rect, view,parent, state);
                return;
            case 10:
                offsetsForType10(this, rect, view,parent, state);
                return;
            case 11:
                offsetsForType11(this, rect, view,parent, state);
                return;
            case 12:
                offsetsForType12(this, rect, view,parent, state);
                return;
            case 13:
                offsetsForType13(this, rect, view,parent, state);
                return;
            case 14:
                offsetsForType14(this, rect, view,parent, state);
                return;
            case 15:
                offsetsForType15(this, rect, view,parent, state);
                return;
            case 16:
                offsetsForType16(this, rect, view,parent, state);
                return;
            case 17:
                offsetsForType17(this, rect, view,parent, state);
                return;
            case 18:
                offsetsForType18(this, rect, view,parent, state);
                return;
            case 19:
                offsetsForType19(this, rect, view,parent, state);
                return;
            case 20:
                offsetsForType20(this, rect, view,parent, state);
                return;
            case 21:
                offsetsForType21(this, rect, view,parent, state);
                return;
            case 22:
                offsetsForType22(this, rect, view,parent, state);
                return;
            case 23:
                offsetsForType23(this, rect, view,parent, state);
                return;
            case 24:
                offsetsForType24(this, rect, view,parent, state);
                return;
            case 25:
                offsetsForType25(this, rect, view,parent, state);
                return;
            case 26:
                offsetsForType26(this, rect, view,parent, state);
                return;
            case 27:
                offsetsForType27(this, rect, view,parent, state);
                return;
            case 28:
                offsetsForType28(this, rect, view,parent, state);
                return;
            case 29:
                offsetsForType29(this, rect, view,parent, state);
                return;
            case 30:
                offsetsForType30(this, rect, view,parent, state);
                return;
            case 31:
                offsetsForType31(this, rect, view,parent, state);
                return;
            case 32:
                offsetsForType32(this, rect, view,parent, state);
                return;
            case 33:
                offsetsForType33(this, rect, view,parent, state);
                return;
            case 34:
                offsetsForType34(this, rect, view,parent, state);
                return;
            case 35:
                offsetsForType35(this, rect, view,parent, state);
                return;
            default:
                super.getItemOffsets(rect, view,parent, state);
                return;
        }
    }

    /**
     * Static helpers cannot call super, so the ones that start from the superclass offsets call
     * this instance method on the decoration they are passed.
     */
    private void superGetItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(rect, view,parent, state);
    }

    public static final void offsetsForType0(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Starting from the superclass result means any side not assigned below, such as right on
        // every item but the last, keeps what the superclass produced.
        decoration.superGetItemOffsets(outRect, view,parent, state);
        // With a single item the superclass offsets are kept as they are, so a lone item gets none
        // of the 16 dp edge margins below.
        if (state.getItemCount() == 1) {
            return;
        }
        // The first item gets left 16 dp, the last gets left 8 and right 16, and each item between
        // gets left 8 only. With 3 items, for example, the left insets are 16, 8, 8, and only item
        // 2 also gets right 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(8));
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        } else {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        }
    }
    public static final void offsetsForType1(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Only the bottom is written. The other sides keep whatever values the rect arrived with.
        outRect.bottom = (int) ResourceUtils.dp2px(20f);
    }
    // Spreads four fixed-width items evenly across the parent width
    public static final void offsetsForType2(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // This is the adapter position, not a column. RecyclerView returns -1 when the view has no
        // adapter position, and then no side is set.
        int column = parent.getChildAdapterPosition(view);
        if (column == -1) return;
        // Index of the item within its group of four; positions 0, 4, 8 share index 0.
        int i = column % 4;
        int margin = (int) ResourceUtils.dp2px(16f);
        int itemWidth = (int) ResourceUtils.dp2px(70f);
        // An unmeasured parent reports width 0, so the screen width is used instead. If that is
        // also 0 the method returns and leaves the rect unchanged.
        int parentWidth = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() : ResourceUtils.getScreenWidth();
        if (parentWidth == 0) return;

        float cellWidth = parentWidth / 4f;
        // Places item i at margin + i × (itemWidth + gap) from the parent's left edge, where gap
        // splits the leftover width into three equal spaces, and then subtracts where cell i
        // starts. Worked in pixels with width 1080, margin 48 and itemWidth 210: cellWidth is 270
        // and gap is (1080 − 96 − 840) / 3 = 48, which gives left insets 48, 36, 24, 12 for i = 0
        // to 3.
        float left = (margin + i * itemWidth + i * ((parentWidth - margin * 2 - 4 * itemWidth) / 3f) - i * cellWidth);
        outRect.left = (int) left;
        // The right inset fills the rest of the cell, so left + itemWidth + right equals
        // cellWidth. In the example above the right insets are 12, 24, 36, 48, which mirror the
        // left insets, so the outer edges are 48 on each side.
        outRect.right = (int) (cellWidth - itemWidth - left);
        outRect.bottom = (int) ResourceUtils.dp2px(16f);
    }
    public static final void offsetsForType3(GridSpacingDecoration4 decoration, Rect rect, View view, RecyclerView parent, RecyclerState state) {
        // Only left and right are written, 4 dp each. Top and bottom are left untouched.
        rect.left = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        rect.right = DimenUtils.roundToInt(DpConverter.dpToPx(4));
    }
    public static final void offsetsForType4(GridSpacingDecoration4 decoration, Rect rect, View view, RecyclerView parent, RecyclerState state) {
        // set replaces all four sides: 2 dp left and right, 0 top and bottom, for every item.
        rect.set(DimenUtils.roundToInt(DpConverter.dpToPx(2)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(2)), 0);
    }
    public static final void offsetsForType5(GridSpacingDecoration4 decoration, Rect rect, View view, RecyclerView parent, RecyclerState state) {
        // Same values as type 4: 2 dp left and right, with top and bottom reset to 0.
        rect.set(DimenUtils.roundToInt(DpConverter.dpToPx(2)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(2)), 0);
    }
    public static final void offsetsForType6(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        // Every item except the first has its left side replaced by 16 dp. The first item keeps
        // the superclass offsets as they are.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        }
    }
    public static final void offsetsForType7(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Every item starts with 12 dp on both sides, and the outer edge of the list is then
        // zeroed: the first item loses its leading side and the last loses its trailing side.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(12));
        outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(12));
        // In right-to-left layouts the leading side is the right. Position 0 therefore gets right
        // 0 there, and the last position gets left 0.
        if (RtlUtils.isRtl(view.getContext())) {
            if (position == 0) {
                outRect.right = 0;
            } else {
                // Checked only when the position is not 0, so a list with a single item has only
                // its leading side zeroed.
                if (position == itemCount - 1) {
                    outRect.left = 0;
                }
            }
        } else {
            if (position == 0) {
                outRect.left = 0;
            } else {
                if (position == itemCount - 1) {
                    outRect.right = 0;
                }
            }
        }
    }
    public static final void offsetsForType8(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        // The top is 0 for the first item and 8 dp for every later one, which spaces out a
        // vertical stack. The other sides come from the superclass.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : DimenUtils.roundToInt(DpConverter.dpToPx(8));
    }
    public static final void offsetsForType9(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // spacing is split in half between neighbours, so two adjacent items add up to one full
        // spacing between them.
        final int spacing = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        final int outMargin = DimenUtils.roundToInt(DpConverter.dpToPx(16));

        // The first item gets the 16 dp outer margin on the left instead of half the spacing.
        // Every item, including the last, gets only half the spacing on the right.
        outRect.left = (itemPosition == 0) ? outMargin : spacing / 2;
        outRect.right = spacing / 2;
    }
    public static final void offsetsForType10(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        final int spacing = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        // Same layout as type 9, but the outer margin is 0 dp, so the first item sits flush on the
        // left.
        final int outMargin = DimenUtils.roundToInt(DpConverter.dpToPx(0));

        outRect.left = (itemPosition == 0) ? outMargin : spacing / 2;
        outRect.right = spacing / 2;
    }
    public static final void offsetsForType11(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        // Half of 6 dp goes on each side. An odd pixel value loses one pixel to integer division:
        // 15 px gives 7 on each side.
        int space = DimenUtils.roundToInt(DpConverter.dpToPx(6));
        outRect.left = space / 2;
        outRect.right = space / 2;
        // Positions 0 to 3 get no top inset, and position 4 onward gets the full 6 dp above.
        outRect.top = (position < 4) ? 0 : space;
    }
    public static final void offsetsForType12(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Reads the layout position from the view's LayoutParams rather than the adapter position.
        // The two can differ while adapter changes are waiting for the next layout pass.
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The last item gets right 16 dp and every other item gets right 8. The left side is never
        // written.
        if (position == state.getItemCount() - 1) {
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        } else {
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        }
        // Every item gets 4 dp above and below, so adjacent items in a vertical stack end up 8 dp
        // apart.
        outRect.top = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        outRect.bottom = DimenUtils.roundToInt(DpConverter.dpToPx(4));
    }
    public static final void offsetsForType13(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Gives every side 1 dp, so neighbouring items are separated by 2 dp.
        outRect.set(DimenUtils.roundToInt(DpConverter.dpToPx(1)), DimenUtils.roundToInt(DpConverter.dpToPx(1)), DimenUtils.roundToInt(DpConverter.dpToPx(1)), DimenUtils.roundToInt(DpConverter.dpToPx(1)));
    }
    public static final void offsetsForType14(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The first item is left unchanged. Each later item gets 8 dp on its leading side only.
        if (parent.getChildAdapterPosition(view) != 0) {
            // Uses the view's own resolved layout direction instead of the helper classes used by
            // other rules.
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            if (!isRtl) {
                outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(8));
            } else {
                outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(8));
            }
        }
    }
    public static final void offsetsForType15(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Applies only when the view's LayoutParams are SpanLayoutParams and the parent uses
        // WrapGridLayoutManager. Otherwise the method returns and the rect stays untouched.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SpanLayoutParams) {
            GridLayoutManager gridLayoutManager;
            SpanLayoutParams spanParam = (SpanLayoutParams) params;
            if (spanParam == null) {
                return;
            }
            RecyclerView.LayoutManager resLayoutManager = parent.getLayoutManager();
            if (!(resLayoutManager instanceof WrapGridLayoutManager) || (gridLayoutManager = (GridLayoutManager) resLayoutManager) == null) {
                return;
            }
            // Items whose spanIndex is a multiple of LLJILLL get 0.5 dp on the trailing side, and
            // all others get 0.5 dp on the leading side. With LLJILLL equal to 2 in a
            // left-to-right layout, span 0 gets right 0.5 and span 1 gets left 0.5, so the two
            // meet with 1 dp between them.
            if (spanParam.spanIndex % gridLayoutManager.LLJILLL != 0) {
                if (RtlUtils2.isRtl(view.getContext())) {
                    outRect.right = (int) DensityUtils3.dp2px(0.5f);
                } else {
                    outRect.left = (int) DensityUtils3.dp2px(0.5f);
                }
            } else {
                if (RtlUtils2.isRtl(view.getContext())) {
                    outRect.left = (int) DensityUtils3.dp2px(0.5f);
                } else {
                    outRect.right = (int) DensityUtils3.dp2px(0.5f);
                }
            }
            // Every matching item also gets a 1 dp bottom, which matches the 1 dp horizontal gap
            // between items.
            outRect.bottom = (int) DensityUtils3.dp2px(1.0f);
        }

    }
    public static final void offsetsForType16(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        final int spacing = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        final int outMargin = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        //because 2 column
        final int column = parent.getChildAdapterPosition(view);
        // Assumes two columns: odd positions are in the right column and even positions in the
        // left.
        boolean lastColumn = column % 2 == 1;

        // Outer edges get the 16 dp margin and inner edges get half of 8 dp. A left item therefore
        // has left 16 and right 4, and a right item has left 4 and right 16.
        outRect.left = (column % 2 == 0) ? outMargin : spacing / 2;
        outRect.right = (lastColumn) ? outMargin : spacing / 2;

        // Row count is the item count divided by two, rounded up. With no adapter the count is 0,
        // so no position matches the last row.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        final int residue = count % 2 == 0 ? 0 : 1;
        int row = count / 2 + residue;
        // Items in the last row get bottom 0 and every other item gets 8 dp below. With 5 items
        // there are 3 rows, so only position 4 has bottom 0. With 4 items there are 2 rows, so
        // positions 2 and 3 do.
        if(column/2 + 1 == row) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
    public static final void offsetsForType17(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        int spacingVertical = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        int spacingHorizontal = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        int margin = DimenUtils.roundToInt(DpConverter.dpToPx(16));

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Orientation 1 is LinearLayoutManager's vertical value. A vertical list gets 16 dp on
            // both sides and 8 dp above every item but the first, and the bottom is never written.
            if (linearLayoutManager != null && linearLayoutManager.getOrientation() == 1) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = (position == 0) ? 0 : spacingVertical;

                return;
            }
        }
        // Used for horizontal linear lists and any other layout manager. In left-to-right layouts
        // the first item gets left 16 dp and later items left 0, and every item gets right 8. In
        // right-to-left layouts these sides are swapped.
        outRect.left = RtlUtils2.isRtlLayout() ? spacingHorizontal : (position == 0) ? margin : 0;
        outRect.right = RtlUtils2.isRtlLayout() ?
                (position == 0) ? margin : 0 : spacingHorizontal;
    }
    public static final void offsetsForType18(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Uses the layout position, not the adapter position, and compares it with the adapter's
        // count. With no adapter the count is 0.
        int position = parent.getChildLayoutPosition(view);
        int count;
        RecyclerAdapter adapter = parent.getAdapter();
        count = (adapter != null) ? adapter.getItemCount() : 0;
        // The first item gets 16 dp on the left and 4 on the right, and the last gets the reverse.
        // Each item between gets 4 on both sides, so neighbours are 8 dp apart. A single item
        // matches the first branch only and gets right 4.
        if (position == 0) {
            outRect.set(DimenUtils.roundToInt(DpConverter.dpToPx(16d)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(4d)), 0);
        } else if (position == count - 1) {
            outRect.set(DimenUtils.roundToInt(DpConverter.dpToPx(4d)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(16d)), 0);
        } else {
            outRect.set(DimenUtils.roundToInt(DpConverter.dpToPx(4d)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(4d)), 0);
        }
    }
    public static final void offsetsForType19(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        // Keeps the superclass offsets except the right side, which is always replaced by 12 dp.
        outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(12));
    }
    public static final void offsetsForType20(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Only the top is written, 10 dp for every item including the first.
        outRect.top = DimenUtils.roundToInt(DpConverter.dpToPx(10));
    }
    public static final void offsetsForType21(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            // Only the first item's left side is written. Later items keep whatever left value the
            // rect arrived with.
            outRect.left = DensityUtils.dp2px(16.0);
        }
        // The last item gets right 16 dp and every other item gets right 4. A single item is both
        // first and last, so it gets 16 on both sides.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.right = DensityUtils.dp2px(16.0);
        } else {
            outRect.right = DensityUtils.dp2px(4.0);
        }
    }
    public static final void offsetsForType22(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int column = parent.getChildAdapterPosition(view);
        if (column == -1) return;
        int margin = (int) ResourceUtils.dp2px(12f);
        // Half of 12 dp goes on each side of every item, except that the first item has no inset
        // on its leading edge: the right side in right-to-left layouts and the left side
        // otherwise. Top and bottom are not touched.
        if (ResourceUtils.isRtl()) {
            if (column == 0) {
                outRect.right = 0;
                outRect.left = margin / 2;
            } else {
                outRect.right = outRect.left = margin / 2;
            }
        } else {
            if (column == 0) {
                outRect.left = 0;
                outRect.right = margin / 2;
            } else {
                outRect.right = outRect.left = margin / 2;
            }
        }
    }
    public static final void offsetsForType23(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item after the first gets 8 dp above it, and the first keeps its incoming top.
        if (position > 0) {
            outRect.top = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        }
    }
    public static final void offsetsForType24(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        int i = parent.getChildAdapterPosition(view);
        if (i != 0) {
            // The negative inset pulls each item after the first 4 dp over its previous neighbour,
            // on the leading side for the current layout direction. The first item keeps the
            // superclass offsets.
            int margin = (int) ResourceUtils.dp2px(-4f);
            if (ResourceUtils.isRtl()) {
                outRect.right = margin;
            } else {
                outRect.left = margin;
            }
        }
    }
    public static final void offsetsForType25(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The same 4 dp on both sides and 10 dp below for every item. The top is left untouched.
        outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        outRect.bottom = DimenUtils.roundToInt(DpConverter.dpToPx(10));
    }
    public static final void offsetsForType26(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        // Same rule as type 6: every item after the first has its left side replaced by 16 dp.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        }
    }
    public static final void offsetsForType27(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        boolean isRtl = RtlUtils2.isRtl(view.getContext());
        int itemPosition = parent.getChildAdapterPosition(view);
        if (isRtl) {
            if (itemPosition == 0) {
                // set overwrites whatever the superclass wrote. The first item gets 8 dp on both
                // sides, and each later item gets 8 dp only on its trailing side, so neighbours
                // are 8 dp apart.
                outRect.set((int) DimenUtils2.dp2px(8), 0, (int) DimenUtils2.dp2px(8), 0);
            } else {
                outRect.set((int) DimenUtils2.dp2px(8), 0, 0, 0);
            }
        } else {
            if (itemPosition == 0) {
                outRect.set((int) DimenUtils2.dp2px(8), 0, (int) DimenUtils2.dp2px(8), 0);
            } else {
                outRect.set(0, 0, (int) DimenUtils2.dp2px(8), 0);
            }
        }
    }
    public static final void offsetsForType28(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Only the bottom is written, 16 dp for every item.
        outRect.bottom = DimenUtils.roundToInt(DpConverter.dpToPx(16));
    }
    public static final void offsetsForType29(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item after the first gets 12 dp above it.
        if (position > 0) {
            outRect.top = DimenUtils.roundToInt(DpConverter.dpToPx(12));
        }
    }
    public static final void offsetsForType30(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Every item, including the first, gets a 16 dp top. The other sides are left untouched.
        outRect.top = (int) ResourceUtils.dp2px(16f);
    }
    public static final void offsetsForType31(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        // The first item gets left 8 and right 4, the last gets left 4 and right 8, and middle
        // items get 4 on both sides. This gives 8 dp between neighbours and 8 dp at each end. A
        // single item takes the first branch.
        if (itemPosition == 0) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(8));
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(4));
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(8));
        } else {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(4));
            outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        }
    }
    public static final void offsetsForType32(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int pos = parent.getChildAdapterPosition(view);
        // The first item returns early and keeps its incoming rect. Every later item gets a 12 dp
        // top.
        if (pos == 0) return;
        outRect.top = DimenUtils.roundToInt(DpConverter.dpToPx(12));
    }
    public static final void offsetsForType33(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int position = parent.getChildAdapterPosition(view);
        // Items after the first get a 2 dp left inset, and the first is set explicitly to 0, so
        // with right-to-left layouts the gap stays on the left.
        if (position > 0) {
            outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(2));
        } else {
            outRect.left = 0;
        }
    }
    public static final void offsetsForType34(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        decoration.superGetItemOffsets(outRect, view,parent, state);
        int index = parent.getChildAdapterPosition(view);
        int total = state.getItemCount();
        // Default gap on the trailing side of each item. Only the last item, when it is not also
        // the first, widens it to 16 dp.
        int spaceWidth = DimenUtils.roundToInt(DpConverter.dpToPx(10));
        // The first item gets a 16 dp leading margin, on the right in right-to-left layouts and on
        // the left otherwise. Its trailing side still gets the 10 dp gap below.
        if (index == 0) {
            if (RtlUtils2.isRtl(view.getContext())) {
                outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            } else {
                outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(16));
            }
        } else if (index == total - 1) {
            spaceWidth = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        }
        // The trailing side is written last. In a left-to-right layout the first item ends with
        // left 16 and right 10, and the last item with right 16 and the superclass left value.
        if (RtlUtils2.isRtl(view.getContext())) {
            outRect.left = spaceWidth;
        } else {
            outRect.right = spaceWidth;
        }
    }
    public static final void offsetsForType35(GridSpacingDecoration4 decoration, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // The same 4 dp on the left and right for every item. Top and bottom are left as they
        // arrived.
        outRect.left = DimenUtils.roundToInt(DpConverter.dpToPx(4));
        outRect.right = DimenUtils.roundToInt(DpConverter.dpToPx(4));
    }
}
