/*
 * Formats a second count as zero-padded hours:minutes:seconds and clamps negatives to zero, so
 * 3725 gives 01:02:05.
 */
package com.zenterex.sdk.methods.utils

internal fun formatElapsedTime(totalSeconds: Long): String {
    val seconds = totalSeconds.coerceAtLeast(0)
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    return "%02d:%02d:%02d".format(hours, minutes, secs)
}
