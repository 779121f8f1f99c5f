/*
 * Reconciles the rows of a PrivacyRadioViewHolder with a new PublishItem list, matching rows by
 * PrivacyRadioAdapter.buildOptionKey. A first pass drops rows whose keys have left the list. A
 * second pass walks the list in order, creating, rebinding or moving rows so that each child index
 * equals its list index. Creating and rebinding happen only while the privacy setting service and
 * its provider are present. The list is then captured in pendingUpdate, which
 * PrivacyRadioAdapter.onAttach invokes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import kotlin.jvm.internal.AwS539S0100000_36_I1

/**
 * Applies a new item list to a [PrivacyRadioViewHolder]: rows whose keys are gone are
 * detached, new items get a row created and bound, existing rows are rebound and moved
 * to their index.
 */
class PrivacyOptionsUpdater(
    val adapter: PrivacyRadioAdapter,
    val holder: PrivacyRadioViewHolder,
) : (List<PublishItem>) -> Unit {

    override fun invoke(list: List<PublishItem>) {
        val keys = list.map { PrivacyRadioAdapter.buildOptionKey(it) }
        // The minus builds a new set, so removing from holders inside this loop never changes the
        // collection being iterated; with rows {a, b, c} and keys [b, d], rows a and c are
        // detached.
        for (key in holder.holders.keys - keys.toSet()) {
            val removed = holder.holders.remove(key)
            if (removed != null) {
                val container = holder.container
                ViewUtils.detachFrom(removed.itemView, container)
            }
        }
        for ((index, item) in list.withIndex()) {
            val key = PrivacyRadioAdapter.buildOptionKey(item)
            val existing = holder.holders[key]
            // Without the service or its provider no row is created, so the key stays absent until
            // a later update.
            if (existing == null) {
                val service = pluggableSpi(IPrivacySettingAPIService::class.java)
                if (service != null && service.getSettingProvider() != null) {
                    val container = holder.container
                    val binder = ItemBinderRegistry.binderFor(item.javaClass)
                    val created = binder.createViewHolder(container.context, container)
                    binder.bindViewHolder(item, created)
                    if (created != null) {
                        holder.holders[key] = created
                        holder.container.addView(created.itemView, index)
                        continue
                    }
                }
                val removed = holder.holders.remove(key)
                if (removed != null) {
                    val container = holder.container
                    ViewUtils.detachFrom(removed.itemView, container)
                }
            } else {
                val service = pluggableSpi(IPrivacySettingAPIService::class.java)
                if (service != null && service.getSettingProvider() != null) {
                    ItemBinderRegistry.binderFor(item.javaClass).bindViewHolder(item, existing)
                }
                // Earlier indices are settled first, so a mismatch means the row must move; rows
                // already in place stay attached.
                if (holder.container.indexOfChild(existing.itemView) != index) {
                    val container = holder.container
                    ViewUtils.detachFrom(existing.itemView, container)
                    holder.container.addView(existing.itemView, index)
                }
            }
        }
        holder.pendingUpdate = AwS539S0100000_36_I1(list, 428)
    }
}
