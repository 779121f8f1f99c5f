/*
 * Expandable rich text registration that parses card JSON into ExpandableRichTextDO and fills a
 * missing object id.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardBindItem
import app.ui.CardType
import app.ui.ExpandableRichTextBinder
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.ExpandableRichTextDO

class StellarExpandableRichTextAdapter : StellarBaseCardAdapter<ExpandableRichTextDO>(
    ExpandableRichTextBinder(),
    CardType.CARD_EXPANDABLE_RICH_TEXT.value,
    dataParser = { JsonParser2.parseJson(it, ExpandableRichTextDO::class.java) },
) {

    // When objId is null or empty, the item's id is copied in; with null data nothing changes.
    override fun ensureObjId(item: CardBindItem<ExpandableRichTextDO>) {
        if ((item.data as BaseWidgetDO?)?.objId.isNullOrEmpty()) {
            (item.data as BaseWidgetDO?)?.objId = item.id
        }
    }
}
