package com.bradario.dungeon.test;

/**
 This class represents the key and values for reporting of session causes.
 */
public class SessionCause {

    /**
     * KEY is the reported parameter name, and the other four constants are its values.
     */
    public static final String
            KEY = "session_cause",
            NORMAL = "normal",
            OFFLINE_MINING = "notification_mining",
            MISSIONS = "notification_missions",
            FIREBASE = "message_firebase";
}
