/*
 * Holds the anchor's shared-background view state. toString renders it through a builder from
 * StringBuilders.obtain, which StringBuilders.build turns into the result.
 */
package app.ui

/**
 * As a data class, equals and hashCode cover all eight constructor properties. Changing a var
 * field such as enable or stickerId in place therefore changes equality.
 */
data class AnchorSharedBgState(@JvmField var anchorEntranceEnable: Boolean, @JvmField val anchorEntranceRedDotEnable: Boolean, @JvmField var enable: Boolean, @JvmField var stickerId: String?, @JvmField val imageUrl: String?, @JvmField val imageFilePath: String?, @JvmField var isLayoutSupportSharedBg: Boolean, @JvmField val sourceType: Int) : ViewState {

    override fun toString(): String {
        return StringBuilders.build(StringBuilders.obtain().append("AnchorSharedBg(anchorEntranceEnable=").append(anchorEntranceEnable)
            .append(", anchorEntranceRedDotEnable=").append(anchorEntranceRedDotEnable).append(", enable=").append(enable)
            .append(", stickerId=").append(stickerId).append(", imageUrl=").append(imageUrl).append(", imageFilePath=")
            .append(imageFilePath).append(", isLayoutSupportSharedBg=").append(isLayoutSupportSharedBg).append(", sourceType=")
            .append(sourceType).append(')'))
    }

}
