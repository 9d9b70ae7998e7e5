/*
 * A poll with its options, per-option vote counts and each voter's choice, converted to and from
 * plain maps.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/**
 * votes defaults to one zero per option, so three options give [0, 0, 0].
 */
@Serializable
data class Poll(
    val id: String = "",
    val question: String,
    val type: String = "",
    val options: List<String>,
    val votes: List<Int> = List(options.size) { 0 },
    val status: String = "active",
    val voters: Map<String, Int> = emptyMap(),
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "question" to question,
        "type" to type,
        "options" to options,
        "votes" to votes,
        "status" to status,
        "voters" to voters,
    )

    companion object {
        fun fromMap(map: Map<String, Any?>): Poll {
            // Options are read first because the votes fallback needs their count; a null entry
            // becomes an empty string and keeps its slot.
            val options = (map["options"] as? List<*>)?.map { it?.toString() ?: "" } ?: emptyList()
            // A present votes list is taken as given, with non-numbers read as 0, so its length
            // can differ from options. voters keeps only numeric choices, keyed by the stringified
            // voter.
            return Poll(
                id = map["id"]?.toString() ?: "",
                question = map["question"]?.toString() ?: "",
                type = map["type"]?.toString() ?: "",
                options = options,
                votes = (map["votes"] as? List<*>)?.map { (it as? Number)?.toInt() ?: 0 }
                    ?: List(options.size) { 0 },
                status = map["status"]?.toString() ?: "active",
                voters = (map["voters"] as? Map<*, *>)
                    ?.mapNotNull { (k, v) -> (v as? Number)?.let { k.toString() to it.toInt() } }
                    ?.toMap()
                    ?: emptyMap(),
            )
        }
    }
}
