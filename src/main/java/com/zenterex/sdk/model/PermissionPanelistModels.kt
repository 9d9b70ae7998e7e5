package com.zenterex.sdk.model
