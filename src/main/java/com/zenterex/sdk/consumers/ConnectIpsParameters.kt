/*
 * Joins the parameter contracts of the new-pipe-producer, producer-closed and join-consume-room
 * receivers. It adds getters and updaters for a list of room receive IPs and a list of
 * string-keyed SocketManager maps.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters
import com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedParameters
import com.zenterex.sdk.socket.SocketManager

interface ConnectIpsParameters : NewPipeProducerParameters, ProducerClosedParameters, JoinConsumeRoomParameters {
  fun getRoomRecvIPs(): List<String>
  fun updateRoomRecvIPs(roomRecvIPs: List<String>)
  fun getConsumeSockets(): List<Map<String, SocketManager>>
  fun updateConsumeSockets(consumeSockets: List<Map<String, SocketManager>>)
  /**
   * Narrowed here so callers reading updatedAllParams get a ConnectIpsParameters without casting.
   */
  override val updatedAllParams: ConnectIpsParameters
}
