/*
 * Provides music detail operations; the cache reuses the holder's result only if that lazy was
 * already created, otherwise an empty result, fixed at first access.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

class MusicDetailProvider2 : OperatorHolder {
  companion object {
    val musicDetailCache by lazy<MusicDetailResult<MusicDetail>>{
      if (MusicDetailHolder.detailLazy.isInitialized())
        MusicDetailHolder.detailLazy.value
      else
        object : MusicDetailResult<MusicDetail> {
          override fun getMusicDetail(): MusicDetail? =null
          override val throwable: Throwable?
            get() = null
        }
    }
  }

  /**
   * Each read creates a new operator.
   */
  override val operator: ApiService
    get() = MusicDetailOperator()


  override fun release() {
  }
}
