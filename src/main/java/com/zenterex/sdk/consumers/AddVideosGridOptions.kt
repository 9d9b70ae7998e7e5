package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * Options for [addVideosGrid].
 *
 * @property mainGridStreams Cards of the full rows, in order.
 * @property altGridStreams Cards of the last, partly filled row (empty when the rows are full).
 * @property numRows Rows of the main grid.
 * @property numCols Columns of the main grid.
 * @property actualRows Rows shown in all (main grid plus the alternate row).
 * @property lastRowCols Columns of the alternate row.
 * @property removeAltGrid Whether the alternate row is hidden.
 */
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
