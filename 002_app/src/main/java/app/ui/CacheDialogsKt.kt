/*
 * Composable building blocks for a bottom-sheet dialog that lists draft items grouped by bucket
 * and lets the user pick some of them. CacheDialogContent hosts the sheet at 80% of screen height
 * and hands everything to CacheDialogBody, which stacks a close header, a lazy list of group
 * summaries each followed by item tiles, and a selection bar pinned at the bottom. The caller owns
 * the selection as a Set of item ids. These composables only read that set to draw check states
 * and report every tap back through callbacks, so the UI changes only when the caller recomposes
 * with new state.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import online.lihon.tiktok.R

/**
 * Top-level shared dimension that ClosableHeader uses as the header bar's fixed height.
 */
val iconSize = 64.dp

/**
 * Fixed-height bar whose Box parent lets the title sit centered while the close button aligns
 * independently to the end edge.
 */
@Composable
internal fun ClosableHeader(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(iconSize)
            .background(AppTheme.colors.backgroundPrimary)
            .padding(horizontal = 20.dp)
    ) {
        AppText(
            text = stringResource(2131833217),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        ActionButtonItem(
            icon = RawResIcon(R.raw.icon_x_mark_small),
            modifier = Modifier.align(Alignment.CenterEnd).size(40.dp),
            contentDescription = "Close",
            onClick = onClose
        )
    }
}

/**
 * Picks a layout from count. At 0 it shows two side-by-side buttons, both disabled. At 1 the same
 * pair is enabled. At 2 or more it shows one full-width primary button whose text carries the
 * count.
 */
@Composable
internal fun SelectionHeader(
    count: Int,
    onSelectAll: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isSelectedMode = count > 0
    val isAllSelected = count > 1

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary)
            .padding(horizontal = 20.dp, vertical = 14.dp)
    ) {
        // count above 1 switches to the single counted button, which calls onSelectAll and never
        // onClear.
        if (isAllSelected) {
            ButtonComposable(
                onClick = onSelectAll,
                text = namedStringResource(R.string.dialog_cache_item_selection_count, "num" to count),
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                size = buttonSize(minWidth = 0.dp, height = AppDimens.ButtonHeightLarge),
                colors = primaryButtonColors()
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both buttons take weight(1f), so they split the row width evenly after the 12dp
                // gap.
                ButtonComposable(
                    onClick = onSelectAll,
                    text = stringResource(R.string.dialog_cache_item_select_all),
                    modifier = Modifier.weight(1f),
                    enabled = isSelectedMode,
                    size = buttonSize(minWidth = 0.dp, height = AppDimens.ButtonHeightLarge),
                    colors = secondaryButtonColors()
                )
                ButtonComposable(
                    onClick = onClear,
                    text = stringResource(2131846930),
                    modifier = Modifier.weight(1f),
                    enabled = isSelectedMode,
                    size = buttonSize(minWidth = 0.dp, height = AppDimens.ButtonHeightLarge),
                    colors = primaryButtonColors()
                )
            }
        }
    }
}

/**
 * Header row for one group: a group check icon plus a title whose text depends on enabled, the
 * bucket's type and the sort policy.
 */
