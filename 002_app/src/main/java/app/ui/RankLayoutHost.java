/*
 * Gives access to a rank layout's header, its item views and their count, its container and its
 * footer container.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RankLayoutHost {
	View getHeaderView();

	List<View> getItemViews();

	ViewGroup getContainer();

	int getItemCount();

	ViewGroup getFooterContainer();
}
