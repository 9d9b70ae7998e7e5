/*
 * Starts page content generation in a new coroutine on the given scope and returns at once,
 * without waiting for it to finish.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.GeneratePageContentOptions
import com.zenterex.sdk.consumers.generatePageContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchPageContent(
    coroutineScope: CoroutineScope,
    options: GeneratePageContentOptions,
) {
    coroutineScope.launch {
        generatePageContent(options)
    }
}
