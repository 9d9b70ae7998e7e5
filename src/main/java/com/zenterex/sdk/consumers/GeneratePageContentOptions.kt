/*
 * Input for generatePageContent: the requested page and its parameters.
 */
package com.zenterex.sdk.consumers

data class GeneratePageContentOptions(
    val page: Int,
    val parameters: GeneratePageContentParameters,
)
