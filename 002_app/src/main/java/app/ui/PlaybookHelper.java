/*
 * Looks up the playbook anchor service stored in a data channel, reads the active playbook id from
 * it, and searches a fragment tree for a fragment whose data channel holds that service. The id
 * lookup and the fragment search both build on getPlaybookAnchorService.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2Channel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookHelper {
    /**
     * Returns null when the service, its active playbook or that playbook is missing, so callers
     * cannot tell which step failed.
     */
    public static final Long getPlaybookId(DataChannel dataChannel) {
        ActivePlaybook activePlaybook;
        Playbook playbook;
        PlaybookAnchorServiceV2 playbookAnchorService = getPlaybookAnchorService(dataChannel);
        if (playbookAnchorService == null || (activePlaybook = playbookAnchorService.getActivePlaybook()) == null || (playbook = activePlaybook.playbook) == null) {
            return null;
        }
        return playbook.playbookId;
    }

    public static final PlaybookAnchorServiceV2 getPlaybookAnchorService(DataChannel dataChannel) {
        // Reads the holder keyed by the channel class; a present holder can still carry a null
        // service.
        PlaybookAnchorHolder playbookAnchorHolder = (PlaybookAnchorHolder) dataChannel.get(PlaybookAnchorServiceV2Channel.class);
        if (playbookAnchorHolder != null) {
            return playbookAnchorHolder.service;
        }
        return null;
    }

    // Walks the visible fragments from the top down, descending into child fragments
    // when the fragment itself has no playbook anchor service.
    public static final Fragment findPlaybookFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Iterates from the end of the manager's list, so the last fragment in it is checked
        // first.
        for (int size = fragments.size() - 1; size >= 0; size--) {
            Fragment fragment = ListProtector.get(fragments, size);
            // Only the first visible fragment found is examined; after it the method returns,
            // never looking at earlier visible fragments.
            if (fragment.isVisible()) {
                if (getPlaybookAnchorService(DataChannelUtils.from(ViewModelProviders.of(fragment), fragment)) != null) {
                    return fragment;
                }
                Fragment findPlaybookFragment = findPlaybookFragment(fragment.getChildFragmentManager());
                // Falls back to the visible fragment itself, so a non-null result does not
                // guarantee that it holds a service.
                return findPlaybookFragment != null ? findPlaybookFragment : fragment;
            }
        }
        return null;
    }
}
