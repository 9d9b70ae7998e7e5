/*
 * Immutable record holding one sound URL string for sound player options.
 */
package com.zenterex.sdk.model

data class SoundPlayerOptions(val soundUrl: String)
