/*
 * Renders the waiting page. The current user's card sits in a surface card set below the top of a
 * full-screen themed box, and a waiting-room screen overlays the box's top-right corner. Content
 * stamps the time of each composition and wraps the card in the shared scaffold. Both the card and
 * the waiting-room info action send the user to the personal-info view through the lazily built
 * view model. renderHeader separately lays out a centered title and subtitle taken from string
 * resources.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppText
import app.ui.ComposeHost
import app.ConnectNowScaffold
import app.ConnectNowViewModel
import app.ui.LazyValue3
import app.ui.NearByUsersVMState
import app.RoomType
import app.StringResources
import app.SurfaceCard
import app.ThemeTokens
import app.ui.ViewModelFactory2
import app.WaitingRoomScreen
import app.clip
import app.clipToBounds
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class WaitingAssem : ConnectNowBasePage() {

    val viewModel by LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ConnectNowViewModel::class.java, null))

    companion object {
        // Gap between the top of the page and the user card.
        private val topSpacing = 44.dp
    }

    /**
     * Null until Content first composes, then reassigned on every composition, so it holds the
     * time of the latest composition rather than of the first entry.
     */
    var enteredAtMillis: Long? = null

    @Composable
    override fun Content(state: NearByUsersVMState) {
        enteredAtMillis = System.currentTimeMillis()
        ConnectNowScaffold(
            host = ComposeHost.rememberHost(),
            content = { renderUserCard(state) },
        )
    }

    @Composable
    fun renderUserCard(state: NearByUsersVMState) {
        // Looked up again from ServiceManager on each composition of the card.
        val currentUser = ServiceManager.get().getService(IUserService::class.java).currentUser
        // Remembered across recompositions and starts false; reading value below makes the card
        // recompose whenever it changes.
        val isRefreshing = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeTokens.colors.pageBackground, RectangleShape)
                .clip()
                .clipToBounds(),
            contentAlignment = Alignment.TopCenter,
            propagateMinConstraints = false,
        ) {
            // Declared first in the Box, so the waiting-room screen declared after it is drawn on
            // top of it.
            SurfaceCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = topSpacing),
            ) {
                UserCardContent(
                    state = state,
                    onNavigateToProfile = { viewModel.navigateToPersonalInfoView() },
                    currentUser = currentUser,
                    isRefreshing = isRefreshing.value,
                )
            }

            WaitingRoomScreen(
                roomType = RoomType.WAITING_ROOM,
                modifier = Modifier.align(Alignment.TopEnd),
                onInfoClick = remember(this@WaitingAssem) {
                    { viewModel.navigateToPersonalInfoView() }
                },
                host = this@WaitingAssem,
            )
        }
    }

    @Composable
    fun renderHeader(modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title line, with 8dp below it to separate it from the subtitle; both texts fill the
            // width and center their text.
            AppText(
                text = StringResources.getString(2131825021),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 8.dp),
                color = ThemeTokens.colors.textPrimary,
                typography = ThemeTokens.typography.titleStyle,
                textAlign = TextAlign.Center,
            )
            AppText(
                text = StringResources.getString(2131825020),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ThemeTokens.colors.textSecondary,
                typography = ThemeTokens.typography.bodyStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}
