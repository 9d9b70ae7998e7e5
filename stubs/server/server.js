// Stand-in for the signalling and media server the SDK talks to: a socket.io 4 server that keeps
// rooms, participants, transports, producers and consumers and the room features (chat, polls,
// requests, waiting room, recording, whiteboard, breakout, co-host, panelists, permissions), answers
// each event the SDK emits from that state and sends the room events to the right clients.
// It carries no media. Start: node stubs/server/server.js <port>  (listens on 127.0.0.1 only).
'use strict';
const { Server } = require('socket.io');
const crypto = require('crypto');
const http = require('http');

const port = Number(process.argv[2] || process.env.PORT || 0);
const stillThereAfterMs = Number(process.env.STILL_THERE_AFTER_MS || 0);
const io = new Server({ cors: { origin: '*' } });

const id = (prefix) => `${prefix}-${crypto.randomBytes(6).toString('hex')}`;
const rooms = new Map(); // roomName -> room
const socketsInfo = new Map(); // socket.id -> { roomName, member }

// Router capabilities in mediasoup form; the device keeps opus and VP8.
const routerRtpCapabilities = {
  codecs: [
    { kind: 'audio', mimeType: 'audio/opus', clockRate: 48000, channels: 2, preferredPayloadType: 100, parameters: {}, rtcpFeedback: [] },
    { kind: 'video', mimeType: 'video/VP8', clockRate: 90000, preferredPayloadType: 101, parameters: {}, rtcpFeedback: [{ type: 'nack' }] },
  ],
  headerExtensions: [
    { kind: 'audio', uri: 'urn:ietf:params:rtp-hdrext:sdes:mid', preferredId: 1, preferredEncrypt: false, direction: 'sendrecv' },
    { kind: 'video', uri: 'urn:ietf:params:rtp-hdrext:sdes:mid', preferredId: 1, preferredEncrypt: false, direction: 'sendrecv' },
  ],
};

function newRoom(name, opts = {}) {
  const room = {
    name,
    secureCode: opts.secureCode || '',
    eventType: opts.eventType || 'conference',
    capacity: Number(opts.capacity || 50),
    endsAt: opts.duration ? Date.now() + Number(opts.duration) * 60000 : 0,
    waitingRoom: !!opts.waitingRoom,
    participants: new Map(), // name -> participant
    banned: new Set(),
    producers: new Map(), // id -> { id, kind, mediaTag, owner, socketId, paused }
    consumers: new Map(), // id -> { id, producerId, socketId, paused }
    transports: new Map(), // id -> { id, socketId, consumer, connected }
    messages: [], polls: [], requests: [], waiting: [],
    recording: { state: 'stopped', params: null, startedAt: 0 },
    whiteboard: { started: false, users: [], shapes: [] },
    breakout: { status: 'ended', rooms: [] },
    panelists: [], focus: { focusEnabled: false, muteOthersMic: false, muteOthersCamera: false },
    permissionConfig: {},
    coHost: 'No coHost', coHostResponsibility: ['participants', 'media', 'waiting', 'chat'].map((name) => ({ name, value: false, dedicated: false })),
    settings: ['allow', 'allow', 'allow', 'allow'], // audio, video, screenshare, chat
    hostName: null,
    timer: null,
  };
  rooms.set(name, room);
  return room;
}

function memberOf(socket) {
  const info = socketsInfo.get(socket.id);
  if (!info) return {};
  const room = rooms.get(info.roomName);
  return { room, member: info.member, participant: room && room.participants.get(info.member) };
}

function socketsOf(room, except) {
  const out = [];
  for (const p of room.participants.values()) {
    if (p.socketId && p.socketId !== except) {
      const s = io.sockets.sockets.get(p.socketId);
      if (s) out.push(s);
    }
  }
  return out;
}
const toRoom = (room, event, data, except) => socketsOf(room, except).forEach((s) => s.emit(event, data));
const toMember = (room, name, event, data) => {
  const p = room.participants.get(name);
  const s = p && p.socketId && io.sockets.sockets.get(p.socketId);
  if (s) s.emit(event, data);
};
const toHosts = (room, event, data) => {
  for (const p of room.participants.values()) if (isHostOrCoHost(room, p.name)) toMember(room, p.name, event, data);
};
const isHostOrCoHost = (room, name) => {
  const p = room.participants.get(name);
  return !!p && (p.islevel === '2' || room.coHost === name);
};

