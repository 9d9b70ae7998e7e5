package com.zenterex.sdk.ui.zenterex

/**
 * Ways a container may clip, from none up to anti-aliased clipping with a save layer.
 */
enum class ContainerClipBehavior {
    None,
    HardEdge,
    AntiAlias,
    AntiAliasWithSaveLayer,
}
