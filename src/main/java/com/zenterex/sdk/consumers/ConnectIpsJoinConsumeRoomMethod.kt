/*
 * Function object that passes join-consume-room options to defaultJoinConsumeRoom and returns its
 * Result unchanged.
 */
package com.zenterex.sdk.consumers

internal object ConnectIpsJoinConsumeRoomMethod : suspend (JoinConsumeRoomOptions) -> Result<Map<String, Any?>> {
  override suspend fun invoke(options: JoinConsumeRoomOptions): Result<Map<String, Any?>> {
    return defaultJoinConsumeRoom(options)
  }
}
