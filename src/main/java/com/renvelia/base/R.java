package com.renvelia.base;

public final class R {
  private R() {
  }
}
