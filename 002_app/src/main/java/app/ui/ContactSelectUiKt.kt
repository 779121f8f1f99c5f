/*
 * Builds the Compose screen for picking contacts: a title and subtitle, a search field, a
 * horizontal strip of chosen contacts, the scrollable contact list and a confirm button.
 * ContactSelectContent collects the view model's flows and the keyboard height, then hands plain
 * values and callbacks down to ContactSelectItems. ContactSelectItems shows a spinner while
 * loading and ContactSelectList otherwise. Two one-shot signals travel the same way: a scroll
 * target id, which SelectionTabs scrolls to and then clears through a callback, and a newly added
 * id, which AnimatedContactItem reports back once shown. The same contact-id callback is wired
 * both to tapping a list row and to tapping a chip in the strip.
 */
package app.ui

import android.content.Context
import android.widget.ProgressBar
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.aweme.contactselect.ContactSelectViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import online.lihon.tiktok.R

@Composable
fun LoadingContent() {
    // Embeds the platform ProgressBar view in Compose. The factory builds the view once, and the
    // view is stretched to fill the whole screen area.
    AndroidView(
        factory = { context -> ProgressBar(context) },
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Draws the optional entry row that sits above the contacts: a round icon button, the entry title
 * taking all remaining width, and a small trailing icon. The whole 64dp row is one tap target that
 * calls onClick. Each tint and background first comes from a theme attribute, and the literal
 * after ?: is used only when AttrResolver returns null.
 */
@Composable
fun CloseIcon(entry: ActionEntry, onClick: () -> Unit) {
    Row(
        modifier = Modifier.appClickable { onClick() }.fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle background is drawn over the full 48dp, while the icon itself is 24dp and
        // centred inside it.
        AppIcon(
            icon = entry.icon,
            contentDescription = "cross icon",
            modifier = Modifier.size(48.dp)
                .background(Color(AttrResolver.getColor(R.attr.a0q, LocalContext.current) ?: 218103808), CircleShape),
            tint = Color(AttrResolver.getColor(R.attr.a2c, LocalContext.current) ?: -1509949440),
            width = 24.dp,
            height = 24.dp,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the title take whatever width the two icons and the two 12dp spacers
        // leave, which keeps the trailing icon pinned to the right edge.
        AppText(
            text = entry.title,
            modifier = Modifier.weight(1f).wrapContentHeight(),
            color = ThemeTokens.colors.textPrimary,
            style = ThemeTokens.typography.body,
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.width(12.dp))
        AppIcon(
            icon = entry.trailingIcon,
            contentDescription = "cross icon",
            modifier = Modifier.padding(end = 4.dp).size(24.dp),
            tint = Color(AttrResolver.getColor(R.attr.a2d, LocalContext.current) ?: 2046820352),
            width = 16.dp,
            height = 16.dp,
        )
    }
}

/**
 * Draws one contact row with an avatar, a name line, a subtitle line and a circular checkbox.
 * Selection is shown through item.isSelected, but the row never changes it itself; a tap only
 * reports item.id to onClick.
 */
@Composable
fun ContactItem(item: ContactUiModel, onClick: (String) -> Unit, onShown: () -> Unit) {
    // Keyed on item.id, this effect runs when a row first enters composition or when its id
    // changes, not on every recomposition. ContactSelectList passes the load-more callback here,
    // so each newly composed row asks for more data.
    LaunchedEffect(item.id) {
        onShown()
    }
    Row(
        modifier = Modifier.appClickable { onClick(item.id) }.fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarImage(
            model = UrlImageModel(item.avatarUrl),
            contentDescription = "contact avatar",
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )
        // weight(1f) gives the two text lines all the space between the 48dp avatar and the 24dp
        // checkbox. The horizontal padding keeps 12dp gaps on both sides.
        Column(modifier = Modifier.weight(1f).wrapContentHeight().padding(horizontal = 12.dp)) {
            // A verified contact gets the name-plus-badge layout. Any other contact gets a single
            // ellipsised line in the same colour and style.
            if (item.isVerified) {
                LabelText(item.name)
            } else {
                AppText(
                    text = item.name,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = ThemeTokens.colors.textPrimary,
                    style = ThemeTokens.typography.body,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.height(2.dp))
            AppText(
                text = item.subtitle,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = ThemeTokens.colors.textSecondary,
                style = ThemeTokens.typography.bodySmall,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // onCheckedChange is null, so the checkbox only displays state. Taps fall through to the
        // row's clickable, which reports the contact id.
        AppCheckbox(
            checked = item.isSelected,
            onCheckedChange = null,
            modifier = Modifier.size(24.dp),
            variant = CheckboxVariant.Circle,
            size = CheckboxSize.Medium,
        )
    }
}

/**
 * Convenience overload that wraps a plain String in an AnnotatedString for LabelText.
 */
@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    LabelText(AnnotatedString(text), modifier)
}

// Name followed by the verified badge.
@Composable
fun LabelText(text: AnnotatedString, modifier: Modifier = Modifier) {
    // The text is padded 14dp at its end so it cannot run under the 12dp badge, which is aligned
    // to the box's right edge. That leaves a 2dp gap between the two.
    Box(modifier) {
        AppText(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart).padding(end = 14.dp).wrapContentWidth(),
            color = ThemeTokens.colors.textPrimary,
            style = ThemeTokens.typography.body,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        AppIcon(
            icon = IconRegistry.verifiedBadge,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).size(12.dp),
            width = 12.dp,
            height = 12.dp,
        )
    }
}

/**
 * Rounded search field with a magnifier icon, a placeholder shown while the query is empty, and a
 * clear button shown while it is not. Every edit and the clear action go out through
 * onQueryChange, so the shown text changes only when the caller passes a new query back in.
 */
@Composable
fun SearchBar(query: String, searchEnabled: Boolean, onQueryChange: (String) -> Unit) {
    val backgroundColor = AttrResolver.getColor(R.attr.a0q, LocalContext.current) ?: 218103808
    val cursorColor = AttrResolver.getColor(R.attr.a0r, LocalContext.current) ?: -119723
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Tapping anywhere on the bar, not just on the text field, moves focus into the field and asks
    // the soft keyboard to show. keyboardController can be null, in which case only the focus
    // request happens.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp).height(40.dp)
            .background(SolidColor(Color(backgroundColor)), RoundedCornerShape(8.dp))
            .appClickable {
                focusRequester.requestFocus()
                keyboardController?.show()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(11.dp))
        AppIcon(
            icon = IconRegistry.magnifyingGlass,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = Color(AttrResolver.getColor(R.attr.a2a, LocalContext.current) ?: -16777216),
            width = 20.dp,
            height = 20.dp,
        )
        Spacer(Modifier.width(8.dp))
        // The placeholder and the text field are stacked in one Box. The field is declared second,
        // so it is drawn above the placeholder, and both are centred vertically.
        Box(modifier = Modifier.fillMaxHeight(1f).weight(1f)) {
            if (query.isEmpty()) {
                AppText(
                    text = stringResource(2131836118),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center),
                    color = ThemeTokens.colors.textSecondary,
                    style = ThemeTokens.typography.bodySmall,
                    textAlign = TextAlign.Start,
                )
            }
            // singleLine keeps the query on one line inside the 40dp bar. The focusRequester
            // modifier is what the bar's tap handler and the launch effect below target.
            AppTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
                    .focusRequester(focusRequester),
                textAlign = TextAlign.Start,
                singleLine = true,
                // The cursor is only drawn while the keyboard is up.
                cursorBrush = if (searchEnabled) SolidColor(Color(cursorColor)) else SolidColor(Color.Transparent),
            )
        }
        Spacer(Modifier.width(18.dp))
        // The clear button exists only while there is text. Tapping it sends an empty query
        // through the same callback as typing, so the placeholder returns once the caller passes
        // the empty query back.
        if (query.isNotEmpty()) {
            AppIcon(
                icon = IconRegistry.xMarkSmall,
                contentDescription = "cross icon",
                modifier = Modifier.size(20.dp).padding(end = 6.dp)
                    .background(Color(AttrResolver.getColor(R.attr.a04, LocalContext.current) ?: -1), CircleShape)
                    .appClickable { onQueryChange("") },
                tint = Color(AttrResolver.getColor(R.attr.a2d, LocalContext.current) ?: 2046820352),
                width = 20.dp,
                height = 20.dp,
            )
        }
    }
    // Keyed on Unit, this runs once when the bar enters composition. Effects start after the
    // composition is applied, so by then the field carrying the requester is in the tree and can
    // take focus.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * One chip in the strip of selected contacts: a 60dp avatar, the name below it, and a small cross
 * badge at the top right. Tapping anywhere on the chip calls onRemove with the contact id.
 */
@Composable
fun LazyItemScope.AnimatedContactItem(
    contact: SelectedContactUiModel,
    onRemove: (String) -> Unit,
    newlyAddedId: String,
    onNewlyAddedShown: () -> Unit,
) {
    // A newly added contact starts hidden and grows in once it has been reported as shown.
    var appeared = contact.id != newlyAddedId
    // The target is 1f for every chip except the one whose id equals newlyAddedId, which targets
    // 0f. Once the parent passes a different newlyAddedId, that chip's target becomes 1f and it
    // animates up from 0.
    val scale by animateFloatAsState(if (appeared) 1f else 0f)
    // Keyed on contact.id, this runs when a chip first enters composition. It reports back only
    // for the newly added chip; other chips skip the branch.
    LaunchedEffect(contact.id) {
        if (!appeared) {
            appeared = true
            onNewlyAddedShown()
        }
    }
    // animateItem turns off its own fade-in, because the graphicsLayer below handles appearance.
    // It still springs chips to new positions at stiffness 400 when neighbours are added or
    // removed, and fades removed chips out.
    Box(
        modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp, bottom = 16.dp).size(72.dp, 82.dp)
            .appClickable { onRemove(contact.id) }
            .animateItem(
                fadeInSpec = null,
                placementSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                fadeOutSpec = spring(stiffness = 400f),
            )
            .graphicsLayer(scaleX = scale, scaleY = scale, alpha = scale),
    ) {
        AvatarImage(
            model = UrlImageModel(contact.avatarUrl),
            contentDescription = "contact avatar",
            modifier = Modifier.size(60.dp).clip(CircleShape).align(Alignment.TopCenter),
        )
        // Verified names use the badge layout anchored to the bottom centre. Other names are a
        // single centred, ellipsised line along the bottom.
        if (contact.isVerified) {
            Label(contact.name, Modifier.align(Alignment.BottomCenter))
        } else {
            AppText(
                text = contact.name,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomStart),
                color = ThemeTokens.colors.textPrimary,
                style = ThemeTokens.typography.body,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        AppIcon(
            icon = IconRegistry.xMarkSmall,
            contentDescription = "cross icon",
            modifier = Modifier.size(26.dp)
                .background(Color(AttrResolver.getColor(R.attr.a04, LocalContext.current) ?: -1), CircleShape)
                .align(Alignment.TopEnd),
            tint = Color(AttrResolver.getColor(R.attr.a2d, LocalContext.current) ?: 2046820352),
            width = 24.dp,
            height = 24.dp,
        )
    }
}

/**
 * Horizontal strip of selected contacts, keyed by id. The keys let chips keep their state and
 * animate when others are inserted or removed.
 */
@Composable
fun SelectionTabs(
    contacts: ImmutableList<SelectedContactUiModel>,
    onRemove: (String) -> Unit,
    scrollTargetId: String,
    onScrolledToTarget: () -> Unit,
    newlyAddedId: String,
    onNewlyAddedShown: () -> Unit,
) {
    val listState = rememberLazyListState()
    // indexOfFirst gives -1 when no chip has the target id. The value is recomputed whenever the
    // list or the target changes. For example, with chips [a, b, c] and target "b" the index is 1.
    val targetIndex = remember(contacts, scrollTargetId) {
        mutableIntStateOf(contacts.indexOfFirst { it.id == scrollTargetId })
    }
    // The effect relaunches whenever the computed index changes. It scrolls only for a real index,
    // and it calls onScrolledToTarget after the scroll animation ends, so the caller can clear the
    // target. A -1 index does nothing.
    LaunchedEffect(targetIndex.value) {
        if (targetIndex.intValue >= 0) {
            listState.animateScrollToItem(targetIndex.intValue)
            onScrolledToTarget()
        }
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 10.dp),
        state = listState,
    ) {
        items(contacts, key = { it.id }) { contact ->
            AnimatedContactItem(contact, onRemove, newlyAddedId, onNewlyAddedShown)
        }
    }
}

@Composable
fun ContactSelectContent(
    model: ContactSelectViewModel,
    titleRes: Int,
    subtitleRes: Int,
    confirmText: (Context, Int) -> String,
    onEntryClick: () -> Unit,
    onContactClick: (String) -> Unit,
    keyboardHeight: StateFlow<Int>,
    onQueryChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onListPositioned: (LayoutCoordinates) -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
) {
    // Each collectAsState recomposes this screen when its flow emits. keyboardHeight arrives in
    // pixels.
    val uiState by model.uiState.collectAsState()
    val scrollTargetId by model.scrollTargetId.collectAsState()
    val newlyAddedId by model.newlyAddedId.collectAsState()
    val keyboardHeightPx by keyboardHeight.collectAsState()
    // Bound references such as model::loadMore make a new function object on every evaluation.
    // Wrapping them in remember(model) hands the children the same instance until the model itself
    // changes.
    ContactSelectItems(
        uiState,
        titleRes,
        subtitleRes,
        confirmText,
        keyboardHeightPx,
        remember(model) { model::loadMore },
        onEntryClick,
        onContactClick,
        onQueryChange,
        onConfirm,
        scrollTargetId,
        remember(model) { model::clearScrollTarget },
        newlyAddedId,
        remember(model) { model::clearNewlyAdded },
        onListPositioned,
        onScrollStateChange,
    )
}

@Composable
fun ContactSelectItems(
    state: ContactSelectState,
    titleRes: Int,
    subtitleRes: Int,
    confirmText: (Context, Int) -> String,
    keyboardHeight: Int,
    onLoadMore: () -> Unit,
    onEntryClick: () -> Unit,
    onContactClick: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    onConfirm: () -> Unit,
    scrollTargetId: String,
    onScrolledToTarget: () -> Unit,
    newlyAddedId: String,
    onNewlyAddedShown: () -> Unit,
    onListPositioned: (LayoutCoordinates) -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
) {
    // Only two states are handled: a spinner while loading, and the full list layout inside a
    // screen-filling Box for a contact list.
    when (state) {
        LoadingState -> LoadingContent()
        is ContactListState -> Box(modifier = Modifier.fillMaxSize()) {
            ContactSelectList(
                state,
                titleRes,
                subtitleRes,
                confirmText,
                keyboardHeight,
                onLoadMore,
                onEntryClick,
                onContactClick,
                onQueryChange,
                onConfirm,
                scrollTargetId,
                onScrolledToTarget,
                newlyAddedId,
                onNewlyAddedShown,
                onListPositioned,
                onScrollStateChange,
            )
        }
    }
}

@Composable
fun ContactSelectList(
    state: ContactListState,
    titleRes: Int,
    subtitleRes: Int,
    confirmText: (Context, Int) -> String,
    keyboardHeight: Int,
    onLoadMore: () -> Unit,
    onEntryClick: () -> Unit,
    onContactClick: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    onConfirm: () -> Unit,
    scrollTargetId: String,
    onScrolledToTarget: () -> Unit,
    newlyAddedId: String,
    onNewlyAddedShown: () -> Unit,
    onListPositioned: (LayoutCoordinates) -> Unit,
    onScrollStateChange: (Boolean) -> Unit,
) {
    // Recomputed when the selected list instance changes. It drives the strip height below.
    val hasSelection = remember(state.selectedContacts) {
        derivedStateOf { state.selectedContacts.isNotEmpty() }
    }
    // The strip area animates between 108dp and 0dp, so it opens when the first contact is chosen
    // and closes when the last is removed.
    val selectionHeight by animateDpAsState(if (hasSelection.value) 108.dp else 0.dp)
    // Any keyboard height above 0px counts as visible. The search bar uses this to show its
    // cursor.
    val keyboardVisible = remember(keyboardHeight) {
        derivedStateOf { keyboardHeight > 0 }
    }
    val listState = rememberLazyListState()
    // Reading the list position here makes the screen recompose on scroll. The effect then reports
    // true whenever the list is off its top. Index 0 with offset 0 gives false, and index 0 with
    // offset 5 gives true.
    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
        onScrollStateChange(listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        AppText(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 6.dp),
            color = ThemeTokens.colors.textPrimary,
            style = ThemeTokens.typography.title,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(5.dp))
        AppText(
            text = stringResource(subtitleRes),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 6.dp),
            color = ThemeTokens.colors.textSecondary,
            style = ThemeTokens.typography.caption,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        SearchBar(state.query, keyboardVisible.value, onQueryChange)
        Spacer(Modifier.height(12.dp))
        // The strip's height comes from the animated value. At 0dp its box still exists but takes
        // no vertical space.
        Box(modifier = Modifier.fillMaxWidth().height(selectionHeight).padding(horizontal = 6.dp)) {
            SelectionTabs(
                state.selectedContacts,
                onContactClick,
                scrollTargetId,
                onScrolledToTarget,
                newlyAddedId,
                onNewlyAddedShown,
            )
        }
        when (val content = state.content) {
            is ContactListItems -> {
                // weight(1f) gives the list all height left after the header, search bar, strip,
                // divider, button and keyboard spacer. onGloballyPositioned reports the list's
                // layout coordinates each time it is placed.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 6.dp)
                        .onGloballyPositioned { onListPositioned(it) },
                    state = listState,
                ) {
                    // The entry row is added only when content.entry is non-null, and it is always
                    // the list's first item.
                    content.entry?.let { entry ->
                        item { CloseIcon(entry, onEntryClick) }
                    }
                    // Rows are keyed by contact id, so a row's state follows its contact when the
                    // list is filtered or grows.
                    items(content.contacts, key = { it.id }) { contact ->
                        ContactItem(contact, onContactClick, onLoadMore)
                    }
                }
            }
            // With no contacts, a 52dp message box is shown. The weighted spacer after it takes
            // the height the list would have used, so the divider and button stay at the bottom.
            EmptyContactList -> {
                Box(modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 6.dp)) {
                    AppText(
                        text = stringResource(R.string.l54),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center),
                        color = ThemeTokens.colors.textSecondary,
                        style = ThemeTokens.typography.caption,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.weight(1f))
            }
        }
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ThemeTokens.colors.divider, RectangleShape))
        // The label is rebuilt on each recomposition from the selected count, so it tracks the
        // selection as it grows or shrinks.
        val confirmLabel = confirmText(LocalContext.current, state.selectedCount)
        // The button is inset 16dp outside its full-width modifier and another 6dp inside it, with
        // 12dp above and below a 48dp height. It is clickable only while state.confirmEnabled is
        // true.
        AppButton(
            onClick = onConfirm,
            text = confirmLabel,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).height(48.dp).fillMaxWidth()
                .padding(horizontal = 6.dp),
            enabled = state.confirmEnabled,
            dimensions = AppButtonDefaults.dimensions(),
        )
        // Keeps the content above the soft keyboard.
        Spacer(Modifier.height(with(LocalDensity.current) { keyboardHeight.toDp() }))
    }
}
