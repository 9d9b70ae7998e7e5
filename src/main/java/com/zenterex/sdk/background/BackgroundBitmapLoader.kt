/*
 * Downloads the image at the background's URL and decodes it into a bitmap each time load is
 * called.
 */
package com.zenterex.sdk.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenterex.sdk.model.VirtualBackground
import java.io.InputStream
import java.net.URL

internal class BackgroundBitmapLoader(private val background: VirtualBackground) {
    fun load(): Bitmap? {
        val url = URL(background.imageUrl)
        val stream: InputStream = url.openStream()
        // Null if the stream holds no decodable image.
        val bmp = BitmapFactory.decodeStream(stream)
        stream.close()
        return bmp
    }
}
