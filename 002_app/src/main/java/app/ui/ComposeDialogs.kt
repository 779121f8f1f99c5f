/*
 * Builds the disk-manager settings screen in Compose: a heading, a storage summary, and up to
 * three rows that each open a detail page for a clean type. showContent stacks the pieces in a
 * Column and wraps them in showThemedContent, so ThemeLocals resolves to ThemeDefaults. Most
 * pieces read the same DiskManagerSettingsVM state through ObserveStates.observeState, so a new
 * state recomposes the size text, percentage and bars together. The legend dots in
 * showStorageItems reuse the colours of the usage bars and their track, so the two must change
 * together. Row clicks call viewModel.openDetailPage with a CleanType.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import kotlin.math.roundToInt

/**
 * Screen heading, padded 24 dp on the start, top and end to line up with the 24 dp side padding of
 * showSettingsPage.
 */
@Composable
fun showHeader(
    context: Context,
) {
    Text(
        text = context.getString(2131840449),
        color = AppTheme.colors.primaryText,
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
        style = AppTheme.typography.headingStyle
    )
}

/**
 * Provides ThemeDefaults as ThemeLocals around content, so every composable inside reads that
 * theme; showContent routes the whole screen through here.
 */
@Composable
fun showThemedContent(content:@Composable (() -> Unit)) {
    CompositionLocalProvider(
        ThemeLocals provides ThemeDefaults,
        content = {
            content.invoke()
        }
    )
}

/**
 * Legend row of three dot-and-label pairs; the dot colours bgColor, cardBackground and
 * dividerColor match the blue bar, the green bar and the track in showUsageBars.
 */
@Composable
fun showStorageItems(
    context: Context,
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .height(16.dp)
    ) {
        // Each dot is 8 by 8 dp with a 20 dp corner radius, more than half its side, so it draws
        // as a circle; the 4 dp top padding centres it in the 16 dp row.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .width(8.dp)
                .height(8.dp)
                .background(AppTheme.colors.bgColor, RoundedCornerShape(20.dp))
        )
        Text(
            text = context.getString(2131840456),
            modifier = Modifier
                .padding(start = 4.dp),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyStyle
        )
        Box(
            modifier = Modifier
                .padding(start = 24.dp, top = 4.dp)
                .width(8.dp)
                .height(8.dp)
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
        )
        Text(
            text = context.getString(2131840455),
            modifier = Modifier
                .padding(start = 4.dp),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyStyle
        )
        Box(
            modifier = Modifier
                .padding(start = 24.dp, top = 4.dp)
                .width(8.dp)
                .height(8.dp)
                .background(AppTheme.colors.dividerColor, RoundedCornerShape(20.dp))
        )
        Text(
            text = context.getString(2131840454),
            modifier = Modifier
                .padding(start = 4.dp),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyStyle
        )
    }
}

@Composable
fun showUsedPercent(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value
    // With no cached result the function returns before drawing anything, so the percentage line
    // is simply absent.
    val cacheResult = state.featureEnabledCache ?: return
    val used = cacheResult.usedBytes
    // A negative used count shows as 0. Example: 3 GiB used of 12 GiB total gives 0.25, which
    // becomes 25 after scaling by 100 and rounding.
    val percentFill = if (used < 0L) 0.0 else used.toDouble() / cacheResult.totalBytes.toDouble()
    // The string resource serves as the format template, with the rounded percentage as its only
    // argument.
    Text(
        text = String.format(
            context.getString(2131840451),
            (percentFill * 100).roundToInt()
        ),
        modifier = Modifier
            .padding(top = 6.dp),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.headingStyle
    )
}

@Composable
fun showUsageBars(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value

    // Animated bar widths
    val greenBarWidth = remember { mutableStateOf(0.dp) }
    val blueBarWidth = remember { mutableStateOf(0.dp) }

    val animatedGreenWidth = animateDpAsState(
        targetValue = greenBarWidth.value,
        animationSpec = tween(durationMillis = 250),
        label = ""
    )
    val greenBarVisible = state.hasGreenBar

    val animatedBlueWidth = animateDpAsState(
        targetValue = blueBarWidth.value,
        animationSpec = tween(durationMillis = 250),
        label = ""
    )
    val blueBarVisible = state.hasBlueBar

    // Targets are reassigned from the state fractions on every composition; animateDpAsState then
    // animates from the previous target to the new one.
    greenBarWidth.value = DimenUtils.toPx(
        fraction = state.greenFraction,
        context = context
    )
    blueBarWidth.value = DimenUtils.toPx(
        fraction = state.blueFraction,
        context = context
    )
    // Track filled with dividerColor. Both bars are children aligned to its start, so they overlap
    // from the left edge, and the blue bar, drawn later, sits on top of the green one.
    Box(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(16.dp)
            .background(AppTheme.colors.dividerColor, RoundedCornerShape(5.dp))
    ) {
        // The visibility flags come from state. A hidden bar is not drawn, but its animated width
        // keeps tracking its target.
        if (greenBarVisible) {
            Box(
                modifier = Modifier
                    .width(animatedGreenWidth.value)
                    .height(16.dp)
                    .background(
                        AppTheme.colors.cardBackground,
                        RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
                    )
            )
        }
        if (blueBarVisible) {
            Box(
                modifier = Modifier
                    .width(animatedBlueWidth.value)
                    .height(16.dp)
                    .background(
                        AppTheme.colors.bgColor,
                        RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
                    )
            )
        }
    }
}

