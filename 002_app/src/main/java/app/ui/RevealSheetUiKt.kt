/*
 * Renders the Story Reveal promo column: a header image, or a looping Lottie animation when no
 * image resolves, then a title, a description and one action button. The text comes from the
 * optional StoryRevealConfigs, and fixed string resources fill any missing field. The button is
 * filled or outlined according to a boolean flow from the controller. LottieAnimationBlock picks
 * its animation by theme and mirrors it for right-to-left layouts.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ContentColumn(
    controller: VideoImageMixedControllerApi,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    done: StoryRevealConfigs?,
    themeMode: Boolean = false
) {
    // Collected as Compose state, so each new value from the flow recomposes the column and
    // restyles the button.
    val thoughtArcColor = controller.animateProgress().collectAsState()
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Show the resolved image when there is one, otherwise the animation.
        val bestTag = done?.imageKey?.let { AIKitServices.aiResourceService()?.getResourcePath(it) }
        if (bestTag != null) {
            // Keyed on the path, so the ImageModel is rebuilt only when the resolved file changes.
            val image = remember(bestTag) {
                ImageModel(uri = LocalFile(bestTag), requestSize = ScaleTypes.DEFAULT)
            }
            TextLabel(
                image = image,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(165.dp),
                contentScale = ScaleModes.FILL
            )
        } else {
            LottieAnimationBlock(themeMode)
        }
        // Each of the three resource ids falls back on its own, so a config with only titleRes set
        // still gets the default description and button text.
        val orEmpty = done?.titleRes ?: R.string.e5u
        val action = done?.actionRes ?: R.string.e5t
        val toolCall = done?.buttonRes ?: R.string.e5s
        AppText(
            text = stringResource(orEmpty),
            modifier = Modifier.padding(horizontal = 48.dp),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.heading,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        AppText(
            text = stringResource(action),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(18.dp))
        // false gives an outlined button and true gives a filled one.
        val ambientFill = if (!thoughtArcColor.value) {
            ButtonColorsFactory.outlinedColors()
        } else {
            ButtonColorsFactory.filledColors()
        }
        ButtonComposable(
            onClick = onAction,
            text = stringResource(toolCall),
            modifier = Modifier,
            padding = ButtonPadding.create(maxWidth = Float.POSITIVE_INFINITY, size = ThoughtConstants.DEFAULT_SIZE),
            colors = ambientFill
        )
    }
}

@Composable
fun LottieAnimationBlock(themeMode: Boolean = false) {
    // themeMode forces the dark variant even in light mode; otherwise the system dark setting
    // decides.
    val runHint = themeMode || ColorResolver.isDarkMode(LocalContext.current)
    val stepMode = if (runHint) {
        "https://media-cdn.example/obj/creation-obj-us/ai_image_explore_ai_selfillustionration_animation_remove_frame.json"
    } else {
        "https://media-cdn.example/obj/creation-obj-us/ai_image_explore_ai_selfillustionration_animation.json"
    }
    val gameMode = LocalLayoutDirection.current
    // Loads the composition from the URL, and its value is null until loading completes, so the
    // block draws nothing at first.
    val out = rememberLottieComposition(LottieCompositionSpec.Url(stepMode))
    // In right-to-left layouts the animation is flipped horizontally by a -1 x scale, and it loops
    // without end.
    LottieAnimation(
        composition = out.value,
        modifier = Modifier.fillMaxWidth().height(137.dp)
            .scale(
                scaleX = if (gameMode == LayoutDirection.Rtl) -1f else 1f,
                scaleY = 1f
            ),
        iterations = LottieConstants.IterateForever
    )
}