function participantMap(p) {
  const { socketId, ...rest } = p;
  return rest;
}

function sendAllMembers(room) {
  const members = [...room.participants.values()].map(participantMap);
  for (const s of socketsOf(room)) {
    const name = socketsInfo.get(s.id).member;
    s.emit('allMembers', {
      members,
      requests: isHostOrCoHost(room, name) ? room.requests : [],
      coHost: room.coHost,
      coHostResponsibilities: room.coHostResponsibility,
      settings: room.settings,
    });
  }
}

function roomParams(room) {
  return {
    itemPageLimit: 4, mediaType: 'video', addCoHost: true,
    targetOrientation: 'neutral', targetOrientationHost: 'neutral',
    targetResolution: 'sd', targetResolutionHost: 'sd', type: room.eventType,
    audioSetting: room.settings[0], videoSetting: room.settings[1],
    screenshareSetting: room.settings[2], chatSetting: room.settings[3],
  };
}

function recordingParams() {
  return {
    mainSpecs: { mediaOptions: 'video', audioOptions: 'all', videoOptions: 'all', videoType: 'fullDisplay', videoOptimized: false, recordingDisplayType: 'media', addHLS: false },
    dispSpecs: { nameTags: true, backgroundColor: '#000000', nameTagsColor: '#ffffff', orientationVideo: 'landscape' },
  };
}

function closeProducer(room, producer, notifyKind) {
  room.producers.delete(producer.id);
  const owner = room.participants.get(producer.owner);
  if (owner) {
    if (producer.mediaTag === 'audio') { owner.audioID = ''; owner.audioOn = false; owner.muted = true; }
    if (producer.mediaTag === 'video') { owner.videoID = ''; owner.videoOn = false; }
    if (producer.mediaTag === 'screen') { owner.screenID = ''; owner.screenOn = false; }
  }
  for (const [cid, c] of room.consumers) if (c.producerId === producer.id) room.consumers.delete(cid);
  toRoom(room, 'producer-closed', { remoteProducerId: producer.id }, producer.socketId);
  if (notifyKind) toRoom(room, 'producer-media-closed', { producerId: producer.id, kind: notifyKind, name: producer.owner });
}

function leave(room, name, { ban = false } = {}) {
  const p = room.participants.get(name);
  if (!p) return;
  for (const producer of [...room.producers.values()]) if (producer.owner === name) closeProducer(room, producer, producer.mediaTag === 'screen' ? 'screenshare' : producer.kind);
  if (p.socketId) socketsInfo.delete(p.socketId);
  room.participants.delete(name);
  if (ban) { room.banned.add(name); toRoom(room, 'ban', { name }); }
  if (room.coHost === name) room.coHost = 'No coHost';
  room.panelists = room.panelists.filter((x) => x.name !== name);
  if (room.participants.size === 0) { clearInterval(room.timer); rooms.delete(room.name); return; }
  sendAllMembers(room);
}

function endMeeting(room, exceptSocketId) {
  toRoom(room, 'meetingEnded', {}, exceptSocketId);
  clearInterval(room.timer);
  for (const p of room.participants.values()) if (p.socketId) socketsInfo.delete(p.socketId);
  rooms.delete(room.name);
}

// Room clock: time remaining, the end of the meeting, and the still-there prompt for a lone member.
function startClock(room) {
  room.aloneSince = 0;
  room.timer = setInterval(() => {
    if (!rooms.has(room.name)) return clearInterval(room.timer);
    if (room.endsAt) {
      const left = room.endsAt - Date.now();
      if (left <= 0) return endMeeting(room);
      if (left <= 60000) toRoom(room, 'meetingTimeRemaining', { timeRemaining: left });
    }
    if (stillThereAfterMs > 0) {
      if (room.participants.size === 1) {
        room.aloneSince = room.aloneSince || Date.now();
        if (Date.now() - room.aloneSince >= stillThereAfterMs) { toRoom(room, 'meetingStillThere', {}); room.aloneSince = Date.now(); }
      } else room.aloneSince = 0;
    }
  }, 1000);
}

