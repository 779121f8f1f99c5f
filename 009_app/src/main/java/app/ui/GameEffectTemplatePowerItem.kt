/*
 * Models one game-effect template entry in a list: its title, ids, icon, participant count, source
 * configuration, effect and a challenge-game flag. equals and hashCode cover all eight fields, but
 * the diff hooks are looser. Identity rests only on the template id and the resource id, and
 * contents count as the same for any other item of this type.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class GameEffectTemplatePowerItem(
    val templateTitle: String,
    val templateId: String,
    val resourceId: String,
    val iconUrl: String,
    val participantCount: Int,
    val templateConfig: TemplateSourceInfo,
    val effect: Effect,
    val isChallengeGame: Boolean
) : ListItem2 {
    override fun toString() = buildString {
        append("GameEffectTemplatePowerItem(")
        append("templateTitle=")
        append(templateTitle)
        append(", templateId=")
        append(templateId)
        append(", resourceId=")
        append(resourceId)
        append(", iconUrl=")
        append(iconUrl)
        append(", participantCount=")
        append(participantCount)
        append(", templateConfig=")
        append(templateConfig)
        append(", effect=")
        append(effect)
        append(", isChallengeGame=")
        append(isChallengeGame)
        append(')')
    }

    override fun hashCode(): Int {
        var result = templateTitle.hashCode()
        result = 31 * result + templateId.hashCode()
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + iconUrl.hashCode()
        // participantCount is an Int, so it is added directly rather than through hashCode.
        result = 31 * result + participantCount
        result = 31 * result + templateConfig.hashCode()
        result = 31 * result + effect.hashCode()
        result = 31 * result + isChallengeGame.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameEffectTemplatePowerItem) return false
        if (templateTitle != other.templateTitle) return false
        if (templateId != other.templateId) return false
        if (resourceId != other.resourceId) return false
        if (iconUrl != other.iconUrl) return false
        if (participantCount != other.participantCount) return false
        if (templateConfig != other.templateConfig) return false
        if (effect != other.effect) return false
        if (isChallengeGame != other.isChallengeGame) return false
        return true
    }

    /**
     * Two entries are the same item only when both templateId and resourceId match. For example,
     * the same templateId with a different resourceId gives two separate items.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u is GameEffectTemplatePowerItem &&
            u.templateId == templateId &&
            u.resourceId == resourceId
    }

    /**
     * This checks only the type. After areItemTheSame has matched, differences in title, icon,
     * count or any other field are reported as unchanged.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean = u is GameEffectTemplatePowerItem

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
