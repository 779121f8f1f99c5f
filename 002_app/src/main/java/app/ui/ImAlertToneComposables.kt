/*
 * Builds the Compose screen for notification alert-tone settings. AlertToneScreen asks its view
 * model to load once and wraps everything in TopBarWithTitle. A centered loading indicator shows
 * until the view model's uiState holds a NotificationList. AlertToneList then renders the main and
 * other sections through ToneSelectionContent, which picks a tile by item type. AlertToneList also
 * counts five unsatisfied permission or system states for onCountChange, and calls onReturn on
 * every resume after the first through HandleSettingsAction and OnLifecycleResume.
 */
package app.ui

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import online.lihon.tiktok.R

/**
 * Takes all remaining height of the parent column through weight 1 and centers a 36dp loading
 * indicator in it. This only fills space when the parent column is not vertically scrollable.
 */
@Composable
fun ColumnScope.CenteredColumn() {
    Box(
        modifier = Modifier.weight(1f, fill = true).fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(Modifier.size(36.dp))
    }
}

@Composable
fun OnLifecycleResume(content: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is moved if the owner changes and removed when
    // this leaves composition; content is never called after disposal.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) content()
        }
        // A lifecycle that is already resumed replays ON_RESUME to a newly added observer, so
        // content also runs once right after first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun HandleSettingsAction(onReturn: () -> Unit) {
    // The first resume is the initial one; only later resumes count as a return
    val start = remember { mutableStateOf(true) }
    // Because adding the observer replays the current resume, the first call only clears the flag;
    // each later resume, such as coming back to this screen from another, calls onReturn.
    val content = {
        if (start.value) {
            start.value = false
        } else {
            onReturn()
        }
    }
    OnLifecycleResume(content)
}

@Composable
fun SectionTitle(title: String) {
    AppText(
        text = title,
        modifier = Modifier.padding(16.dp, 18.dp, 16.dp, 12.dp),
        color = AppTheme.colors.d4,
        style = AppTheme.typography.label)
}

/**
 * Stacks content in a full-width column drawn on a rounded N2 background, giving each group of
 * rows a shared card.
 */
@Composable
fun SettingsSection(content: @Composable () -> Unit = {}) {
    Column(
        modifier = Modifier.background(
            AppTheme.colors.N2,
            RoundedCornerShape(dimensionResource(R.dimen.bq))
        ).fillMaxWidth()
    ) {
        content()
    }
}

/**
 * Shows a centered icon, title and body in the weighted column above, with the button placed after
 * it. The weight pushes the button to the bottom of the parent column. The image's content
 * description reuses the title string.
 */
@Composable
fun ColumnScope.PermissionPrompt(onButtonClick: () -> Unit = {}) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.weight(1f, fill = true).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val theme = context.theme
        // Rebuilt whenever the context theme changes
        val painter = remember(theme) {
            val builder = IconDrawableBuilder()
            builder.iconRes = R.drawable.ns
            DrawableIconPainter(builder.build(context))
        }
        Image(
            painter = painter,
            contentDescription = context.getString(R.string.a1p),
            modifier = Modifier.size(130.dp, 96.dp))

        AppText(
            text = context.getString(R.string.a1p),
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colors.a4,
            style = AppTheme.typography.title)

        AppText(
            text = context.getString(R.string.a1o),
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.d4,
            style = AppTheme.typography.body)
    }

    // Outside the weighted column, so it keeps its natural height below the prompt.
    ButtonComposable(
        onClick = onButtonClick,
        text = context.getString(R.string.z_),
        modifier = Modifier.padding(horizontal = 4.dp).fillMaxWidth(),
        colors = AppButtonColorDefaults.colors(),
        size = AppButtonSizeDefaults.size()
    )
}

@Composable
fun ToneSelectionContent(item: NotificationItem,
                         onSelect: (NotificationGroup) -> Unit = {},
                         onAction: (NotificationAction3) -> Unit = {},
                         onDelete: (NotificationAction3) -> Unit = {},
                         isCompact: Boolean = true) {
    // Only these two item types are handled; any other NotificationItem renders nothing.
    when (item) {
        is NotificationGroup -> {
            // Group tiles get the shared GroupClickLambda as localClick, while action tiles get a
            // new ClickLambda instance on each composition of this branch.
            CompositionLocalProvider(
                ThemeTokens.localClick provides GroupClickLambda
            ) {
                SelectionTile(
                    item = item,
                    isCompact = isCompact,
                    onSelect = onSelect
                )
            }
        }
        is NotificationAction3 -> {
            CompositionLocalProvider(
                ThemeTokens.localClick provides ClickLambda()
            ) {
                ActionTile(
                    option = item,
                    isCompact = isCompact,
                    onAction = onAction,
                    onDelete = onDelete
                )
            }
        }
    }
}