function joinRoom(socket, data, ack) {
  const roomName = String(data.roomName || '').trim();
  const member = String(data.member || '').trim();
  const islevel = String(data.islevel || '1');
  const refuse = (reason, extra = {}) => ack({ success: false, rtpCapabilities: null, reason, ...extra });
  if (!roomName || !member) return refuse('Room name and member are required.');
  let room = rooms.get(roomName);
  if (!room) {
    if (islevel !== '2') return refuse('The host has not joined the room yet.', { hostNotJoined: true });
    room = newRoom(roomName, { secureCode: data.sec || '' });
  }
  if (room.banned.has(member)) return refuse('You have been banned from this room.', { isBanned: true });
  const existing = room.participants.get(member);
  if (existing && existing.socketId && io.sockets.sockets.get(existing.socketId) && existing.socketId !== socket.id) {
    return refuse('That name is already in use in this room.');
  }
  if (islevel === '2' && room.secureCode && data.sec !== room.secureCode && room.hostName !== member) {
    return refuse('Invalid host passcode.');
  }
  if (!existing && room.participants.size >= room.capacity) return refuse('The room is full.');
  if (islevel !== '2' && room.waitingRoom ) {
    if (!room.waiting.find((w) => w.name === member)) room.waiting.push({ name: member, id: socket.id });
    toHosts(room, 'userWaiting', { name: member, id: socket.id });
    toHosts(room, 'allWaitingRoomMembers', { waitingParticipants: room.waiting });
    room.pendingSockets = room.pendingSockets || new Map();
    room.pendingSockets.set(member, { socket, data, ack });
    return undefined;
  }
  const isHost = islevel === '2';
  if (isHost && !room.hostName) room.hostName = member;
  const participant = existing || {
    id: socket.id, name: member, islevel: isHost ? '2' : islevel, isHost, isAdmin: isHost,
    audioID: '', videoID: '', screenID: '', audioOn: false, videoOn: false, screenOn: false,
    muted: true, isBanned: false, isSuspended: false, useBoard: false, breakRoom: null,
  };
  participant.socketId = socket.id;
  participant.id = socket.id;
  room.participants.set(member, participant);
  socketsInfo.set(socket.id, { roomName, member });
  if (!room.timer) startClock(room);
  ack({
    success: true,
    rtpCapabilities: routerRtpCapabilities,
    isHost,
    eventRoomParams: roomParams(room),
    meetingRoomParams: roomParams(room),
    recordingParams: recordingParams(),
    secureCode: isHost ? room.secureCode : '',
    isBanned: false,
    hostNotJoined: !room.hostName,
    roomRecvIPs: [],
  });
  toRoom(room, 'personJoined', { name: member }, socket.id);
  sendAllMembers(room);
  if (isHostOrCoHost(room, member) && room.waiting.length) socket.emit('allWaitingRoomMembers', { waitingParticipants: room.waiting });
  return undefined;
}

function transportParams(transportId) {
  return {
    id: transportId,
    iceParameters: { usernameFragment: crypto.randomBytes(4).toString('hex'), password: crypto.randomBytes(12).toString('hex'), iceLite: true },
    iceCandidates: [{ foundation: 'udpcandidate', priority: 1076302079, ip: '127.0.0.1', address: '127.0.0.1', protocol: 'udp', port: 40000 + Math.floor(Math.random() * 1000), type: 'host' }],
    dtlsParameters: { role: 'auto', fingerprints: [{ algorithm: 'sha-256', value: crypto.randomBytes(32).toString('hex').match(/../g).join(':').toUpperCase() }] },
  };
}

