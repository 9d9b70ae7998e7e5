package com.zenterex.sdk.consumers

/**
 * Options for [generatePageContent].
 *
 * @property page The page to show (0 is the first).
 */
data class GeneratePageContentOptions(
    val page: Int,
    val parameters: GeneratePageContentParameters,
)
