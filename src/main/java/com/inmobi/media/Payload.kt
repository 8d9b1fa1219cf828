package com.inmobi.media

/** A message payload that [StringFormatter] writes after its prefix. */
class Payload
