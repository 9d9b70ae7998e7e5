/*
 * Shows a given page. It clamps the index into the available pages, stores it, and passes that
 * page's streams to dispStreams. With no pages, page 0 and an empty list are used.
 */
package com.zenterex.sdk.consumers

suspend fun generatePageContent(options: GeneratePageContentOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams as? GeneratePageContentParameters ?: options.parameters
    val pages = parameters.paginatedStreams
    val page = options.page.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
    parameters.updateCurrentUserPage(page)
    parameters.dispStreams(DispStreamsOptions(lStreams = pages.getOrElse(page) { emptyList() }, ind = page, parameters = parameters))
}
