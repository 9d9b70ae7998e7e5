/*
 * Exposes the model's SoundPlayerOptions in this package under the same name.
 */
package com.zenterex.sdk.methods.utils

typealias SoundPlayerOptions = com.zenterex.sdk.model.SoundPlayerOptions
