/*
 * Keeps the studio website address in a public, reassignable static string.
 */
package com.bradario.dungeon.mine;

public class Links {
    public static String SITE_URL = "https://studio.example/";
}
