/*
 * Supplies one go-live avatar cell on a refresh, built from the current user and keyed under the
 * LIVE group, and registers the persistent go-live mode with a data holder. filterItems returns
 * nothing on load-more, when the avatar config gate is off, or when there is no account service or
 * signed-in user. Otherwise the cell goes before the first list item if that item has a key, or
 * after an empty reference key. No placeholders are created.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.ab.LiveFYPWindowForCountryModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collections;
import java.util.List;

public final class GoLiveEntryProvider implements SkylightProcessor, SkylightModeRegistrar {
    // SkylightProcessor
    @Override
    public final List filterItems(SkylightMode mode, LoadState state) {
        if (state.loadType == SkylightLoadType.LOAD_MORE) {
            return SharedEmptyList.INSTANCE;
        }

        LiveFYPWindowForCountryModel config = AvatarConfig.getConfig();
        // All three must hold; for example, an avatarType of 0 hides the cell even with both flags
        // set.
        boolean shouldShow = config.avatarType > 0
                && config.goLiveAvatar
                && AvatarConfig.enabled;

        if (!shouldShow) {
            return SharedEmptyList.INSTANCE;
        }

        IAccountUserService accountService = AccountServiceHolder.getService();
        if (accountService == null) {
            return SharedEmptyList.INSTANCE;
        }

        User user = ((UserInfoProvider) accountService).getCurUser();
        if (user == null) {
            return SharedEmptyList.INSTANCE;
        }

        AvatarItem avatarItem = new AvatarItem(user);
        String avatarKey = InboxCellKeys.keyForBiz(FetchGroupState.LIVE, "go_live");

        // Insert before the first item when it has a key, else append
        ListItem firstItem = (ListItem) ListOps.firstOrNullItem(state.items);
        if (firstItem != null) {
            String refKey = state.keyOf(firstItem);
            if (refKey != null) {
                return Collections.singletonList(new SkylightInsertion<>(
                        avatarKey, avatarItem, refKey, CellPosition.BEFORE));
            }
        }

        return Collections.singletonList(new SkylightInsertion<>(
                avatarKey, avatarItem, "", CellPosition.AFTER));
    }

    // SkylightProcessor
    @Override
    public final List createPlaceholders(SkylightMode mode, FilterContext context) {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public final void attach(FeedDataHolder dataHolder) {
        dataHolder.register(PersistentGoLiveMode.instance);
    }
}
