/*
 * Builds the flat list of display items for a product page's description module. Each module brick
 * named as the description has its JSON payload parsed. A rich-block or plain-details source is
 * then chosen, and description, specification, video and size-guide items are emitted in the order
 * given by BrickConstants.orders. A title can then be prepended, images are handed to a preloader
 * and the tracker's hidden count is set. When a collapse height applies, item heights are
 * estimated in pixels and the list is cut at the first item that overflows the budget.
 */
package app.ui

import android.text.Layout
import android.text.StaticLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetails
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaDescRawData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R

class SeaDescBrickConverter : BrickConverterBase() {
  /**
   * The opt-in is needed for typeOf(...).javaType, one of the two ways the Gson target type is
   * built below.
   */
  @OptIn(ExperimentalStdlibApi::class)
  override fun buildBrickItems(viewModel: Any, productState: Any): List<BrickItemBase> {
    (viewModel as SeaPdpViewModel)
    (productState as ProductPackState)
    // Shared result for all bricks; every early exit returns it empty.
    val brickVoList = arrayListOf<BrickItemBase>()
    // When the state is loaded and not refreshing, nothing is built and the empty list is
    // returned.
    if (productState.isLoaded && !productState.isRefreshing) {
      return brickVoList
    }
    val productPack = productState.productPack
    val bricks = productPack.bricks
    if (bricks == null || bricks.isEmpty()) {
      return brickVoList
    }
    bricks.forEach { info ->
      // 过滤掉不是模块的
      if (info.brickType != 1) {
        return@forEach
      }
      // Type-1 bricks with any other name are walked but add no items.
      if (info.brickName == BrickNameType.DESCRIPTION.value) {
        val baseInfo = productPack.baseInfo
        val descList = arrayListOf<BrickItemBase>()
        // The context bundles the inputs read later, including showSpec and showTitle, which
        // decide the spec branch and the leading title.
        val contentItem = DescBrickContext(
          spec = baseInfo?.specs,
          info = info,
          hasSizeChart = baseInfo?.hasSizeChart == true,
          topBottomPadding = ThemeAttrs(),
          isFullDesc = viewModel.isFullDesc,
          specConverter = SpecificationBrickFactory::create,
          tracker = viewModel.descExposureTracker(),
          pageKey = viewModel.pageKey(viewModel.currentPageSource())
        )
        val lifecycle = viewModel.preloadOwner
        val orders = BrickConstants.orders
        // 构建详情数据
        val desc = info.brickBizData
        // Both type branches describe SeaDescRawData, chosen by a config flag. If the parse throws
        // the caught exception type, or yields something else, the result is null and the brick is
        // skipped.
        val descRichDetail = try {
          val gson = GsonProvider.getGson()
          val type =
            if (ServiceLocator.config()?.useReflectType == true) typeOf<SeaDescRawData>().javaType
            else object : TypeToken<SeaDescRawData>() {}.type
          val result: Any? = GsonProtectorUtils.fromJson(gson, desc, type)
          result as? SeaDescRawData
        } catch (e: s) {
          null
        }
        descRichDetail ?: return@forEach

        // Source priority is v3 rich blocks, then v2 rich blocks, both wrapped the same way.
        // Otherwise the details string is parsed as a ProductDetails list, and a failed or missing
        // parse gives an empty source rather than a skip.
        val source: RichBlockSource = descRichDetail.descDetailv3?.let {
          RichBlocksV3Source(it.richBlocks ?: emptyList())
        } ?: descRichDetail.descDetailv2?.let {
          RichBlocksV3Source(it.richBlocks ?: emptyList())
        } ?: run {
          val details = descRichDetail.details
          val list = try {
            val gson = GsonProvider.getGson()
            val type =
              if (ServiceLocator.config()?.useReflectType == true) typeOf<List<ProductDetails>>().javaType
              else object : TypeToken<List<ProductDetails>>() {}.type
            val result: Any? = GsonProtectorUtils.fromJson(gson, details, type)
            result as? List<ProductDetails>
          } catch (e: s) {
            null
          }
          RichDetailsSource(list ?: emptyList())
        }

        // names of the modules that actually got content, in display order
        val modules = arrayListOf<String>()
        // The order of keys in orders fixes the display order; unknown keys are only logged.
        orders.forEach { str ->
          when (str) {
            "desc" -> {
              val descItems = source.buildDescItems()
              // The sub-title is added only when some module was already recorded. If "desc" comes
              // first in orders, neither the sub-title nor "description" is added, though the desc
              // items still are.
              if (descItems.isNotEmpty() && modules.isNotEmpty()) {
                descList.add(
                  BrickTextVo(
                    resId = 2131833407,
                    fontStyle = "sub_title",
                    isSubTitle = true
                  )
                )
                modules.add("description")
              }
              descList.addAll(descItems)
              val additionInfo = descRichDetail.additionInfo
              // Each addition group becomes a title item followed by one text item per key/value
              // pair.
              if (additionInfo != null && !additionInfo.isEmpty()) {
                additionInfo.forEach { item ->
                  descList.add(
                    BrickTextVo(
                      text = item.title ?: "",
                      fontStyle = "title"
                    )
                  )
                  val details = item.items
                  if (details != null && details.isNotEmpty()) {
                    for (detail in details) {
                      val key = detail.key ?: ""
                      val value = detail.values ?: ""
                      // Key and value are joined with no separator and colored separately; key
                      // "Brand" and value "X" give "BrandX", with "Brand" in one color and "X" in
                      // the other.
                      val addStr = "$key$value"
                      val richStr = addStr.colorString(
                        ColorSpanPart(key, R.color.da),
                        ColorSpanPart(value, R.color.dg),
                      )
                      descList.add(
                        BrickTextVo(
                          text = richStr,
                          fontStyle = "text"
                        )
                      )
                    }
                  }
                }
              }
            }

            "spec" -> if (contentItem.showSpec == true) {
              val spec = contentItem.spec
              if (!spec.isNullOrEmpty()) {
                // The converter may return null, in which case nothing is added and
                // "specification" is not recorded.
                val unitBrickVo = contentItem.specConverter(spec)
                if (unitBrickVo != null) {
                  modules.add("specification")
                  descList.add(
                    BrickTextVo(
                      resId = 2131833373,
                      fontStyle = "sub_title"
                    )
                  )
                  descList.add(unitBrickVo)
                }
              }
            } else {
              // When showSpec is not true, "specification" is still recorded although no spec
              // items are added.
              modules.add("specification")
            }

            "video" -> descRichDetail.video?.let {
              descList.add(
                BrickTextVo(
                  resId = 2131852619,
                  fontStyle = "sub_title"
                )
              )
              // The video item is added in its uncollapsed form; only the collapse pass below
              // builds collapsed copies.
              descList.add(BrickVideoVo(it, false))
              modules.add("productVideo")
            }

            "size_guide" -> if (contentItem.hasSizeChart && source.hasSizeGuide()) {
              // Both the size-chart flag and the source's own size-guide check must hold. A null
              // image adds nothing.
              source.sizeGuideImage()?.let {
                descList.add(
                  BrickTextVo(
                    resId = 2131852623,
                    fontStyle = "sub_title"
                  )
                )
                BrickEvents.preloadImage(it, PreloadScene.PDP_SIZE_GUIDE)
                descList.add(BrickImageVo(it, isSizeGuide = true))
                modules.add("size_guide")
                // the size guide image is shown on its own, so drop it from the blocks
                if (source.blocks.isNotEmpty()) {
                  // Dropping the first block only affects later uses of the source. If "desc"
                  // precedes "size_guide" in orders, its items were already built from the full
                  // block list.
                  source.blocks = source.blocks.slice(1..source.blocks.lastIndex)
                }
              }
            }

            else -> ECLog.e("execute brick vo convert Exception:" + str)
          }
        }

        // The title carries the recorded module names in formatData, e.g.
        // "specification,productVideo".
        if (descList.isNotEmpty() && contentItem.showTitle == true) {
          ListProtector.add(
            descList,
            0,
            BrickTextVo(
              resId = 2131833359,
              fontStyle = "title",
              formatData = modules.joinToString(separator = ",")
            )
          )
        }

        if (contentItem.tracker != null) {
          modules.joinToString(separator = ",")
        }

        // Preloading runs only when preloadOwner is non-null. It receives the images of every
        // image item in the full list, before any collapsing.
        lifecycle?.let {
          PreloadServiceHolder.get().preload(
            it,
            DescriptionDataEvent(contentItem.pageKey, descList.filterIsInstance<BrickImageVo>().map { image -> image.image })
          )
        }

        // Yields -1 when no item is flagged as a sub-title.
        val pageEndPosition =
          descList.indexOfFirst { (it as? BrickTextVo)?.isSubTitle == true }
        val tracker = contentItem.tracker
        if (tracker != null) {
          // Counts the items after the first sub-title: 10 items with the sub-title at index 3
          // give 6, and with none, (-1 + 1) gives 10.
          tracker.hiddenItemCount = descList.size - (pageEndPosition + 1)
        }

        // when a collapse height is set, keep only the items that fit into it
        var collapsedList: List<BrickItemBase>? = null
        val brickStyle = contentItem.info.brickStyle
        // Collapsing applies only with a collapse height and outside full-description mode.
        // screenHeight is that height converted from dp to rounded pixels and acts as the budget.
        if (brickStyle?.collapseHeight != null && !contentItem.isFullDesc) {
          val height = brickStyle.collapseHeight ?: 812
          val screenHeight = DensityUtils.roundPx(DimensionUtils.dpToPx(height)).toFloat()
          var totalHeight: Float

          // The starting height estimates up to four spec rows: 20, plus lineCount × lineHeight +
          // 4 per row, plus 23 when there are more than four. Two one-line specs at line height 40
          // give 20 + 44 + 44 = 108.
          val specs = contentItem.spec
          if (specs.isNullOrEmpty()) {
            totalHeight = 0f
          } else {
            val count = min(4, specs.size)
            val textHeight = TextMeasureUtils.lineHeight("specification")
            var lastHeight = 20f
            for (i in 0 until count) {
              lastHeight = lastHeight + TextMeasureUtils.lineCount(
                ListProtector.get(specs, i).name + ": " + (ListProtector.get(specs, i).value ?: ""),
                "specification"
              ) * textHeight + 4f
            }
            if (specs.size > 4) {
              lastHeight += 23f
            }
            totalHeight = lastHeight
          }

          // Heights accumulate in list order. The first item that reaches the budget is replaced
          // by a collapsed copy, and everything after it is dropped.
          for (index in descList.indices) {
            val brickItem = ListProtector.get(descList, index)
            val prev = descList.getOrNull(index - 1)

            val next = descList.getOrNull(index + 1)
            if (brickItem is BrickImageVo) {
              // Width/height ratio, with 1 used when either side is null or zero so the division
              // below is defined. A 800×400 image on a 1000 px content width adds 1000 / 2 = 500.
              val widthDiv = if (brickItem.image.width != null && brickItem.image.width != 0 && brickItem.image.height != null && brickItem.image.height != 0) {
                requireNotNull(brickItem.image.width).toFloat() / requireNotNull(brickItem.image.height).toFloat()
              } else 1f
              val imageBottom = ScreenUtils.contentWidth() / widthDiv + totalHeight
              if (imageBottom < screenHeight) {
                totalHeight = imageBottom
                continue
              }
              // The remaining budget, clamped to 0, becomes the visible height of the collapsed
              // image.
              var lastHeight = screenHeight - totalHeight
              if (lastHeight < 0f) lastHeight = 0f
              // subList is a view backed by descList, so the add also inserts into descList.
              // descList is not read again once collapsedList is set.
              collapsedList = descList.subList(0, index).apply {
                add(BrickImageVo(brickItem.image, true, lastHeight, brickItem.isSizeGuide))
              }
              break
            }

            if (brickItem is BrickVideoVo) {
              // Video height is the content width divided by a fixed divisor, and it is compared
              // only after being added.
              totalHeight += (ScreenUtils.contentWidth() / 1.7857143f)
              if (totalHeight < screenHeight) continue
              collapsedList = descList.subList(0, index).apply {
                add(BrickVideoVo(brickItem.video, true))
              }
              break
            }

            if (brickItem is BrickTextVo) {
              val richText = brickItem.richText
              var lines = 1
              if (richText != null) {
                // Rich text is laid out with StaticLayout at the style's maximum width, with font
                // size defaulting to 61. A width of 0 or less keeps the default of one line.
                val widthFloat = TextMeasureUtils.maxTextWidth(brickItem.fontStyle)
                if (widthFloat > 0) {
                  val plainText = RichTextFormatter.plainText(richText)
                  val fontSize = richText.textAttribute?.font?.fontSize() ?: 61

                  lines = StaticLayout.Builder.obtain(
                    plainText,
                    0,
                    plainText.length,
                    FontStyle().apply { applyFontSize(fontSize) },
                    widthFloat.toInt()
                  ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false)
                    .build().lineCount
                  if (lines < 1) lines = 1
                }
              } else {
                // Plain text is measured by the helper from its string form and style.
                lines = TextMeasureUtils.lineCount(brickItem.text.toString(), brickItem.fontStyle)
              }
              val textHeight = TextMeasureUtils.lineHeight(brickItem.fontStyle)
              val lineSpacing = lines * textHeight
              var addSpacing = 0
              // Extra spacing depends on the style and the neighbouring items; styles not listed
              // here add nothing.
              when (brickItem.fontStyle) {
                "title" -> {
                  if (brickItem.richText != null) {
                    addSpacing = DensityUtils.roundPx(DimensionUtils.dpToPx(31))
                  } else if (next is BrickTextVo && next.fontStyle == "text") {
                    addSpacing = DensityUtils.roundPx(DimensionUtils.dpToPx(20))
                  } else {
                    addSpacing = DensityUtils.roundPx(DimensionUtils.dpToPx(20)) + DensityUtils.roundPx(
                      DimensionUtils.dpToPx(11)
                    )
                  }
                }

                "ul" -> {
                  // A "ul" item gets 16dp above when it follows media, and 16dp below when it
                  // precedes media or is last.
                  val top = if (prev is BrickImageVo || prev is BrickVideoVo) {
                    DensityUtils.roundPx(DimensionUtils.dpToPx(16))
                  } else 0
                  val bottom = if (next is BrickImageVo || next is BrickVideoVo || next == null) {
                    DensityUtils.roundPx(DimensionUtils.dpToPx(16))
                  } else 0
                  addSpacing = top + bottom
                }

                "text" -> {
                  if (brickItem.richText != null) {
                    if (next == null) {
                      addSpacing = DensityUtils.roundPx(DimensionUtils.dpToPx(32))
                    } else {
                      addSpacing = DensityUtils.roundPx(DimensionUtils.dpToPx(16))
                    }
                  } else {
                    // Plain text starts at 16dp top and bottom. The bottom is dropped before
                    // another text or title, and the top is dropped after a text item.
                    var top = DensityUtils.roundPx(DimensionUtils.dpToPx(16))
                    var bottom = DensityUtils.roundPx(DimensionUtils.dpToPx(16))
                    if (next is BrickTextVo) {
                      val bt = next.fontStyle == "text" || next.fontStyle == "title"
                      if (bt) {
                        bottom = 0
                      }
                    }

                    if (prev is BrickTextVo && prev.fontStyle == "text") top = 0
                    addSpacing = top + bottom
                  }
                }

                "sub_title" -> {
                  // A rich sub-title gets 8dp after a text item and 24dp otherwise; a plain
                  // sub-title adds none.
                  if (brickItem.richText != null) {
                    val top = if (prev is BrickTextVo && prev.fontStyle == "text") {
                      DensityUtils.roundPx(DimensionUtils.dpToPx(8))
                    } else {
                      DensityUtils.roundPx(DimensionUtils.dpToPx(24))
                    }
                    addSpacing = top
                  } else {
                    addSpacing = 0
                  }
                }
              }
              totalHeight += (lineSpacing + addSpacing)
              // A total exactly equal to the budget also collapses.
              if (totalHeight < screenHeight) continue
              // The copy keeps every field of the item but passes true in the fifth position, just
              // as the image and video copies pass true after their media.
              collapsedList = descList.subList(0, index).apply {
                add(
                  BrickTextVo(
                    brickItem.text,
                    brickItem.fontStyle,
                    brickItem.resId,
                    brickItem.maxLines,
                    true,
                    brickItem.formatData,
                    brickItem.logisticLink,
                    brickItem.richText,
                    brickItem.isSubTitle
                  )
                )
              }; break
            }
          }
        }

        // A collapsed result replaces the full list and gets no divider.
        if (collapsedList != null) {
          brickVoList.addAll(collapsedList)
          return@forEach
        }
        if (contentItem.isFullDesc) {
          // The divider is appended only in full-description mode.
          descList.add(BrickDividerVo())
        }
        brickVoList.addAll(descList)
      }
    }
    // Items from every description brick are appended in brick order.
    return brickVoList
  }
}
