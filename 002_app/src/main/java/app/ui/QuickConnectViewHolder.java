/*
 * Holder for an empty-state row whose content is set up once, in the constructor. It sets the
 * description text, binds a click on one child view, and lifts the padding when the quick connect
 * module is shown. When RoomIdProvider.isEnabled, it also applies a themed background and hides
 * the content view. bind is empty, so rebinding never changes the row.
 */
package app.ui;

import Y.ACListenerS145S0100000_18_I1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestQuickConnectModuleShowChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class QuickConnectViewHolder extends BaseItemViewHolder<EmptyStateItem> {
    public final View contentView;
    public final Function0<Unit> dismissAction;

    public QuickConnectViewHolder(LayoutInflater inflater, ViewGroup parent, Function0<Unit> dismissAction, DataChannel dataChannel) {
        // Each lookup below may return null and is guarded before use.
        super(ViewUtils.inflate(inflater, R.layout.hnl, parent, false));
        this.dismissAction = dismissAction;
        View paddedView = this.itemView.findViewById(R.id.hgj);
        this.contentView = this.itemView.findViewById(R.id.zkz);
        TextView tvEmptySheetDesc = (TextView) this.itemView.findViewById(R.id.oys);
        if (tvEmptySheetDesc != null) {
            I18nTextUtils.setTextWithKey(2131853020, tvEmptySheetDesc, "ttlive_alwaysShowLayout_emptyStateSheet_desc");
        }
        ViewUtils.bindClickListener(new ACListenerS145S0100000_18_I1(this, 273), this.itemView.findViewById(R.id.d22));
        // Move the content up when the quick connect module is shown
        if (dataChannel != null && Boolean.TRUE.equals(dataChannel.Rk0(MultiGuestQuickConnectModuleShowChannel.class)) && paddedView != null) {
            // Example: at density 3, 70dp is 210px, so a top padding of 240 becomes 30.
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop() - DimenUtils.roundToInt(DpConverter.dpToPx(70)), paddedView.getPaddingRight(), paddedView.getPaddingBottom());
        }
        if (RoomIdProvider.isEnabled()) {
            View itemView = this.itemView;
            // The background color is resolved from a theme attribute against this view's context.
            itemView.setBackgroundColor(ThemeColorUtils.resolveAttr(R.attr.f4o, itemView));
            View contentView = this.contentView;
            if (contentView != null) {
                CommonExtensions.setGone(contentView);
            }
        }
    }

    @Override
    public final void bind(int position, Object data) {
    }
}
