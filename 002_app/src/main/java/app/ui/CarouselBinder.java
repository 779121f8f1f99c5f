/*
 * Builds the view holder for a carousel item: inflates its layout, gives its pager a new
 * CarouselAdapter tied to the controller, registers that pager with the controller's body list,
 * and attaches a page listener so scroll events reach the holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class CarouselBinder extends BaseItemBinder<CarouselModel, CarouselViewHolder> {
    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, MixController controller) {
        View view = ViewUtils.inflate(inflater, R.layout.bru, parent, false);
        CarouselViewHolder holder = new CarouselViewHolder(view, controller);
        CarouselAdapter adapter = new CarouselAdapter(controller);
        holder.viewPager.setAdapter(adapter);
        // Hands this holder's pager to the controller's body list, so each new carousel holder is
        // registered there as soon as it is built.
        controller.getComponents().container.getBodyList().setViewPager(holder.viewPager);
        // The item animator is removed only when the pager's first child is a RecyclerView; any
        // other child is left as it is.
        View itemAnimator = holder.viewPager.getChildAt(0);
        if (itemAnimator instanceof RecyclerView) {
            RecyclerView inner = (RecyclerView) itemAnimator;
            if (inner != null) {
                inner.setItemAnimator(null);
            }
        }
        // The listener keeps the holder and reads its bound model on every scroll, so it can only
        // be added once the holder exists.
        CarouselPageListener pageListener = new CarouselPageListener(holder);
        holder.viewPager.addPageChangeListener(pageListener);
        return holder;
    }
}