@Composable
internal fun CacheSummary(
    group: DraftGroup,
    sortPolicy: DraftSortPolicy,
    selected: Boolean,
    sizeFraction: Dp,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = sizeFraction)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GroupCheckIcon(selected = selected)
            Spacer(modifier = Modifier.width(8.dp))
            // When enabled is true the title is one fixed string and the bucket is not read.
            val title = if (enabled) {
                stringResource(2131848304)
            } else {
                // Exhaustive over the two bucket kinds: age buckets give a months-back phrase,
                // size buckets give a threshold phrase.
                when (val bucket = group.bucket) {
                    is TimeBucket -> {
                        // Months back for older groups; null for the current month
                        val months = when (bucket.bucket) {
                            DraftAgeBucket.HALF_YEAR_AGO -> 6
                            DraftAgeBucket.THREE_MONTHS_AGO -> 3
                            DraftAgeBucket.ONE_MONTH_AGO -> 1
                            DraftAgeBucket.WITHIN_MONTH -> null
                        }
                        // Example: ONE_MONTH_AGO, sorted by count, 5 items → plural form chosen
                        // for 5, with num1=1 and num2=5.
                        if (months != null) {
                            when (sortPolicy) {
                                is SortByCount -> {
                                    // The plural form is picked by item count, then formatNamed
                                    // fills the named placeholders in it.
                                    val count = group.items.size
                                    formatNamed(
                                        pluralStringResource(2131755314, count),
                                        "num1" to months,
                                        "num2" to count
                                    )
                                }
                                is SortBySize -> namedStringResource(
                                    2131833216,
                                    "num1" to months,
                                    "num2" to formatSize(group.totalSize)
                                )
                            }
                        } else {
                            when (sortPolicy) {
                                is SortByCount -> {
                                    val count = group.items.size
                                    formatNamed(pluralStringResource(2131755315, count), "num" to count)
                                }
                                is SortBySize -> namedStringResource(
                                    2131833215,
                                    "num" to formatSize(group.totalSize)
                                )
                            }
                        }
                    }
                    is SizeBucket -> {
                        // Read from the config on every composition of this branch, so a config
                        // change shows up on the next recomposition.
                        val threshold = ConfigHolder.config().topBannerSizeSectionMB
                        if (bucket.largerThanThreshold) {
                            namedStringResource(2131833213, "num" to threshold)
                        } else {
                            // The below-threshold string receives the value under num2, while the
                            // above-threshold one uses num.
                            namedStringResource(2131833212, "num2" to threshold)
                        }
                    }
                }
            }
            AppText(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Tile with a 3:4 width-to-height ratio and two tap targets: the whole tile calls onClick, and the
 * top-end check box calls onSelect.
 */
@Composable
internal fun DraftItemRow(
    item: DraftItem2,
    sortPolicy: DraftSortPolicy,
    selected: Boolean,
    content: @Composable (title: String, subtitle: String) -> Unit,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colors.backgroundSecondary)
    ) {
        Box(modifier = Modifier.fillMaxSize().clickable { onClick() }) {
            // The caller's slot draws the tile body from the item's title and subtitle.
            content(item.title, item.subtitle)

            val label = formatSize(item.size)
            // The size label is drawn only when formatSize returns a non-empty string.
            if (label.isNotEmpty()) {
                AppText(
                    text = label,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(8.dp)
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.caption,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Declared after the full-size clickable Box, so it is drawn on top and takes taps inside
        // its bounds before the tile's onClick.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickable { onSelect() }
        ) {
            ItemCheckIcon(selected = selected)
        }
    }
}

/**
 * Entry point that wraps the dialog body in an app bottom sheet of fixed height.
 */
@Composable
internal fun CacheDialogContent(
    groups: List<DraftGroup>,
    selected: Set<String>,
    selectionPolicy: DraftSortPolicy,
    content: @Composable (title: String, subtitle: String) -> Unit,
    onDismiss: () -> Unit,
    onItemSelect: (String) -> Unit,
    onGroupClick: (DraftGroup) -> Unit,
    onItemClick: (DraftItem2) -> Unit,
    onDelete: () -> Unit,
    onSelectionChange: (Set<String>) -> Unit,
    onOpen: (String) -> Unit
) {
    // Example: a 800dp-tall screen gives 640dp. The same value sizes both the sheet and the body
    // column, so the two match.
    val screenHeight = (LocalConfiguration.current.screenHeightDp * 0.8f).dp // 80% of screen height

    // Both the sheet's dismiss request and the header's close button route to the same onDismiss.
    AppBottomSheet(
        sheetHeight = FixedSheetHeight(screenHeight),
        skipPartiallyExpanded = true,
        onDismissRequest = onDismiss,
        dismissOnBackPress = false,
        forceDark = false
    ) {
        CacheDialogBody(
            screenHeight = screenHeight,
            groups = groups,
            selected = selected,
            selectionPolicy = selectionPolicy,
            content = content,
            onDismiss = onDismiss,
            onItemSelect = onItemSelect,
            onGroupClick = onGroupClick,
            onItemClick = onItemClick,
            onSelectionChange = onSelectionChange,
            onOpen = onOpen
        )
    }
}

/**
 * Lays out the header, the scrolling list and the bottom selection bar inside a column of the
 * given height.
 */
@Composable
internal fun CacheDialogBody(
    screenHeight: Dp,
    groups: List<DraftGroup>,
    selected: Set<String>,
    selectionPolicy: DraftSortPolicy,
    content: @Composable (title: String, subtitle: String) -> Unit,
    onDismiss: () -> Unit,
    onItemSelect: (String) -> Unit,
    onGroupClick: (DraftGroup) -> Unit,
    onItemClick: (DraftItem2) -> Unit,
    onSelectionChange: (Set<String>) -> Unit,
    onOpen: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight)
    ) {
        ClosableHeader(onClose = onDismiss)
        // weight(1f) gives the list whatever height the header and selection bar leave, keeping
        // the bar pinned at the bottom.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Each group adds one summary entry followed by one entry per item, so the list order
            // follows the groups list and then each group's items.
            groups.forEach { group ->
                item {
                    CacheSummary(
                        group = group,
                        sortPolicy = selectionPolicy,
                        selected = group.items.all { it.id in selected },
                        sizeFraction = 0.dp,
                        enabled = false,
                        onClick = { onGroupClick(group) }
                    )
                }
                items(group.items) { item ->
                    DraftItemRow(
                        item = item,
                        sortPolicy = selectionPolicy,
                        selected = item.id in selected,
                        content = content,
                        onSelect = { onItemSelect(item.id) },
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
        // Counts ids in the set itself, not only those matching items shown in the list.
        val selectedCount = selected.size
        SelectionHeader(
            count = selectedCount,
            onSelectAll = { onSelectionChange(selected) },
            onClear = { selected.firstOrNull()?.let(onOpen) }
        )
    }
}
