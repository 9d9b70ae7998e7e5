/*
 * Turns a list index into a content type by applying contentType to items[index].
 */
package com.zenterex.sdk.ui.zenterex

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
