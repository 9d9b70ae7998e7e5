package com.zenterex.sdk.methods.utils

/** The same options as the model's: the URL of the sound to play. */
typealias SoundPlayerOptions = com.zenterex.sdk.model.SoundPlayerOptions
