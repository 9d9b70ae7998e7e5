package com.zenterex.sdk.ui.zenterex

// TranslationSpeakerOutputChanged delegate
internal class TranslationSpeakerOutputChangedPauseOriginalProducer(
    private val receiver: ZenterexGenericState
) : suspend (String, String) -> Unit {
    /**
     * Suspending, so it can only be invoked from a coroutine; both strings go through in the same
     * order.
     */
    override suspend fun invoke(p0: String, p1: String) {
        receiver.pauseOriginalProducer(p0, p1)
    }
}
