/*
 * Holds the loaded cart as shops in display order, keyed by shop id, and merges fetched pages or
 * single shop groups into that state. A line counts as pending while its outdated field is
 * Discounted, which applyOptimisticQuantity sets. When a fetched copy of a pending line has the
 * same quantity, id and sku, the fetched line replaces it and its id is returned as resolved. When
 * the fetched copy differs, the pending line is kept. Lines pinned in the discounts map are
 * dropped from merges and from sellableLines. snapshot rebuilds CartData from shopOrder, so
 * shopOrder and the shops map must always list the same ids.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Keeps the loaded cart shops in display order and merges fetched shops with lines that still
 * carry a pending local change.
 */
class CartStore {
  /**
   * Display order of shop ids; each id here must also be a key in shops, and snapshot skips any
   * that is not.
   */
  private val shopOrder = mutableListOf<String>()
  private val shops = linkedMapOf<String, ShopGroup>()
  private var meta: CartMeta? = null
  private var pageInfo: PageInfo? = null
  /**
   * Stays false until a load or merge runs, and until then snapshot returns null.
   */
  private var dirty = false

  companion object {
    /** The fields that decide whether a pending line matches its fetched version. */
    @JvmStatic
    fun lineKey(line: CartItem): LineKey = LineKey(line.quantity, line.id, line.skuId)
  }

  /**
   * Full reload: rebuilds order and contents from the merged result and returns the ids of the
   * pending lines it resolved.
   */
  fun initialize(cartData: CartData, discounts: Map<String, DiscountInfo>): List<String> {
    val mr: MergeResult =
      mergeAllShops(moveShopsToFront = true, incoming = cartData.shops, discounts = discounts)
    // Clearing only after mergeAllShops matters, because that merge reads the current shops to
    // find pending lines and restore missing ones.
    shopOrder.clear()
    shops.clear()

    // build new internal data structure
    shopOrder.addAll(mr.merged.map { it.id })
    for (shopGroup in mr.merged) {
      shops[shopGroup.id] = shopGroup
    }
    meta = cartData.meta
    pageInfo = PageInfo(cartData.hasNextPage, cartData.cursor)
    dirty = true
    CartLogger.log(
        "store",
        "replaceAll merged ${mr.merged.size} shops, resolved=${mr.resolved.size}",
    )
    return mr.resolved
  }

  /**
   * Page append: shops new to the store go to the end of shopOrder, and shops already loaded are
   * overwritten but keep their position.
   */
  fun featchMoreLineIntoStore(cartData: CartData, discounts: Map<String, DiscountInfo>): List<String> {
    val mr: MergeResult =
      mergeAllShops(moveShopsToFront = false, incoming = cartData.shops, discounts = discounts)
    for (shop in mr.merged) {
      if (shops[shop.id] == null) {
        shopOrder.add(shop.id)
      }
      shops[shop.id] = shop
    }
    // A page without meta keeps the existing meta, unlike initialize, which always takes the new
    // value.
    cartData.meta?.let { meta = it }
    pageInfo = PageInfo(cartData.hasNextPage, cartData.cursor)
    dirty = true
    CartLogger.log(
        "store",
        "appendPage merged ${mr.merged.size} shops, resolved=${mr.resolved.size}",
    )
    return mr.resolved
  }

  /**
   * Removes the given line ids from every shop and drops shops left empty; ids not found are
   * ignored.
   */
  fun applyOptimisticDelete(lineIds: List<String>) {
    if (lineIds.isEmpty()) return
    val removeSet: Set<String> = lineIds.toSet()
    val emptyShopIds = ArrayList<String>()
    for ((shopId, group) in shops) {
      val kept = ArrayList<CartItem>()
      for (line in group.lines) {
        if (line.id !in removeSet) {
          kept.add(line)
        }
      }
      // No line of this shop was removed, so the group is left as is.
      if (kept.size == group.lines.size) {
        continue
      }
      if (kept.isEmpty()) {
        emptyShopIds.add(shopId)
      } else {
        shops[shopId] = group.copy(lines = kept)
      }
    }
    // Shops are removed only after the loop, because removing keys from the map while iterating it
    // would break the iteration.
    for (shopId in emptyShopIds) {
      shops.remove(shopId)
      shopOrder.remove(shopId)
    }
    CartLogger.log(
        "store",
        "optimistic delete applied, lines=${removeSet.size}, emptied shops=${emptyShopIds.size}",
    )
  }

