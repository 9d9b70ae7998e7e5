package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.OnScreenChangesParameters

/** The live state the handling of the server's full member list works on, relayouts included. */
interface AllMembersParameters : OnScreenChangesParameters
