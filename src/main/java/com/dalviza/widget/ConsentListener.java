package com.dalviza.widget;

public interface ConsentListener {
}
