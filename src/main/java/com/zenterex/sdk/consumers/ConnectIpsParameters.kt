package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

/**
 * State accessors for connecting to receive IPs and their consume sockets.
 */
interface ConnectIpsParameters {
  fun getRoomRecvIPs(): List<String>
  fun updateRoomRecvIPs(roomRecvIPs: List<String>)
  fun getConsumeSockets(): List<Map<String, SocketManager>>
  fun updateConsumeSockets(consumeSockets: List<Map<String, SocketManager>>)
  /**
   * Returns a fresh snapshot; callers should re-read after updates.
   */
  fun getUpdatedAllParams(): ConnectIpsParameters
}
