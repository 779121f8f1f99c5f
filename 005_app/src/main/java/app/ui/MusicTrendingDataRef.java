/*
 * Singleton property reference to musicTrendingData on MusicTrendingHolder, an AssemEvent by
 * signature; get returns that field of the holder.
 */
package app.ui;

public final class MusicTrendingDataRef extends PropertyReference {
   public static final MusicTrendingDataRef instance = new MusicTrendingDataRef();

   public MusicTrendingDataRef() {
      super(MusicTrendingHolder.class, "musicTrendingData", "getMusicTrendingData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object holder) {
      return ((MusicTrendingHolder)holder).musicTrendingData;
   }
}
