package com.renvelia.corelib;

public final class R {
  private R() {
  }
}
