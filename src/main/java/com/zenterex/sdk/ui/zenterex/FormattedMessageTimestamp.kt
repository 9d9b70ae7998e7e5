/*
 * Holds a message timestamp as two separate strings, a date label and a time label.
 */
package com.zenterex.sdk.ui.zenterex

internal data class FormattedMessageTimestamp(val dateLabel: String, val timeLabel: String)
