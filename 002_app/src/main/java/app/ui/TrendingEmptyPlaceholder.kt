/*
 * Renders the trending empty state: a full-size S3 backdrop with a 190dp image view above a
 * message, both centered. It inherits tap and first-show callbacks from BasePlaceholder. Because
 * it is a singleton object, every place it is shown shares the two action fields, so each
 * assignment replaces the previous one.
 */
package app.ui

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object TrendingEmptyPlaceholder : BasePlaceholder() {

    @Composable
    override fun Body(scope: BoxScope) {
        with(scope) {
            Box(
                Modifier.fillMaxSize().background(AppTheme.colors.S3)
            ) {
                Column(
                    Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The factory builds a bare ImageView and update is empty, so no image source
                    // is set here.
                    ImageLoaderView(
                        factory = { context -> ImageView(context) },
                        modifier = Modifier.size(190.dp),
                        update = { }
                    )
                    // The 66dp horizontal padding on each side narrows the width the centered text
                    // wraps within.
                    AppText(
                        text = stringResource(R.string.trending_empty),
                        modifier = Modifier.padding(horizontal = 66.dp),
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
