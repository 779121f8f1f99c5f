/*
 * Builds a reaction input bar that mixes Compose layout with Android views. ReactionSheet holds
 * the typed text, ReactionSheetBody hosts an EditText that reports each edit back into that text,
 * and ReactionPanel picks the trailing button. While the text is blank, quick-reaction emojis
 * overlay the field and an ActionIconButton is shown. Once text is present, the emojis hide, the
 * cursor shows and a plain clickable view sends the text. Sending bumps a counter that the body
 * watches to clear its EditText.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged

val EMOJIS = listOf("😂", "😍", "😭")

@Composable
fun ReactionButton(
    onClick: () -> Unit
) {
    // update runs on every recomposition, so the listener is reset each time and calls the latest
    // onClick, while factory builds the blank view only once.
    AndroidView(
        factory = { context -> View(context) },
        modifier = Modifier.size(34.dp),
        update = { view -> view.setOnClickListener { onClick() } }
    )
}

@Composable
fun ReactionSheet(
    isOpen: Boolean,
    onReactionClick: (String) -> Unit,
    onQuickReaction: (String) -> Unit,
    onEmojiViewCreated: (View, String) -> Unit,
    onMoreClick: () -> Unit,
    isDark: Boolean = false
) {
    // Mirrors the EditText's content; only the body's text-change callback writes it, apart from
    // the clear after a send.
    var text by remember { mutableStateOf("") }
    // Bumped after each send so the input field gets cleared
    var resetKey by remember { mutableIntStateOf(0) }
    // Changes only when blankness flips, e.g. typing "a" then "ab" flips hasText once; it both
    // hides the emoji row and swaps the trailing button.
    val hasText by remember { derivedStateOf { text.isNotBlank() } }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 0.dp, end = 10.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        ReactionSheetBody(
            isOpen = hasText,
            onReactionClick = { text = it },
            onQuickReaction = onQuickReaction,
            onEmojiViewCreated = onEmojiViewCreated,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            resetKey = resetKey
        )

        ReactionPanel(
            isLoggedIn = hasText,
            isOpen = isOpen,
            onOpenSheet = onMoreClick,
            onCloseSheet = {
                onReactionClick(text)
                if (!isDark) {
                    text = ""
                    // Resetting the state alone would not empty the EditText, which keeps its own
                    // content; the new key makes the body's effect call setText("").
                    resetKey++
                }
            }
        )
    }
}

@Composable
fun EmojiRow(
    onEmojiClick: (String) -> Unit,
    onEmojiViewCreated: (View, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(end = 16.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        EMOJIS.forEachIndexed { index, emoji ->
            EmojiItem(
                emoji = emoji,
                isLast = index == EMOJIS.lastIndex,
                onClick = { onEmojiClick(it) },
                onEmojiViewCreated = onEmojiViewCreated
            )
        }
    }
}

@Composable
fun EmojiItem(
    emoji: String,
    isLast: Boolean,
    onClick: (String) -> Unit,
    onEmojiViewCreated: (View, String) -> Unit
) {
    // factory runs once per item, so its listener reads these holders instead of the parameters
    // and still reaches callbacks passed in later recompositions.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnEmojiViewCreated by rememberUpdatedState(onEmojiViewCreated)

    AndroidView(
        factory = { context ->
            TextView(context).apply {
                text = emoji
                setOnClickListener { currentOnClick(emoji) }
            }.also { currentOnEmojiViewCreated(it, emoji) }
        },
        modifier = Modifier
            .padding(end = if (isLast) 0.dp else 12.dp)
            .size(25.dp)
    )
}

@Composable
fun ReactionPanel(
    isLoggedIn: Boolean,
    isOpen: Boolean,
    onOpenSheet: () -> Unit,
    onCloseSheet: () -> Unit
) {
    Box(
        modifier = Modifier.size(34.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        if (isLoggedIn) {
            ReactionButton(onClick = onCloseSheet)
        } else {
            ActionIconButton(isOpen, onOpenSheet)
        }
    }
}

@Composable
fun ReactionSheetBody(
    isOpen: Boolean,
    onReactionClick: (String) -> Unit,
    onQuickReaction: (String) -> Unit,
    onEmojiViewCreated: (View, String) -> Unit,
    modifier: Modifier = Modifier,
    resetKey: Int = 0
) {
    var editor by remember { mutableStateOf<EditText?>(null) }
    val currentOnReactionClick by rememberUpdatedState(onReactionClick)

    // Runs on first composition and whenever resetKey changes; the zero check skips the first run,
    // so only a bumped key clears the field, which in turn reports "" through doAfterTextChanged.
    LaunchedEffect(resetKey) {
        if (resetKey != 0) {
            editor?.setText("")
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        AndroidView(
            factory = { context ->
                EditText(context).apply {
                    // Set here for the first frame and again in update, so the cursor follows
                    // isOpen as text appears or disappears.
                    isCursorVisible = isOpen
                    doAfterTextChanged { currentOnReactionClick(it?.toString().orEmpty()) }
                    editor = this
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view -> view.isCursorVisible = isOpen }
        )

        // Drawn over the field's bottom-left corner only while there is no text.
        if (!isOpen) {
            EmojiRow(
                onEmojiClick = onQuickReaction,
                onEmojiViewCreated = onEmojiViewCreated,
                modifier = Modifier.align(Alignment.BottomStart)
            )
        }
    }
}