io.on('connection', (socket) => {
  socket.emit('connection-success', {
    socketId: socket.id,
    mode: 'local',
    apiUserName: (socket.handshake.auth && socket.handshake.auth.apiUserName) || '',
    allowRecord: true,
    meetingRoomParams: null,
    recordingParams: recordingParams(),
  });
  // Every handler takes one object and, when the client asks, answers one object.
  const on = (event, handler) => socket.on(event, (data, ack) => {
    const reply = typeof ack === 'function' ? ack : () => {};
    try { handler(data || {}, reply); } catch (e) { reply({ success: false, error: String(e.message || e), reason: String(e.message || e) }); }
  });
  const inRoom = (handler) => (data, ack) => {
    const ctx = memberOf(socket);
    if (!ctx.room || !ctx.participant) return ack({ success: false, error: 'Not in a room', reason: 'Not in a room' });
    return handler(ctx, data, ack);
  };
  const hostOnly = (handler) => inRoom((ctx, data, ack) => {
    if (!isHostOrCoHost(ctx.room, ctx.member)) return ack({ success: false, reason: 'Only the host may do this.' });
    return handler(ctx, data, ack);
  });

  on('createRoom', (data, ack) => {
    const name = `r${crypto.randomBytes(4).toString('hex')}`;
    const secureCode = String(data.secureCode || crypto.randomBytes(3).toString('hex'));
    newRoom(name, { secureCode, duration: data.duration, capacity: data.capacity, eventType: data.eventType, waitingRoom: data.waitingRoom });
    ack({ success: true, roomName: name, secureCode, secret: secureCode });
  });
  on('joinRoom', (data, ack) => joinRoom(socket, data, ack));
  on('joinConRoom', (data, ack) => joinRoom(socket, data, ack));
  // A consume server joins a room that may live on another server, so a room it does not hold is no refusal.
  on('joinConsumeRoom', (data, ack) => {
    ack(data.roomName ? { success: true, rtpCapabilities: routerRtpCapabilities } : { success: false, reason: 'No room name.' });
  });

  // Transports, producers and consumers (no media).
  on('createWebRtcTransport', inRoom(({ room }, data, ack) => {
    const tid = id('transport');
    room.transports.set(tid, { id: tid, socketId: socket.id, consumer: !!data.consumer, connected: false });
    ack({ params: transportParams(tid) });
  }));
  on('transport-connect', inRoom(({ room }, data, ack) => {
    if (!data.dtlsParameters) return ack({ error: 'dtlsParameters missing' });
    for (const t of room.transports.values()) if (t.socketId === socket.id && !t.consumer) t.connected = true;
    return ack({ success: true });
  }));
  on('transport-recv-connect', inRoom(({ room }, data, ack) => {
    const t = room.transports.get(data.serverConsumerTransportId);
    if (!t || !data.dtlsParameters) return ack({ error: 'unknown consumer transport' });
    t.connected = true;
    return ack({ success: true });
  }));
  on('transport-produce', inRoom(({ room, member, participant }, data, ack) => {
    const kind = data.kind === 'audio' ? 'audio' : 'video';
    const mediaTag = (data.appData && data.appData.mediaTag) || kind;
    const producer = { id: id('producer'), kind, mediaTag, owner: member, socketId: socket.id, paused: false, appData: data.appData || {}, rtpParameters: data.rtpParameters || {} };
    room.producers.set(producer.id, producer);
    if (mediaTag === 'audio') { participant.audioID = producer.id; participant.audioOn = true; participant.muted = false; }
    else if (mediaTag === 'screen') { participant.screenID = producer.id; participant.screenOn = true; }
    else { participant.videoID = producer.id; participant.videoOn = true; }
    ack({ id: producer.id });
    toRoom(room, 'new-producer', { producerId: producer.id, islevel: participant.islevel }, socket.id);
    if (mediaTag === 'screen') toRoom(room, 'screenProducerId', { producerId: producer.id });
    sendAllMembers(room);
  }));
  on('getProducers', (data, ack) => {
    const { room } = memberOf(socket);
    const producers = room ? [...room.producers.values()].filter((p) => p.socketId !== socket.id)
      .map((p) => ({ producerId: p.id, islevel: (room.participants.get(p.owner) || {}).islevel || '1', kind: p.kind })) : [];
    ack({ producers });
  });
  on('consume', inRoom(({ room }, data, ack) => {
    const producer = room.producers.get(data.remoteProducerId);
    if (!producer) return ack({ error: 'producer not found' });
    const transport = room.transports.get(data.serverConsumerTransportId);
    if (!transport || transport.socketId !== socket.id) return ack({ error: 'consumer transport not found' });
    const caps = (data.rtpCapabilities && data.rtpCapabilities.codecs) || [];
    const codec = routerRtpCapabilities.codecs.find((c) => c.kind === producer.kind
      && (caps.length === 0 || caps.some((k) => String(k.mimeType).toLowerCase() === c.mimeType.toLowerCase())));
    if (!codec) return ack({ error: 'cannot consume' });
    const cid = id('consumer');
    room.consumers.set(cid, { id: cid, producerId: producer.id, socketId: socket.id, paused: true });
    return ack({
      params: {
        id: cid, serverConsumerId: cid, producerId: producer.id, kind: producer.kind, appData: producer.appData, name: producer.owner,
        rtpParameters: {
          mid: String(room.consumers.size),
          codecs: [{ mimeType: codec.mimeType, payloadType: codec.preferredPayloadType, clockRate: codec.clockRate, ...(codec.channels ? { channels: codec.channels } : {}), parameters: {}, rtcpFeedback: codec.rtcpFeedback }],
          headerExtensions: [{ uri: 'urn:ietf:params:rtp-hdrext:sdes:mid', id: 1 }],
          encodings: [{ ssrc: crypto.randomBytes(4).readUInt32BE(0) }],
          rtcp: { cname: producer.owner },
        },
      },
    });
  }));
  const setConsumerPaused = (paused) => inRoom(({ room }, data, ack) => {
    const c = room.consumers.get(data.serverConsumerId);
    if (!c) return ack({ error: 'consumer not found' });
    c.paused = paused;
    return ack(paused ? { success: true, paused: true } : { success: true, resumed: true });
  });
  on('consumer-resume', setConsumerPaused(false));
  on('consumer-pause', setConsumerPaused(true));

  const producerOf = (room, member, data) => {
    const p = room.producers.get(data.producerId);
    return p && p.owner === member ? p : null;
  };
  on('pauseProducerMedia', inRoom(({ room, member, participant }, data, ack) => {
    const p = producerOf(room, member, data);
    if (!p) return ack({ success: false, error: 'producer not found' });
    p.paused = true;
    if (p.mediaTag === 'audio') { participant.muted = true; participant.audioOn = false; }
    ack({ success: true });
    toRoom(room, 'producer-media-paused', { producerId: p.id, kind: p.kind, name: member });
    return sendAllMembers(room);
  }));
  on('resumeProducerMedia', inRoom(({ room, member, participant }, data, ack) => {
    const p = producerOf(room, member, data);
    if (!p) return ack({ success: false, error: 'producer not found' });
    p.paused = false;
    if (p.mediaTag === 'audio') { participant.muted = false; participant.audioOn = true; }
    ack({ success: true });
    toRoom(room, 'producer-media-resumed', { producerId: p.id, kind: p.kind, name: member });
    return sendAllMembers(room);
  }));
  on('closeProducerMedia', inRoom(({ room, member }, data, ack) => {
    const p = producerOf(room, member, data);
    if (!p) return ack({ success: false, error: 'producer not found' });
    ack({ success: true });
    closeProducer(room, p, p.mediaTag === 'screen' ? 'screenshare' : p.kind);
    return sendAllMembers(room);
  }));
  on('closeScreenProducer', inRoom(({ room, member }, data, ack) => {
    const p = producerOf(room, member, data);
    if (p) { closeProducer(room, p, 'screenshare'); sendAllMembers(room); }
    ack({ success: !!p });
  }));
  on('requestScreenShare', inRoom(({ room, member, participant }, data, ack) => {
    const someoneElse = [...room.producers.values()].some((p) => p.mediaTag === 'screen' && p.owner !== member);
    const host = participant.islevel === '2';
    ack({ allowScreenShare: !someoneElse && (host || room.settings[2] !== 'disallow'), isHost: host });
  }));
  on('updateScreenRecording', inRoom(({ room }, data, ack) => {
    room.recording.layout = data;
    ack({ success: true });
  }));

  on('controlMedia', hostOnly(({ room }, data, ack) => {
    const t = [...room.participants.values()].find((p) => p.id === data.participantId) || room.participants.get(String(data.participantName || ''));
    if (!t) return ack({ success: false, reason: 'Participant not found.' });
    if (data.type === 'audio' || data.type === 'all') t.muted = true;
    ack({ success: true });
    toMember(room, t.name, 'controlMediaHost', { type: data.type });
    return sendAllMembers(room);
  }));
  // Leaving, banning and ending.
  on('disconnectUser', inRoom(({ room, member, participant }, data, ack) => {
    const target = String(data.member || member);
    if (data.endMeeting && participant.islevel === '2') { ack({ success: true }); return endMeeting(room, socket.id); }
    if (target !== member && !isHostOrCoHost(room, member)) return ack({ success: false, reason: 'Only the host may remove others.' });
    const targetSocket = (room.participants.get(target) || {}).socketId;
    ack({ success: true });
    if (target !== member && targetSocket) { const s = io.sockets.sockets.get(targetSocket); if (s) s.emit(data.ban ? 'ban' : 'disconnectUserSelf', { name: target }); }
    return leave(room, target, { ban: !!data.ban });
  }));

  // Chat.
  on('sendMessage', inRoom(({ room, member }, data, ack) => {
    const m = data.messageObject || {};
    if (room.settings[3] === 'disallow' && !isHostOrCoHost(room, member)) return ack({ success: false, reason: 'Chat is not allowed in this room.' });
    const message = { sender: member, receivers: m.receivers || [], message: String(m.message || ''), timestamp: m.timestamp || '', group: m.group !== false && !(m.receivers || []).length };
    room.messages.push(message);
    ack({ success: true });
    if (message.group) return toRoom(room, 'receiveMessage', { message });
    const names = new Set([member, ...message.receivers, room.hostName]);
    return names.forEach((n) => n && toMember(room, n, 'receiveMessage', { message }));
  }));

  // Polls.
  const pollsChanged = (room, poll, status) => toRoom(room, 'pollUpdated', { polls: room.polls, poll, status });
  on('createPoll', hostOnly(({ room }, data, ack) => {
    const p = data.poll || {};
    const options = (p.options || []).map(String).filter((o) => o.trim());
    if (!p.question || options.length < 2) return ack({ success: false, reason: 'A poll needs a question and two options.' });
    if (room.polls.some((x) => x.status === 'active')) return ack({ success: false, reason: 'Another poll is still active.' });
    const poll = { id: id('poll'), question: String(p.question), type: p.type || 'custom', options, votes: options.map(() => 0), status: 'active', voters: {} };
    room.polls.push(poll);
    ack({ success: true });
    return pollsChanged(room, poll, 'started');
  }));
  on('votePoll', inRoom(({ room, member }, data, ack) => {
    const poll = room.polls.find((x) => x.id === data.pollId);
    const choice = Number(data.choice);
    if (!poll || poll.status !== 'active') return ack({ success: false, reason: 'The poll is not active.' });
    if (!(choice >= 0 && choice < poll.options.length)) return ack({ success: false, reason: 'Invalid choice.' });
    const voter = String(data.member || member);
    if (poll.voters[voter] !== undefined) poll.votes[poll.voters[voter]] -= 1;
    poll.voters[voter] = choice;
    poll.votes[choice] += 1;
    ack({ success: true });
    return pollsChanged(room, poll, 'updated');
  }));
  on('endPoll', hostOnly(({ room }, data, ack) => {
    const poll = room.polls.find((x) => x.id === data.pollId);
    if (!poll) return ack({ success: false, reason: 'No such poll.' });
    poll.status = 'inactive';
    ack({ success: true });
    return pollsChanged(room, poll, 'ended');
  }));

  // Requests (mic, video, screen, chat) and the waiting room.
  on('participantRequest', inRoom(({ room, member }, data, ack) => {
    const r = data.userRequest || data.request || {};
    const request = { id: socket.id, name: member, icon: String(r.icon || ''), username: member };
    room.requests = room.requests.filter((x) => !(x.name === member && x.icon === request.icon));
    room.requests.push(request);
    ack({ success: true });
    toHosts(room, 'participantRequested', { userRequest: request });
  }));
  on('respondToRequest', hostOnly(({ room }, data, ack) => {
    const r = data.requestResponse || {};
    const request = room.requests.find((x) => x.id === r.id && x.icon === r.type) || room.requests.find((x) => x.name === r.name && x.icon === r.type);
    if (!request) return ack({ success: false, reason: 'No such request.' });
    room.requests = room.requests.filter((x) => x !== request);
    ack({ success: true });
    return toMember(room, request.name, 'hostRequestResponse', { requestResponse: { id: request.id, name: request.name, type: request.icon, action: r.action } });
  }));
  on('allowUserIn', hostOnly(({ room }, data, ack) => {
    const name = String(data.participantName || '');
    const waiting = room.waiting.find((w) => w.name === name || w.id === data.participantId);
    if (!waiting) return ack({ success: false, reason: 'No such participant waiting.' });
    room.waiting = room.waiting.filter((w) => w !== waiting);
    const pending = room.pendingSockets && room.pendingSockets.get(waiting.name);
    if (pending) room.pendingSockets.delete(waiting.name);
    ack({ success: true });
    if (pending) {
      if (data.type === true || data.type === 'true') {
        joinAdmitted(room, pending);
      } else pending.ack({ success: false, rtpCapabilities: null, reason: 'The host denied your request to join.' });
    }
    toHosts(room, 'allWaitingRoomMembers', { waitingParticipants: room.waiting });
    return undefined;
  }));

  // Recording.
  const recordingNotice = (room, state, reason) => toRoom(room, 'RecordingNotice', { state, reason: reason || '' });
  on('startRecord', hostOnly(({ room }, data, ack) => {
    if (room.recording.state === 'recording') return ack({ success: false, reason: 'Recording is already running.' });
    room.recording = { ...room.recording, state: 'recording', params: data.userRecordingParams || room.recording.params, startedAt: Date.now() };
    ack({ success: true });
    return recordingNotice(room, 'recording');
  }));
  on('resumeRecord', hostOnly(({ room }, data, ack) => {
    if (room.recording.state !== 'paused') return ack({ success: false, reason: 'Recording is not paused.' });
    room.recording.state = 'recording';
    if (data.userRecordingParams) room.recording.params = data.userRecordingParams;
    ack({ success: true });
    return recordingNotice(room, 'recording');
  }));
  on('pauseRecord', hostOnly(({ room }, data, ack) => {
    if (room.recording.state !== 'recording') return ack({ success: false, reason: 'Recording is not running.' });
    room.recording.state = 'paused';
    ack({ success: true });
    return recordingNotice(room, 'paused');
  }));
  on('stopRecord', hostOnly(({ room }, data, ack) => {
    if (room.recording.state === 'stopped') return ack({ success: false, reason: 'Recording is not running.' });
    room.recording.state = 'stopped';
    ack({ success: true });
    toRoom(room, 'stoppedRecording', { state: 'stop', reason: 'The recording was stopped.' });
    return recordingNotice(room, 'stopped');
  }));

  // Co-host, breakout rooms, panelists and permissions.
  on('updateCoHost', hostOnly(({ room }, data, ack) => {
    const coHost = String(data.coHost || 'No coHost');
    if (coHost !== 'No coHost' && !room.participants.has(coHost)) return ack({ success: false, reason: 'No such participant.' });
    room.coHost = coHost;
    room.coHostResponsibility = data.coHostResponsibility || [];
    ack({ success: true });
    toRoom(room, 'updatedCoHost', { coHost, coHostResponsibility: room.coHostResponsibility });
    return sendAllMembers(room);
  }));
  on('startBreakout', hostOnly(({ room }, data, ack) => {
    const breakoutRooms = data.breakoutRooms || [];
    if (!breakoutRooms.length) return ack({ success: false, reason: 'No breakout rooms given.' });
    breakoutRooms.forEach((list, index) => (list || []).forEach((entry) => {
      const p = room.participants.get(entry.name);
      if (p) p.breakRoom = index;
    }));
    room.breakout = { status: 'started', rooms: breakoutRooms };
    ack({ success: true });
    toRoom(room, 'breakoutRoomUpdated', { breakoutRooms, status: 'started' });
    return sendAllMembers(room);
  }));
  on('stopBreakout', hostOnly(({ room }, data, ack) => {
    if (room.breakout.status !== 'started') return ack({ success: false, reason: 'No breakout session is running.' });
    for (const p of room.participants.values()) p.breakRoom = null;
    room.breakout = { status: 'ended', rooms: [] };
    ack({ success: true });
    toRoom(room, 'breakoutRoomUpdated', { breakoutRooms: [], status: 'ended' });
    return sendAllMembers(room);
  }));
  const panelistsChanged = (room) => toRoom(room, 'panelistsUpdated', { panelists: room.panelists });
  on('addPanelist', hostOnly(({ room }, data, ack) => {
    const p = room.participants.get(String(data.participantName || ''));
    if (!p) return ack({ success: false, reason: 'No such participant.' });
    if (!room.panelists.some((x) => x.name === p.name)) room.panelists.push(participantMap(p));
    ack({ success: true });
    return panelistsChanged(room);
  }));
  on('removePanelist', hostOnly(({ room }, data, ack) => {
    const before = room.panelists.length;
    room.panelists = room.panelists.filter((x) => x.name !== data.participantName && x.id !== data.participantId);
    if (room.panelists.length === before) return ack({ success: false, reason: 'Not a panelist.' });
    ack({ success: true });
    return panelistsChanged(room);
  }));
  on('updatePanelists', hostOnly(({ room }, data, ack) => {
    room.panelists = (data.panelists || []).filter((x) => x && room.participants.has(x.name));
    ack({ success: true });
    return panelistsChanged(room);
  }));
  on('focusPanelists', hostOnly(({ room }, data, ack) => {
    room.focus = { focusEnabled: !!data.focusEnabled, muteOthersMic: !!data.muteOthersMic, muteOthersCamera: !!data.muteOthersCamera };
    ack({ success: true });
    return toRoom(room, 'panelistFocusChanged', room.focus);
  }));
  on('updatePermissionConfig', hostOnly(({ room }, data, ack) => {
    room.permissionConfig = data.config || {};
    ack({ success: true });
    return toRoom(room, 'permissionConfigUpdated', { config: room.permissionConfig });
  }));
  on('bulkUpdateParticipantPermissions', hostOnly(({ room }, data, ack) => {
    const updates = (data.updates || []).filter((u) => room.participants.has(u.participantName) && ['0', '1', '2'].includes(String(u.newLevel)));
    if (!updates.length) return ack({ success: false, reason: 'No valid updates.' });
    updates.forEach((u) => {
      room.participants.get(u.participantName).islevel = String(u.newLevel);
      toMember(room, u.participantName, 'permissionUpdated', { islevel: String(u.newLevel) });
    });
    ack({ success: true, updated: updates.length });
    return sendAllMembers(room);
  }));
  on('updateMediaSettings', hostOnly(({ room }, data, ack) => {
    const s = data.settings || [];
    if (s.length !== 4) return ack({ success: false, reason: 'Four settings are needed.' });
    room.settings = s.map(String);
    ack({ success: true });
    return toRoom(room, 'updateMediaSettings', { settings: room.settings });
  }));

  // Whiteboard.
  on('updateWhiteboard', hostOnly(({ room }, data, ack) => {
    const status = String(data.status || (room.whiteboard.started ? 'updated' : 'started'));
    room.whiteboard.users = data.whiteboardUsers || room.whiteboard.users;
    room.whiteboard.started = status !== 'ended';
    if (status === 'ended') room.whiteboard.shapes = [];
    for (const p of room.participants.values()) p.useBoard = room.whiteboard.started && room.whiteboard.users.some((u) => u.name === p.name && u.useBoard);
    ack({ success: true });
    return toRoom(room, 'whiteboardUpdated', { whiteboardUsers: room.whiteboard.users, status });
  }));
  on('updateBoardAction', inRoom(({ room, member, participant }, data, ack) => {
    if (!room.whiteboard.started) return ack({ success: false, reason: 'The whiteboard is not active.' });
    if (participant.islevel !== '2' && !participant.useBoard) return ack({ success: false, reason: 'You may not draw on the whiteboard.' });
    const action = String(data.action || '');
    if (action === 'clear') room.whiteboard.shapes = [];
    else if (action === 'undo') room.whiteboard.shapes.pop();
    else room.whiteboard.shapes.push(data.payload || {});
    ack({ success: true });
    return toRoom(room, 'whiteboardAction', { action, payload: data.payload || {} }, socket.id);
  }));

  socket.on('disconnect', () => {
    const { room, member } = memberOf(socket);
    if (room) leave(room, member);
    for (const r of rooms.values()) {
      if (r.pendingSockets) for (const [n, pend] of r.pendingSockets) if (pend.socket === socket) { r.pendingSockets.delete(n); r.waiting = r.waiting.filter((w) => w.name !== n); }
    }
  });
});

function joinAdmitted(room, pending) {
  const wasWaiting = room.waitingRoom;
  room.waitingRoom = false;
  joinRoom(pending.socket, pending.data, pending.ack);
  room.waitingRoom = wasWaiting;
}

const httpServer = http.createServer();
io.attach(httpServer);
httpServer.listen(port, '127.0.0.1', () => console.log(`listening on 127.0.0.1:${httpServer.address().port}`));
