package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.feed.model.tuc.TUCBannerData

import online.lihon.tiktok.R

class TucBannerMapper(
    context: Context,
    private val enterFrom: String?,
    private val data: TUCBannerData,
    private val showIcon: Boolean,
) : TucEventHandler<TucUiModel>(context) {

    private val eventSource = TucBannerEventSource()
    override fun eventSource(): TucEventSourceBase {
        return eventSource
    }

    override fun createModel(): TucUiModel {
        return TucBannerModel(
            leftIcon = data.leftIcon?.toContainerStyle(this) ?: ContainerStyle(),
            title = data.title?.toTextContent(this)?.text.orEmpty(),
            rightIcon = data.rightIcon?.toContainerStyle(this),
            clickAction = data.action?.let {
                // Runs before obtainCallback so the stored action already carries enter_from when
                // the callback is built from it.
                it.injectEnterFrom(enterFrom)
                obtainCallback(it)
            },
            bgImage = if (showIcon) ImageSpec(
                resId = R.drawable.dir
            ) else null
        )
    }

    override fun getColorIdByName(name: String): Int {
        // Local image names have no mapping here, so a type-1 left icon always gets iconId -1.
        return -1
    }

    override fun getTuxColorIdByName(name: String): Int {
        val from = "tns_notice_tag_tuc_loader"
        val liteSchema  = StringBuilder("tux://color?").append("token=").append(name)
            .append("&from=").append(from).toString()
        try {
            val c = context
            return TuxColorResolver.resolveColorId(c, liteSchema) ?: -1
        }
        catch (exception: Exception) {
            return -1
        }
    }

    override fun getTuxIconIdByName(name: String): Int {
        val from = "tns_notice_tag_tuc_loader"
        val liteSchema  = StringBuilder("tux://icon?").append("token=").append(name)
            .append("&from=").append(from).toString()
        try {
            val c = context
            // Only the id of the resolved result is used; a null result falls through to -1.
            val liteResult = TuxColorResolver.resolveThemedColor(c, liteSchema)?.id
            if (liteResult != null) {
                return liteResult
            }
        }
        catch (exception: Exception) {
            // unresolvable tokens fall through to -1
        }
        return -1
    }
}
