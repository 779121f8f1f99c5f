/*
 * Board view that renders up to three text rows from its primary view model and, when a secondary
 * view model is set, up to three preview rows. onBindContent looks up the row views and the two
 * click targets in the inflated layout and resets each row. onContentSizeUpdated then fills the
 * rows, either as a single free-text row or as one row per item pair, and bindFonts requests each
 * font asynchronously. applyItemStyle finds the theme whose source color equals the model's parsed
 * color and applies its text, state and card background colors. Both click targets report an item
 * id through the same onClick callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import online.lihon.tiktok.R;

public final class DefaultItemBoardView extends BoardView {
    /**
     * Row views for the primary model, filled by onBindContent. Entries may be null when no
     * content view exists or an id is absent from the layout.
     */
    public List<BoardTextView> boardItems;
    /**
     * Preview row views, looked up only when secondaryViewModel is non-null at bind time.
     * Otherwise the list keeps its previous or empty value.
     */
    public List<BoardTextView> previewItems;
    /**
     * Optional second model shown in the preview rows. bindBoardItem resets it to null, and the
     * binding, sizing and removal steps each check it before use.
     */
    public BoardViewModel secondaryViewModel;

    /**
     * Both row lists start as the shared empty list, so the loops in onContentSizeUpdated do
     * nothing before onBindContent runs.
     */
    public DefaultItemBoardView(Context context) {
        super(context, null);
        EmptyList emptyList = EmptyList.INSTANCE;
        this.boardItems = emptyList;
        this.previewItems = emptyList;
    }

    @Override
    public final void onBindContent() {
        View view;
        View view2;
        // Clears the loading flag and recomputes whether decoration is allowed. A null room state
        // counts as not allowed.
        getConfig().loading = false;
        DecorationPermissionState permission = LiveRoomStateHolder.current();
        getConfig().canDecorate = permission != null && permission.allowed;
        View contentView = getContentView();
        View view3 = null;
        // view is the main click target and view2 the preview click target. Both stay null when no
        // content view is inflated yet.
        if (contentView != null) {
            view = contentView.findViewById(R.id.g0s);
        } else {
            view = null;
        }
        View contentView2 = getContentView();
        if (contentView2 != null) {
            view2 = contentView2.findViewById(R.id.g0t);
        } else {
            view2 = null;
        }
        // Tints the background with the first theme's EDIT_SELECTED color. The step is skipped
        // when ThemeColors resolved no such color.
        Integer color = ThemeColors.editSelectedColor;
        if (color != null) {
            int colorValue = color;
            View contentView3 = getContentView();
            if (contentView3 != null) {
                View backgroundView = contentView3.findViewById(R.id.gbb);
                if (backgroundView != null) {
                    backgroundView.setBackgroundColor(colorValue);
                }
            }
        }
        // A missing content view or id leaves a null slot instead of shortening the list. That
        // keeps row index i lined up with item pair i in bindItemTexts.
        BoardTextView[] textViews = new BoardTextView[3];
        View contentView4 = getContentView();
        textViews[0] = contentView4 != null ? contentView4.findViewById(R.id.g10) : null;
        View contentView5 = getContentView();
        textViews[1] = contentView5 != null ? contentView5.findViewById(R.id.g11) : null;
        View contentView6 = getContentView();
        textViews[2] = contentView6 != null ? contentView6.findViewById(R.id.g12) : null;
        List<BoardTextView> itemTvs = ListUtils.asList(textViews);
        this.boardItems = itemTvs;
        // Every row is reset to the same state before content is bound. The getClass call only
        // throws if the view model is null.
        for (BoardTextView tv : itemTvs) {
            if (tv != null) {
                getViewModel().getClass();
                BoardTextView.setState(tv, false, true);
            }
        }
        // The preview rows and their click target are wired only when a secondary model exists.
        // Otherwise the preview target is hidden.
        BoardViewModel viewModel = this.secondaryViewModel;
        if (viewModel != null) {
            BoardTextView[] previewViews = new BoardTextView[3];
            View contentView7 = getContentView();
            previewViews[0] = contentView7 != null ? contentView7.findViewById(R.id.g13) : null;
            View contentView8 = getContentView();
            previewViews[1] = contentView8 != null ? contentView8.findViewById(R.id.g14) : null;
            View contentView9 = getContentView();
            if (contentView9 != null) {
                view3 = contentView9.findViewById(R.id.g15);
            }
            previewViews[2] = view3;
            List<BoardTextView> itemTvs2 = ListUtils.asList(previewViews);
            this.previewItems = itemTvs2;
            for (BoardTextView tv2 : itemTvs2) {
                if (tv2 != null) {
                    BoardTextView.setState(tv2, false, true);
                }
            }
            if (view2 != null) {
                ViewVisibility.show(view2);
                // The listener captures this viewModel, so a later change to secondaryViewModel
                // does not change the id this target reports.
                ViewUtils.bindClickListener(new ViewModelClickListener(this, viewModel), view2);
                if (Unit.INSTANCE == null) {
                    ViewVisibility.hide(view2);
                }
            } else {
                ViewVisibility.hide(view2);
            }
        } else {
            ViewVisibility.hide(view2);
        }
        // The main target uses BoardClickListener, which reads the primary model's id when the
        // click happens.
        if (view != null) {
            ViewUtils.bindClickListener(new BoardClickListener(this), view);
        }
    }

    @Override
    public final void bindBoardItem(ItemRenderParams boardItem, DataChannel channel) {
        this.secondaryViewModel = null;
        super.bindBoardItem(boardItem, channel);
    }

    @Override
    public final void notifyBoardItemRemoved() {
        super.notifyBoardItemRemoved();
        BoardViewModel viewModel = this.secondaryViewModel;
        if (viewModel != null) {
            getOnBoardItemRemoved().invoke(Integer.valueOf(viewModel.itemId), getBoardLogInfo());
        }
    }

    @Override
    public final void onContentSizeUpdated() {
        if (getViewModel().text.length() > 0) {
            List<BoardTextView> list = this.boardItems;
            BoardViewModel viewModel = getViewModel();
            String str = viewModel.text;
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // This check fails only if the int counter wraps past Integer.MAX_VALUE elements.
                if (i >= 0) {
                    BoardTextView tv = (BoardTextView) obj;
                    if (tv != null) {
                        if (i == 0) {
                            ViewVisibility.show(tv);
                            tv.setText(str);
                            applyItemStyle(tv, viewModel, 0);
                            tv.setGravity(8388627);
                            // These are the same 54dp minimum height and 10dp bottom padding that
                            // a lone last item gets in bindItemTexts.
                            tv.setMinHeight(DimenUtils.toPx(DpConverter.toDp(54)));
                            tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), DimenUtils.toPx(DpConverter.toDp(10)));
                        } else {
                            ViewVisibility.hide(tv);
                        }
                    }
                    i = i2;
                } else {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
            }
            bindFonts(this.boardItems, getViewModel());
            return;
        }
        // Item-pair path: main rows come from the primary model and preview rows from the
        // secondary one, then fonts are bound for each group in the same order.
        bindItemTexts(this.boardItems, getViewModel());
        BoardViewModel viewModel2 = this.secondaryViewModel;
        if (viewModel2 != null) {
            bindItemTexts(this.previewItems, viewModel2);
        }
        bindFonts(this.boardItems, getViewModel());
        BoardViewModel viewModel3 = this.secondaryViewModel;
        if (viewModel3 != null) {
            bindFonts(this.previewItems, viewModel3);
        }
    }

    /**
     * Requests every font named in the model's style. Each FontLoadCallback receives the group,
     * the font's index and the full font list, so a result can be applied to the matching row
     * later. It always uses the primary model's fontLoader, even for the preview group, and loads
     * nothing when that loader is null.
     */
    public final void bindFonts(List<BoardTextView> group, BoardViewModel viewModel) {
        List<String> fontList = viewModel.style.fonts;
        int i = 0;
        for (Object obj : fontList) {
            int i2 = i + 1;
            if (i >= 0) {
                String fontItem = (String) obj;
                FontLoader fontLoader = getViewModel().fontLoader;
                if (fontLoader != null) {
                    fontLoader.load(getFontSelectView(), fontItem, new FontLoadCallback(group, i, fontList, this, viewModel));
                }
                i = i2;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
    }

    public final void applyItemStyle(BoardTextView tv, BoardViewModel viewModel, int index) {
        // A null row is ignored. The model's color theme is parsed, with -1 used when parsing
        // fails, and then matched against ThemeColors.themes by source color. With no matching
        // theme, the row keeps its current colors.
        if (tv != null) {
            viewModel.getClass();
            Integer parsedColor = ColorParser.parseColor(viewModel.style.colorTheme);
            int color;
            if (parsedColor != null) {
                color = parsedColor;
            } else {
                color = -1;
            }
            // boardMode is fixed to PREVIEW_DISPLAY here. The background therefore always goes to
            // the card, and only for row 0, and the text uses the selected text color.
            BoardMode boardMode = BoardMode.PREVIEW_DISPLAY;
            Object obj = null;
            View view;
            CardView contentView;
            // Only the first item paints the card background.
            if (index == 0 && (view = getContentView()) instanceof CardView) {
                contentView = (CardView) view;
            } else {
                contentView = null;
            }
            // Pick the theme whose source color matches the configured color.
            for (Object next : ThemeColors.themes) {
                Integer num = ((DescriptionColorSet) next).sourceColorValue;
                if (num != null && num.intValue() == color) {
                    obj = next;
                    break;
                }
            }
            DescriptionColorSet colors = (DescriptionColorSet) obj;
            if (colors != null) {
                tv.setShadowLayer(0.0f, 0.0f, 0.0f, color);
                Integer num2 = colors.bgColorValue;
                if (num2 != null) {
                    int bgColor = num2.intValue();
                    if (boardMode == BoardMode.PREVIEW_DISPLAY) {
                        if (contentView != null) {
                            contentView.setCardBackgroundColor(bgColor);
                        }
                    } else {
                        tv.setBackgroundColor(bgColor);
                    }
                }
                // The per-mode color is stored on the row as stateColor. A null result leaves the
                // earlier value in place.
                Integer stateColor = colors.getColorForState(boardMode);
                if (stateColor != null) {
                    tv.stateColor = stateColor;
                }
                String textColorStr;
                // The selected and preview modes share the selected text color, and only
                // EDIT_UNSELECTED uses the unselected one. A text color string that does not parse
                // leaves the text color unchanged.
                switch (boardMode) {
                    case EDIT_SELECTED:
                    case EDIT_ONLY_ONE_TEMPLATE:
                    case PREVIEW_DISPLAY:
                        textColorStr = colors.selectedTextColor;
                        break;
                    case EDIT_UNSELECTED:
                        textColorStr = colors.unselectedTextColor;
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                Integer textColor = ColorParser.parseColor(textColorStr);
                if (textColor != null) {
                    int textColorValue = textColor.intValue();
                    tv.setTextColor(textColorValue);
                }
            }
        }
    }

    /**
     * Pairs rows with item pairs by index: row i shows pair i's content or is hidden when no pair
     * exists, so pairs beyond the row count are not shown. For example, with two pairs and three
     * rows, rows 0 and 1 get gravity 51 and no minimum height, row 0 gets 4dp bottom padding and
     * row 1 gets 10dp, and row 2 is hidden.
     */
    public final void bindItemTexts(List<BoardTextView> group, BoardViewModel viewModel) {
        int itemCount = viewModel.itemPairs.size();
        Iterator<BoardTextView> iterator = group.iterator();
        int i2 = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int i3 = i2 + 1;
            if (i2 >= 0) {
                BoardTextView tv = (BoardTextView) next;
                final int i4 = i2;
                Pair pair = (Pair) ListExtensions.getOrNull(i2, viewModel.itemPairs);
                if (pair != null) {
                    if (tv != null) {
                        ViewVisibility.show(tv);
                        tv.setText(((BoardItemContent) pair.getSecond()).content);
                    }
                    // Runs even when tv is null; applyItemStyle returns early in that case.
                    applyItemStyle(tv, viewModel, i4);
                    if (tv != null) {
                        // A lone item with no preview model gets gravity 17 and 54dp. A lone item
                        // with a preview model gets 44dp instead.
                        if (this.secondaryViewModel == null && itemCount == 1) {
                            tv.setGravity(17);
                            tv.setMinHeight(DimenUtils.toPx(DpConverter.toDp(54)));
                        } else {
                            tv.setGravity(51);
                            tv.setMinHeight(DimenUtils.toPx(DpConverter.toDp(itemCount == 1 ? 44 : 0)));
                        }
                        // The last item gets a larger bottom padding.
                        tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), DimenUtils.toPx(DpConverter.toDp(i4 == ListUtils.getLastIndex(viewModel.itemPairs) ? 10 : 4)));
                    }
                } else if (tv != null) {
                    ViewVisibility.hide(tv);
                }
                i2 = i3;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public int getBoardItemType() {
        return getViewModel().itemId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g_7;
    }
}
