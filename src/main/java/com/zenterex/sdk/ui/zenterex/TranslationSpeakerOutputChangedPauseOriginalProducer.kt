/*
 * Adapts ZenterexGenericState into a suspending two-String function, so callers need a coroutine;
 * it passes speakerName then language to pauseOriginalProducer.
 */
package com.zenterex.sdk.ui.zenterex

internal class TranslationSpeakerOutputChangedPauseOriginalProducer(
    private val receiver: ZenterexGenericState
) : suspend (String, String) -> Unit {
    override suspend fun invoke(speakerName: String, language: String) {
        receiver.pauseOriginalProducer(speakerName, language)
    }
}
