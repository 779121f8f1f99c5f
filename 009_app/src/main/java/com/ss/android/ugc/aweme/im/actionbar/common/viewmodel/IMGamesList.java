/*
 * Holds the three game lists read from a JSON payload under header_game_list, mini_game_list and
 * effect_game_list, with a setter for each list and a toString that prints all three.
 */
package com.ss.android.ugc.aweme.im.actionbar.common.viewmodel;

import common.JsonKey;
import common.StringBuilderUtils;

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame;

import java.util.List;

public final class IMGamesList {
    public static final int $stable = 8;
    @JsonKey("header_game_list")
    public List<IMGame> headerGameList;
    @JsonKey("mini_game_list")
    public List<IMGame> miniGameList;
    @JsonKey("effect_game_list")
    public List<IMGame> effectGameList;

    /**
     * The no-argument constructor leaves all three lists null, so readers must expect null rather
     * than empty lists.
     */
    public IMGamesList() {
        this(null, null, null);
    }

    public final void setMiniGameList(List<IMGame> miniGameList) {
        this.miniGameList = miniGameList;
    }

    public final void setEffectGameList(List<IMGame> effectGameList) {
        this.effectGameList = effectGameList;
    }

    public final void setHeaderGameList(List<IMGame> headerGameList) {
        this.headerGameList = headerGameList;
    }

    /**
     * Stores the given references directly; none of the three is checked, so any may be null.
     */
    public IMGamesList(List<IMGame> headerGameList, List<IMGame> miniGameList, List<IMGame> effectGameList) {
        this.headerGameList = headerGameList;
        this.miniGameList = miniGameList;
        this.effectGameList = effectGameList;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IMGamesList(headerGameList=").append(this.headerGameList)
                .append(", miniGameList=").append(this.miniGameList).append(", effectGameList=").append(this.effectGameList)
                .append(')'));
    }
}
