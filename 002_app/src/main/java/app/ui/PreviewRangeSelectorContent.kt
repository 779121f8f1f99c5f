/*
 * Compose UI for choosing a preview range: a title row sits above a row that holds a hint button,
 * a two-handle range slider and a duration label. Each composable reads state flows from
 * PreviewRangeSelectorViewModel through collectAsState, so each emission recomposes the part that
 * reads it. User input goes back only through the view model's callbacks. Null flow values are
 * replaced with empty strings or 0f before they reach the widgets.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorViewModel

object PreviewRangeSelectorContent {
    @Composable
    fun PreviewRangeSelector(model: PreviewRangeSelectorViewModel) {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            PreviewRangeTitle(model = model)
            PreviewRangeSliders(model = model)
        }
    }

    @Composable
    fun PreviewRangeTitle(model: PreviewRangeSelectorViewModel) {
        // Each new titleInfo value recomposes this title row.
        val titleInfo by model.titleInfo.collectAsState()
        // A null titleInfo falls back to three empty strings. The first element is never read.
        val (_, startText, endText) = titleInfo ?: Triple<String, String, String>(
            "",
            "",
            ""
        )
        // A blank start text selects the one-argument string, which uses only the end text. For
        // example, startText "" with endText "0:15" passes just "0:15".
        val titleText = when {
            startText.isNotBlank() -> stringResource(
                id = 2131830836,
                startText,
                endText
            )
            else -> stringResource(id = 2131830837, endText)
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                modifier = Modifier,
                text = stringResource(id = 2131830835),
                style = AppTheme.textStyles().headingL,
                color = AppTheme.colors().foreground2,
            )
            Spacer(modifier = Modifier.width(11.dp))
            AppText(
                modifier = Modifier,
                text = titleText,
                style = AppTheme.textStyles().bodyS,
                color = AppTheme.colors().foreground3,
            )
        }
    }

    @Composable
    fun PreviewRangeSliders(model: PreviewRangeSelectorViewModel) {
        // All seven flows are collected here, so the hint, slider and label below receive plain
        // values rather than flows.
        val startSeekBarProgress by model.startSeekBarProgress.collectAsState()
        val endSeekBarProgress by model.endSeekBarProgress.collectAsState()
        val processedSeekBarProgress by model.processedSeekBarProgress.collectAsState()
        val previewRangeHintState by model.previewRangeHintState.collectAsState()
        val originalDuration by model.originalDuration.collectAsState()
        val previewRangeSliderState by model.sliderState.collectAsState()
        val volumeProgress by model.volumeProgress.collectAsState()
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The hint sits left of the slider. The slider takes the remaining width through
            // weight(1f), while the label keeps its own measured width.
            PreviewRangeHint(model = model, state = previewRangeHintState)

            // The seek range runs from 0 to the processed progress. Until a processed value
            // arrives, it collapses to 0f..0f.
            PreviewRangeSlider(
                seekRange = RangeValue(0f, processedSeekBarProgress ?: 0f),
                onStartSeeking = {
                    model.onStartFrameTrackingTouchStart(it)
                },
                onStartSeekStop = {
                    model.onStartFrameTrackingStop(it)
                },
                onEndSeeking = {
                    model.onEndFrameTrackingTouchStart(it)
                },
                onEndSeekingStop = {
                    model.onEndFrameTrackingStop(it)
                },
                modifier = Modifier.weight(1f),
                startSeekBarProgress = startSeekBarProgress ?: 0f,
                endSeekBarProgress = endSeekBarProgress ?: 0f,
                sliderState = previewRangeSliderState,
                volumeProgress = volumeProgress ?: 0f,
            )

            // originalDuration is passed through as the label text. A null value shows an empty
            // string in an 8.dp box.
            PreviewRangeText(
                Modifier.padding(start = 4.dp),
                originalDuration,
            )
        }
    }

    @Composable
    fun PreviewRangeHint(
        model: PreviewRangeSelectorViewModel,
        state: PreviewRangeHintState
    ) {
        Box(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
                .wrapContentWidth(align = Alignment.CenterHorizontally)
                .clickable {
                    // The whole padded box forwards taps to the view model, not just the button
                    // inside it.
                    model.onClickHintText()
                },
            contentAlignment = Alignment.CenterEnd
        ) {
            // The three closing states show the close button. Every other hint state shows the
            // help button.
            when (state) {
                is ClosingHintState,
                ClosingStartHintState,
                ClosingEndHintState -> {
                    AppButton(
                        icon = IconRegistry.closeGraduallyStraight,
                        text = stringResource(id = 2131830819),
                        type = AppTheme.colors().tertiated,
                        iconWidth = 13.dp,
                        iconHeight = 13.dp,
                    )
                }
                else -> {
                    AppButton(
                        icon = IconRegistry.helpCenterLine,
                        text = stringResource(id = 2131830820),
                        type = AppTheme.colors().tertiated,
                        iconWidth = 13.dp,
                        iconHeight = 13.dp,
                    )
                }
            }
        }
    }

    @Composable
    fun PreviewRangeText(
        modifier: Modifier,
        content: String?,
    ) {
        // Starts at 0.dp, so the first frame lays out an 8.dp box before the effect copies in the
        // measured width.
        var size by remember { mutableStateOf(0.dp) }
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // Width of the text measured on a single line, without wrapping
        val textWidth = with(density) {
            // Unbounded Constraints() make the measurement report the text's full width whatever
            // space the parent offers.
            textMeasurer.measure(
                text = AnnotatedString(content ?: ""),
                softWrap = false,
                maxLines = 1,
                constraints = Constraints(),
            ).size.width.toDp()
        }
        // Re-runs only when the measured width changes. Copying it into size triggers another
        // recomposition with the new box width.
        LaunchedEffect(textWidth) {
            size = textWidth
        }
        // Adds 8.dp to the measured width and centres the text, leaving 4.dp on each side. For
        // example, a 30.dp text gets a 38.dp box inside the 4.dp start padding.
        Box(
            modifier = modifier.width(size + 8.dp),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                modifier = Modifier,
                text = content ?: "",
                style = AppTheme.textStyles().labelXS,
                color = AppTheme.colors().foreground4,
                softWrap = false,
                maxLines = 1
            )
        }
    }

}
