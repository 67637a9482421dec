package com.bradario.dungeon.env;

/**
 * What the game runs on, handed to the analytics at start so reports say where they come from:
 * the operating system, its version and the Java runtime (on Android the kernel and ART).
 */
public class EnvironmentInfo {
    public final String os;
    public final String osVersion;
    public final String runtime;

    private EnvironmentInfo(String os, String osVersion, String runtime) {
        this.os = os;
        this.osVersion = osVersion;
        this.runtime = runtime;
    }

    public static EnvironmentInfo get() {
        return new EnvironmentInfo(System.getProperty("os.name"), System.getProperty("os.version"),
                System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version"));
    }

    @Override
    public String toString() {
        return os + " " + osVersion + ", " + runtime;
    }
}
