package com.zenterex.sdk.methods.recording_methods