  /**
   * Marks the line pending with the new quantity and revision and clears the other quantity
   * fields, so later merges keep this line until a fetch matches it; does nothing if the shop or
   * line is missing.
   */
  fun applyOptimisticQuantity(quantity: Int, lineId: String, rev: Long, shopId: String) {
    val sg = shops[shopId] ?: return
    val line = sg.lines.find { it.id == lineId } ?: return
    val updated =
      line.copy(
          quantity = quantity,
          befQty = null,
          aftQty = null,
          maxQty = null,
          outdated = Discounted(DiscountInfo(discount = quantity)),
          rev = rev,
      )
    replaceLine(updated, shopId)
    CartLogger.log("store", "optimistic quantity=$quantity applied, line=$lineId")
  }

  /**
   * Lines of one shop that can be sold: not pinned, quantity above zero and status none of the
   * three excluded ones; an unknown shop gives an empty list.
   */
  fun sellableLines(shopId: String, discounts: Map<String, DiscountInfo>): List<CartItem> {
    val shop = shops[shopId] ?: return emptyList()
    val out = ArrayList<CartItem>()
    for (line in shop.lines) {
      if (discounts[line.id]?.pinned == true) continue
      if (line.quantity <= 0) continue
      when (line.status) {
        "unavailable",
        "out_of_stock",
        "invalid" -> continue
      }
      out.add(line)
    }
    return out
  }

  /**
   * Rebuilds the shop's list, keeping the line's position; if no line has that id the shop is
   * stored unchanged.
   */
  fun replaceLine(updated: CartItem, shopId: String) {
    val shop = shops[shopId] ?: return

    val replaced = ArrayList<CartItem>(shop.lines.size)

    for (line in shop.lines) {
      if (line.id == updated.id) {
        replaced.add(updated)
      } else {
        replaced.add(line)
      }
    }
    shops[shopId] = shop.copy(
      lines = replaced,
    )
  }

  /**
   * Scans shops in map order and returns the first line with that id.
   */
  fun findLineById(lineId: String): CartItem? {
    for (shop in shops.values) {
      val line = shop.lines.find { it.id == lineId }
      if (line != null) return line
    }
    return null
  }

  fun findShopOfLine(lineId: String): String? {
    for ((shopId, shop) in shops) {
      if (shop.lines.any { it.id == lineId }) return shopId
    }
    return null
  }

  /**
   * All loaded shops that contain any of lineIds. Order follows shopOrder.
   */
  fun shopsContaining(lineIds: List<String>): List<String> {
    // A set makes each membership check constant time, however many ids are passed.
    val ids = lineIds.toSet()
    return shopOrder.filter { sid ->
      val shop = shops[sid] ?: return@filter false
      shop.lines.any { it.id in ids }
    }
  }

