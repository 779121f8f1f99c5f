/*
 * Holds several one-argument callback bodies, each a static invoke$ method that reads the captured
 * l0 and l1, casts them to the types it needs, does its work and returns Unit. invoke$19 builds a
 * contribution list for either the room owner or the first co-host who is not the owner. invoke$2
 * swaps user avatars, names and league badges into a match-start animation. invoke$20 starts a
 * rematch timer. invoke$21 forwards competition updates to a widget. invoke$22 and invoke$24 set
 * up embedded containers. invoke$23 runs once per battle countdown tick to drive score animations
 * and score reveals.
 */
package kotlin.jvm.internal;

import app.ui.AnimationComposition;
import app.ui.AnimBitmapTarget;
import app.ui.AnimationView;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.ResultCompat;
import app.ui.ResultFailure;
import app.ui.EmptyItems;
import app.ui.ObjectHolder;
import app.ui.LiveLog;
import app.ui.LongHolder;
import app.ui.RoomUtils;
import app.ui.JsonUtils;
import app.ui.BattleData;
import app.ui.LinkServices;
import app.ui.MatchInfo;
import app.ui.BattleSettingsInfo;
import app.ui.TimeEvent;
import app.ui.CoHostUser;
import app.ui.UserNameFormatter;
import app.ui.UserNameInfo;
import app.ui.MessageFactory;
import app.ui.SettlementInfo;
import app.ui.ChannelInfoHolder;
import app.ui.DefaultSparkLifecycle;
import app.ui.BattleFeatureHelper;
import app.ui.LiveMatchBasicScoreComponent;
import app.ui.ScoreRevealManager;
import app.ui.ScoreStyle;
import app.ui.BadgeSize;
import app.ui.CatchBeansContributeListHelper;
import app.ui.MvpAnimationPresenter;
import app.ui.RematchTimer;
import app.ui.BaseMatchPresenter;
import app.ui.EffectViewHolder;
import app.ui.EnigmaEffectPresenter;
import app.ui.EffectControlType;
import app.ui.CompetitionController;
import app.ui.CompetitionScoreView;
import app.ui.CompetitionInfoUpdate;
import app.ui.CompetitionEvent;
import app.ui.CallbackSparkLifecycle;
import app.ui.RematchGuideHandler;
import app.ui.MatchStartAnimationComponent;
import app.ui.MatchBitmapReplacer;
import app.ui.MatchAvatarOverride;
import app.ui.EffectViewCallback;

import android.content.Context;
import android.view.View;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.competition.widget.CompetitionAudienceWidget;
import com.bytedance.android.live.liveinteract.match.business.event.CanPlayRevealAnimationChannel;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveBattleScoreAnimationTimeThresholdSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaDebugSettings;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffect;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos;
import com.bytedance.android.livesdkapi.depend.model.live.match.EnigmaBattleSetting;
import com.bytedance.android.widget.Widget;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each static invoke$ method treats the two captured fields as different types. A given instance
 * must therefore only reach the method whose casts match what was stored, or a ClassCastException
 * follows.
 */
