/*
 * Content-type function that ignores its item and always returns null.
 */
package com.zenterex.sdk.ui.zenterex

internal val NullContentType: (Any?) -> Any? = { null }
