/*
 * Swaps the local video producer between the camera track and a background-processed track, then
 * refreshes the participant grid and the stream order, all through the shared state.parameters
 * object. The selection flags are written first, so they change even when a later guard returns
 * early. Each external step sits in its own try block, so a failed step is logged or ignored and
 * the remaining steps still run.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineReorderStreamsParameters
import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.model.BackgroundType
import com.zenterex.sdk.model.VirtualBackground
import kotlinx.coroutines.delay

/**
 * Applies a virtual background chosen in the background modal.
 *
 * On a non-NONE background: starts background processing on the
 * WebRTC device, stores the processed stream as the virtual stream,
 * recreates the local video producer with the processed track when it
 * differs from the original one, and refreshes the user media grid
 * and the stream order. On NONE: stops processing, clears the virtual
 * stream, recreates the producer with the original camera track when
 * needed, and refreshes the user media grid and the stream order.
 *
 * After closing the old video producer the flow waits 500ms before
 * producing a new one on the same transport.
 */
internal class BackgroundApplyHandler(private val state: ZenterexGenericState) {

    suspend fun onBackgroundApply(background: VirtualBackground) {
        // These three writes happen before any guard, so an early return below still leaves the
        // new selection and the changed flag recorded.
        state.parameters.updateSelectedBackground(background)
        state.parameters.updateKeepBackground(background.type != BackgroundType.NONE)
        state.parameters.updateBackgroundHasChanged(true)

        // Snapshot the inputs once; the rest of the method, including the code after the 500ms
        // suspension, works on these values rather than rereading state.parameters.
        val device = state.parameters.device
        val localStreamVideo = state.parameters.localStreamVideo
        val existingVideoProducer = state.parameters.videoProducer
        val producerTransport = state.parameters.producerTransport
        val originalVideoTrack = localStreamVideo?.videoTracks?.firstOrNull()

        if (background.type != BackgroundType.NONE) {
            // A missing prerequisite here, or a null stream or track below, returns without
            // touching the producer, the grid or the stream order.
            val processor = state.connectivity.virtualBackgroundProcessor ?: return
            if (device == null || localStreamVideo == null) return

            try {
                val processedStream = processor.startProcessingWithDevice(
                    inputStream = localStreamVideo,
                    background = background,
                    device = device,
                    socketId = null
                ) ?: return

                val processedVideoTrack = processedStream.videoTracks.firstOrNull() ?: return

                // When processing hands back the camera track itself (same id) and a producer
                // already exists, that producer already carries the right track, so close and
                // produce are skipped. Example: original id "a" and processed id "a" with a
                // producer set means reuse; processed id "b" means the producer is rebuilt.
                val reusingExistingVideoProducer =
                    originalVideoTrack?.id == processedVideoTrack.id && existingVideoProducer != null

                // Both fields point at the same stream; they are stored before the producer swap
                // so the grid refresh below sees the processed stream.
                state.parameters.virtualStream = processedStream
                state.parameters.processedStream = processedStream

                if (!reusingExistingVideoProducer) {
                    if (existingVideoProducer != null) {
                        try {
                            // If close throws, updateVideoProducer(null) is skipped, but the 500ms
                            // wait still runs.
                            existingVideoProducer.close()
                            state.parameters.updateVideoProducer(null)
                        } catch (_: Exception) {
                        }
                        delay(500L)
                    }

                    // With no transport, the old producer stays closed and the stored producer
                    // stays null.
                    if (producerTransport != null) {
                        try {
                            val replacementProducer = producerTransport.produce(
                                track = processedVideoTrack,
                                parameters = emptyList(),
                                paused = null,
                                codecOptions = null
                            )
                            state.parameters.updateVideoProducer(replacementProducer)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The grid refresh and the reorder are wrapped separately, so a failing refresh
                // does not block the reorder.
                try {
                    val options = PrepopulateUserMediaOptions(
                        name = state.parameters.member,
                        parameters = state.parameters
                    )
                    state.parameters.prepopulateUserMedia(options)
                } catch (_: Exception) {
                }
                try {
                    state.parameters.reorderStreams(
                        ReorderStreamsOptions(
                            add = false,
                            screenChanged = true,
                            parameters = EngineReorderStreamsParameters(state.parameters)
                        )
                    )
                } catch (_: Exception) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // "none" background — stop virtual background processing.
            val processor = state.connectivity.virtualBackgroundProcessor
            try {
                processor?.stopProcessing()
            } catch (_: Exception) {
            }
            // Read the virtual stream before clearing it, because its track decides below whether
            // the current producer already sends the camera track.
            val currentVirtualStream = state.parameters.virtualStream
            state.parameters.keepBackground = false
            state.parameters.virtualStream = null
            state.parameters.processedStream = null

            if (localStreamVideo != null) {
                val originalTrack = localStreamVideo.videoTracks.firstOrNull()
                if (originalTrack != null) {
                    val currentVideoTrack = currentVirtualStream?.videoTracks?.firstOrNull()
                    // With no stored virtual stream, the left side is null and never equals the
                    // camera id, so an existing producer is closed and rebuilt with the camera
                    // track.
                    val reusingExistingVideoProducer =
                        currentVideoTrack?.id == originalTrack.id && existingVideoProducer != null

                    if (!reusingExistingVideoProducer) {
                        if (existingVideoProducer != null) {
                            try {
                                existingVideoProducer.close()
                                state.parameters.updateVideoProducer(null)
                            } catch (_: Exception) {
                            }
                            delay(500L)
                        }
                        if (producerTransport != null) {
                            try {
                                val newProducer = producerTransport.produce(
                                    track = originalTrack,
                                    parameters = emptyList(),
                                    paused = null,
                                    codecOptions = null
                                )
                                state.parameters.updateVideoProducer(newProducer)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // Runs even when no local stream exists, so the grid and the order are refreshed after
            // every switch to no background.
            try {
                val options = PrepopulateUserMediaOptions(
                    name = state.parameters.member,
                    parameters = state.parameters
                )
                state.parameters.prepopulateUserMedia(options)
            } catch (_: Exception) {
            }
            try {
                state.parameters.reorderStreams(
                    ReorderStreamsOptions(
                        add = false,
                        screenChanged = true,
                        parameters = EngineReorderStreamsParameters(state.parameters)
                    )
                )
            } catch (_: Exception) {
            }
        }
    }
}
