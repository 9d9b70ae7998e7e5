/*
 * Builds a ConsumerResumeParameters view over a ZenterexParameters store. Every member is a getter
 * that reads the store at the moment of access, so the view holds no copies of its own. Values
 * written to the store, and update lambdas replaced on it after the view is made, are what the
 * view returns. Calls to the view's update lambdas run the store's lambdas, which by default
 * assign the store's fields.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.ConsumerResumeParameters
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.ReorderStreamsParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Each call creates a new anonymous object. ZenterexParameters.consumerResumeParamsProvider calls
 * this function each time it is invoked.
 */
fun createConsumerResumeParameters(backing: ZenterexParameters): ConsumerResumeParameters =
    object : ConsumerResumeParameters {
        override val participants: List<Participant> get() = backing.participants
        override val allVideoStreams: List<Stream> get() = backing.allVideoStreams
        override val allAudioStreams: List<Stream> get() = backing.allAudioStreams
        override val remoteScreenStream: List<Stream> get() = backing.remoteScreenStream
        override val screenId: String get() = backing.screenId
        override val updateAllVideoStreams: (List<Stream>) -> Unit get() = backing.updateAllVideoStreams
        override val updateAllAudioStreams: (List<Stream>) -> Unit get() = backing.updateAllAudioStreams
        override val updateRemoteScreenStream: (List<Stream>) -> Unit get() = backing.updateRemoteScreenStream
        override val updateScreenId: (String) -> Unit get() = backing.updateScreenId
        override val updateShareScreenStarted: (Boolean) -> Unit get() = backing.updateShareScreenStarted
        override val reorderStreams: suspend (ReorderStreamsOptions) -> Unit get() = backing.reorderStreams
        // The store builds a new EngineReorderStreamsParameters on each read, so every access
        // through this view gets a fresh one as well.
        override val reorderStreamsParameters: ReorderStreamsParameters get() = backing.reorderStreamsParameters
    }
