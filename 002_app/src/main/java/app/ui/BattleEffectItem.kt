/*
 * Holds one user's battle effect geometry (a level plus stream, screen and container rectangles
 * and an enlarge state) and turns it into the JSON object or text sent elsewhere. The secondary
 * constructor fills in defaults. equals and hashCode use the same six fields, so items can be
 * compared and used as map keys.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// 对战效果区域数据，可转换为 JSON
data class BattleEffectItem constructor(
  val uid: Long,
  val level: Int,
  val streamRect: IntRect?,
  val screenRect: IntRect,
  val containerRect: IntRect,
  @EnlargeStateDef val enlargeState: Int
) {
    companion object {
        const val DEFAULT_LEVEL = 0
    }

    /**
     * Shorthand with default level 0, no stream rect and enlargeState 0.
     */
    constructor(
      uid: Long,
      screenRect: IntRect,
      containerRect: IntRect
    ) : this(uid, DEFAULT_LEVEL, null, screenRect, containerRect, 0)

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        // uid is written both as a number and as a string, so readers that cannot hold 64-bit
        // numbers exactly can use uidStr.
        put("uid", uid)
        put("uidStr", uid.toString())
        put("level", level)
        // A null streamRect leaves the key out instead of writing null; each rect is a four-item
        // array left, top, right, bottom.
        streamRect?.let { put("streamRect", JSONArray(streamRect.toArray())) }
        put("screenRect", JSONArray(screenRect.toArray()))
        put("containerRect", JSONArray(containerRect.toArray()))
        put("enlargeState", enlargeState)
    }

    /**
     * Gives JSON-like key:value pairs without the outer braces; rects print in IntRect's bracket
     * form and a missing streamRect prints as null.
     */
    override fun toString(): String {
        return "\"" + "uid" + "\":" + uid +
          ',' + "\"" + "level" + "\":" + level +
          ',' + "\"" + "streamRect" + "\":" + streamRect +
          ',' + "\"" + "screenRect" + "\":" + screenRect +
          ',' + "\"" + "containerRect" + "\":" + containerRect +
          ',' + "\"" + "enlargeState" + "\":" + enlargeState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of a subclass never equals a BattleEffectItem.
        if (other?.javaClass != BattleEffectItem::class.java) return false
        other as BattleEffectItem
        if (uid != other.uid) return false
        if (level != other.level) return false
        if (streamRect != other.streamRect) return false
        if (containerRect != other.containerRect) return false
        if (enlargeState != other.enlargeState) return false
        if (screenRect != other.screenRect) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = result * 31 + level
        result = result * 31 + (streamRect?.hashCode() ?: 0)
        result = result * 31 + screenRect.hashCode()
        result = result * 31 + containerRect.hashCode()
        result = result * 31 + enlargeState
        return result
    }


}