/**
 * Puts a back-button app bar above a padded content column filling the screen. Scrolling is
 * optional because a vertically scrolling column has unbounded height, where weight-based children
 * such as CenteredColumn cannot fill the rest of the screen.
 */
@Composable
fun TopBarWithTitle(
    title: String,
    onBack: () -> Unit,
    isScrollable: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.M2, RectangleShape).fillMaxSize()
    ) {
        PageAppBar(
            containerColor = AppTheme.colors.M2,
            navigationButton = { BackIconButton(onClick = onBack) },
            titleContent = { AppBarTitle(title) })

        // Padding comes before verticalScroll in the chain, so it stays fixed outside the
        // scrolling viewport.
        val padded = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 18.dp)
        Column(
            modifier = if (isScrollable) padded.verticalScroll(scrollState) else padded
        ) {
            content()
        }
    }
}

/**
 * Renders the loaded lists as titled sections and tracks how many checked settings are
 * unsatisfied. It reports that count through onCountChange and reports later resumes through
 * onReturn.
 */
@Composable
fun AlertToneList(
    list: NotificationList = NotificationList(0),
    onSelect: (NotificationGroup) -> Unit = {},
    onAction: (NotificationAction3) -> Unit = {},
    onDelete: (NotificationAction3) -> Unit = {},
    onReturn: () -> Unit = {},
    onCountChange: (Int) -> Unit = {}
) {
    val context = LocalContext.current

    // Remembered so the checker and PowerManager are obtained once while this stays in
    // composition.
    val notificationChecker = remember { NotificationPermissionChecker(context) }
    val powerManager = remember { context.getSystemService(Context.POWER_SERVICE) as PowerManager }

    val permissionGranted = ActionLauncher.rememberPermissionState(notificationChecker).state
    val isNotificationEnabled = ActionLauncher.rememberNotificationsEnabledState(notificationChecker).state
    val systemStates = ActionLauncher.rememberSystemStates()
    val firstSystemState = systemStates.first
    val secondSystemState = systemStates.second
    val needsCritical = ActionLauncher.rememberPowerState(powerManager).state
    // Number of the checked settings that are not satisfied
    val pendingCount = remember {
        // Recomputes whenever any of the five states changes and counts each false value as
        // pending. Example: permission false, the power state false and the other three true gives
        // 2.
        derivedStateOf {
            listOf(permissionGranted, isNotificationEnabled, firstSystemState, secondSystemState, needsCritical)
                .count { !it.value }
        }
    }

    OnLifecycleResume { pendingCount.value }
    HandleSettingsAction { onReturn() }
    // Keyed on the count, so the effect restarts and reports the first value on entry and again
    // after every change. Reports a recomputed count only when it differs from the last one.
    LaunchedEffect(pendingCount.value) {
        onCountChange(pendingCount.value)
    }

    // An empty list skips its whole section, title and card both.
    if (list.mainItems.isNotEmpty()) {
        SectionTitle(context.getString(R.string.a1w))
        SettingsSection {
            list.mainItems.forEach { item ->
                ToneSelectionContent(item, onSelect, onAction, onDelete)
            }
        }
    }

    if (list.otherItems.isNotEmpty()) {
        SectionTitle(context.getString(R.string.a1x))
        SettingsSection {
            list.otherItems.forEach { item ->
                ToneSelectionContent(item, onSelect, onAction, onDelete)
            }
        }
    }
}

/**
 * Entry composable for the screen. It reads uiState from the view model and triggers load, then
 * chooses between the list and a loading indicator based on the current state value.
 */
@Composable
fun AlertToneScreen(
    model: ImNotificationViewModel = viewModel(),
    onSelect: (NotificationGroup) -> Unit = {},
    onAction: (NotificationAction3) -> Unit = {},
    onDelete: (NotificationAction3) -> Unit = {},
    onReturn: () -> Unit = {},
    onCountChange: (Int) -> Unit = {},
    onBack: () -> Unit = {}
) {
    val state = model.uiState
    // Keyed on Unit, so load runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.load()
    }
    val text = LocalContext.current.getString(R.string.a1y)
    // Scrolling is turned off while not showing a NotificationList, so CenteredColumn's weight can
    // fill the space under the app bar.
    TopBarWithTitle(
        title = text,
        onBack = onBack,
        isScrollable = state.value is NotificationList,
        content = {
            when (val value = state.value) {
                is NotificationList -> AlertToneList(
                    value,
                    onSelect,
                    onAction,
                    onDelete,
                    onReturn,
                    onCountChange)
                else -> CenteredColumn()
            }
        }
    )
}
