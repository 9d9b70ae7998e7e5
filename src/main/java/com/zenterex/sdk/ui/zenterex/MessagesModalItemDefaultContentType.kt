/*
 * Content-type function that ignores its argument and returns null for every item.
 */
package com.zenterex.sdk.ui.zenterex

internal data object MessagesModalItemDefaultContentType : (Any?) -> Any? {
    override fun invoke(unused: Any?): Any? = null
}
