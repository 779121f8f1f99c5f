/*
 * Pushes the current capability value into the producer channel, then pushes it again each time
 * the social IM inbox or the chat list reports an update. Every update cancels the previous send
 * job and starts a new one on the IO dispatcher. The two listeners are registered before the first
 * send and are removed in the close handler.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun AIRemixConversationServiceImpl.capabilityFlow(
                emitter: ProducerScope<Boolean>,
            ) {
                TraceLogger.begin("AIRemixConversationServiceImpl@d60a.capabilityFlow\$2\$1")
                // Holds the single in-flight send; both listeners and the close handler read and
                // replace it.
                var emitJob: Job? = null

                // Replaces a running emission with a fresh one
                fun launchEmitJob() {
                    emitJob?.cancel()
                    emitJob = emitter.launch(Dispatchers.IO) {
                        emitter.send(getCurrentCapability())
                    }
                }

                // Refreshes the capability on IM inbox updates
                val inboxListener = InboxUpdateListener { launchEmitJob() }

                // Refreshes the capability on chat list updates
                val chatMessageListener = ChatListUpdateListener { launchEmitJob() }
                IIMCoreProxyService.get()?.getInboxService(
                    ImBusinessType.TIKTOK_SOCIAL_IM,
                )?.addListener(inboxListener)
                ServiceRegistry2.find(ChatMessageService)?.addChatListListener(chatMessageListener)

                // Sends an initial value so collectors get one without waiting for an update.
                launchEmitJob()

                // Suspends until the channel is closed; the cleanup removes the same listener
                // instances that were added above.
                emitter.awaitClose {
                    emitJob?.cancel()
                    IIMCoreProxyService.get()?.getInboxService(ImBusinessType.TIKTOK_SOCIAL_IM)?.removeListener(inboxListener)
                    ServiceRegistry2.find(ChatMessageService)?.removeChatListListener(chatMessageListener)
                }
                TraceLogger.end("AIRemixConversationServiceImpl@d60a.capabilityFlow\$2\$1")
            }
