/*
 * Contact panel item that opens a create-group-chat picker. onClick goes further only when the
 * panel type is SendToMUFAndGroupSeparately and the search host has a fragment. In that case it
 * copies that type's group-shot settings into a CreateGroupChat type with no members and merges
 * the host's log params with a fixed entry method. It then shows the new contact panel from the
 * host fragment. buildCreateGroupItem builds the row's icons, title and state.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.ies.foundation.fragment.BaseFragment;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CreateGroupPanel extends ContactPanelItem {

    public final ContactsPanelType contactsPanelType;

    /**
     * May be null; onClick logs ChallengeEvent.UNKNOWN in that case.
     */
    public final ChallengeEvent joinGroupSource;

    @Override
    public final void onClick() {
        super.onClick();
        ContactsPanelType contactsPanelType = this.contactsPanelType;
        // For any other panel type, the click stops after the base handling and nothing is shown.
        if (contactsPanelType instanceof ContactsPanelType.SendToMUFAndGroupSeparately) {
            ConvSearchHost searchHost = super.editExitApi.searchHost;
            AbsContactSelectorFragment fragment = searchHost != null ? searchHost.getFragment() : null;
            // Without a host fragment there is nothing to show the panel from, so the click goes
            // no further.
            if (fragment != null) {
                ContactsPanelType.SendToMUFAndGroupSeparately separately = (ContactsPanelType.SendToMUFAndGroupSeparately) contactsPanelType;
                // Carries over the group-shot config, effects flag, template, entrance, entry
                // fields and config; the member list starts empty and the fourth argument is fixed
                // to false.
                ContactsPanelType.CreateGroupChat createGroupChat = new ContactsPanelType.CreateGroupChat(EmptyMemberList.INSTANCE, separately.startGroupShotConfig, separately.useGroupChatEffects, false, separately.templateId, separately.aiGroupShotEntrance, separately.enterFrom, separately.enterMethod, separately.config);
                Context context = super.aiLivePhotoApi.getPanelHost().getContext();
                // Insertion-ordered map; the host's params go in first, so the fixed enter method
                // below overrides a same-named key from the host.
                HashMap hashMap = new LinkedHashMap();
                Map extraParams = super.aiLivePhotoApi.getPanelHost().getLogParams();
                if (extraParams != null) {
                    hashMap.putAll(extraParams);
                }
                hashMap.put("enter_method_for_qr_group_header", "group_shot_create_group");
                String value = GroupType.QR_CODE_GROUP_SHOT_GROUP.getValue();
                ChallengeEvent challengeEvent = this.joinGroupSource;
                if (challengeEvent == null) {
                    challengeEvent = ChallengeEvent.UNKNOWN;
                }
                Map logParams = MapUtils2.mapOfPairs(new Pair("a:et_group_type", value), new Pair("a:join_group_source", challengeEvent));
                // Builds a single bottom button, visible only while the selected list is
                // non-empty, with a CreateGroupChatAction bound to this item and the new panel
                // type, and logging the group type and join source.
                List singletonList = Collections.singletonList(new BottomButtonConfig(logParams, new CreateGroupChatAction(this, createGroupChat), ButtonRuleType.VISIBILITY, ButtonCondition.SELECTED_LIST_NOT_EMPTY, 50));
                BaseFragment panelFragment = ContactPanelFactory.createFragment(new ContactPanelArgs(context, hashMap, createGroupChat, singletonList));
                // The factory can return null, and then nothing is shown.
                if (panelFragment != null) {
                    String pageId = TuxSheet._pnsPageId;
                    FragmentNavigator.showFragment(fragment, panelFragment, true, null, 8);
                }
            }
        }
    }

    public final SelectorTabItem buildCreateGroupItem(Context context) {
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = 2130775041;
        // A 24dp icon sits over a 48dp background; the 24dp corner radius is half of 48, so the
        // background is a circle.
        iconParams.width = DimenUtils.round(DpConverter.dpToPx(24));
        iconParams.height = DimenUtils.round(DpConverter.dpToPx(24));
        iconParams.tintColor = 2131100654;
        TuxIconDrawable iconDrawable = iconParams.build(context);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.width = DimenUtils.round(DpConverter.dpToPx(48));
        gradientDrawableBuilder.height = DimenUtils.round(DpConverter.dpToPx(48));
        gradientDrawableBuilder.colorRes = 2131100594;
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(24);
        LayerDrawable icon = RtlUtils.layered(iconDrawable, gradientDrawableBuilder.build(context));
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = 2130772933;
        tuxIconParams.tintColor = 2131100655;
        TuxIconDrawable endIcon = tuxIconParams.build(context);
        String title = context.getString(2131832135);
        // Enabled and selected are read from the edit sticker scene when the item is built, so the
        // item has to be rebuilt to show later changes.
        boolean enabled = super.editStickerScene.isEnabled();
        boolean selected = super.editStickerScene.isSelected();
        return new SelectorTabItem("id_go_create_group", icon, title, null, endIcon, selected, enabled);
    }

    public CreateGroupPanel(PanelContext3 panelContext, PanelItemParams params) {
        super(panelContext, params);
        this.contactsPanelType = params.panelType;
        this.joinGroupSource = params.joinGroupSource;
    }
}
