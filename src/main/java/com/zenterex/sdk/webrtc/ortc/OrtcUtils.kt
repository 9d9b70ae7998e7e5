/*
 * Negotiates RTP capabilities between this device and the remote side. getExtendedRtpCapabilities
 * pairs matching codecs and header extensions, keeping both sides' payload types and ids.
 * getRecvRtpCapabilities turns that result back into receive capabilities using the remote values,
 * and canSend checks the paired codecs for a media kind. RTX codecs are never paired on their own;
 * they are tied to their media codec through the apt parameter.
 */
package com.zenterex.sdk.webrtc.ortc

import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.RtpCodecCapability
import com.zenterex.sdk.webrtc.RtpHeaderDirection
import com.zenterex.sdk.webrtc.RtpHeaderExtension

object OrtcUtils {
    fun getExtendedRtpCapabilities(localCaps: RtpCapabilities, remoteCaps: RtpCapabilities): ExtendedRtpCapabilities {
        // Codec order follows the remote list. Each remote codec takes the first local codec that
        // matches, and is dropped if none does.
        val codecs = remoteCaps.codecs.filterNot { it.isRtx() }.mapNotNull { remote ->
            val local = localCaps.codecs.filterNot { it.isRtx() }.firstOrNull { matches(it, remote) }
                ?: return@mapNotNull null
            // RTX payload types are looked up separately on each side, so one side may have RTX
            // while the other gets null. RTCP feedback is kept only where both sides list an equal
            // entry.
            ExtendedRtpCodec(
                kind = remote.kind,
                mimeType = remote.mimeType,
                clockRate = remote.clockRate,
                channels = remote.channels,
                localPayloadType = local.preferredPayloadType,
                remotePayloadType = remote.preferredPayloadType,
                localRtxPayloadType = localCaps.codecs.rtxFor(local.preferredPayloadType),
                remoteRtxPayloadType = remoteCaps.codecs.rtxFor(remote.preferredPayloadType),
                parameters = remote.parameters,
                rtcpFeedback = remote.rtcpFeedback.filter { it in local.rtcpFeedback },
            )
        }
        // A header extension pairs only on the same uri and the same kind; a null kind pairs only
        // with a null kind.
        val headerExtensions = remoteCaps.headerExtensions.mapNotNull { remote ->
            val local = localCaps.headerExtensions.firstOrNull { it.uri == remote.uri && it.kind == remote.kind }
                ?: return@mapNotNull null
            // sendId comes from local and recvId from remote. The remote direction is from the
            // remote side's view, so it is mirrored: remote RECVONLY means this side sends, giving
            // SENDONLY.
            ExtendedRtpHeaderExtension(
                kind = remote.kind,
                uri = remote.uri,
                sendId = local.preferredId,
                recvId = remote.preferredId,
                encrypt = local.preferredEncrypt,
                direction = when (remote.direction) {
                    RtpHeaderDirection.SENDRECV -> RtpHeaderDirection.SENDRECV
                    RtpHeaderDirection.RECVONLY -> RtpHeaderDirection.SENDONLY
                    RtpHeaderDirection.SENDONLY -> RtpHeaderDirection.RECVONLY
                    RtpHeaderDirection.INACTIVE -> RtpHeaderDirection.INACTIVE
                },
            )
        }
        return ExtendedRtpCapabilities(codecs, headerExtensions)
    }

    /**
     * Builds receive capabilities from the remote payload types, adding each codec's RTX entry
     * right after it when the remote side has one.
     */
    fun getRecvRtpCapabilities(extendedRtpCapabilities: ExtendedRtpCapabilities): RtpCapabilities {
        val codecs = extendedRtpCapabilities.codecs.flatMap { codec ->
            val media = RtpCodecCapability(
                kind = codec.kind,
                mimeType = codec.mimeType,
                clockRate = codec.clockRate,
                channels = codec.channels,
                preferredPayloadType = codec.remotePayloadType,
                parameters = codec.parameters,
                rtcpFeedback = codec.rtcpFeedback,
            )
            // apt points the RTX entry at its media codec, e.g. payload 102 with apt 101 for a
            // codec at 101; the mime is the lowercase kind plus /rtx, such as audio/rtx for AUDIO.
            val rtx = codec.remoteRtxPayloadType?.let { rtxPayloadType ->
                RtpCodecCapability(
                    kind = codec.kind,
                    mimeType = "${codec.kind.name.lowercase()}/rtx",
                    clockRate = codec.clockRate,
                    preferredPayloadType = rtxPayloadType,
                    parameters = mapOf("apt" to codec.remotePayloadType),
                )
            }
            listOfNotNull(media, rtx)
        }
        // Keeps only extensions this side can receive, meaning a mirrored direction of SENDRECV or
        // RECVONLY.
        val headerExtensions = extendedRtpCapabilities.headerExtensions
            .filter { it.direction == RtpHeaderDirection.SENDRECV || it.direction == RtpHeaderDirection.RECVONLY }
            .map {
                RtpHeaderExtension(
                    kind = it.kind,
                    uri = it.uri,
                    preferredId = it.recvId,
                    preferredEncrypt = it.encrypt,
                    direction = it.direction,
                )
            }
        return RtpCapabilities(codecs, headerExtensions)
    }

    /**
     * True when at least one paired codec has this kind, so an empty pairing gives false for every
     * kind.
     */
    fun canSend(kind: MediaKind, extendedRtpCapabilities: ExtendedRtpCapabilities): Boolean =
        extendedRtpCapabilities.codecs.any { it.kind == kind }

    private fun RtpCodecCapability.isRtx(): Boolean = mimeType.endsWith("/rtx", ignoreCase = true)

    private fun List<RtpCodecCapability>.rtxFor(payloadType: Int?): Int? =
        if (payloadType == null) {
            null
        } else {
            // apt may arrive as any Number, e.g. 101.0 from parsed JSON, so it is compared as an
            // Int. A null payload type never has RTX.
            firstOrNull { it.isRtx() && (it.parameters["apt"] as? Number)?.toInt() == payloadType }?.preferredPayloadType
        }

    private fun matches(a: RtpCodecCapability, b: RtpCodecCapability): Boolean {
        // Mime types compare ignoring case, and clock rates must be equal.
        if (!a.mimeType.equals(b.mimeType, ignoreCase = true) || a.clockRate != b.clockRate) return false
        // Audio channels default to 1, so null and 1 match while 2 and null do not.
        if (a.kind == MediaKind.AUDIO && (a.channels ?: 1) != (b.channels ?: 1)) return false
        // H264 must also agree on packetization-mode, with a missing value counting as 0.
        if (a.mimeType.equals("video/h264", ignoreCase = true)) {
            val modeA = (a.parameters["packetization-mode"] as? Number)?.toInt() ?: 0
            val modeB = (b.parameters["packetization-mode"] as? Number)?.toInt() ?: 0
            if (modeA != modeB) return false
        }
        return true
    }
}
