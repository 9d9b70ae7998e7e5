package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.Composable

/**
 * Resolves the final composable builder using a base builder and optional override.
 */
fun <T> withOverride(
    override: ComponentOverride<T>?,
    baseBuilder: @Composable (T) -> Unit
): @Composable (T) -> Unit {
    // A full component wins over render; render receives the base builder so it can wrap it. With
    // no override, the base is returned unchanged.
    return override?.component
        ?: override?.render?.let { render ->
            { options -> render(options, baseBuilder) }
        }
        ?: baseBuilder
}

/**
 * Resolves a function implementation using either a full replacement or a wrapper.
 */
fun <T : Function<*>> withFunctionOverride(
    base: T,
    override: FunctionOverride<T>?
): T {
    // A full implementation wins over wrap; wrap is called with the base each time this runs.
    return override?.implementation
        ?: override?.wrap?.invoke(base)
        ?: base
}
