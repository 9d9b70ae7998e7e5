// Stand-in for org.mediasoup.droid.MediasoupException (libmediasoup-android): raised by the
// client on invalid state or parameters.
package org.mediasoup.droid

class MediasoupException(message: String) : Exception(message)
