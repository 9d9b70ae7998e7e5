/*
 * Declares no members of its own on top of OnScreenChangesParameters.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.OnScreenChangesParameters

interface AllMembersRestParameters : OnScreenChangesParameters
