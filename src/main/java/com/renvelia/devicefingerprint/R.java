package com.renvelia.devicefingerprint;

public final class R {
  private R() {
  }
}
