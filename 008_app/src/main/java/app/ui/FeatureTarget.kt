/*
 * Represents one editor feature by its element id. Every other value is resolved on demand, by
 * searching the current editor's feature list for the same object id each time a getter runs. The
 * layout is ICON, and the feature id is the extra data, only when the feature has extra data and
 * the icon flag is on. Otherwise they are BANNER and the title. The label uses the feature image
 * first, then two cases chosen by performer count, then the display name. Each value falls back to
 * empty when no editor or matching feature exists.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.ElementId

class FeatureTarget(id: ElementId) : FeatureItem() {
    val elementId = ElementId(id)

    override fun getObjectId(): Long {
        return elementId.objectId()
    }

    override fun getFeatureId(): String {
        return if (findFeatureHandle()?.hasFeatureExtra() == true && FeatureFlags.featureIconEnabled) {
            findFeatureHandle()?.extraData ?: ""
        } else {
            findFeatureHandle()?.title ?: ""
        }
    }

    override fun getFeatureLayoutType(): CardLayout {
        return findFeatureHandle()?.let {
            if (it.hasFeatureExtra() && FeatureFlags.featureIconEnabled) {
                CardLayout.ICON
            } else {
                CardLayout.BANNER
            }
        } ?: CardLayout.BANNER
    }

    override fun getLabel(): String {
        if (findFeatureHandle()?.hasFeatureImg() == true) {
            return findFeatureHandle()?.featureImg ?: ""
        }
        // A count of 12 gives a fixed string resource. A count of 28 gives a subtitle built with
        // the active editor fragment's context.
        return if (findFeatureHandle()?.performerCount == 12) {
            val fragment =
                ActiveEditorHolder.getActiveCEEditor()?.currentEditorFragment
            fragment?.context?.getString(R.string.tab_title_replace) ?: ""
        } else if (findFeatureHandle()?.performerCount == 28) {
            findFeatureHandle()?.let {
                val fragment =
                    ActiveEditorHolder.getActiveCEEditor()?.currentEditorFragment
                val context = fragment?.context
                getVideoEffectsSubtitle(
                    context, it
                )
            } ?: ""
        } else {
            findFeatureHandle()?.displayName ?: ""
        }
    }

    /**
     * Returns null when no editor is open or no feature has this object id. Each call searches
     * again and builds a new HslEditRecord, so getters that call it several times repeat the
     * search.
     */
    fun findFeatureHandle(): HslEditRecord? {
        val editor = CKEffectEditorContext.editor ?: return null
        return editor.featureInterface?.features?.firstOrNull {
            it != null && it.objectId() == elementId.objectId()
        }?.let { HslEditRecord(editor, it) }
    }

    /**
     * The hash comes from the object id alone, matching the first test in isSameAs.
     */
    override fun itemHash(): Int {
        return ViewUtils.hashOf(elementId.objectId())
    }

    override fun isSameAs(other: Any): Boolean {
        return if (other.javaClass == FeatureTarget::class.java) {
            other as FeatureItem
            getObjectId() == other.getObjectId() && getFeatureId() == other.getFeatureId() && getLabel() == other.getLabel()
        } else false
    }
}
