/*
 * Snapshot of a room's people, chat, polls, breakout rooms, requests, waiting list and whiteboard
 * users. Each list defaults to empty, and breakoutRooms is a list of member lists.
 */
package com.zenterex.sdk.model

data class SeedData(
    val member: String = "",
    val host: String = "",
    val eventType: EventType = EventType.CONFERENCE,
    val participants: List<Participant> = emptyList(),
    val messages: List<Message> = emptyList(),
    val polls: List<Poll> = emptyList(),
    val breakoutRooms: List<List<BreakoutParticipant>> = emptyList(),
    val requests: List<Request> = emptyList(),
    val waitingList: List<WaitingRoomParticipant> = emptyList(),
    val whiteboardUsers: List<WhiteboardUser> = emptyList(),
)
