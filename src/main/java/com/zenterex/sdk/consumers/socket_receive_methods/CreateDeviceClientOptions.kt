/*
 * Lets consume code use the producer client's device-creation options without naming that package.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

typealias CreateDeviceClientOptions = com.zenterex.sdk.producer_client.CreateDeviceClientOptions
