/*
 * Receives package UI state and fills a SubPackageViewHolder with the anchor's avatar, formatted
 * name and subscriber count, then re-runs the name layout to match whether the count is visible.
 * Null state, detail or template data leave the anchor null and the count at 0, so the count is
 * hidden.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.TemplateListData;

/**
 * Lambda that receives anchor info and updates the UI.
 */
public final class AnchorInfoBinder extends LambdaBase implements Function1 {

    public final SubPackageViewHolder holder;

    public AnchorInfoBinder(SubPackageViewHolder holder) {
        // The 1 passed to the base class matches Function1's arity.
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object uiState) {
        PackageUiState state = (PackageUiState) uiState;
        long subscriberCount = 0;
        User anchorDetail = null;
        if (state != null) {
            PackageDetail detail = state.detail;
            if (detail != null) {
                TemplateListData templateData = detail.templateData;
                if (templateData != null) {
                    anchorDetail = templateData.anchorDetail;
                    subscriberCount = templateData.subscriberCount;
                }
            }
        }

        // The avatar is bound even when anchorDetail is null, so a missing anchor still resets the
        // view.
        AvatarBinder.bindAvatar(64, anchorDetail, holder.avatarView);

        String formattedName = ResourceUtils.getFormattedString(2131830827,
                UserNameFormatter2.format(anchorDetail));
        holder.nameView.setText(formattedName);

        // fewer than five subscribers: hide the count, else show it as plural text
        if (subscriberCount < 5L) {
            StyledTextView countView = holder.countView;
            if (countView != null) {
                ViewUtils4.hideView(countView);
            }
            // The constraints are applied after the visibility change because
            // applyPriceConstraints picks the layout from countView's current visibility.
            holder.applyPriceConstraints(holder.containerLayout, holder.nameView, holder.countView);
        } else {
            StyledTextView countView = holder.countView;
            if (countView != null) {
                ViewUtils4.showView(countView);
            }
            TextView textView = holder.countView;
            String pluralText = ResourceUtils.getPluralString(
                    2131755236, (int) subscriberCount, subscriberCount);
            String text = pluralText != null ? pluralText : "";
            textView.setText(text);
            holder.applyPriceConstraints(holder.containerLayout, holder.nameView, holder.countView);
        }
        return Unit.INSTANCE;
    }
}
