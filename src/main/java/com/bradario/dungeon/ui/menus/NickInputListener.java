/*
 * Sets the network client's nickname from a platform text-input dialog and mirrors it on a label.
 * promptNick opens the dialog with this listener as its callback. Typed text is kept up to
 * NetClient.NICK_LENGTH characters, while null, empty or cancelled entry falls back to a random
 * nick, as assignRandomNick also sets directly.
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.ui.TouchableLabel;

public class NickInputListener implements Input.TextInputListener {
    private TouchableLabel nickLabel;
    private NetClient client;

    public NickInputListener(NetClient client, TouchableLabel nickLabel) {
        this.client = client;
        this.nickLabel = nickLabel;
    }

    private static String randomNick() {
        // MathUtils.random with ints is inclusive, so nicks range from quest1 to quest999.
        return "quest" + (MathUtils.random(1, 999));
    }

    public static void assignRandomNick(NetClient client, TouchableLabel nickLabel) {
        client.nick = randomNick();
        nickLabel.setText(client.nick);
    }

    public static void promptNick(NetClient client, TouchableLabel nickLabel) {
        Gdx.input.getTextInput(new NickInputListener(client, nickLabel),
                "Change Nick", "", "");
    }

    @Override
    public void input(String text) {
        if (text == null || text.isEmpty()) {
            client.nick = randomNick();
        } else if (text.length() <= NetClient.NICK_LENGTH) {
            client.nick = text;
        } else {
            // Overlong text is truncated to its first NICK_LENGTH characters rather than rejected.
            client.nick = text.substring(0, NetClient.NICK_LENGTH);
        }
        // The label is updated on every branch so it always matches client.nick.
        nickLabel.setText(client.nick);
    }

    @Override
    public void canceled() {
        client.nick = randomNick();
        nickLabel.setText(client.nick);
    }
}