  /**
   * Merges a single fetched shop group into the store and returns the ids of the pending lines
   * that are resolved by it. Lines listed in [pendingIds] are handled according to [mode].
   */
  fun mergeShopGroup(
      shop: ShopGroup,
      newMeta: CartMeta?,
      moveToTop: Boolean,
      discounts: Map<String, DiscountInfo>,
      pendingIds: Set<String>,
      mode: GroupMergeMode,
  ): List<String> {
    // Pending lines of this shop. For example, pending quantity 3 against fetched quantity 3
    // resolves the line, while against fetched 2 the pending line is kept.
    val shopId = shop.id
    // lines of this shop with a pending local change, by line id
    val prev: Map<String, CartItem> =
      shops[shopId]?.lines?.filter { it.outdated is Discounted }?.associateBy { it.id } ?: emptyMap()
    val pinnedIds = discounts.filterValues { it.pinned }.keys
    val seenPrev = LinkedHashSet<String>()
    val seenIncoming = LinkedHashSet<String>()
    val resolved = ArrayList<String>()

    val merged = ArrayList<CartItem>()
    for (incomingLine in shop.lines) {
      val lineId = incomingLine.id
      seenIncoming.add(lineId)
      var line = incomingLine
      var acceptIncoming = false
      // For ids in pendingIds, SKIP_INCOMING resolves and drops the line, ACCEPT_INCOMING resolves
      // it and takes the fetched line even if pinned or pending, and PRESERVE_PENDING falls
      // through to the normal rules.
      if (lineId in pendingIds) {
        when (mode) {
          GroupMergeMode.SKIP_INCOMING -> {
            resolved.add(lineId)
            continue
          }
          GroupMergeMode.ACCEPT_INCOMING -> {
            resolved.add(lineId)
            acceptIncoming = true
          }
          GroupMergeMode.PRESERVE_PENDING -> Unit
        }
      }
      if (!acceptIncoming) {
        if (lineId in pinnedIds) continue
        val prevLine = prev[lineId]
        if (prevLine != null) {
          seenPrev.add(lineId)
          if (lineKey(prevLine) == lineKey(incomingLine)) {
            resolved.add(lineId)
          } else {
            line = prevLine
          }
        }
      }
      merged.add(line)
    }

    // pending lines that the fetched group no longer contains
    val leftovers = ArrayList<CartItem>()
    val current = shops[shopId]
    if (current != null) {
      for (old in current.lines) {
        val lineId = old.id
        // Only pending lines absent from the fetched group are considered; lines that came back
        // were already handled above.
        if (!prev.containsKey(lineId) || lineId in seenPrev || lineId in seenIncoming) continue
        if (lineId in pendingIds) {
          when (mode) {
            GroupMergeMode.SKIP_INCOMING,
            GroupMergeMode.ACCEPT_INCOMING -> {
              resolved.add(lineId)
              continue
            }
            GroupMergeMode.PRESERVE_PENDING -> Unit
          }
        }
        leftovers.add(old)
      }
    }

    var lines: List<CartItem> = merged
    if (leftovers.isNotEmpty()) {
      val mergedIds = merged.map { it.id }.toSet()
      // Leftover pending lines go before the fetched ones, and any id already merged is not added
      // twice.
      lines = leftovers.filter { it.id !in mergedIds } + lines
    }

    // A group that ends up empty is removed from both the order and the map, so it cannot appear
    // as an empty shop.
    if (lines.isEmpty()) {
      shopOrder.remove(shopId)
      shops.remove(shopId)
      newMeta?.let { meta = it }
      dirty = true
      CartLogger.log("store", "shop group merge removed empty shop, shop=$shopId")
      return resolved
    }

    val group = shop.copy(lines = lines)
    val groupId = group.id
    // A new shop is placed at index 0 when moveToTop is set, otherwise at the end; an existing
    // shop moves to the front only when moveToTop is set.
    if (shops[groupId] == null) {
      ListProtector.add(shopOrder, if (!moveToTop) shopOrder.size else 0, groupId)
    } else if (moveToTop) {
      shopOrder.remove(groupId)
      ListProtector.add(shopOrder, 0, groupId)
    }
    shops[groupId] = group
    newMeta?.let { meta = it }
    dirty = true
    CartLogger.log(
        "store",
        "shop group merged, shop=$groupId moveToTop=$moveToTop lines=${group.lines.size}",
    )
    return resolved
  }

  fun snapshot(): CartData? {
    // Builds the data in shopOrder order and treats missing page info as having no next page.
    if (!dirty) return null // no new data what so ever
    val ordered = shopOrder.mapNotNull { shops[it] }
    val pi = pageInfo
    return CartData(
      shops = ordered,
      meta = meta,
      hasNextPage = pi?.hasNextPage == true,
      cursor = pi?.cursor,
    )
  }

