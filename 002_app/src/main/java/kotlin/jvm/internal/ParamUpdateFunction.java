/*
 * Each instance carries a kind code and an int value, and invoke dispatches its argument by kind
 * to a static helper that applies that value. Most helpers return a copy of a state object with
 * the value in one field, often wrapped in a ValueHolder5 or SuccessResult. Others set fields in
 * place on a Window's layout attributes, a download helper or a component builder, and return
 * Unit. Some helpers map the value to a list scene, one folds it into a running average, and one
 * compares it with an anchor's type and returns a Boolean. showCustomDialog passes the dialog a
 * further instance of kind 21, which is the window-height helper.
 */
package kotlin.jvm.internal;

import app.ChatGroupListState;
import app.ChatGroupState;
import app.ui.AvatarState3;
import app.ComponentBuilder;
import app.ui.ContentState4;
import app.ui.DefaultViewState2;
import app.ui.DiggDetailState;
import app.ui.EditPlaylistState;
import app.ui.HistoryState;
import app.HostState;
import app.IndexPairFactory;
import app.ui.ItemListReducer;
import app.LambdaBase;
import app.ui.LoadState20;
import app.ui.MusicAssemState;
import app.MusicCollectState;
import app.MusicDetailState;
import app.MyListSceneFactory;
import app.MyListState;
import app.ClassReferences;
import app.RunningAverageState;
import app.ui.StateResult2;
import app.SuccessResult;
import app.TimelineState;
import app.ui.ValueHolder5;

