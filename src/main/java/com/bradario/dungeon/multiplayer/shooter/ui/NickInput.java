/*
 * Sets the client's nick from a platform text prompt and copies it into a label. Cancelled, null
 * or empty input gets a random nick, and input longer than NetClient.NICK_LENGTH is cut to that
 * many characters.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.multiplayer.net.NetClient;

public class NickInput implements Input.TextInputListener {
    private NetClient client;
    private DarkLabel nickLabel;

    public NickInput(NetClient client, DarkLabel nickLabel) {
        this.client = client;
        this.nickLabel = nickLabel;
    }

    private static String getRandomNick() {
        // MathUtils.random(1, 999) includes both ends, giving nicks from quest1 to quest999.
        int i = MathUtils.random(1, 999);
        return "quest" + i;
    }

    public static void setRandomNick(NetClient client, DarkLabel nickLabel) {
        nickLabel.setText(client.nick = getRandomNick());
    }

    public static void startInput(NetClient client, DarkLabel nickLabel) {
        // The prompt is asynchronous. The answer arrives later through input or canceled on a new
        // NickInput.
        Gdx.input.getTextInput(new NickInput(client, nickLabel), "Change Nick", "", "");
    }

    @Override
    public void canceled() {
        client.nick = getRandomNick();
        nickLabel.setText(client.nick);
    }

    @Override
    public void input(String nick) {
        if (nick != null && !nick.isEmpty()) {
            // Whitespace-only input is not empty, so it is kept as typed.
            if (nick.length() <= NetClient.NICK_LENGTH) client.nick = nick;
            else client.nick = nick.substring(0, NetClient.NICK_LENGTH);
        } else client.nick = getRandomNick();
        nickLabel.setText(client.nick);
    }
}
