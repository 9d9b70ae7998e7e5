package com.zenterex.sdk.ui.zenterex


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Launches work in [scope] only once [validated] reports true, running
 * [launchWhenValidated]'s block each time the flag turns true.
 */
internal class ValidatedLaunchScope(
    private val scope: CoroutineScope,
    private val validated: StateFlow<Boolean>,
) {
    fun launchWhenValidated(onValidated: suspend () -> Unit) {
        scope.launch {
            // Runs onValidated inline for each true value, so a slow block delays later values;
            // collection lasts until the scope is cancelled.
            validated.collect { ready -> if (ready) onValidated() }
        }
    }
}
