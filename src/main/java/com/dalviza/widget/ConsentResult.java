package com.dalviza.widget;

import java.io.Serializable;

public final class ConsentResult implements Serializable {
    public final String status;
    public ConsentResult(String status) {
        this.status = status;
    }
}
