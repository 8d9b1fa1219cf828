package com.dalviza.widget;

public interface ConsentHost {
}
