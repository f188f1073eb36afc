package com.elvovia.ad.internal.logger;

public final class Logger {
    // 標準出力に 1 行で書く (Android ではシステムログに届く)
    public final void log(String message) {
        System.out.println(message);
    }
}
