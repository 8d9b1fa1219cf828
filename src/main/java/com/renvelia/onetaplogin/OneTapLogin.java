package com.renvelia.onetaplogin;

public final class OneTapLogin {
}
