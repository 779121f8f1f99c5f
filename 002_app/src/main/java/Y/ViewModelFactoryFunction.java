/*
 * Supplies view models and one page holder on demand through the Kotlin Function0 interface, with
 * one zero-argument factory per integer kind. The kind is fixed when the object is made and is its
 * only state. invoke switches on the kind and calls the matching static factory, which builds and
 * returns a brand-new object on every call. List models each get a fresh repository of their own,
 * so instances from separate calls never share one. The owner arguments passed to the two-argument
 * constructors do not change which object is produced.
 */
package Y;

import X.DelegatedProperty;
import X.HighlightRepository;
import X.ListRepository;
import X.PageHolder;
import X.SearchRepository;

import com.ss.android.ugc.aweme.music.assem.MusicHeaderAssem;
import com.ss.android.ugc.aweme.music.assem.MusicListArtistCertificationAssem;
import com.ss.android.ugc.aweme.music.assem.MusicPlayAssemBase;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockVideoAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightEllipsisAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightBlockAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightTitleAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicTitleAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellBaseAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCollectIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCoverAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellHighlightAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellShootAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.highlight.HighlightSelectBtnAssem;
import com.ss.android.ugc.aweme.music.highlight.HighlightSelectListAssem;
import com.ss.android.ugc.aweme.music.highlight.HighlightSelectListViewModel;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicBaseAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSelectIconAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem;
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicCoverAssem;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicIgnoreCopyRightCoverAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.StoryMusicCoverEntranceViewModel;
import com.ss.android.ugc.aweme.music.vm.MusicCellCollectIconViewModel;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.prop.activity.StickerPropDetailActicity;

import kotlin.jvm.functions.Function0;

public class ViewModelFactoryFunction implements Function0 {

    /**
     * Selects the factory in invoke. Meaningful values are 0 through 31. It cannot change after
     * construction, so one instance always builds the same type of object on every invoke.
     */
    public final int kind;

    /**
     * Plain form used when no owning component is involved; for example, new
     * ViewModelFactoryFunction(2).invoke() yields a new MusicPlayViewModel each time it is called.
     */
    public ViewModelFactoryFunction(int i) {
        this.kind = i;
    }

    /**
     * Kind 0. Reading MusicHeaderAssem's static delegate array makes the JVM initialize that
     * class, if it has not been initialized already, before a list model backed by a fresh
     * ListRepository is returned.
     */
    public static final Object createHeaderOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicHeaderAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 1 has the same result type as kind 0, but no component class is touched first.
     */
    public static final Object createOriginListViewModel(ViewModelFactoryFunction function) {
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 10 initializes StoryMusicCoverAssem through its static array, then returns a story
     * cover entrance model that takes no repository.
     */
    public static final Object createStoryCoverEntranceViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = StoryMusicCoverAssem.$$delegatedProperties;
        return new StoryMusicCoverEntranceViewModel();
    }

