/*
 * A singleton implementing CheckScreenShareType, so it can be passed where that type is expected;
 * invoke just forwards to checkScreenShare.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CheckScreenShareOptions
import com.zenterex.sdk.consumers.CheckScreenShareType
import com.zenterex.sdk.consumers.checkScreenShare

internal object CheckScreenShareLambda : CheckScreenShareType {
    override suspend fun invoke(options: CheckScreenShareOptions) {
        checkScreenShare(options)
    }
}
