/*
 * Builds a fresh music view model on each invoke, choosing which one by the $t tag. The four
 * constructors differ only in the assem type they accept, and none stores that argument, so $t is
 * the only instance state invoke uses. Tags 0 and 2 give an OriginMusicListViewModel over a new
 * ListRepository, tags 1, 3 and 4 give a new MusicPlayViewModel, and any other tag gives null.
 */
package Y;

import X.ListRepository;
import X._02qL;

import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightErrorAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellDetailIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFeaturedVideosIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellFeaturedVideoIconAssem;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import kotlin.jvm.functions.Function0;

public class AObjectS62S0000000_40_I1 implements Function0 {
   public final int $t;

   /**
    * The assem instance is dropped and only i is kept as the tag.
    */
   public AObjectS62S0000000_40_I1(MusicFanSpotlightErrorAssem musicFanSpotlightErrorAssem,
                                   int i) {
      this.$t = i;
   }

   public AObjectS62S0000000_40_I1(MusicCellDetailIconAssem musicCellDetailIconAssem, int i) {
      this.$t = i;
   }

   public AObjectS62S0000000_40_I1(MusicCellFeaturedVideosIconAssem musicCellFeaturedVideosIconAssem,
                                   int i) {
      this.$t = i;
   }

   public AObjectS62S0000000_40_I1(
         SearchMusicCellFeaturedVideoIconAssem searchMusicCellFeaturedVideoIconAssem, int i) {
      this.$t = i;
   }

   @Override
   public final Object invoke() {
      // No instance is reused, so two calls, even with the same tag, never share a view model or a
      // repository.
      switch (this.$t) {
         case 0:
            _02qL<Object>[] kPropertyArr = MusicFanSpotlightErrorAssem.delegatedProperties;
            return new OriginMusicListViewModel(new ListRepository());
         case 1:
            _02qL<Object>[] kPropertyArr2 = SearchMusicCellFeaturedVideoIconAssem.delegatedProperties;
            return new MusicPlayViewModel();
         case 2:
            _02qL<Object>[] kPropertyArr3 = MusicCellDetailIconAssem.delegatedProperties;
            return new OriginMusicListViewModel(new ListRepository());
         case 3:
            _02qL<Object>[] kPropertyArr4 = MusicCellDetailIconAssem.delegatedProperties;
            return new MusicPlayViewModel();
         case 4:
            _02qL<Object>[] kPropertyArr5 = MusicCellFeaturedVideosIconAssem.delegatedProperties;
            return new MusicPlayViewModel();
         default:
            return null;
      }
   }
}
