/*
 * Maps an index to key(items[index]), giving a per-index key function.
 */
package com.zenterex.sdk.ui.zenterex

internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
