/*
 * Wraps an optional creator-video module DTO, defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoModuleDTO

data class CreatorVideoWrapper(val dto: SeaPdpCreatorVideoModuleDTO? = null)
