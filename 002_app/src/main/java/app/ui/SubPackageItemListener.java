package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.model.ISubPackagePageAbility;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * Item event listener for subscription package items.
 */
public final class SubPackageItemListener implements ItemEventListener {

    public final ISubPackagePageAbility ability;
    public final List<SubPackageSummary> summaries;
    public final PriceItemViewHolder adapter;

    public SubPackageItemListener(
            ISubPackagePageAbility ability,
            PriceItemViewHolder adapter,
            List summaries
    ) {
        this.ability = ability;
        this.summaries = summaries;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(TabItem3 item) {
        if (this.ability != null) {
            this.ability.selectPackage(ListProtector.get(this.summaries, item.position).id);
        }

        View itemView = item.view;
        if (itemView != null) {
            View bgView = itemView.findViewById(R.id.vqe);
            if (bgView != null) {
                ViewVisibilityUtils2.hide(bgView);
            }
        }
    }

    @Override
    public final void onItemHide(TabItem3 item) {
    }

    @Override
    public final void onItemShow(TabItem3 item) {
        View itemView = item.view;
        if (itemView != null) {
            View bgView = itemView.findViewById(R.id.vqe);
            if (bgView != null) {
                ViewVisibilityUtils2.show(bgView);
            }
        }
    }
}
