/*
 * Carries the main and alternate grid stream lists, grid sizes and callbacks as one argument;
 * lastRowCols defaults to 0 and removeAltGrid to false.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

data class AddVideosGridOptions(
    val mainGridStreams: List<Stream>,
    val altGridStreams: List<Stream>,
    val numRows: Int,
    val numCols: Int,
    val actualRows: Int,
    val lastRowCols: Int = 0,
    val removeAltGrid: Boolean = false,
    val parameters: AddVideosGridParameters,
)
