/*
 * Holds one relation label service, created by createRelationLabelService when serviceLazy is
 * first read.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.service.IMRelationLabelService

internal object RelationLabelServiceHolder {
    val serviceLazy: Lazy<IMRelationLabelService> = lazy {
        createRelationLabelService()
    }
}
