/*
 * Maps a list index to a key by applying the key function to that item; out-of-range indexes
 * throw.
 */
package com.zenterex.sdk.ui.zenterex

internal class MessagesModalItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
