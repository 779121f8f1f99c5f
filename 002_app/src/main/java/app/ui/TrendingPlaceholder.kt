/*
 * Renders the trending loading state: a full-size S3 backdrop with a 200dp image view, a 24dp gap
 * and a light-gray loading message, set just above center. It inherits tap and first-show
 * callbacks from BasePlaceholder. Because it is a singleton object, every place it is shown shares
 * those action fields.
 */
package app.ui

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object TrendingPlaceholder : BasePlaceholder() {

    @Composable
    override fun Body(scope: BoxScope) {
        with(scope) {
            // A vertical bias of -0.08 puts the column's top at 0.46 of the free space instead of
            // 0.5: with 1000px free, that is 460px rather than 500px.
            Box(
                Modifier.fillMaxSize().background(AppTheme.colors.S3)
            ) {
                // Slightly above the vertical center
                Column(
                    Modifier.align(BiasAlignment(0f, -0.08f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ImageLoaderView(
                        factory = { context -> ImageView(context) },
                        modifier = Modifier.size(200.dp),
                        update = { }
                    )
                    // This spacer separates image and text; the empty variant has none.
                    Spacer(Modifier.height(24.dp))
                    // The color is passed explicitly here, while the empty variant passes none.
                    AppText(
                        text = stringResource(R.string.trending_loading),
                        modifier = Modifier.padding(horizontal = 66.dp),
                        color = Color.LightGray,
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
