/*
 * Pairs the shared all-tab label with a per-kind label. Shop and Video come from the source
 * lambdas, and Store and Live use fixed keys. A null tab gives two nulls.
 */
package app.ui

internal class TabLabelResolver(
  private val allLabel: () -> String,
  private val source: TabLabelSource,
) : TabLabelProvider {
  override fun resolveLabels(cm: TabType2?): TabLabelPair {
    if (null == cm) return TabLabelPair(null, null)
    val allLabel = this.allLabel()
    val kindLabel = when (cm) {
      TabType2.SHOP -> this.source.shopLabel()
      TabType2.STORE -> "tiktok_store_tab"
      TabType2.ECOM_LIVE -> "tiktok_mall_live_tab"
      TabType2.ECOM_VIDEO -> this.source.videoLabel()
      else -> null
    }
    return TabLabelPair(allLabel, kindLabel)
  }
}
