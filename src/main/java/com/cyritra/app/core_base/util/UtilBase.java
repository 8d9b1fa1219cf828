package com.cyritra.app.core_base.util;

public abstract class UtilBase {
}
