/*
 * Wraps the main state store as JoinConsumeRoomParameters, using a new
 * JoinConsumeRoomParamsAdapter on each call.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters

fun joinConsumeRoomParams(parameters: ZenterexParameters): JoinConsumeRoomParameters =
    JoinConsumeRoomParamsAdapter(parameters)