    /**
     * Kind 11 returns the same model type as kind 10; the only difference is which component class
     * gets initialized first.
     */
    public static final Object createStoryIgnoreCopyRightEntranceViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = StoryMusicIgnoreCopyRightCoverAssem.$$delegatedProperties;
        return new StoryMusicCoverEntranceViewModel();
    }

    /**
     * Kind 12. The list model returned owns a ListRepository that no other call's model shares.
     */
    public static final Object createFanSpotlightVideoOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = FanSpotlightBlockVideoAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 13 produces the same output as kind 1: a list model with its own repository and no
     * class touched beforehand.
     */
    public static final Object createDefaultOriginListViewModel(ViewModelFactoryFunction function) {
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 14 builds a play model with no arguments, as kinds 2, 22, 25, 26 and 29 also do.
     */
    public static final Object createDefaultPlayViewModel(ViewModelFactoryFunction function) {
        return new MusicPlayViewModel();
    }

    /**
     * Kind 15 touches MusicFanSpotlightBlockAssem's statics before building the list model.
     */
    public static final Object createFanSpotlightBlockOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicFanSpotlightBlockAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 16 is the fan spotlight title variant of the list-model factory and initializes that
     * title component first.
     */
    public static final Object createFanSpotlightTitleOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicFanSpotlightTitleAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 17 initializes MusicTitleAssem, then returns a list model over a new ListRepository.
     */
    public static final Object createTitleOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicTitleAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 18 initializes SearchMusicCellPinIconAssem, then returns a search list model over its
     * own new SearchRepository rather than a ListRepository.
     */
    public static final Object createSearchPinIconListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = SearchMusicCellPinIconAssem.$$delegatedProperties;
        return new SearchMusicListViewModel(new SearchRepository());
    }

    /**
     * Kind 19 produces the same output as kind 18; only the class initialized first differs.
     */
    public static final Object createSearchSimilarSoundsListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = SearchMusicCellSimilarSoundsAssem.$$delegatedProperties;
        return new SearchMusicListViewModel(new SearchRepository());
    }

    /**
     * Kind 2 builds the play model directly, without first reading any component's statics.
     */
    public static final Object createPlayViewModel(ViewModelFactoryFunction function) {
        return new MusicPlayViewModel();
    }

    /**
     * Kind 20 builds the search model directly, with no class touched beforehand.
     */
    public static final Object createDefaultSearchListViewModel(ViewModelFactoryFunction function) {
        return new SearchMusicListViewModel(new SearchRepository());
    }

    /**
     * Kind 21 initializes MusicCellBaseAssem, then returns a list model.
     */
    public static final Object createCellBaseOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellBaseAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 22 initializes the same class as kind 21 but returns a play model rather than a list
     * model.
     */
    public static final Object createCellBasePlayViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellBaseAssem.$$delegatedProperties;
        return new MusicPlayViewModel();
    }

    /**
     * Kinds 23, 24 and 25 all initialize MusicCellCollectIconAssem first and differ only in the
     * model type they return; this one gives a list model.
     */
    public static final Object createCollectIconOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellCollectIconAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 24 is the only kind that yields a MusicCellCollectIconViewModel.
     */
    public static final Object createCollectIconViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellCollectIconAssem.$$delegatedProperties;
        return new MusicCellCollectIconViewModel();
    }

    /**
     * Kind 25 gives a play model after the collect icon component is initialized.
     */
    public static final Object createCollectIconPlayViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellCollectIconAssem.$$delegatedProperties;
        return new MusicPlayViewModel();
    }

    /**
     * Kind 26 initializes MusicCellCoverAssem, then returns a play model.
     */
    public static final Object createCellCoverPlayViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellCoverAssem.$$delegatedProperties;
        return new MusicPlayViewModel();
    }

    /**
     * Kind 27 initializes MusicCellHighlightAssem, then returns a list model.
     */
    public static final Object createCellHighlightOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellHighlightAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 28 initializes MusicCellPinIconAssem, then returns a list model.
     */
    public static final Object createCellPinIconOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellPinIconAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 29 initializes MusicCellShootAssem and returns a play model; kind 30 touches the same
     * class but returns a list model.
     */
    public static final Object createCellShootPlayViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellShootAssem.$$delegatedProperties;
        return new MusicPlayViewModel();
    }

    /**
     * Kind 3 is the only kind whose result is not a view model: a PageHolder constructed with 0.
     * The page id read beforehand has no effect on the returned value.
     */
    public static final Object createPageHolder(ViewModelFactoryFunction function) {
        String pageId = StickerPropDetailActicity._pnsPageId;
        return new PageHolder(0);
    }

    /**
     * Kind 30 is the list-model counterpart of kind 29.
     */
    public static final Object createCellShootOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellShootAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 31 is the last kind; any higher value falls through to null in invoke.
     */
    public static final Object createCellSimilarSoundsOriginListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = MusicCellSimilarSoundsAssem.$$delegatedProperties;
        return new OriginMusicListViewModel(new ListRepository());
    }

    /**
     * Kind 4 builds a highlight selection list model with a fresh HighlightRepository.
     */
    public static final Object createHighlightSelectListViewModel(ViewModelFactoryFunction function) {
        return new HighlightSelectListViewModel(new HighlightRepository());
    }

    /**
     * Kind 5 produces the same output as kind 4.
     */
    public static final Object createDefaultHighlightSelectListViewModel(ViewModelFactoryFunction function) {
        return new HighlightSelectListViewModel(new HighlightRepository());
    }

    /**
     * Kind 6 initializes HighlightSelectMusicBaseAssem before building the highlight selection
     * list model.
     */
    public static final Object createHighlightSelectMusicBaseListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = HighlightSelectMusicBaseAssem.$$delegatedProperties;
        return new HighlightSelectListViewModel(new HighlightRepository());
    }

    /**
     * Kind 7 initializes HighlightSelectMusicSelectIconAssem first and otherwise matches kind 6.
     */
    public static final Object createHighlightSelectIconListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = HighlightSelectMusicSelectIconAssem.$$delegatedProperties;
        return new HighlightSelectListViewModel(new HighlightRepository());
    }

    /**
     * Kind 8 initializes HighlightSelectMusicSimilarSoundsAssem first and otherwise matches kinds
     * 6 and 7.
     */
    public static final Object createHighlightSimilarListViewModel(ViewModelFactoryFunction function) {
        DelegatedProperty<Object>[] delegatedProperties = HighlightSelectMusicSimilarSoundsAssem.$$delegatedProperties;
        return new HighlightSelectListViewModel(new HighlightRepository());
    }

    /**
     * Kind 9 returns the same model type as kinds 10 and 11 without touching a component's
     * delegate array.
     */
    public static final Object createStoryMusicCoverEntranceViewModel(ViewModelFactoryFunction function) {
        String pageId = MusicDetailFragment._pnsPageId;
        return new StoryMusicCoverEntranceViewModel();
    }

    /**
     * Constructors that take an owning component only record the kind. The component is never
     * stored or dereferenced, so an instance keeps no reference to its owner and passing null does
     * not fail.
     */
    public ViewModelFactoryFunction(MusicHeaderAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicListArtistCertificationAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicPlayAssemBase base, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(FanSpotlightBlockVideoAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(FanSpotlightEllipsisAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicFanSpotlightBlockAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicFanSpotlightTitleAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicTitleAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellBaseAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellCollectIconAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellCoverAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellHighlightAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellPinIconAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellShootAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(MusicCellSimilarSoundsAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(HighlightSelectBtnAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(HighlightSelectListAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(HighlightSelectMusicBaseAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(HighlightSelectMusicSelectIconAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(HighlightSelectMusicSimilarSoundsAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(SearchMusicCellPinIconAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(SearchMusicCellSimilarSoundsAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(SearchMusicTitleAssem assem, int i) {
        this.kind = i;
    }

    /**
     * The fragment is likewise neither kept nor read; only the kind matters.
     */
    public ViewModelFactoryFunction(MusicDetailFragment fragment, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(StoryMusicCoverAssem assem, int i) {
        this.kind = i;
    }

    public ViewModelFactoryFunction(StoryMusicIgnoreCopyRightCoverAssem assem, int i) {
        this.kind = i;
    }

    // Picks the factory by the kind given at construction; unknown kinds yield null.
    @Override
    public final Object invoke() {
        // Kinds 0, 1, 12, 13, 15 to 17, 21, 23, 27, 28, 30 and 31 all return
        // OriginMusicListViewModel. The cases are ordered by component rather than by result type.
        switch (this.kind) {
            case 0:
                return createHeaderOriginListViewModel(this);
            case 1:
                return createOriginListViewModel(this);
            case 2:
                return createPlayViewModel(this);
            // Kind 3 is the page holder, placed among the view-model kinds.
            case 3:
                return createPageHolder(this);
            // Kinds 4 through 8 all return highlight selection list models, each with its own
            // repository.
            case 4:
                return createHighlightSelectListViewModel(this);
            case 5:
                return createDefaultHighlightSelectListViewModel(this);
            case 6:
                return createHighlightSelectMusicBaseListViewModel(this);
            case 7:
                return createHighlightSelectIconListViewModel(this);
            case 8:
                return createHighlightSimilarListViewModel(this);
            // Kinds 9 through 11 return story cover entrance models.
            case 9:
                return createStoryMusicCoverEntranceViewModel(this);
            case 10:
                return createStoryCoverEntranceViewModel(this);
            case 11:
                return createStoryIgnoreCopyRightEntranceViewModel(this);
            case 12:
                return createFanSpotlightVideoOriginListViewModel(this);
            case 13:
                return createDefaultOriginListViewModel(this);
            case 14:
                return createDefaultPlayViewModel(this);
            case 15:
                return createFanSpotlightBlockOriginListViewModel(this);
            case 16:
                return createFanSpotlightTitleOriginListViewModel(this);
            case 17:
                return createTitleOriginListViewModel(this);
            // Kinds 18 through 20 return search list models.
            case 18:
                return createSearchPinIconListViewModel(this);
            case 19:
                return createSearchSimilarSoundsListViewModel(this);
            case 20:
                return createDefaultSearchListViewModel(this);
            // Kinds 21 through 31 serve music cell components, alternating among list, play and
            // collect icon models.
            case 21:
                return createCellBaseOriginListViewModel(this);
            case 22:
                return createCellBasePlayViewModel(this);
            case 23:
                return createCollectIconOriginListViewModel(this);
            case 24:
                return createCollectIconViewModel(this);
            case 25:
                return createCollectIconPlayViewModel(this);
            case 26:
                return createCellCoverPlayViewModel(this);
            case 27:
                return createCellHighlightOriginListViewModel(this);
            case 28:
                return createCellPinIconOriginListViewModel(this);
            case 29:
                return createCellShootPlayViewModel(this);
            case 30:
                return createCellShootOriginListViewModel(this);
            case 31:
                return createCellSimilarSoundsOriginListViewModel(this);
            default:
                return null;
        }
    }
}