  /**
   * Merges fetched shops with all pending lines; shops left with no lines after pinned lines are
   * dropped are left out.
   */
  private fun mergeAllShops(
      moveShopsToFront: Boolean,
      incoming: List<ShopGroup>,
      discounts: Map<String, DiscountInfo>,
  ): MergeResult {
    // all lines with a pending local change, by line id
    val prev: MutableMap<String, CartItem> = LinkedHashMap()
    for (shop in shops.values) {
      for (line in shop.lines) {
        if (line.outdated is Discounted) {
          prev[line.id] = line
        }
      }
    }

    val pinned: Map<String, DiscountInfo> = discounts.filterValues { info: DiscountInfo -> info.pinned }
    val pinnedIds = pinned.keys
    val resolved = ArrayList<String>()
    val out: MutableList<ShopGroup> = ArrayList<ShopGroup>()

    val seenPrev = LinkedHashSet<String>() // pending lines that came back in the incoming data
    val seenIncoming = LinkedHashSet<String>() // every line id in the incoming data
    for (shop in incoming) {
      val lines = ArrayList<CartItem>()
      for (line in shop.lines) {
        seenIncoming.add(line.id)
        if (line.id in pinnedIds) continue

        val prevLine = prev[line.id]

        if (prevLine != null) {
          seenPrev.add(line.id)
          // the incoming line wins once it matches the pending one
          if (lineKey(prevLine) == lineKey(line)) {
            resolved.add(line.id)
            lines.add(line)
          } else {
            lines.add(prevLine)
          }
        } else {
          lines.add(line)
        }
      }
      if (lines.isNotEmpty()) {
        out.add(shop.copy(lines = lines))
      }
    }

    // on a full reload, pending lines missing from the incoming data are put back and their
    // shops are moved to the front
    if (moveShopsToFront) {
      // Pinned ids that the full reload no longer contains count as resolved.
      resolved.addAll(pinnedIds - seenIncoming)
      // Pending lines the reload left out are restored instead of being treated as removed.
      val falseRemoved: Set<String> = prev.keys - seenPrev
      if (!falseRemoved.isEmpty()) {
        val incomingByShop = LinkedHashMap<String, ShopGroup>()

        for (sg in out) {
          incomingByShop.put(sg.id, sg)
        }

        val copies = LinkedHashMap<String, ShopGroup>(incomingByShop)
        val incomingHasLine = ArrayList<String>()

        // Despite its name, this list collects store shops that hold a restored line, in current
        // display order.
        for (sid in this.shopOrder) {
          val sg = this.shops.get(sid)
          if (sg != null) {
            for (line in sg.lines) {
              if (falseRemoved.contains(line.id)) {
                incomingHasLine.add(sid)
                break
              }
            }
          }
        }

        for (sid in incomingHasLine) {
          val oldShop = this.shops.get(sid) ?: continue
          val falseLines = oldShop.lines.filter { falseRemoved.contains(it.id) }
          if (falseLines.isEmpty()) continue

          val existingCopy = copies.get(sid)
          val mergedShop =
              if (existingCopy != null) {
                val incomingIds = existingCopy.lines.map { it.id }.toSet()
                val uniqueFalse = falseLines.filter { it.id !in incomingIds }
                // Restored lines go before the fetched lines of the same shop, skipping ids the
                // fetch already has.
                existingCopy.copy(lines = uniqueFalse + existingCopy.lines)
              } else {
                oldShop.copy(lines = falseLines)
              }
          copies.put(sid, mergedShop)
        }
        val incomingIds = out.map { it.id }
        val aiWithFailedAttempt = incomingHasLine
        val aiWithoutFailedAttempt = incomingIds.filter { !incomingHasLine.contains(it) }
        // Shops with restored lines come first, in store order, then the other fetched shops in
        // fetched order. For example, with store order [A, B], a restored line in B and fetched
        // order [C, A], the result is [B, C, A].
        val decisionList = aiWithFailedAttempt + aiWithoutFailedAttempt
        val reordered = ArrayList<ShopGroup>()

        for (sid in decisionList) {
          val shop = copies.get(sid)
          if (shop != null) {
            reordered.add(shop)
          }
        }
        return MergeResult(reordered, resolved)
      }
    }
    return MergeResult(out, resolved)
  }
}
