package com.cyritra.app.core_db.shared;

public final class R {
    private R() {
    }
}
