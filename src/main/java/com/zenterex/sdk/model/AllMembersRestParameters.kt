package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.OnScreenChangesParameters

/** The live state the handling of the server's member list (with its settings) works on. */
interface AllMembersRestParameters : OnScreenChangesParameters
