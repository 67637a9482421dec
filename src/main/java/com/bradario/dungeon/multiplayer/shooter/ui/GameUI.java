/*
 * Full-screen HUD for the shooter. It creates the gamepad view, console, zoom and rank buttons,
 * target and room labels, and the rank and message windows, then pins each to a screen edge or the
 * centre and adds them in a fixed order. resetView hides both windows and clears the console.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.ui.GamepadView;

public class GameUI extends DarkGroup {
    public GamepadView gamepadView = new GamepadView();
    public Console console = new Console();
    public DarkButton rankBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25,
            "Rank", DarkUtils.longPatch);
    public DarkLabel target = new DarkLabel("", LabelStyles.showcard_gothicoutline25);
    public RankWindow rankWindow = new RankWindow();
    public MessageWindow messageWindow = new MessageWindow();
    public DarkButton zoomBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25,
            "Zoom", DarkUtils.longPatch);
    public DarkLabel room = new DarkLabel("", LabelStyles.showcard_gothicoutline25);

    public GameUI() {
        setSize(DarkStage.w, DarkStage.h);
        room.setAlignment(Align.topLeft);
        room.setOrigin(Align.topLeft);
        // room's bottom-right corner sits at the group's bottom-right corner.
        room.setPosition(getWidth(), 0, Align.bottomRight);

        zoomBtn.setPosition(0, getHeight(), Align.topLeft);
        // This depends on zoomBtn being placed first: the console's top sits 10 below the button's
        // bottom, 15 from the left edge.
        console.setPosition(15, zoomBtn.getY() - 10, Align.topLeft);
        rankBtn.setPosition(getWidth(), getHeight(), Align.topRight);
        target.setAlignment(Align.top);
        target.setOrigin(Align.top);
        target.setPosition(getWidth() / 2, getHeight(), Align.top);
        rankWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        messageWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // scene2d draws children in the order they are added and hit-tests the last one first. So
        // the two windows, added last, cover the controls and take touches before them.
        addActor(target);
        addActor(gamepadView);
        addActor(zoomBtn);
        addActor(rankBtn);
        addActor(console);
        addActor(room);
        addActor(rankWindow);
        addActor(messageWindow);
    }

    @Override
    public void resetView() {
        rankWindow.hide();
        messageWindow.hide();
        console.clearText();
    }
}