import android.view.Window;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSkylightAssem;
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper;
import com.ss.android.ugc.aweme.relation.base.CustomDialogFragment;
import com.ss.android.ugc.aweme.series.feed.model.MyListSceneEnum;
import com.ss.android.ugc.aweme.series.innerfeed.recommend.MainInnerFeedRecommendAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ParamUpdateFunction extends LambdaBase implements Function1 {
    /**
     * Picks the helper in invoke; 0 to 28 are handled and any other value makes invoke return
     * null.
     */
    public final int kind;
    public int value;

    /**
     * Without an explicit value, it is 1 for any nonzero kind and 0 for kind 0; for example kind
     * 20 would set a window height of 1.
     */
    public ParamUpdateFunction(int kind) { super(1); this.kind = kind; this.value = kind != 0 ? 1 : 0; }

    public ParamUpdateFunction(int value, int kind) { super(1); this.kind = kind; this.value = value; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return updateDefaultViewState(this, obj);
            case 1: return updateHostPair(this, (HostState) obj);
            case 2: return updateMusicDownloadHelper(this, (MusicDownloadPlayHelper) obj);
            case 3: return updateItemListPage(this, (ItemListReducer) obj);
            case 4: return updateItemListCount(this, (ItemListReducer) obj);
            case 5: return updateHistorySceneByIndex(this, (HistoryState) obj);
            case 6: return updateChatGroupState(this, (ChatGroupState) obj);
            case 7: return updateChatGroupListState(this, (ChatGroupListState) obj);
            case 8: return updateAvatarDownloadState(this, (AvatarState3) obj);
            case 9: return updateRunningAverage(this, (RunningAverageState) obj);
            case 10: return updateTimeline(this, (TimelineState) obj);
            case 11: return updateMusicCollect(this, (MusicCollectState) obj);
            case 12: return updateMusicCollectAlt(this, (MusicCollectState) obj);
            case 13: return updateMusicDetailType(this, (MusicDetailState) obj);
            case 14: return updateMusicDetailValue(this, (MusicDetailState) obj);
            case 15: return updateMusicDetailPageType(this, (MusicDetailState) obj);
            case 16: return updateMusicAssem(this, (MusicAssemState) obj);
            case 17: return updateHistoryScene(this, (HistoryState) obj);
            case 18: return updateMyListScene(this, (MyListState) obj);
            case 19: return updateMyListFavouriteScene(this, (MyListState) obj);
            case 20: return updateWindowHeight(this, (Window) obj);
            case 21: return updateWindowHeightAlt(this, (Window) obj);
            case 22: return showCustomDialog(this, (CustomDialogFragment) obj);
            case 23: return updateWindowHeightThird(this, (Window) obj);
            case 24: return updateEditPlaylist(this, (EditPlaylistState) obj);
            case 25: return matchesAnchorType(this, obj);
            case 26: return configureAssem(this, obj);
            case 27: return updateDiggDetail(this, (DiggDetailState) obj);
            case 28: return updateContentState(this, (ContentState4) obj);
            default: return null;
        }
    }

    public static final Object updateDefaultViewState(ParamUpdateFunction t, Object s) {
        return DefaultViewState2.copy((DefaultViewState2) s, null, null, null, null, new ValueHolder5<>(Integer.valueOf(t.value)), null, null, false, null, null, 2015);
    }

    /**
     * Both halves of the pair and both indices given to IndexPairFactory.create are the same
     * value.
     */
    public static final Object updateHostPair(ParamUpdateFunction t, HostState s) {
        Pair pair = new Pair<>(Integer.valueOf(t.value), Integer.valueOf(t.value));
        // Read only to load BaseSkylightAssem; the value is not used.
        int skylightIndex = BaseSkylightAssem.skylightIndex;
        return HostState.copy(s, pair, null, null, null, null, IndexPairFactory.create(t.value, t.value), 30);
    }

    public static final Object updateMusicDownloadHelper(ParamUpdateFunction t, MusicDownloadPlayHelper h) {
        // Changes the helper in place: the source page is always the same fixed string, while the
        // source type takes the value.
        h.sourcePage = "popular_song";
        h.sourceType = t.value;
        return Unit.INSTANCE;
    }

    public static final Object updateItemListPage(ParamUpdateFunction t, ItemListReducer s) {
        return ItemListReducer.copy(s, null, 0, null, null, t.value, false, false, 111);
    }

    public static final Object updateItemListCount(ParamUpdateFunction t, ItemListReducer s) {
        return ItemListReducer.copy(s, null, t.value, null, null, 0, false, false, 125);
    }

    /**
     * Only 0 maps to the collection-history scene; every other value, such as 1 or -1, maps to
     * favourites. The raw value is also stored in the next argument.
     */
    public static final Object updateHistorySceneByIndex(ParamUpdateFunction t, HistoryState s) {
        return HistoryState.copy(s, t.value == 0 ? MyListSceneEnum.MY_LIST_SCENE_COLLECTION_HISTORY : MyListSceneEnum.MY_LIST_SCENE_COLLECTION_FAVOURITE, t.value, false, false, null, false, 252);
    }

    public static final Object updateChatGroupState(ParamUpdateFunction t, ChatGroupState s) {
        // Builds a new state directly instead of copying, so the old items list is carried over
        // and the other field is replaced by the value. updateChatGroupListState does the same for
        // its own type.
        return new ChatGroupState(new ValueHolder5<>(Integer.valueOf(t.value)), s.items);
    }

    public static final Object updateChatGroupListState(ParamUpdateFunction t, ChatGroupListState s) {
        return new ChatGroupListState(new ValueHolder5<>(Integer.valueOf(t.value)), s.items);
    }

    public static final Object updateAvatarDownloadState(ParamUpdateFunction t, AvatarState3 s) {
        // Marks the avatar as downloading and passes the value into the StateResult2 alongside
        // that load state.
        return AvatarState3.copy(s, null, null, null, null, null, null, null, new ValueHolder5<>(new StateResult2(LoadState20.DOWNLOADING, t.value, 4)), null, 895);
    }

    public static final Object updateRunningAverage(ParamUpdateFunction t, RunningAverageState s) {
        // Recovers the old sum as average times count, adds the value and divides by the new count
        // as a float. For example, average 4.0 over count 3 with value 8 gives (8 + 12) / 4 = 5.0
        // and count 4. With count 0 the old average drops out and the result equals the value.
        float total = s.average * ((float) s.count);
        return RunningAverageState.copy(s, (t.value + total) / ((float) (s.count + 1)), s.count + 1, 0, false, false, null, 60);
    }

    public static final Object updateTimeline(ParamUpdateFunction t, TimelineState s) {
        return TimelineState.copy(s, null, new ValueHolder5<>(Integer.valueOf(t.value)), null, 5);
    }

    public static final Object updateMusicCollect(ParamUpdateFunction t, MusicCollectState s) {
        return MusicCollectState.copy(s, new SuccessResult<>(Integer.valueOf(t.value)), null, null, 6);
    }

    public static final Object updateMusicCollectAlt(ParamUpdateFunction t, MusicCollectState s) {
        return MusicCollectState.copy(s, new SuccessResult<>(Integer.valueOf(t.value)), null, null, 6);
    }

    /**
     * Kinds 13, 14 and 15 each put the value in a different one of the three int positions of the
     * copy and pass 0 for the other two.
     */
    public static final Object updateMusicDetailType(ParamUpdateFunction t, MusicDetailState s) {
        return MusicDetailState.copy(s, null, 0, t.value, 0, null, null, 247);
    }

    public static final Object updateMusicDetailValue(ParamUpdateFunction t, MusicDetailState s) {
        return MusicDetailState.copy(s, null, t.value, 0, 0, null, null, 251);
    }

    public static final Object updateMusicDetailPageType(ParamUpdateFunction t, MusicDetailState s) {
        return MusicDetailState.copy(s, null, 0, 0, t.value, null, null, 239);
    }

    public static final Object updateMusicAssem(ParamUpdateFunction t, MusicAssemState s) {
        return MusicAssemState.copy(s, 0, 0, new ValueHolder5<>(Integer.valueOf(t.value)), null, 11);
    }

    public static final Object updateHistoryScene(ParamUpdateFunction t, HistoryState s) {
        MyListSceneFactory f = MyListSceneEnum.Companion;
        int i = t.value;
        // The getClass call does nothing beyond dereferencing the companion; the scene comes from
        // forScene with the raw value, which is also stored in the copy.
        f.getClass();
        return HistoryState.copy(s, MyListSceneFactory.forScene(i), t.value, false, false, null, false, 252);
    }

    public static final Object updateMyListScene(ParamUpdateFunction t, MyListState s) {
        MyListSceneFactory f = MyListSceneEnum.Companion;
        int i = t.value;
        f.getClass();
        return MyListState.copy(s, MyListSceneFactory.forScene(i), null, null, 13);
    }

    /**
     * Uses the same rule as updateHistorySceneByIndex, where 0 means history and anything else
     * means favourites, but does not store the raw value.
     */
    public static final Object updateMyListFavouriteScene(ParamUpdateFunction t, MyListState s) {
        return MyListState.copy(s, t.value == 0 ? MyListSceneEnum.MY_LIST_SCENE_COLLECTION_HISTORY : MyListSceneEnum.MY_LIST_SCENE_COLLECTION_FAVOURITE, null, null, 13);
    }

    public static final Object updateWindowHeight(ParamUpdateFunction t, Window w) {
        // Writes the height into the attributes object that getAttributes returns, in place; kinds
        // 20, 21 and 23 all do exactly this.
        w.getAttributes().height = t.value;
        return Unit.INSTANCE;
    }

    public static final Object updateWindowHeightAlt(ParamUpdateFunction t, Window w) {
        w.getAttributes().height = t.value;
        return Unit.INSTANCE;
    }

    public static final Object showCustomDialog(ParamUpdateFunction t, CustomDialogFragment f) {
        // Gives the dialog a new instance of kind 21 with this value, whose invoke casts its
        // argument to Window and sets that window's attribute height to the value.
        f.configureWindow(new ParamUpdateFunction(t.value, 21));
        return Unit.INSTANCE;
    }

    public static final Object updateWindowHeightThird(ParamUpdateFunction t, Window w) {
        w.getAttributes().height = t.value;
        return Unit.INSTANCE;
    }

    public static final Object updateEditPlaylist(ParamUpdateFunction t, EditPlaylistState s) {
        return EditPlaylistState.copy(s, null, null, null, 0L, t.value, 0, false, null, null, 0, null, null, null, null, null, 32751);
    }

    public static final Object matchesAnchorType(ParamUpdateFunction t, Object o) {
        // Acts as a predicate that returns true only when the anchor's type equals the value
        // exactly. The argument is cast inside the helper, so anything that is not an
        // AnchorCommonStruct fails with ClassCastException.
        return Boolean.valueOf(((AnchorCommonStruct) o).getType() == t.value);
    }

    public static final Object configureAssem(ParamUpdateFunction t, Object a) {
        // Points the builder at MainInnerFeedRecommendAssem and uses the value as its container
        // id, changing the builder in place.
        ComponentBuilder builder = (ComponentBuilder) a;
        builder.component = ClassReferences.of(MainInnerFeedRecommendAssem.class);
        builder.containerId = t.value;
        return Unit.INSTANCE;
    }

    public static final Object updateDiggDetail(ParamUpdateFunction t, DiggDetailState s) {
        return DiggDetailState.copy(s, null, new ValueHolder5<>(Integer.valueOf(t.value)), null, null, 27);
    }

    public static final Object updateContentState(ParamUpdateFunction t, ContentState4 s) {
        return ContentState4.copy(s, null, t.value, null, 13);
    }
}
