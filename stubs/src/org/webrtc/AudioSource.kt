// Stand-in for org.webrtc.AudioSource (libwebrtc Android): a microphone source. No samples here.
package org.webrtc

class AudioSource : MediaSource()
