/*
 * Binds a HostInfo entry into a host list row: the avatar (or a fallback drawable when there is no
 * thumb), the display name, a date tag built from the entry's add time, and a styled action text
 * with its own click listener. The addedHostIds set is passed in by whoever creates the row and
 * may be shared. It records which user ids have already sent the livesdk_host_moderate_list_show
 * event, so a recycled row bound again to the same host does not report it twice. The context is
 * captured once from the row view and later used for string formatting.
 */
package app.ui;

import Y.ACListenerS144S0100000_17_I1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import online.lihon.tiktok.R;

import alrelin.api.anchor.HostInfo;

public final class HostRowViewHolder extends ModeratorViewHolderBase {
    public final Context context;
    public final Set<Long> addedHostIds;
    public final HostSelectionListener listener;
    public HostInfo hostInfo;
    public InteractBinding avatarView;
    public TextView actionText;
    public View actionContainer;
    public View divider;
    public TextView tagText;
    public TextView nameText;

    public HostRowViewHolder(View view, HostSelectionListener hostSelectionListener, Set set) {
        super(0, view);
        this.context = view.getContext();
        this.listener = hostSelectionListener;
        this.addedHostIds = set;
        this.avatarView = (InteractBinding) view.findViewById(R.id.k2b);
        this.actionText = (TextView) view.findViewById(R.id.dix);
        this.actionContainer = view.findViewById(R.id.dj5);
        this.divider = view.findViewById(R.id.dj9);
        this.tagText = (TextView) view.findViewById(R.id.user_tag);
        this.nameText = (TextView) view.findViewById(R.id.user_name);
    }

    @Override
    public final <T> void bind(T t) {
        // Items that are not HostInfo leave the row untouched. A HostInfo with null userInfo is
        // stored, but nothing else is bound, so the views keep whatever a previous bind left in
        // them.
        if (!(t instanceof HostInfo)) {
            return;
        }
        this.hostInfo = (HostInfo) t;
        if (this.hostInfo.userInfo == null) {
            return;
        }
        if (this.hostInfo.userInfo.getAvatarThumb() != null) {
            ImageBinder.bindImage(this.avatarView, this.hostInfo.userInfo.getAvatarThumb());
        } else {
            this.avatarView.setImageResource(R.drawable.eqa);
        }
        if (this.actionText != null) {
            ViewUtils.setTextVisibility(8, this.actionText);
        }
        if (this.actionContainer != null) {
            ViewUtils.setVisibility(0, this.actionContainer);
        }
        if (this.actionText != null) {
            ViewUtils.setTextVisibility(0, this.actionText);
            this.actionText.setText(2131845212);
            this.actionText.setBackground(ResourceUtils.getDrawable(R.drawable.dtc));
            this.actionText.setTextColor(ResourceUtils.getColor(R.color.a1n));
            ViewUtils.setOnTextClickListener(this.actionText, new ACListenerS144S0100000_17_I1(this, 334));
        }
        if (this.nameText != null) {
            this.nameText.setText(NameFormatter.getDisplayName(this.hostInfo.userInfo));
        }
        if (this.tagText != null) {
            // addtimesecond holds seconds, so it is multiplied by 1000 to get the milliseconds
            // SimpleDateFormat expects. For example, 1700000000 becomes 1700000000000 before it is
            // formatted as M/d/yyyy in the default locale and placed into the tag string.
            this.tagText.setText(this.context.getString(2131845210, new SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(Long.valueOf(this.hostInfo.addtimesecond * 1000L))));
        }
        // Report the show event only once per host.
        HostInfo hostInfo = this.hostInfo;
        if (hostInfo != null) {
            User user = hostInfo.userInfo;
            if (user != null) {
                // The id is added before the event is reported, so any later bind for the same
                // user skips the report, including a bind in another row that shares the set.
                // Nothing here clears the set, so the event fires again only if the owner supplies
                // a new set.
                if (!this.addedHostIds.contains(user.getId())) {
                    this.addedHostIds.add(this.hostInfo.userInfo.getId());
                    EventBuilder eventBuilderCreate = EventFactory.create("livesdk_host_moderate_list_show");
                    eventBuilderCreate.addCommonParams();
                    // added_date is sent in raw seconds, unlike the tag text, which uses
                    // milliseconds.
                    eventBuilderCreate.addParam(hostInfo.addtimesecond, "added_date");
                    eventBuilderCreate.report();
                }
            }
        }
    }
}
