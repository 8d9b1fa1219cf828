package com.dalviza.widget;

import android.os.Binder;

/**
 * The binder passes the {@link ConsentService} to the {@link ConsentActivity}.
 */
public final class ConsentBinder extends Binder {

    public final ConsentService service;

    public ConsentBinder(ConsentService service) {
        this.service = service;
    }
}
