package com.zenterex.sdk.ui

import kotlinx.coroutines.flow.StateFlow

/**
 * Layout component interface for flexible component organization
 */
interface LayoutComponent {
    /**
     * Exposed read-only so observers see each change to the child list.
     */
    val children: StateFlow<List<ZenteRexUIComponent>>
    fun addChild(component: ZenteRexUIComponent)
    fun removeChild(component: ZenteRexUIComponent)
    fun clearChildren()
}