public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {
    /**
     * Untyped captured references, read only through casts inside the invoke$ methods below.
     */
    public Object l0;
    public Object l1;

    /**
     * Chooses whose contributions to list from the Boolean argument, collects that user's id,
     * display id and nickname, and stores the built list on the presenter held in l0. The view in
     * l1 only supplies the Context, which is null when the view is null.
     */
    public static final Object invoke$19(AwS393S0200000_28_I1 lambda, Object arg) {
        boolean showOwner = (Boolean) arg;
        String nickName = "";
        Long userId = null;
        // True selects the room owner, false selects the opposing co-host.
        if (showOwner) {
            DataChannel channel = ((MvpAnimationPresenter) lambda.l0).dataChannel;
            Room room;
            User owner;
            // The owner is resolved from the presenter's data channel. Any missing link in the
            // chain (channel, room, owner) leaves owner null.
            if (channel != null && (room = RoomUtils.getRoom(channel)) != null) {
                owner = room.getOwner();
            } else {
                owner = null;
            }
            MvpAnimationPresenter presenter = (MvpAnimationPresenter) lambda.l0;
            View view = (View) lambda.l1;
            Context context = view != null ? view.getContext() : null;
            // The id is looked up again through the same channel, so userId stays null whenever
            // the owner cannot be resolved.
            DataChannel ownerChannel = ((MvpAnimationPresenter) lambda.l0).dataChannel;
            if (ownerChannel != null) {
                Room ownerRoom = RoomUtils.getRoom(ownerChannel);
                if (ownerRoom != null) {
                    User roomOwner = ownerRoom.getOwner();
                    if (roomOwner != null) {
                        userId = roomOwner.getId();
                    }
                }
            }
            String displayId;
            // Leaving this block early keeps displayId and nickName as empty strings. An owner
            // with a null display id still contributes its nickname.
            names: {
                if (owner == null || (displayId = owner.getDisplayId()) == null) {
                    displayId = "";
                    if (owner == null) {
                        break names;
                    }
                }
                String ownerNickName = owner.getNickName();
                if (ownerNickName != null) {
                    nickName = ownerNickName;
                }
            }
            // The formatted name combines display id and nickname, so with no owner both parts are
            // empty strings and the id is null.
            presenter.contributeList = CatchBeansContributeListHelper.create(context, userId, UserNameFormatter.format(displayId, nickName), ((MvpAnimationPresenter) lambda.l0).dataChannel).build();
        } else {
            // Without channel info or a user list there is no rival, and the list is built with a
            // null id and empty names.
            ChannelInfoHolder channelInfo = LinkServices.coHost().getChannelInfo(false);
            List<CoHostUser> users;
            CoHostUser rival;
            if (channelInfo != null && (users = channelInfo.users) != null) {
                BaseMatchPresenter matchPresenter = (MvpAnimationPresenter) lambda.l0;
                Iterator<CoHostUser> iterator = users.iterator();
                Object found;
                CoHostUser candidate;
                User owner;
                // first linked user that is not the room owner
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    candidate = (CoHostUser) found;
                    // If the data channel or its room is missing, the loop stops at the current
                    // candidate, so the first linked user is taken without comparing ids. A null
                    // room owner ends the loop the same way.
                    DataChannel channel = matchPresenter.dataChannel;
                    if (channel == null) {
                        break;
                    }
                    Room room = RoomUtils.getRoom(channel);
                    if (room == null) {
                        break;
                    }
                    owner = room.getOwner();
                } while (owner != null && candidate.userId == owner.getId());
                // found is null only when every user matched the owner id or the list was empty.
                rival = (CoHostUser) found;
            } else {
                rival = null;
            }
            MvpAnimationPresenter presenter = (MvpAnimationPresenter) lambda.l0;
            View view = (View) lambda.l1;
            Context context = view != null ? view.getContext() : null;
            String displayId;
            // Same fallback as the owner branch: a missing rival or missing name info leaves the
            // matching name part empty. userId is set only when a rival exists.
            names: {
                rivalDisplayId: {
                    if (rival != null) {
                        userId = rival.userId;
                        UserNameInfo nameInfo = rival.nameInfo;
                        if (nameInfo != null) {
                            displayId = nameInfo.displayId;
                            if (displayId != null) {
                                break rivalDisplayId;
                            }
                        }
                    }
                    displayId = "";
                    if (rival == null) {
                        break names;
                    }
                }
                UserNameInfo nameInfo = rival.nameInfo;
                if (nameInfo != null) {
                    String rivalNickName = nameInfo.nickName;
                    if (rivalNickName != null) {
                        nickName = rivalNickName;
                    }
                }
            }
            // Overwrites any list built earlier, so the last toggle decides which side is shown.
            presenter.contributeList = CatchBeansContributeListHelper.create(context, userId, UserNameFormatter.format(displayId, nickName), ((MvpAnimationPresenter) lambda.l0).dataChannel).build();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the animation composition passed in with per-user images for both sides. l0 supplies
     * the bitmap provider, widget and view. l1 supplies the slot keys and the badge switch. The
     * view is redrawn at the end.
     */
    public static final Object invoke$2(AwS393S0200000_28_I1 lambda, Object arg) {
        AnimationComposition composition = (AnimationComposition) arg;
        int linkedCount = LinkServices.users().getLinkedUsers(true).size();
        int battleType = BattleFeatureHelper.getBattleType();
        // number of players on the own side for the current battle type
        int selfCount = 2;
        // Maps battle type to own-side size: 2 and 30 give 2, 3 and 4 give 1, 40 gives 3, and any
        // other type gives 1. For example, type 2 with 4 linked users gives selfCount 2 and
        // rivalCount 2.
        if (battleType != 2) {
            if (battleType != 3 && battleType != 4) {
                if (battleType != 30) {
                    if (battleType == 40) {
                        selfCount = 3;
                    } else {
                        selfCount = 1;
                    }
                }
            } else {
                selfCount = 1;
            }
        }
        // Rival count is whatever remains of the linked users after the own side is counted.
        int rivalCount = linkedCount - selfCount;
        MatchAvatarOverride override = (MatchAvatarOverride) lambda.l1;
        List selfUserKeys = override.selfUserKeys;
        List selfTextKeys = override.selfTextKeys;
        // Slots are built per side from that side's key lists, and the replacement loop indexes
        // into them in order.
        List selfSlots = MatchStartAnimationComponent.buildUserSlots(selfCount, composition, selfUserKeys, selfTextKeys);
        MatchAvatarOverride rivalOverride = (MatchAvatarOverride) lambda.l1;
        List rivalUserKeys = rivalOverride.rivalUserKeys;
        List rivalTextKeys = rivalOverride.rivalTextKeys;
        List rivalSlots = MatchStartAnimationComponent.buildUserSlots(rivalCount, composition, rivalUserKeys, rivalTextKeys);
        MatchAvatarOverride badgeOverride = (MatchAvatarOverride) lambda.l1;
        Pair pair;
        // With badges off, both sides get the shared empty list, which also makes the badge pass
        // below skip.
        if (badgeOverride.leagueBadgeEnabled) {
            List selfBadgeKeys = badgeOverride.selfBadgeKeys;
            List selfBadgeSlots = MatchStartAnimationComponent.buildBadgeSlots(selfCount, rivalCount, true, selfBadgeKeys);
            List rivalBadgeKeys = ((MatchAvatarOverride) lambda.l1).rivalBadgeKeys;
            List rivalBadgeSlots = MatchStartAnimationComponent.buildBadgeSlots(selfCount, rivalCount, false, rivalBadgeKeys);
            pair = new Pair<>(selfBadgeSlots, rivalBadgeSlots);
        } else {
            EmptyItems emptyItems = EmptyItems.INSTANCE;
            pair = new Pair<>(emptyItems, emptyItems);
        }
        // A two-element Pair carries both badge lists out of the branch so the rest of the method
        // reads them the same way.
        List selfBadges = (List) pair.getFirst();
        List rivalBadges = (List) pair.getSecond();
        Map<String, AnimBitmapTarget> images = composition.images;
        // With no current match, selfTeamId stays null, and every team is then treated as the
        // rival side.
        MatchInfo matchInfo = LinkServices.match().getCurrentMatch(false);
        Long selfTeamId;
        if (matchInfo != null) {
            selfTeamId = matchInfo.getSelfTeamId();
        } else {
            selfTeamId = null;
        }
        MatchInfo teamMatchInfo = LinkServices.match().getCurrentMatch(false);
        List<TeamUsersInfo> teams;
        if (teamMatchInfo != null) {
            teams = teamMatchInfo.getTeamUsers();
            if (teams != null) {
                MatchStartAnimationComponent component = (MatchStartAnimationComponent) lambda.l0;
                int teamIndex = 0;
                int rivalIndex = 0;
                int selfIndex = 0;
                // Walks teams in their listed order. Each user found among the linked users fills
                // the next free slot of its side, counted separately for self and rival.
                for (Object team : teams) {
                    int nextTeamIndex = teamIndex + 1;
                    if (teamIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    TeamUsersInfo info = (TeamUsersInfo) team;
                    long teamId = info.teamId;
                    int selfTeam;
                    // A team is the own side only when its id equals the current match's self team
                    // id.
                    if (selfTeamId != null && selfTeamId.longValue() == teamId) {
                        selfTeam = 1;
                    } else {
                        selfTeam = 0;
                    }
                    List<Long> userIds = info.userIds;
                    if (userIds != null) {
                        int userIndex = 0;
                        for (Object id : userIds) {
                            int nextUserIndex = userIndex + 1;
                            if (userIndex < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            Long uid = (Long) id;
                            CoHostUser user = LinkServices.users().findUser(uid);
                            // Users that cannot be found consume no slot, so the following users
                            // shift forward to fill the gap.
                            if (user != null) {
                                // Picks the index and slot list of the side this team belongs to
                                // and hands them, together with the composition's image map, to
                                // the replacer.
                                MatchBitmapReplacer.replaceUser(selfTeam != 0 ? selfIndex : rivalIndex, component.bitmapProvider, user, images, selfTeam != 0 ? selfSlots : rivalSlots);
                                if (selfTeam != 0) {
                                    selfIndex++;
                                } else {
                                    rivalIndex++;
                                }
                            }
                            userIndex = nextUserIndex;
                        }
                    }
                    teamIndex = nextTeamIndex;
                }
            }
        } else {
            teams = null;
        }
        // The badge pass needs the switch on and slots on both sides. If either side has no badge
        // slots, no badges are replaced at all.
        if (((MatchAvatarOverride) lambda.l1).leagueBadgeEnabled && !selfBadges.isEmpty() && !rivalBadges.isEmpty()) {
            Widget widget = ((MatchStartAnimationComponent) lambda.l0).widget;
            Context context = widget != null ? widget.context : null;
            // One list is created per call and shared by every badge replacement in this pass.
            LinkedList pendingBadges = new LinkedList<>();
            if (teams != null) {
                int teamIndex = 0;
                int rivalIndex = 0;
                int selfIndex = 0;
                for (Object team : teams) {
                    int nextTeamIndex = teamIndex + 1;
                    if (teamIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    TeamUsersInfo info = (TeamUsersInfo) team;
                    long teamId = info.teamId;
                    int selfTeam;
                    if (selfTeamId != null && selfTeamId.longValue() == teamId) {
                        selfTeam = 1;
                    } else {
                        selfTeam = 0;
                    }
                    List<Long> userIds = info.userIds;
                    if (userIds != null) {
                        int userIndex = 0;
                        for (Object id : userIds) {
                            int nextUserIndex = userIndex + 1;
                            if (userIndex < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            Long uid = (Long) id;
                            CoHostUser user = LinkServices.users().findUser(uid);
                            if (user != null) {
                                GiftGalleryBadgeInfo badgeInfo = user.leagueBadgeInfo;
                                if (badgeInfo == null) {
                                    LiveLog.i("MatchStartAnimationComponent",
                                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("[LeagueBadgePerUser][team] uid=")
                                            .append(user.userId).append(" leagueInfo=null, skip")));
                                } else {
                                    LiveLog.i("MatchStartAnimationComponent",
                                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("[LeagueBadgePerUser][team] uid=")
                                            .append(user.userId).append(" leagueInfo present, replace")));
                                    List badgeSlots;
                                    int badgeIndex;
                                    BadgeSize size;
                                    if (selfTeam != 0) {
                                        badgeSlots = selfBadges;
                                        badgeIndex = selfIndex;
                                        // A side with a single badge slot keeps the default size.
                                        // Two or more slots use the small size, for example 3 self
                                        // badges give SMALL.
                                        if (selfBadges.size() <= 1) {
                                            size = BadgeSize.DEFAULT;
                                        } else {
                                            size = BadgeSize.SMALL;
                                        }
                                    } else {
                                        badgeSlots = rivalBadges;
                                        badgeIndex = rivalIndex;
                                        if (rivalBadges.size() <= 1) {
                                            size = BadgeSize.DEFAULT;
                                        } else {
                                            size = BadgeSize.SMALL;
                                        }
                                    }
                                    MatchBitmapReplacer.replaceLeagueBadge(badgeInfo, context, pendingBadges, images, badgeSlots, badgeIndex, size);
                                }
                                // The index advances even for users without league info, so badge
                                // positions stay aligned with the avatar positions from the first
                                // pass.
                                if (selfTeam != 0) {
                                    selfIndex++;
                                } else {
                                    rivalIndex++;
                                }
                            }
                            userIndex = nextUserIndex;
                        }
                    }
                    teamIndex = nextTeamIndex;
                }
            }
        }
        // Redraw is requested after both passes so the replaced images show up. It is skipped when
        // no view is attached.
        AnimationView animationView = ((MatchStartAnimationComponent) lambda.l0).animationView;
        if (animationView != null) {
            animationView.invalidate();
        }
        return Unit.INSTANCE;
    }

    /**
     * Records the rematch duration in the shared LongHolder from l0, logs it, and starts the
     * presenter's rematch timer.
     */
    public static final Object invoke$20(AwS393S0200000_28_I1 lambda, Object arg) {
        long durationSeconds = ((Number) arg).longValue();
        ((LongHolder) lambda.l0).element = durationSeconds;
        ((MvpAnimationPresenter) lambda.l1)
                .log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("showDrawRematchButton, durationSeconds = ")
                .append(((LongHolder) lambda.l0).element)));
        RematchTimer rematchTimer = ((MvpAnimationPresenter) lambda.l1).rematchTimer;
        if (rematchTimer != null) {
            // Seconds are converted to milliseconds plus a fixed 10000 ms. For example, 30 seconds
            // starts the timer with 40000.
            rematchTimer.start(((LongHolder) lambda.l0).element * 1000 + 10000L);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts only to CompetitionInfoUpdate events and ignores every other event type. The widget
     * comes from l0 and the battle data from l1.
     */
    public static final Object invoke$21(AwS393S0200000_28_I1 lambda, Object arg) {
        CompetitionEvent event = (CompetitionEvent) arg;
        if (event instanceof CompetitionInfoUpdate) {
            CompetitionInfoUpdate update = (CompetitionInfoUpdate) event;
            // Competition info and settlement are pushed only when the update carries a settlement
            // message. The message is converted before it reaches the controller.
            if (update.settlementMessage != null) {
                ((CompetitionAudienceWidget) lambda.l0).updateCompetitionInfo(update.competitionInfo);
                SettlementInfo settlement = MessageFactory.toSettlement(update.settlementMessage);
                CompetitionController controller = ((CompetitionAudienceWidget) lambda.l0).competitionController;
                if (controller != null) {
                    controller.updateSettlement(settlement);
                }
            }
            // The score view is rebound on every update, with or without settlement. It always
            // receives the battle data captured in l1, not data taken from the event.
            CompetitionController controller = ((CompetitionAudienceWidget) lambda.l0).competitionController;
            if (controller != null) {
                BattleData battleData = (BattleData) lambda.l1;
                CompetitionScoreView scoreView = controller.scoreView;
                if (scoreView != null) {
                    scoreView.bind(battleData);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the container context passed in: its lifecycle wraps the callback captured in l1,
     * and its events go to a rematch guide handler.
     */
    public static final Object invoke$22(AwS393S0200000_28_I1 lambda, Object arg) {
        SparkContext context = (SparkContext) arg;
        context.setLifecycle(new CallbackSparkLifecycle((Function0) lambda.l1));
        context.setEventHandler(new RematchGuideHandler());
        return Unit.INSTANCE;
    }

    /**
     * Runs for each countdown tick. It may start the countdown animation, refreshes the enigma
     * flag, retries score-reveal setup until it succeeds, tracks reveal points, and finally flags
     * in the data channel from l1 that the reveal animation may play.
     */
    public static final Object invoke$23(AwS393S0200000_28_I1 lambda, Object arg) {
        TimeEvent timeEvent = (TimeEvent) arg;
        LiveMatchBasicScoreComponent component = (LiveMatchBasicScoreComponent) lambda.l0;
        // The countdown animation is requested only while time remains and is at or below the
        // configured threshold. It is skipped when the current style is EMOJI or BOOSTING. The
        // check runs on every qualifying tick.
        if (timeEvent.leftTime <= LiveBattleScoreAnimationTimeThresholdSetting.INSTANCE.getValue() && timeEvent.leftTime > 0L) {
            ScoreStyle style = component.scoreAnimStyle;
            if (style != ScoreStyle.EMOJI && style != ScoreStyle.BOOSTING) {
                LiveLog.d("LiveMatchBasicScoreComponent", "setEmojiAnim() count time");
                LiveMatchBasicScoreComponent.startCountdownAnim(component);
            }
        }
        // The user counts as enigma when the mask is on or the debug setting forces it. This is
        // recomputed every tick.
        User.EnigmaInfo enigmaInfo = UserService.getInstance().user().getCurrentUser().enigmaInfo;
        ((LiveMatchBasicScoreComponent) lambda.l0)
                .setUserInEnigma$liveinteract_impl_release(enigmaInfo != null && enigmaInfo.isEnigmaMaskOn
                || LiveMatchEnigmaDebugSettings.INSTANCE.isUserEnigma());
        LiveMatchBasicScoreComponent revealComponent = (LiveMatchBasicScoreComponent) lambda.l0;
        // Setup is retried on each tick until the current match has a non-empty reveal countdown
        // list. Only then is the ready flag set, so later ticks skip this block.
        if (!revealComponent.scoreRevealReady && revealComponent.scoreRevealManager != null) {
            BattleSettingsInfo settingsInfo = LinkServices.match().getCurrentMatch(false);
            if (settingsInfo != null) {
                EnigmaBattleSetting setting = settingsInfo.getEnigmaSetting();
                if (setting != null) {
                    List<Long> enigmaScoreRevealCountdownSec = setting.enigmaScoreRevealCountdownSec;
                    if (enigmaScoreRevealCountdownSec != null && !enigmaScoreRevealCountdownSec.isEmpty()) {
                        LiveLog.d("LiveMatchBasicScoreComponent",
                                StringBuilderUtils.release(StringBuilderUtils.acquire()
                                .append("retrySetupScoreRevealIfNeeded: setting up with countdownSecs=")
                                .append(setting.enigmaScoreRevealCountdownSec)));
                        ScoreRevealManager manager = revealComponent.scoreRevealManager;
                        if (manager != null) {
                            manager.setUp(setting);
                        }
                        // The flag is set even if the manager turned null in the meantime, which
                        // stops further retries.
                        revealComponent.scoreRevealReady = true;
                    }
                }
            }
        }
        // setUp has already run above on this tick, so reveal tracking works with its result right
        // away.
        ScoreRevealManager manager = ((LiveMatchBasicScoreComponent) lambda.l0).scoreRevealManager;
        if (manager != null) {
            long leftTime = timeEvent.leftTime;
            if (!manager.revealPoints.isEmpty()) {
                // Long.MAX_VALUE marks that no tick has been seen yet. Normal ticks compare the
                // previous time left with the current one.
                if (manager.lastLeftTime != Long.MAX_VALUE) {
                    // the countdown passed a reveal point since the previous tick
                    for (Number number : manager.revealPoints) {
                        long point = number.longValue();
                        // A point counts as crossed when the previous tick was above it and this
                        // tick is at or below it. For example, lastLeftTime 125 and leftTime 119
                        // cross point 120.
                        if (!manager.revealedPoints.contains(point) && manager.lastLeftTime > point && leftTime <= point) {
                            LiveLog.d("ScoreRevealManager",
                                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("Countdown crossed reveal point: ").append(point)
                                    .append(" (leftTime=").append(leftTime).append(')')));
                            manager.reveal(point, false);
                            // At most one point is revealed per tick, in the order the points are
                            // listed.
                            break;
                        }
                    }
                    // Stored after the check so the next tick compares against this one.
                    manager.lastLeftTime = leftTime;
                } else {
                    // first tick after entering the room: catch up with reveal points already reached
                    manager.lastLeftTime = leftTime;
                    // Catch-up runs only when a positive reveal window is configured. Otherwise
                    // the first tick just records the time.
                    if (!manager.revealPoints.isEmpty() && manager.revealWindowSec > 0L) {
                        manager.lastLeftTime = leftTime;
                        for (Number number : manager.revealPoints) {
                            long point = number.longValue();
                            // Every point already reached is marked revealed so it will not fire
                            // later. Only a point whose window is still open is shown.
                            if (leftTime <= point) {
                                manager.revealedPoints.add(point);
                                // For example, point 120 with window 10 gives windowEnd 110. At
                                // leftTime 115 the point is shown without animation and ends after
                                // (115 - 110) * 1000 = 5000 ms. At leftTime 100 it is only marked
                                // revealed.
                                long windowEnd = point - manager.revealWindowSec;
                                if (leftTime > windowEnd) {
                                    LiveLog.d("ScoreRevealManager",
                                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("Enter room during reveal window at ")
                                            .append(point).append(" sec, leftTime=").append(leftTime)
                                            .append(", skipAnimation=true")));
                                    manager.reveal(point, true);
                                    // The end is scheduled for the part of the window that is
                                    // still left, converted to milliseconds.
                                    manager.scheduleRevealEnd((leftTime - windowEnd) * 1000);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The channel value is only ever set to TRUE here, once either side's last enigma score is
        // positive. It is never cleared in this method.
        if (((LiveMatchBasicScoreComponent) lambda.l0).getLastLeftEnigmaScore$liveinteract_impl_release() > 0L
                || ((LiveMatchBasicScoreComponent) lambda.l0).getLastRightEnigmaScore$liveinteract_impl_release() > 0L) {
            ((DataChannel) lambda.l1).put(CanPlayRevealAnimationChannel.class, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Prepares a newly created effect container. The container id is recorded on the presenter
     * from l0 and in the holder from l1. Initial properties are built and set, then the view
     * callback and a default lifecycle are installed.
     */
    public static final Object invoke$24(AwS393S0200000_28_I1 lambda, Object arg) {
        SparkContext context = (SparkContext) arg;
        AFwS200S0000000_28_I1 errorHandler = AFwS200S0000000_28_I1.get$arr$(27);
        Object result;
        try {
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        Throwable error = ResultCompat.exceptionOrNull_impl(result);
        if (error != null) {
            errorHandler.invoke(error);
        }
        // The id is kept in two places: on the presenter, and in the ObjectHolder so the capturing
        // code can read it after this callback returns.
        EnigmaEffectPresenter presenter = ((EffectViewHolder) lambda.l0).presenter;
        String containerId = context.containerId;
        LiveLog.i("LiveMatchEffectFEPresenter",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("onEffectViewCreated start, containerID:").append(containerId)));
        presenter.containerId = containerId;
        ((ObjectHolder) lambda.l1).element = context.containerId;
        EnigmaEffectPresenter propsPresenter = ((EffectViewHolder) lambda.l0).presenter;
        // All properties travel under the single key initialData. The map holds the JSONObject
        // itself, so fields added below still reach the container.
        HashMap map = new LinkedHashMap<>();
        JSONObject initialData = new JSONObject();
        map.put("initialData", initialData);
        try {
            // Layout info is always the first field written, so it is present even if a later step
            // fails.
            initialData.putOpt("layout_info", propsPresenter.buildLayoutInfo());
            // The effect list is added only when the feature is enabled and the list serializes to
            // non-null JSON, which is parsed back into a JSONArray.
            if (propsPresenter.effectInfoEnabled) {
                BattleEffectInfos infos = propsPresenter.effectInfos;
                if (infos != null) {
                    List<BattleEffect> effectInfoList = infos.effectInfoList;
                    if (effectInfoList != null) {
                        String json = JsonUtils.toJson(effectInfoList);
                        if (json != null) {
                            initialData.putOpt("effect_info_list", new JSONArray(json));
                        }
                    }
                }
            }
            // The play control is built for the show-control type from the presenter's current
            // show state.
            initialData.putOpt("effect_play_control", propsPresenter.buildPlayControl(EffectControlType.SHOW_CONTROL, propsPresenter.showControlState));
            propsPresenter.appendExtraProperties(initialData);
        } catch (Throwable e) {
            LiveLog.e("LiveMatchEffectFEPresenter",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("genGlobalPropertiesToFE error:").append(e)));
        }
        LiveLog.i("LiveMatchEffectFEPresenter", "genGlobalPropertiesToFE params:" + map);
        // Properties are set before the view callback and lifecycle are installed.
        context.setGlobalProps(map);
        // The callback wraps the same presenter that received the container id above.
        context.setViewCallback(new EffectViewCallback(((EffectViewHolder) lambda.l0).presenter));
        context.setLifecycle(new DefaultSparkLifecycle());
        return Unit.INSTANCE;
    }
}
