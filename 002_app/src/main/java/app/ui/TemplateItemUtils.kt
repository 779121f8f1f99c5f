/*
 * Compares template items in two ways: by identity, through `templateId` alone, and by content,
 * through every displayed and configured field. Two items can therefore be the same item while
 * their contents differ.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

object TemplateItemUtils {

    /** Deep equality check between two template items. */
    fun areContentsTheSame(self: TemplateItem, other: ListItem2?): Boolean {
        // A null `other` or any non-`TemplateItem` is never equal.
        if (other !is TemplateItem) return false
        return self.type == other.type &&
                self.subType == other.subType &&
                self.rank == other.rank &&
                self.level == other.level &&
                self.title == other.title &&
                self.imageUrl == other.imageUrl &&
                self.iconUrl == other.iconUrl &&
                self.label == other.label &&
                self.status == other.status &&
                self.activityInfo == other.activityInfo &&
                self.extra == other.extra &&
                self.ext == other.ext &&
                self.config == other.config
    }

    /** Identity check by template ID. */
    fun areItemsTheSame(self: TemplateItem, other: ListItem2?): Boolean {
        // Only `templateId` is compared, so an item whose status or activity info changed still
        // counts as the same item.
        return other is TemplateItem && self.templateId == other.templateId
    }
}
