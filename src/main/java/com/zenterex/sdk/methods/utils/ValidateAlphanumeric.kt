/*
 * True only when every character is an ASCII letter or digit, so accented letters fail.
 */
package com.zenterex.sdk.methods.utils

fun validateAlphanumeric(options: ValidateAlphanumericOptions): Boolean =
    options.str.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
