/*
 * Describes one node of a view tree by name, property map, child nodes, event map and optional id;
 * nesting children builds the tree recursively, and equality is by identity.
 */
package com.ss.android.ugc.aweme.model

import app.ui.EmptyList
import app.ui.MapUtils
import app.ui.SerializedName
import java.io.Serializable

class ViewObject(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("props")
    val props: Map<String, Any>,
    @field:SerializedName("children")
    val children: List<ViewObject> = EmptyList,
    @field:SerializedName("events")
    val events: Map<String, EventItem> = MapUtils.emptyMap(),
    @field:SerializedName("id")
    val id: String? = null
) : Serializable
