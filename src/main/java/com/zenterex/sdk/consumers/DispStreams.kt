/*
 * Lays out one page of streams. getEstimate gives how many to show and the grid shape. The shown
 * streams are split into a main grid of full rows and an alt grid for the last row, and
 * addVideosGrid draws them. It then records the active names, runs resumePauseStreams, and calls
 * readjust with the page index. Errors are only logged.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun dispStreams(options: DispStreamsOptions) {
    try {
        val parameters = options.parameters.updatedAllParams
        val estimate = getEstimate(GetEstimateOptions(options.lStreams.size, parameters)).getOrThrow()
        val shown = options.lStreams.take(estimate[0])
        val rows = estimate[1]
        val cols = estimate[2]

        // Unless removeAltGrid is set, the last row goes to the alt grid. For example, 5 streams
        // in 2 rows by 3 columns give 1 full row, 3 main cards and 2 alt cards.
        val fullRows = if (parameters.removeAltGrid) rows else (rows - 1).coerceAtLeast(0)
        val mainCards = shown.take(fullRows * cols)
        val altCards = shown.drop(fullRows * cols)
        addVideosGrid(
            AddVideosGridOptions(
                mainGridStreams = mainCards,
                altGridStreams = altCards,
                numRows = fullRows,
                numCols = cols,
                actualRows = rows,
                lastRowCols = altCards.size,
                removeAltGrid = altCards.isEmpty(),
                parameters = parameters,
            ),
        )

        val pageNames = shown.mapNotNull { it.name?.takeIf { name -> name.isNotEmpty() } }
        val mainPerson = parameters.mainScreenPerson
        // The main-screen person comes first, blank names are skipped and duplicates are dropped.
        parameters.updateActiveNames((listOfNotNull(mainPerson.takeIf { it.isNotEmpty() }) + pageNames).distinct())
        parameters.updateDispActiveNames(pageNames)
        parameters.resumePauseStreams(ResumePauseStreamsOptions(parameters = parameters)).getOrThrow()

        readjust(ReadjustOptions(n = shown.size, state = options.ind, parameters = parameters)).getOrThrow()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("DispStreams", "ZenteRex - dispStreams failed: ${e.message}")
    }
}
