package com.zenterex.sdk.ui.zenterex

/** How the meeting container clips its content (see [applyContainerStyle]). */
enum class ContainerClipBehavior {
    None,
    HardEdge,
    AntiAlias,
    AntiAliasWithSaveLayer,
}
