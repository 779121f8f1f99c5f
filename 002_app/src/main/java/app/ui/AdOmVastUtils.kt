/*
 * Reads the OM VAST block of an Aweme's raw ad data to answer small questions about it. It can
 * check whether the block's loaded flag equals a given value and whether its providerType equals a
 * vendor. It can also find the first icon creative with a given program name. showStaticResource
 * chains these: it checks for provider type 3, looks up the icon creative, then passes the first
 * non-empty static resource to ImageLoader and ViewUtils to draw into an AvatarHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

/**
 * Ad Om Vast 相关工具方法集合
 */
object AdOmVastUtils {

    /**
     * 获取广告图标创意内容。
     */
    @JvmStatic
    fun getIconCreative(aweme: Aweme?): AdCreative? {
        // Delegates with program "icon", so the first icon across all creatives whose program is
        // "icon" wins, and null comes back when nothing matches or the chain has a null link.
        return findCreativeByProgram(aweme, "icon")
    }

    /**
     * status is compared with the loaded flag rather than tested, so passing false asks whether
     * the block is present but not loaded; non-ad traffic or a missing awemeRawAd or omVast gives
     * false for either value.
     */
    @JvmStatic
    fun isOmVastLoaded(aweme: Aweme?,status:Boolean): Boolean {
        // 1. 检查是否为广告流量
        if (aweme == null || !isAdTraffic(aweme)){
            return false
        }

        val awemeRawAd = aweme.awemeRawAd ?: return false

        val omVast = awemeRawAd.omVast ?: return false

        // 2. 检查 OM VAST 是否已加载
        return omVast.loaded == status
    }
    @JvmStatic
    fun isOmVastProviderType(vendor:Int,aweme: Aweme?): Boolean {
        // 1. 检查是否为广告流量
        if (aweme == null || !isAdTraffic(aweme)){
            return false
        }

        val awemeRawAd = aweme.awemeRawAd ?: return false

        val omVast = awemeRawAd.omVast ?: return false

        // 2. 检查 OM VAST 的 providerType
        return omVast.providerType == vendor
    }




    /**
     * Unlike the two checks above, this one does not call isAdTraffic and only null-walks the
     * chain; a null program matches only creatives whose program is null.
     */
    @JvmStatic
    fun findCreativeByProgram(aweme: Aweme?, program: String?): AdCreative? {
        // 通过 program 参数来过滤，如："icon"
        val it = aweme?.awemeRawAd?.omVast?.vast?.creativeList

        // 将创意列表展开为 Sequence；无数据时为空序列
        val sequence = if (it != null) {
            // flatMap joins every creative's icons into one lazy sequence, so filtering stops at
            // the first match; creative order, then icon order, decides which match counts as
            // first.
            it.asSequence().flatMap { creative -> creative.icons }
        } else {
            emptySequence()
        }

        val filterSequence = sequence.filter { adCreative ->
            adCreative.program == program
        }

        // 如果存在符合条件的创意，返回第一个；否则返回 null
        return filterSequence.firstOrNull()
    }




    /**
     * 使用 staticResource 中第一个非空地址加载图片
     */
    @JvmStatic
    fun showStaticResource(aweme: Aweme, holder: AvatarHolder): Boolean {
        // 1. 检查 providerType 是否为 3
        if (!isOmVastProviderType(3, aweme)) {
            // Other provider types return false before any creative lookup, so they never load an
            // image through this path.
            return false
        }

        // 2. 获取图标创意
        val iconCreative = getIconCreative(aweme) ?: return false

        // 3. 遍历 staticResource 数组，找到第一个非空字符串
        iconCreative.staticResource?.firstOrNull { it.isNotEmpty() }?.let { resourceUrl ->
            // 使用 ImageLoader 创建请求并设置目标
            val request = ImageLoader.deferLoad(resourceUrl)
            // The request is built, bound to the holder, and only then passed to ViewUtils.load.
            request.setAvatarHolder(holder)
            // 4. 调用 load() 触发图片加载
            ViewUtils.load(request)
            // True means a load was started; a null staticResource list or one like ["", ""] falls
            // through to false.
            return true
        }

        return false
    }
}
