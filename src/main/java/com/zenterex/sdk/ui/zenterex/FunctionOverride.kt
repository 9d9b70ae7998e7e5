package com.zenterex.sdk.ui.zenterex

/**
 * Per-screen method override.
 *
 * Lets a screen override provide either a complete function
 * replacement or a wrapping function that receives the baseline function.
 */
data class FunctionOverride<T: Function<*>>(
    val implementation: T? = null,
    /**
     * Wraps the baseline function. The wrapper's return value is the
     * effective function.
     */
    val wrap: ((T) -> T)? = null,
)
