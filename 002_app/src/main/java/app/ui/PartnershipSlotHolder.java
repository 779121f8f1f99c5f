/*
 * Drives one toolbar slot button from an icon slot model. onItemClicked caches the button's child
 * views, hides the button, records the co-host state from the channel and posts a follow-up
 * runnable. bindSlot then feeds the model's LiveData values into observers tied to the fragment
 * lifecycle and sets the click listener, and onItemAction detaches those observers and ends the
 * data source. Until onItemClicked has set rootView, bindSlot only stores the model; hasGame from
 * that call decides the title observer, the badge view and which icon applyIcon uses.
 */
package app.ui;

import Y.ACListenerS64S0300000_17_I1;
import Y.AObserverS179S0200000_17_I1;
import Y.AObserverS205S0100000_17_I1;
import Y.ARunnableS68S0200000_17_I1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class PartnershipSlotHolder implements LiveToolbarCallbacks, SlotDataHandler {

    public final Context context;
    /**
     * Fragment lifecycle that every observer in bindSlot is registered against and that
     * onItemAction detaches from.
     */
    public final LifecycleOwner owner;

    /**
     * Last model given to bindSlot, kept even when binding stops early, so onItemAction can still
     * detach its observers.
     */
    public IIconSlot.SlotViewModel slotModel;

    public ButtonHolder rootView;
    public LiveIconView iconView;
    public TextView titleView;
    public ImageView iconImage;
    public View container;
    public StyledTextView badge;

    /**
     * True only when the channel's CoHostKey value was exactly TRUE at the last onItemClicked.
     */
    public boolean hasGame;
    public boolean exposed;

    public SlotDataSource dataSource;
    public DataChannel channel;

    /**
     * Uptime in milliseconds of the last onItemClicked call.
     */
    public long startTime;

    public PartnershipSlotHolder(Context context, BaseFragment baseFragment) {
        this.context = context;
        this.owner = baseFragment;
    }

    /**
     * This and the next three overrides return constants (500, true, true and false), independent
     * of any field.
     */
    @Override
    public final long getDurationMs() {
        return 500L;
    }

    @Override
    public final boolean isAnimating() {
        return true;
    }

    @Override
    public final boolean canShow() {
        return true;
    }

    @Override
    public final boolean onViewTouched(View view) {
        return false;
    }

    /**
     * From here through onSlotEvent every override is empty except getIconView.
     */
    @Override
    public final void onFlagChanged(Boolean flag) {

    }

    @Override
    public final void bindChannel(DataChannel dataChannel) {
    }

    @Override
    public final void updateData(DataChannel dataChannel) {

    }

    @Override
    public final void setMuted(boolean mute) {

    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final void onAttached() {

    }

    @Override
    public final void onDetached() {
    }

    /**
     * Null until onItemClicked has cached the views.
     */
    @Override
    public final View getIconView() {
        return this.iconView;
    }

    @Override
    public final void onModelChanged(IIconSlot.SlotViewModel slotViewModel) {
    }

    @Override
    public final void onSlotEvent(SlotEvent event) {

    }

    @Override
    public final void onItemClicked(ButtonHolder holder, DataChannel channel) {
        startTime = SystemClock.uptimeMillis();
        // Null or false in the channel both mean no co-host game.
        hasGame = Boolean.TRUE.equals(channel.get(CoHostKey.class));
        rootView = holder;
        // Child views are looked up by id on each call and used later by applyIcon and hideViews.
        iconView = (LiveIconView) holder.findViewById(R.id.zdz);
        titleView = (TextView) holder.findViewById(R.id.zdn);
        iconImage = (ImageView) holder.findViewById(R.id.zdl);
        container = holder.findViewById(R.id.zdv);
        rootView.setVisibility(View.GONE);
        this.channel = channel;
        // Outside co-host mode the badge is not looked up and keeps any earlier value.
        if (hasGame) {
            badge = (StyledTextView) holder.findViewById(R.id.ze8);
        }

        // The runnable gets this holder and the channel; the channel is also passed to
        // LayerConstants.post.
        LayerConstants.INSTANCE.post(new ARunnableS68S0200000_17_I1(this, channel, 1), channel);
    }

    @Override
    public final void onItemAction(ButtonHolder holder, DataChannel channel) {
        // The model is null if bindSlot never ran or was given null.
        IIconSlot.SlotViewModel m = this.slotModel;
        if (m != null) {
            LifecycleOwner owner = this.owner;
            m.removeObservers(owner);
        }
        this.channel = null;
        SlotDataSource n = this.dataSource;
        if (n != null) {
            // The data source is ended first, then removed as a lifecycle observer of owner.
            n.onDestroy();
            this.owner.getLifecycle().removeObserver(this.dataSource);
        }
    }

    @Override
    public final void bindIndexedSlot(IndexedItem item, IIconSlot.SlotViewModel model) {
        // Unwraps the indexed item to its scoredItem, which becomes the tracker in bindSlot.
        this.bindSlot(item.scoredItem, model);
    }

    @Override
    public final void bindSlot(ScoredItem tracker, IIconSlot.SlotViewModel slotModel) {
        // Stored before the checks, so a null model also replaces the previous one.
        this.slotModel = slotModel;
        if (slotModel != null) {
            if (rootView == null) {
                return;
            }
            // Marks the model as bound before any observer is attached.
            MutableLiveData ll = slotModel.bound;
            Boolean value = true;
            ll.setValue(value);
            LifecycleOwner owner = this.owner;
            // Each observe call adds a new observer for owner, so calling bindSlot again adds
            // another set beside the first; LiveData delivers only while owner is at least STARTED
            // and drops them at DESTROYED.
            slotModel.visible.observe(owner, new AObserverS179S0200000_17_I1(tracker, this, 1));
            slotModel.badgeIcon.observe(owner, new AObserverS205S0100000_17_I1(this, 2));
            slotModel.dotVisible.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 2));
            owner = this.owner;
            slotModel.badgeText.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 3));
            owner = this.owner;
            slotModel.icon.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 4));
            owner = this.owner;
            slotModel.fallbackIcon.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 5));
            // Title is observed only in co-host mode, matching the badge lookup in onItemClicked.
            if (this.hasGame) {
                owner = this.owner;
                slotModel.title.observe(owner, new AObserverS205S0100000_17_I1(this, 0));
            }
            owner = this.owner;
            slotModel.tipText.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 6));
            owner = this.owner;
            slotModel.extraInfo.observe(owner, new AObserverS179S0200000_17_I1(this, slotModel, 0));
            owner = this.owner;
            slotModel.barrageEnabled.observe(owner, new AObserverS205S0100000_17_I1(this, 1));
            View.OnClickListener clickListener = new ACListenerS64S0300000_17_I1(tracker, slotModel, this, 2);
            this.rootView.setOnClickListener(clickListener);
        }
    }

    /**
     * Needs iconView from onItemClicked. The game drawable wins only in co-host mode with a
     * non-null game icon; otherwise normal is used even if null.
     */
    public final void applyIcon(Drawable normal, Drawable game) {
        if (hasGame && game != null) {
            iconView.setIcon(game);
            // The game icon only gets the tint, none of the background or scale setup below.
            if (game instanceof AttrDrawable) {
                int tageColor = iconView.getContext().getColor(R.color.aa7);
                game.setTint(tageColor);
            }
        } else {
            iconView.setIcon(normal);
            if (normal instanceof AttrDrawable) {
                AttrDrawable attrDrawable = (AttrDrawable) normal;
                int tageColor = iconView.getContext().getColor(R.color.aa7);
                attrDrawable.setTint(tageColor);
                int color = iconView.getContext().getColor(R.color.a67);
                // A color value of 0 yields no background drawable.
                ColorDrawable d = (color == 0) ? null : new ColorDrawable(color);
                attrDrawable.setBackgroundDrawable(d);
                DrawableLayer layer = attrDrawable.layerState.layer;
                // Activates the layer once; an already active layer is not refreshed or redrawn
                // again.
                if (!layer.active) {
                    layer.active = true;
                    layer.refresh();
                    layer.host.invalidate();
                }
                // Icon and background are scaled to two thirds; the background refresh and
                // invalidate run only when its scale actually changes.
                attrDrawable.setIconScale(0.6666667F);
                if (attrDrawable.backgroundScale != 0.6666667F) {
                    attrDrawable.backgroundScale = 0.6666667F;
                    attrDrawable.refresh();
                    attrDrawable.invalidateSelf();
                }
            }
        }
    }

    /**
     * Hides the image, title and container views cached by onItemClicked.
     */
    public final void hideViews() {
        ViewUtils.setImageVisibility(View.GONE, iconImage);
        ViewUtils.setTextVisibility(View.GONE, titleView);
        ViewUtils.setViewVisibility(View.GONE, container);
    }
}
