/*
 * Declares nine weights, from lightest to heaviest.
 */
package com.zenterex.sdk.ui

/**
 * Font weight options
 */
enum class FontWeight {
    Thin,
    ExtraLight,
    Light,
    Normal,
    Medium,
    SemiBold,
    Bold,
    ExtraBold,
    Black
}
