package com.renvelia.onetaplogin;

public final class R {
  private R() {
  }
}
