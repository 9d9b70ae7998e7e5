/*
 * Arranges child components in rows of a fixed column count, with cells of equal width. Children
 * live in a StateFlow keyed by id, so adding a component whose id is already present moves it to
 * the end instead of duplicating it. Rendering collects that flow, so adding or removing a child
 * recomposes the grid. dispose disposes every child before the grid itself.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.LayoutComponent
import com.zenterex.sdk.ui.StylableComponent
import com.zenterex.sdk.ui.ZenteRexUIComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Grid(val options: GridOptions) :
    BaseUIComponent(id = "grid"),
    LayoutComponent,
    StylableComponent {

    private val childrenFlow = MutableStateFlow<List<ZenteRexUIComponent>>(emptyList())
    private var styleState by mutableStateOf(options.style)

    override val children: StateFlow<List<ZenteRexUIComponent>> get() = childrenFlow

    override fun addChild(component: ZenteRexUIComponent) {
        // For example, children A, B and C with B added again become A, C, B.
        childrenFlow.value = childrenFlow.value.filterNot { it.id == component.id } + component
    }

    override fun removeChild(component: ZenteRexUIComponent) {
        childrenFlow.value = childrenFlow.value.filterNot { it.id == component.id }
    }

    override fun clearChildren() {
        childrenFlow.value = emptyList()
    }

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    override fun dispose() {
        // Children are disposed before the list is cleared, because after clearing they can no
        // longer be reached.
        childrenFlow.value.forEach { it.dispose() }
        clearChildren()
        super.dispose()
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        val items by children.collectAsState()
        // A column count of zero or less is treated as one column.
        val columns = options.columns.coerceAtLeast(1)
        Column(
            modifier = modifier.applyComponentStyle(currentStyle),
            verticalArrangement = Arrangement.spacedBy(options.spacing.dp),
        ) {
            items.chunked(columns).forEach { rowItems ->
                Row(horizontalArrangement = Arrangement.spacedBy(options.spacing.dp)) {
                    rowItems.forEach { child ->
                        Box(Modifier.weight(1f)) { child.renderComponent() }
                    }
                    // The last row is padded with empty weighted boxes so its cells keep the same
                    // width: five items in two columns give rows of 2, 2 and 1, plus one filler
                    // box.
                    repeat(columns - rowItems.size) { Box(Modifier.weight(1f)) {} }
                }
            }
        }
    }
}
