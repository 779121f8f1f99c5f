package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import online.lihon.tiktok.R;

/**
 * <p>
 * This adapter is used to display a footer in the sticker panel.
 * </p>
 * <p>
 * The footer is a single item that is displayed at the last position of the list.
 * </p>
 */
public final class EffectFooterAdapter extends CategoryStickerAdapter {

  public EffectFooterAdapter(
      StickerPanelPresenter panel,
      ItemEventsHandler callback,
      StickerDataSource<Effect> dataSource,
      PanelState6 panelState,
      ItemListener6 listener,
      PanelConfig5 panelConfig,
      EffectListState listState,
      EffectCategoryModel currentTab,
      int maxStickerCount
  ) {

    super(
        panel,
        callback,
        dataSource,
        panelState,
        listener,
        panelConfig,
        listState,
        currentTab,
        maxStickerCount,
        512
    );
  }

    /**
   * <p>
   * This function returns the item at the given position.
   * If the position is the last item, it returns the footer item.
   * Otherwise, it returns the item from the underlying adapter.
   * </p>
   *
   * @param p The position of the item to return.
   * @return The item at the given position.
   */
  @Override
  public final Object getItem(int p) {
    // getItemCount() must include the footer slot. With a count of 11, positions 0–9 come from
    // super and 10 is the footer.
    return (p == this.getItemCount() - 1) ? this.footerItem : super.getItem(p);
  }

  /**
   * Inflates the footer layout with a wrap-content height and wraps it in a view holder.
   *
   * @param parent The parent view group.
   * @return The created view holder.
   */
  @Override
  public final EffectViewHolder<Effect> onCreateViewHolder(ViewGroup parent) {
    // Every holder created here is a footer holder.
    View view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), R.layout.d1a, parent, false);
    // -2 is WRAP_CONTENT and replaces the height from the layout. The params exist because parent
    // is passed to inflate.
    view.getLayoutParams().height = -2;
    return new StickerFooterViewHolder<>(view);
  }
}
