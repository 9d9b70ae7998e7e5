package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters

/** The join-consume-room parameters read live from [parameters]. */
fun joinConsumeRoomParams(parameters: ZenterexParameters): JoinConsumeRoomParameters =
    JoinConsumeRoomParamsAdapter(parameters)
