/*
 * A poll reduced to its question, type, options, vote counts, status and voter map.
 */
package com.zenterex.sdk.headless

import com.zenterex.sdk.model.Poll

data class ZenteRexPollSnapshot(
    val id: String,
    val question: String,
    val type: String,
    val options: List<String>,
    val votes: List<Int>,
    val status: String,
    val voters: Map<String, Int>,
)

/**
 * Fills each snapshot field from the Poll property of the same name, one for one, with nothing
 * filtered.
 */
fun Poll.pollSnapshot(): ZenteRexPollSnapshot =
    ZenteRexPollSnapshot(
        id = id,
        question = question,
        type = type,
        options = options,
        votes = votes,
        status = status,
        voters = voters,
    )
