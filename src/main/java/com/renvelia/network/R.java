package com.renvelia.network;

public final class R {
  private R() {
  }
}
