/*
 * A refresh callback that passes every onRefresh on to its MineAwemePagerAssem's refresh.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.tabs.container.MineAwemePagerAssem;

public final class MineAwemePagerRefresh implements RefreshCallback5 {
    public final MineAwemePagerAssem assem;

    public MineAwemePagerRefresh(MineAwemePagerAssem mineAwemePagerAssem) {
        this.assem = mineAwemePagerAssem;
    }

    @Override
    public void onRefresh() {
        assem.refresh();
    }
}
