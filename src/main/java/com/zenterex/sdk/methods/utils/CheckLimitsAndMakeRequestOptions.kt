/*
 * Immutable bundle of credentials, link, user name and parameters; validate defaults to true.
 */
package com.zenterex.sdk.methods.utils

data class CheckLimitsAndMakeRequestOptions(
    val apiUserName: String,
    val apiToken: String,
    val link: String,
    val userName: String,
    val parameters: CheckLimitsAndMakeRequestParameters,
    val validate: Boolean = true,
)
