package com.zenterex.sdk.ui.zenterex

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
