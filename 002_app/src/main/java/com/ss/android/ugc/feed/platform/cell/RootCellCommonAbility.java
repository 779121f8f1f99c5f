/*
 * Ability contract for a root cell. It binds cell info with an enabled flag, a state callback and
 * an animator config, and attaches or detaches a container view group. It looks up child views by
 * name or id and registers global-layout listeners. It also exposes or sets the cell's id, index,
 * position, visibility and size, and can refresh the cell.
 */
package com.ss.android.ugc.feed.platform.cell;

import app.AbilityHost;
import app.Ability2;
import app.ui.AnimatorConfig;
import app.CellInfo;
import app.CellStateCallback;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public interface RootCellCommonAbility extends Ability2 {
    void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener);

    void attachContainer(ViewGroup viewGroup);

    void bindRootCell(CellInfo cellInfo, boolean enabled, CellStateCallback cellStateCallback, AnimatorConfig animatorConfig);

    void detachContainer(ViewGroup viewGroup);

    /**
     * The boolean argument is passed through to the implementation, which decides what it means
     * for the lookup.
     */
    View findCellView(String name, boolean create);

    View findCellViewById(String id);

    /**
     * Height and width are boxed Integer values, so implementations may return null where no size
     * is known.
     */
    Integer getCellHeight();

    AbilityHost getAbilityHost();

    String getCellId();

    Integer getCellWidth();

    void refreshCell();

    void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener);

    void setCellId(String cellId);

    void setCellIndex(int index);

    void setCellPosition(int position);

    void setCellVisible(boolean visible);
}
