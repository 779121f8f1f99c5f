/*
 * Runs one accessibility custom action on a feed video cell, then logs it. The action id given at
 * construction picks one branch in invoke: pause or resume playback, move the pager, open the
 * more-options helper, like, follow or seek. Each handled branch sets a button token, and that
 * token is sent as a click_feed_tool_button event. Every call first clears
 * SoundFlagHolder.populatingActions, which A11yActionsPopulator sets while it builds the action
 * list. No action runs unless SoundFlagHolder.enabledLazy yields true.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.feed.platform.cell.ability.VideoDiggAssemAbility;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class A11yActionInvoker implements Function0 {
    public final CellHolder cellHolder;
    public final int actionId;

    public A11yActionInvoker(CellHolder cellHolder, int actionId) {
        this.cellHolder = cellHolder;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        CellHolder holder = this.cellHolder;
        int id = this.actionId;

        // The flag is cleared before the enabled check, so it is reset even when the feature is
        // off.
        SoundFlagHolder.populatingActions = Boolean.FALSE;
        if ((Boolean) SoundFlagHolder.enabledLazy.getValue()) {
            String token;
            if (id == R.id.zw) {
                VideoViewCell.getPlayerComponent(holder.cell).pausePlay();
                // The pause state comes from hasSelectedOnce. A11yActionsPopulator reads the same
                // flag to decide whether to offer play or pause next time.
                holder.cell.setPauseState(!holder.cell.hasSelectedOnce);
                token = "pause";
            } else if (id == R.id.zx) {
                VideoViewCell.getPlayerComponent(holder.cell).tryResumePlay();
                holder.cell.setPauseState(!holder.cell.hasSelectedOnce);
                token = "play";
            } else if (id == R.id.zv) {
                holder.cell.getViewPagerAbility().goNext();
                token = "next";
            } else if (id == R.id.zy) {
                // The pager moves back unless the panel ability exists and sits at index 0. At
                // that first item the home view pager refreshes the feed instead, and the event
                // still reports previous.
                if (holder.cell.getPanelPlatformAbility() == null || holder.cell.panelPlatformAbility.getCurrentIndex() != 0) {
                    holder.cell.getViewPagerAbility().goPrevious();
                } else {
                    // The home view pager ability is looked up once and cached on the cell. With
                    // ScopeAbilityConfig enabled, it comes from the MainActivityScope found from
                    // the cell's host; otherwise AbilityLocator finds it. A failed lookup stays
                    // null, so the lookup runs again on the next call.
                    if (holder.cell.homeViewPager == null) {
                        AbilityHost host = holder.cell.abilityHost;
                        HomeViewPagerAbility ability;
                        if (ScopeAbilityConfig.isEnabled()) {
                            AbilityHost2 scope = ScopeChecker.findScope(host, MainActivityScope.class);
                            Object found = scope != null ? scope.getAbility(HomeViewPagerAbility.class) : null;
                            ability = found instanceof HomeViewPagerAbility ? (HomeViewPagerAbility) found : null;
                        } else {
                            ability = AbilityLocator.locate(host, HomeViewPagerAbility.class, null);
                        }
                        holder.cell.homeViewPager = ability;
                    }
                    if (holder.cell.homeViewPager != null) {
                        holder.cell.homeViewPager.refreshFeed(",", "click_button", false);
                    }
                }
                token = "previous";
            } else if (id == R.id.zs) {
                if (holder.cell.touchHelper == null) {
                    holder.cell.touchHelper = holder.cell.createTouchHelper();
                }
                CellTouchHelper helper = holder.cell.touchHelper;
                // When no touch helper can be created, the action ends here and no tracking event
                // is sent.
                if (helper == null) {
                    return null;
                }
                helper.show(0.0F, 0.0F);
                token = "more_options";
            } else if (id == R.id.zu) {
                if (holder.cell.diggAbility == null) {
                    holder.cell.diggAbility = AbilityLocator.locate(holder.cell.abilityHost, VideoDiggAssemAbility.class, null);
                }
                holder.cell.diggAbility.setDiggText(null);
                token = "like";
            } else if (id == R.id.zt) {
                holder.cell.getFollowAbility().follow(null);
                token = "follow";
            } else if (id == R.id.zr) {
                holder.cell.seek(false);
                token = "fast_forward";
            } else {
                // An id outside the handled set returns at once, with no tracking.
                if (id != R.id.zz) {
                    return null;
                }
                holder.cell.seek(true);
                token = "rewind";
            }

            // Only handled actions reach this point. enter_from is stored with putObject, while
            // the method and token go through putEncoded.
            ParamBuilder map = new ParamBuilder();
            map.putObject(holder.cell.getEnterFrom(), "enter_from");
            map.putEncoded("enter_method", "custom_action");
            map.putEncoded("button_type", token);
            EventTracker2.track("click_feed_tool_button", map.values);
        }
        return null;
    }
}