@Composable
fun showTotalSize(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value
    val cacheResult = state.featureEnabledCache
    // Takes usedBytes from the cached result, or -1 when there is none, so the plain label is
    // chosen below.
    val totalSizeGb = if (cacheResult != null) {
        cacheResult.usedBytes
    } else {
        -1L
    }
    val sizeLabel = context.getString(2131840450)
    // Example: 2147483648 bytes divided by 1024 three times gives 2.0, shown as 2.00. Zero shows
    // as 0.00; only negative values fall back to the plain label.
    val formattedText = if (totalSizeGb >= 0L) {
        // Show the size with two decimals
        val template = context.getString(2131840453).replace("%f", "%.2f")
        String.format(
            template,
            totalSizeGb.toDouble() / 1024.0 / 1024.0 / 1024.0
        )
    } else {
        sizeLabel
    }
    Text(
        text = formattedText,
        modifier = Modifier
            .padding(top = 12.dp),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.captionStyle
    )
}

@Composable
fun showCacheSettingItem(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value
    // The label comes from the state field when it is not null, otherwise from a string resource.
    val apiLabel =
        state.editExitApi ?: context.getString(2131849281)
    val descriptionText =
        context.getString(2131849273)
    // Keyed on viewModel and context, so the same click lambda is reused across recompositions and
    // rebuilt only when either changes.
    val onSettingClick = remember(viewModel, context) {
        {
            viewModel.openDetailPage(context = context, type = CleanType.CACHE)
        }
    }
    SettingsSwitchItem.settingItem(
        text = apiLabel,
        description = descriptionText,
        onSettingClick = onSettingClick,
        customContent = {
            IconProviders.diskManagerCache(modifier = Modifier, size = 36.dp, tint = null)
        }
    )
}

@Composable
fun showResourceWarning(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value
    val apiLabel =
        state.resourceDisposable ?: context.getString(2131849263)
    // Copies every clean type into a list; null entries never match, because item?.type() yields
    // null for them.
    val pendingItems = ArrayList(CleanTypes.all())

    val pendingResourceCount = pendingItems.count { item -> item?.type() == CleanType.RESOURCE }

    // The row is shown only when at least one RESOURCE entry exists; otherwise nothing is drawn.
    if (pendingResourceCount > 0) {
        val tutorialLabel =
            context.getString(2131849274)
        val onTutorialClick = remember(viewModel, context) {
            {
                viewModel.openDetailPage(context = context, type = CleanType.RESOURCE)
            }
        }
        SettingsSwitchItem.settingItem(
            text = apiLabel,
            description = tutorialLabel,
            onSettingClick = onTutorialClick,
            customContent = {
                IconProviders.diskManagerResource(modifier = Modifier, size = 36.dp, tint = null)
            }
        )
    }
}

@Composable
fun showDraftsWarning(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    val state = ObserveStates.observeState(viewModel).value
    val apiLabel =
        state.aiLivePhotoApi ?: context.getString(2131849268)
    // Looks up the draft service through ServiceManager on every composition, then counts drafts
    // for video posts in the NORMAL box type.
    val draftService = ServiceManager.get()
        .getService(IExternalService::class.java)
        .draftService()

    val queryResult = draftService.queryDraftsInfo(
        DraftQuery(
            forVideoPost = true,
            businessTypes = DraftBoxType.NORMAL
        )
    )

    // Only a positive draft count shows the row, which opens the LIVE_PHOTO detail page.
    if (queryResult.count > 0) {
        val tutorialLabel =
            context.getString(2131849275)
        val onTutorialClick = remember(viewModel, context) {
            {
                viewModel.openDetailPage(context = context, type = CleanType.LIVE_PHOTO)
            }
        }
        SettingsSwitchItem.settingItem(
            text = apiLabel,
            description = tutorialLabel,
            onSettingClick = onTutorialClick,
            customContent = {
                IconProviders.diskManagerLivePhoto(modifier = Modifier, size = 36.dp, tint = null)
            }
        )
    }
}

@Composable
fun showContent(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    // The call order sets the vertical order on screen: heading, storage summary, then the cache,
    // resource and drafts rows.
    val content = @Composable {
        Column {
            showHeader(context)
            showSettingsPage(context, viewModel)
            showCacheSettingItem(context, viewModel)
            showResourceWarning(context, viewModel)
            showDraftsWarning(context, viewModel)
        }
    }
    showThemedContent(content)
}

@Composable
fun showSettingsPage(
    context: Context,
    viewModel: DiskManagerSettingsVM,
) {
    // Summary block: caption, used size, percentage, bars and legend, all indented 24 dp on each
    // side.
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
    ) {
        Text(
            text = context.getString(2131840452),
            modifier = Modifier
                .padding(top = 12.dp),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.labelStyle
        )
        showTotalSize(context, viewModel)
        showUsedPercent(context, viewModel)
        showUsageBars(context, viewModel)
        showStorageItems(context)
    }
}

@Composable
fun showActionButton(
    context: Context,
    apiText: String,
    onAction: (() -> Unit),
) {
    // The close icon is the only clickable part; tapping it runs onAction, while apiText is shown
    // as the title.
    Surface(
        color = AppTheme.colors.buttonColor,
        content = {
            IconProviders.close(
                modifier = Modifier.clickable(onClick = onAction),
                size = 24.dp,
                tint = AppTheme.colors.buttonText
            )
        },
        title = {
            Text(text = apiText)
        }
    )
}
