package com.zenterex.sdk.ui.zenterex

/** The panels the unified modal ([UnifiedModalState]) can show. */
enum class SidebarContent {
    Menu,
    Participants,
    Messages,
    Requests,
    WaitingRoom,
    Polls,
    Recording,
    CoHost,
    MediaSettings,
    DisplaySettings,
    BreakoutRooms,
    Background,
    ConfigureWhiteboard,
    ShareEvent,
}
