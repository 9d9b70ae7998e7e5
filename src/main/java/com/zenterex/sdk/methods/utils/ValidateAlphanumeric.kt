package com.zenterex.sdk.methods.utils

/**
 * True when the string holds only ASCII letters and digits; an empty string passes, so callers
 * check emptiness separately.
 */
fun validateAlphanumeric(options: ValidateAlphanumericOptions): Boolean =
    options.str.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
