package com.zenterex.sdk.methods.utils.mini_audio_player
