/*
 * Toggles the requests modal by passing the negated current visibility flag.
 */
package com.zenterex.sdk.methods.requests_methods

fun launchRequests(options: LaunchRequestsOptions) {
    options.updateIsRequestsModalVisible(!options.isRequestsModalVisible)
}
