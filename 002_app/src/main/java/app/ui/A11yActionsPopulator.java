/*
 * Builds the accessibility custom actions for a feed video cell's node info. It sets
 * SoundFlagHolder.populatingActions to true. Then, only when SoundFlagHolder.enabledLazy yields
 * true, it creates each action, stores it on the matching cell field and adds it to the node if it
 * is non-null. The action ids are the ones A11yActionInvoker handles, so each offered action maps
 * to one branch there. Play versus pause, previous, like and follow are offered only under
 * conditions.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class A11yActionsPopulator implements Function0 {
    public final CellHolder cellHolder;
    public final AccessibilityNodeInfoCompat nodeInfo;

    public A11yActionsPopulator(CellHolder cellHolder, AccessibilityNodeInfoCompat nodeInfo) {
        this.cellHolder = cellHolder;
        this.nodeInfo = nodeInfo;
    }

    @Override
    public final Object invoke() {
        CellHolder holder = this.cellHolder;
        AccessibilityNodeInfoCompat info = this.nodeInfo;

        SoundFlagHolder.populatingActions = Boolean.TRUE;
        if ((Boolean) SoundFlagHolder.enabledLazy.getValue()) {
            // hasSelectedOnce selects exactly one of play or pause. The invoker sets the pause
            // state from the same flag after running either one.
            if (holder.cell.hasSelectedOnce) {
                holder.cell.playAction = holder.cell.createAction(R.id.zx, 2131823308, null);
                AccessibilityAction action = holder.cell.playAction;
                if (action != null) {
                    info.addAction(action);
                }
            } else {
                holder.cell.pauseAction = holder.cell.createAction(R.id.zw, 2131823307, null);
                AccessibilityAction action = holder.cell.pauseAction;
                if (action != null) {
                    info.addAction(action);
                }
            }
            holder.cell.nextAction = holder.cell.createAction(R.id.zv, 2131823310, null);
            AccessibilityAction action1 = holder.cell.nextAction;
            if (action1 != null) {
                info.addAction(action1);
            }

            VideoViewCell cell = holder.cell;
            // Previous is rebuilt only when feedTabType is 1 or the panel ability is past index 0.
            // Otherwise previousAction keeps whatever an earlier call stored, and that stored
            // value is still added below.
            boolean isHomeTab = cell.feedTabType == 1;
            boolean hasPanelAbility = cell.getPanelPlatformAbility() != null && holder.cell.panelPlatformAbility.getCurrentIndex() != 0;
            if (isHomeTab || hasPanelAbility) {
                holder.cell.previousAction = holder.cell.createAction(R.id.zy, 2131823311, null);
            }
            AccessibilityAction action2 = holder.cell.previousAction;
            if (action2 != null) {
                info.addAction(action2);
            }

            holder.cell.moreAction = holder.cell.createAction(R.id.zs, 2131823306, null);
            AccessibilityAction action3 = holder.cell.moreAction;
            if (action3 != null) {
                info.addAction(action3);
            }

            // Like is offered only when an item is present and not yet liked. Otherwise likeAction
            // keeps its earlier value, but it is not added to the node.
            if (holder.cell.aweme != null && !holder.cell.aweme.isLike()) {
                holder.cell.likeAction = holder.cell.createAction(R.id.zu, 2131823305, null);
                AccessibilityAction action4 = holder.cell.likeAction;
                if (action4 != null) {
                    info.addAction(action4);
                }
            }

            // Follow is offered only when the follow ability exists and reports canFollow.
            if (holder.cell.getFollowAbility() != null && holder.cell.getFollowAbility().canFollow()) {
                // authorName starts empty, so the text is still formatted when there is no author.
                // An author with a null nickname skips formatting instead.
                String authorName = "";
                if (holder.cell.aweme.getAuthor() != null) {
                    authorName = holder.cell.aweme.getAuthor().getNickname();
                }
                String followText = holder.cell.getStringResource(2131823304);
                if (followText != null) {
                    if (authorName != null) {
                        followText = ViewUtils.format(followText, new Object[]{authorName});
                    }
                    // The field is cleared first, so if construction throws, no stale follow
                    // action from an earlier call gets added. This action is built directly rather
                    // than through createAction, and any Throwable from it is swallowed.
                    holder.cell.followAction = null;
                    try {
                        holder.cell.followAction = new AccessibilityAction(R.id.zt, followText);
                    } catch (Throwable t) {
                        // ignore
                    }
                    AccessibilityAction follows = holder.cell.followAction;
                    if (follows != null) {
                        info.addAction(follows);
                    }
                }
            }

            // Fast forward and rewind are added whenever createAction returns an action. Both pass
            // String.valueOf(2) as the third argument.
            holder.cell.fastForwardAction = holder.cell.createAction(R.id.zr, 2131823303, String.valueOf(2));
            AccessibilityAction action5 = holder.cell.fastForwardAction;
            if (action5 != null) {
                info.addAction(action5);
            }

            holder.cell.rewindAction = holder.cell.createAction(R.id.zz, 2131823309, String.valueOf(2));
            AccessibilityAction action6 = holder.cell.rewindAction;
            if (action6 != null) {
                info.addAction(action6);
            }
        }
        return null;
    }
}
